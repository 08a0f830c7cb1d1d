/*
 * Shows nine stage buttons for one level and unlocks the first N of them from a one-byte progress
 * value kept in a private app file. The file name arrives as the "fileCompanion" extra. onCreate
 * collects the buttons and labels into parallel lists in screen order. changeCompanion applies the
 * stored progress at creation and again on every onResume, so returning from a stage shows new
 * unlocks. onClick picks ActivityNewCompanion or a numbered subclass from the last character of
 * the file name, then passes on the stage number and the file name.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityCompanion extends Activity implements OnClickListener {

	/**
	 * Buttons in stage order: index i is stage i+1, which changeCompanion relies on when it
	 * compares indices with the stored stage.
	 */
	private ArrayList<ImageButton> imageButtons;
	/**
	 * Labels in the same order as imageButtons; changeCompanion gives the first stage-1 of them
	 * the completed text.
	 */
	private ArrayList<TextView> textViews;
	/**
	 * Name of the private file holding this level's progress byte, such as "companion" or
	 * "companion3" as built by ActivityLevel.
	 */
	private String fileCompanion;
	ImageButton ibComp_1,  ibComp_2, ibComp_3;
	ImageButton ibComp_4,  ibComp_5, ibComp_6;
	ImageButton ibComp_7,  ibComp_8, ibComp_9;
	TextView tvComp_1,  tvComp_2, tvComp_3;
	TextView tvComp_4,  tvComp_5, tvComp_6;
	TextView tvComp_7,  tvComp_8, tvComp_9;

	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.companion);

		
		// A banner ad is created with the unit id constant, appended to the llCompanion layout and
		// requested at once; onDestroy releases it.
		this.adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		LinearLayout layout = (LinearLayout)findViewById(R.id.llCompanion);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		
		
		// add the ImageButtons to ArrayList
		imageButtons = new ArrayList<ImageButton>();

		// The order of the add calls sets each button's list index, so it must follow the stage
		// numbers 1 to 9 that onClick assigns.
		ibComp_1 = (ImageButton) findViewById(R.id.ibComp_1);
		ibComp_1.setOnClickListener(this);
		imageButtons.add(ibComp_1);

		ibComp_2 = (ImageButton) findViewById(R.id.ibComp_2);
		ibComp_2.setOnClickListener(this);
		imageButtons.add(ibComp_2);

		ibComp_3 = (ImageButton) findViewById(R.id.ibComp_3);
		ibComp_3.setOnClickListener(this);
		imageButtons.add(ibComp_3);

		ibComp_4 = (ImageButton) findViewById(R.id.ibComp_4);
		ibComp_4.setOnClickListener(this);
		imageButtons.add(ibComp_4);

		ibComp_5 = (ImageButton) findViewById(R.id.ibComp_5);
		ibComp_5.setOnClickListener(this);
		imageButtons.add(ibComp_5);

		ibComp_6 = (ImageButton) findViewById(R.id.ibComp_6);
		ibComp_6.setOnClickListener(this);
		imageButtons.add(ibComp_6);

		ibComp_7 = (ImageButton) findViewById(R.id.ibComp_7);
		ibComp_7.setOnClickListener(this);
		imageButtons.add(ibComp_7);

		ibComp_8 = (ImageButton) findViewById(R.id.ibComp_8);
		ibComp_8.setOnClickListener(this);
		imageButtons.add(ibComp_8);

		ibComp_9 = (ImageButton) findViewById(R.id.ibComp_9);
		ibComp_9.setOnClickListener(this);
		imageButtons.add(ibComp_9);
		
		// add the TextView to ArrayList
		textViews = new ArrayList<TextView>();
		
		tvComp_1 = (TextView) findViewById(R.id.tvComp_1);
		textViews.add(tvComp_1);

		tvComp_2 = (TextView) findViewById(R.id.tvComp_2);
		textViews.add(tvComp_2);

		tvComp_3 = (TextView) findViewById(R.id.tvComp_3);
		textViews.add(tvComp_3);

		tvComp_4 = (TextView) findViewById(R.id.tvComp_4);
		textViews.add(tvComp_4);

		tvComp_5 = (TextView) findViewById(R.id.tvComp_5);
		textViews.add(tvComp_5);

		tvComp_6 = (TextView) findViewById(R.id.tvComp_6);
		textViews.add(tvComp_6);

		tvComp_7 = (TextView) findViewById(R.id.tvComp_7);
		textViews.add(tvComp_7);

		tvComp_8 = (TextView) findViewById(R.id.tvComp_8);
		textViews.add(tvComp_8);

		tvComp_9 = (TextView) findViewById(R.id.tvComp_9);
		textViews.add(tvComp_9);
		
		// fileCompanion must be set before changeCompanion, which opens the file by this name.
		Intent intent = getIntent();
		fileCompanion = intent.getStringExtra("fileCompanion");

		changeCompanion();
	}

	@Override
	public void onClick(View v) {
		// The base stage activity stays the target if the numbered class cannot be loaded.
		@SuppressWarnings("rawtypes")
		Class clazz = ActivityNewCompanion.class;
		// The nine-character name "companion" has no suffix, so the first level maps to
		// ActivityNewCompanion; otherwise the last character is used, so "companion3" gives "3"
		// and ActivityNewCompanion3.
		String levelNumber = (fileCompanion.length() == 9) ? "" : fileCompanion.substring(fileCompanion.length()-1);
		
		try {
			clazz = Class.forName("com.game.snakeandroid.ActivityNewCompanion" + levelNumber);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		Intent intent = new Intent(this, clazz);
		
		// A view id outside these cases leaves "stage" unset, and the stage activity then reads
		// its default of -1.
		switch (v.getId()) {
		case R.id.ibComp_1:
			intent.putExtra("stage", 1);
			break;
		case R.id.ibComp_2:
			intent.putExtra("stage", 2);
			break;
		case R.id.ibComp_3:
			intent.putExtra("stage", 3);
			break;
		case R.id.ibComp_4:
			intent.putExtra("stage", 4);
			break;
		case R.id.ibComp_5:
			intent.putExtra("stage", 5);
			break;
		case R.id.ibComp_6:
			intent.putExtra("stage", 6);
			break;
		case R.id.ibComp_7:
			intent.putExtra("stage", 7);
			break;
		case R.id.ibComp_8:
			intent.putExtra("stage", 8);
			break;
		case R.id.ibComp_9:
			intent.putExtra("stage", 9);
			break;
		}
		intent.putExtra("fileCompanion", fileCompanion);
		
		startActivity(intent);
	}

	/**
	 * Reads the first byte of the progress file as the highest unlocked stage. A missing or
	 * unreadable file leaves stage at 0, and an empty file gives -1; either way every button is
	 * disabled.
	 */
	public void changeCompanion() {
		FileInputStream fis;
		int stage = 0;
		
		try {
			fis = openFileInput(fileCompanion);
			stage = fis.read();
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Buttons at index stage or above are disabled and the next loop enables those below it,
		// so a stored 3 leaves stages 1–3 clickable and 4–9 not. Both loops are bounded by the
		// list size, so values above 9 do not overrun.
		for (int i = imageButtons.size() - 1; i >= stage && i >= 0; i--) 
			imageButtons.get(i).setClickable(false);
			
		for (int i = 0; i < stage && i < imageButtons.size(); i++)
			imageButtons.get(i).setClickable(true);

		// An unlocked stage s means stages 1 to s-1 were finished, so a stored 4 marks labels 1–3
		// as completed.
		for (int i = 0; i < stage - 1 && i < textViews.size(); i++)
			textViews.get(i).setText(R.string.completed);
		
	}

	/**
	 * Progress is reread on return from a stage, since the stage activity may have advanced the
	 * stored byte.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		changeCompanion();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		adView.destroy();
	}

}
