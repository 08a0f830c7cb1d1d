/*
 * Shows the score of a finished game, passed in the "score" intent extra, beside the best score
 * from SnakeActivity.score, with a banner ad loaded into the layout. Tapping the new-game text
 * finishes the screen and returns to the activity beneath it, and onDestroy releases the ad view.
 */
package com.game.snakeandroid;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ActivityScore extends Activity implements OnClickListener {
		
	LinearLayout llMyScore;
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;

	TextView tvScore; 	// Мой результат
	TextView tvRecordMenu;
	TextView tvNewGameScore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.score);
		llMyScore = (LinearLayout)findViewById(R.id.llMyScore);
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		
		llMyScore.addView(adView);		
		adView.loadAd(new AdRequest());
		// A missing extra shows as 0.
		int score = getIntent().getIntExtra("score", 0);
		
		tvScore = (TextView)findViewById(R.id.tvScore);
		tvScore.setText(String.valueOf(score));
		
		tvRecordMenu = (TextView)findViewById(R.id.tvRecordMenu);
		// Read once here, so the best score is not refreshed while this screen stays open.
		tvRecordMenu.setText(String.valueOf(SnakeActivity.score));
		
		tvNewGameScore = (TextView)findViewById(R.id.tvNewGameScore);
		tvNewGameScore.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvNewGameScore:
			// Only this view is registered with the listener, so no other id arrives.
			finish();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
