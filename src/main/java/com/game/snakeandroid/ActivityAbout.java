/*
 * Shows a portrait, full-screen, title-less about screen and sets its text view's typeface from
 * the font asset path shared through SnakeActivity.ttf.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class ActivityAbout extends Activity {

	TextView tvAbout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature is requested before setContentView, which Android requires for
		// requestWindowFeature to take effect.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		tvAbout = (TextView) findViewById(R.id.tvAboutText);
		
		//set typeface from assets
		Typeface tFace = Typeface.createFromAsset(getAssets(), SnakeActivity.ttf);
		tvAbout.setTypeface(tFace);
	}
}
