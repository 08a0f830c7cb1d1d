/*
 * Shows the stored best score, SnakeActivity.score, on a portrait full-screen layout with a banner
 * ad added to its root view. The ad is loaded as the screen is built and destroyed before the
 * activity itself.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ActivityRecord extends Activity {

	RelativeLayout llRecord;
	
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;

	TextView tvYourRecord;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.record);
		llRecord = (RelativeLayout)findViewById(R.id.llRecord);
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

		llRecord.addView(adView);
		adView.loadAd(new AdRequest());
		tvYourRecord = (TextView)findViewById(R.id.tvYourRecord);
		tvYourRecord.setText(String.valueOf(SnakeActivity.score));
		
	}
	
	@Override
	public void onDestroy() {
		// Releases the ad view before the activity goes, since it was created here rather than by
		// the layout.
		adView.destroy();
		super.onDestroy();
	}
}
