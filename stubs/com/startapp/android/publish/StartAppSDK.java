// Stand-in for the StartApp ad SDK, which no reachable registry serves. It starts nothing.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {

	/**
	 * Initializes nothing here, whereas the real init sets up the StartApp SDK with these ids.
	 */
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
