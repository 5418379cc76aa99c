// Stand-in for the Google Ad Manager interstitial, which no reachable registry serves. It never
// loads an ad, so it never shows one.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(PublisherAdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Always false in this stub, whereas the real interstitial returns true once an ad has
		// loaded.
		return false;
	}

	public void show() {
	}
}
