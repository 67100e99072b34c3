// Stand-in for the ads SDK's full-screen ad (the SDK is not served here): it never loads an ad,
// so isLoaded() is false, show() does nothing and no listener callback fires.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Requests nothing; the SDK's loadAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
