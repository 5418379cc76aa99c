// Stand-in for the AdController ad SDK, which no reachable registry serves. It loads no ad.
package com.mfzyzzyfnimpxdmujcwv;

import android.content.Context;

public class AdController {

	public AdController(Context context, String appId) {
	}

	public void loadAd() {
	}
}
