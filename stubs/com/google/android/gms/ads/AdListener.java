// Stand-in for the ads SDK's AdListener (the SDK is not served here): the callbacks an ad would
// report. No ad is served, so nothing calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
