/*
 * Lets the player choose body size and speed with two seek bars. A four-element preview snake
 * drawn by Animation shows the chosen size and, when the checkbox is ticked, moves at the chosen
 * speed. Each value lives at the end of its label's text, which onProgressChanged keeps in a fixed
 * shape: one digit for size and two characters for speed. Saving copies those tails into the
 * private file body_settings, which ActivityNewGame reads at start.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ActivitySettingsBody extends Activity implements OnClickListener, OnSeekBarChangeListener{

	/**
	 * Name of the private file shared with ActivityNewGame, which reads back the line written in
	 * onClick.
	 */
	public static final String fileName = "body_settings";
	
	TextView tvSizeBody;
	TextView tvSpeed;
	SeekBar sbSizeIcon;
	SeekBar sbSpeed;
	CheckBox chbMove;
	
	LinearLayout llAnimation;
	LinearLayout myLayout;
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;
	
	ArrayList<Element> organs;		//массив объектов змейки
	Animation animation;			//объект анимации изменения размера
	
	Button btnSave;
	
	int size;
	int SCREEN_DPI;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings_body);
		
		llAnimation = (LinearLayout)findViewById(R.id.llAnimation);
		myLayout = (LinearLayout)findViewById(R.id.myLayout);
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		
		llAnimation.addView(adView);
		adView.loadAd(new AdRequest());
		
		sbSizeIcon = (SeekBar)findViewById(R.id.sbSizeIcon);
		sbSizeIcon.setOnSeekBarChangeListener(this);
		
		sbSpeed = (SeekBar)findViewById(R.id.sbSpeed);
		sbSpeed.setOnSeekBarChangeListener(this);
		
		tvSizeBody = (TextView)findViewById(R.id.tvSizeBody);
		// The size value shown is the raw progress, while speed is shown as progress plus one.
		tvSizeBody.append(" " + String.valueOf(sbSizeIcon.getProgress()));
		
		tvSpeed = (TextView)findViewById(R.id.tvSpeed);
		tvSpeed.append(" " + String.valueOf((sbSpeed.getProgress()+1)));
		
		btnSave = (Button)findViewById(R.id.btnSave);
		btnSave.setOnClickListener(this);
		
		organs = new ArrayList<Element>(4);
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    SCREEN_DPI = dm.densityDpi;
	    // Uses the same formula as ActivityNewGame, so preview cells match in-game cells.
	    size = (int) (((SCREEN_DPI + 5) * 3 / 16 * sbSizeIcon.getProgress()) * 0.2);
		// The head at size*3 and the body at 2, 1 and 0 cells, all at y 15, lie one cell apart
		// from right to left, and Animation.move relies on that spacing.
		Element head = new Element(getResources(), R.drawable.head_right, 5);
		head.setX(size*3);
		Element body_1 = new Element(getResources(), R.drawable.body, 5);
		body_1.setX(size*2);
		Element body_2 = new Element(getResources(), R.drawable.body, 5);
		body_2.setX(size*1);
		Element body_3 = new Element(getResources(), R.drawable.body, 5);
		body_3.setX(0);
		head.setY(15);
		body_1.setY(15);
		body_2.setY(15);
		body_3.setY(15);
		organs.add(head);
		organs.add(body_1);
		organs.add(body_2);
		organs.add(body_3);
		
		// setX and setY reset the matrix to a bare translation, so the scale is applied
		// afterwards.
		for (Element organ : organs) {
			organ.setSize(sbSizeIcon.getProgress());
		}
		
		// The animation reads both seek bars live: speed for its frame period and size for
		// rescaling elements after each step.
		animation = new Animation(this, organs, size, sbSpeed, sbSizeIcon);
		llAnimation.addView(animation);
		
		chbMove = (CheckBox)findViewById(R.id.chbMove);
		chbMove.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				animation.setMove(isChecked);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSave:
			BufferedWriter fileWriter = null;
			String buf = null;
			try {
				buf = tvSizeBody.getText().toString();
				fileWriter =  new BufferedWriter(new OutputStreamWriter((openFileOutput(fileName, Context.MODE_PRIVATE))));
				// Writes the last character of the size label, such as "3", then the last two of
				// the speed label, such as " 5", giving the line "3 5".
				fileWriter.write(buf.substring(buf.length() - 1));
				buf = tvSpeed.getText().toString();
				fileWriter.write(buf.substring(buf.length() - 2));
				fileWriter.close();
			} catch (Exception e) {
				}
			Toast.makeText(this, "saved", Toast.LENGTH_SHORT).show();
			finish();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		StringBuilder text;
		switch (seekBar.getId()) {
		case R.id.sbSizeIcon:
			// Progress 0 is refused by setting 1, which calls this listener again with 1, so the
			// preview size is not set to zero here; Animation.setSize divides by the old size.
			if (progress != 0) {
				text = new StringBuilder(tvSizeBody.getText().toString());
				// Only one character is replaced, which matches the one-digit size that
				// ActivityNewGame reads back.
				text.deleteCharAt(text.length() - 1);
				text.append(String.valueOf(progress));
				tvSizeBody.setText(text.toString());
				size = (int) (((SCREEN_DPI + 5) * 3 / 16 * sbSizeIcon.getProgress()) * 0.2);
				animation.setSize(size);
				for (Element organ : organs) {
					organ.setSize(progress);
				}
			}
			else seekBar.setProgress(1);
			break;
		case R.id.sbSpeed:
			text = new StringBuilder(tvSpeed.getText().toString());
			// Replaces the two-character tail, so progress 4 shows " 5" with a leading space and
			// progress 11 shows "12".
			text.delete(text.length() - 2, text.length());
			if ((sbSpeed.getProgress()+1) / 10 > 0) text.append(String.valueOf(sbSpeed.getProgress()+1));
			else text.append(" " + String.valueOf(sbSpeed.getProgress()+1));
			tvSpeed.setText(text.toString());
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}


	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
