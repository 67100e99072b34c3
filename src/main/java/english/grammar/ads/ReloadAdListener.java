/*
 * Keeps one interstitial ad instance reusable: each time the ad is closed, a fresh default request
 * loads the next ad into the same object.
 */
package english.grammar.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class ReloadAdListener extends AdListener {

	private final InterstitialAd ad;

	ReloadAdListener(InterstitialAd ad) {
		this.ad = ad;
	}

	@Override
	public void onAdClosed() {
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);
	}

}
