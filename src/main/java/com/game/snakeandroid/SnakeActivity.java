/*
 * Main menu screen: onCreate locks portrait fullscreen, adds a banner ad to the rlMenu layout,
 * gives each of the eight menu text views the bundled font and this activity as click listener,
 * then calls isValidFile to load the saved score and create any missing settings files. onClick
 * turns a tapped view id into a new screen, a store link or finish. The static score loaded at
 * start is written back to the private "score" file in onDestroy, so whatever value it holds at
 * that moment is what persists.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SnakeActivity extends Activity implements View.OnClickListener {

	TextView tvNewGame, tvMission, tvSettingsBody, tvSettings, tvExit,
			tvRecord, tvAbout, tvRate;
	private AdView adView;
	Button btnNewGame, btnSettingsBody;
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	/**
	 * Class-wide value: filled from the "score" file in isValidFile and written back in onDestroy.
	 */
	protected static int score;
	/**
	 * Asset path of the menu font; it must be set before the createFromAsset calls below read it.
	 */
	public static String ttf;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature only works before setContentView, which is why it comes ahead of
		// the layout being set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.snake);

		// Create an ad.
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.rlMenu);
		layout.addView(adView);
		 
		// Initiate a generic request to load it with an ad.
		adView.loadAd(new AdRequest());

		// Each view gets its own Typeface built from the same asset path.
		ttf = "fonts/comicbd.ttf";
		tvNewGame = (TextView) findViewById(R.id.tvNewGame);
		tvNewGame.setOnClickListener(this);
		tvNewGame.setTypeface(Typeface.createFromAsset(getAssets(), ttf));
		tvMission = (TextView) findViewById(R.id.tvMission);
		tvMission.setOnClickListener(this);
		tvMission.setTypeface(Typeface.createFromAsset(getAssets(), ttf));
		tvSettingsBody = (TextView) findViewById(R.id.tvSettingsBody);
		tvSettingsBody.setOnClickListener(this);
		tvSettingsBody.setTypeface(Typeface.createFromAsset(getAssets(), ttf));
		tvSettings = (TextView) findViewById(R.id.tvSettings);
		tvSettings.setOnClickListener(this);
		tvSettings.setTypeface(Typeface.createFromAsset(getAssets(), ttf));
		tvRecord = (TextView) findViewById(R.id.tvRecord);
		tvRecord.setOnClickListener(this);
		tvRecord.setTypeface(Typeface.createFromAsset(getAssets(), ttf));
		tvAbout = (TextView) findViewById(R.id.tvAbout);
		tvAbout.setOnClickListener(this);
		tvAbout.setTypeface(Typeface.createFromAsset(getAssets(), ttf));
		tvRate = (TextView) findViewById(R.id.tvRate);
		tvRate.setOnClickListener(this);
		tvRate.setTypeface(Typeface.createFromAsset(getAssets(), ttf));
		tvExit = (TextView) findViewById(R.id.tvExit);
		tvExit.setOnClickListener(this);
		tvExit.setTypeface(Typeface.createFromAsset(getAssets(), ttf));

		// Runs after the views are bound; it only works on private app files and does not touch
		// the views.
		isValidFile();

	}

	// Join to activity
	@Override
	public void onClick(View v) {
		// Each menu id maps to one action; a view whose id has no case here is ignored.
		switch (v.getId()) {
		case R.id.tvNewGame:
			Intent intent = new Intent(this, ActivityNewGame.class);
			startActivity(intent);
			break;
		case R.id.tvMission:
			Intent levelActivity = new Intent(this, ActivityLevel.class);
			startActivity(levelActivity);
			break;
		case R.id.tvSettingsBody:
			Intent settingsBodyActivity = new Intent(this,
					ActivitySettingsBody.class);
			startActivity(settingsBodyActivity);
			break;
		case R.id.tvSettings:
			Intent settingsActivity = new Intent(this, ActivitySettings.class);
			startActivity(settingsActivity);
			break;
		case R.id.tvRecord:
			Intent recordActivity = new Intent(this, ActivityRecord.class);
			startActivity(recordActivity);
			break;
		case R.id.tvAbout:
			Intent aboutActivity = new Intent(this, ActivityAbout.class);
			startActivity(aboutActivity);
			break;
		case R.id.tvRate:
			// Hands the store URI for this package to whichever app handles ACTION_VIEW for it.
			Intent rateActivity = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.game.snakeandroid"));
			startActivity(rateActivity);
			break;
		case R.id.tvExit:
			// finish closes only this menu; onDestroy then saves the score.
			finish();
			break;
		}
	}

	/**
	 * MODE_PRIVATE replaces the file, so it ends up holding only the current score as decimal
	 * text, e.g. "350"; write failures are printed and the ad is still destroyed afterwards.
	 */
	@Override
	protected void onDestroy() {
		try {
			// Write to file score
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
					openFileOutput("score", MODE_PRIVATE)));
			bw.write(String.valueOf(score));
			bw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Loads the score, then makes sure five more files exist; each try block is separate, so a
	 * failure in one still lets the following ones run.
	 */
	protected void isValidFile() {
		try {
			// Checking the file exists score
			BufferedReader readerFileScore = new BufferedReader(
					new InputStreamReader(openFileInput("score")));
			// Only the first line is parsed; an empty file makes readLine return null and parseInt
			// throw NumberFormatException, which leaves score at its current value.
			score = Integer.parseInt(readerFileScore.readLine());
			readerFileScore.close();
		} catch (FileNotFoundException e) {
			// Creating file score and write in the file data
			try {
				// A missing score file is created holding "0" and score is set to match.
				BufferedWriter fileWriterScore = new BufferedWriter(
						new OutputStreamWriter(openFileOutput("score",
								MODE_PRIVATE)));
				fileWriterScore.write("0");
				score = 0;
				fileWriterScore.close();
			} catch (FileNotFoundException e1) {
				score = 0;
				e1.printStackTrace();
			} catch (IOException e1) {

				e1.printStackTrace();
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Checking/Creating given file
		try {
			// Opening and closing is only an existence test; the contents are not read here.
			openFileInput(ActivitySettingsBody.fileName).close();
		} catch (FileNotFoundException e) {
			// Checking/Creating file body settings and write in the file data
			try {
				BufferedWriter fileWriter = new BufferedWriter(
						new OutputStreamWriter(openFileOutput(ActivitySettingsBody.fileName,
								MODE_PRIVATE)));
				// The default is stored as the text "5 5": two values separated by one space.
				fileWriter.write(String.valueOf(5));
				fileWriter.write(" " + String.valueOf(5));
				fileWriter.close();
			} catch (FileNotFoundException e2) {
				e2.printStackTrace();
			} catch (IOException e1) {

				e1.printStackTrace();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// The four companion files use the same test-then-create pattern; an existing file is left
		// as it is.
		try {
			FileInputStream fis = openFileInput("companion");
			fis.close();
		} catch (FileNotFoundException e) {
			FileOutputStream fos;
			try {
				fos = openFileOutput("companion", Context.MODE_PRIVATE);
				// write(int) stores the single byte value 1, not the character '1', so the new
				// file is one byte long.
				fos.write(1);
				fos.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			FileInputStream fis = openFileInput("companion2");
			fis.close();
		} catch (FileNotFoundException e) {
			FileOutputStream fos;
			try {
				fos = openFileOutput("companion2", Context.MODE_PRIVATE);
				fos.write(1);
				fos.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			FileInputStream fis = openFileInput("companion3");
			fis.close();
		} catch (FileNotFoundException e) {
			FileOutputStream fos;
			try {
				fos = openFileOutput("companion3", Context.MODE_PRIVATE);
				fos.write(1);
				fos.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			FileInputStream fis = openFileInput("companion4");
			fis.close();
		} catch (FileNotFoundException e) {
			FileOutputStream fos;
			try {
				fos = openFileOutput("companion4", Context.MODE_PRIVATE);
				fos.write(1);
				fos.close();
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
