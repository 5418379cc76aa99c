// Stand-in for the Google Mobile Ads request, which no reachable registry serves. It asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
