// Stand-in for the StartApp ad SDK, which no reachable registry serves. It loads and shows no ad,
// and a back press passes straight on to the activity.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Activity activity, String developerId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}

	/**
	 * Shows nothing in this stub; the real showAd displays a loaded full-screen ad.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}

	public void onBackPressed() {
	}
}
