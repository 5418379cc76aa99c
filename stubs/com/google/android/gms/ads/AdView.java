// Stand-in for the Google Mobile Ads banner view, which no reachable registry serves: an empty
// View that layouts can hold. It loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing in this stub, whereas the real AdView requests an ad and shows it in the view
	 * once it loads.
	 */
	public void loadAd(AdRequest request) {
	}
}
