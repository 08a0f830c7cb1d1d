// Stand-in for the ad service's banner view: an empty View that the screens add to their layouts.
// It shows no ad and reaches no server.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// No ad is shown, so the banner takes no room from the screen's own views.
		setMeasuredDimension(0, 0);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
