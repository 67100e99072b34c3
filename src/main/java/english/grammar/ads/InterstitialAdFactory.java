/*
 * Creates a full-screen interstitial ad and sets its unit id from the string resources. It
 * attaches a listener that reloads the ad after each close, then starts the first load before
 * returning it. The returned ad may still be loading when the caller gets it.
 */
package english.grammar.ads;

import android.content.Context;

import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdFactory {

	public static InterstitialAd create(Context context) {
		InterstitialAd ad = new InterstitialAd(context);
		ad.setAdUnitId(context.getResources().getString(
				R.string.ad_unit_id_fullscreen));
		ad.setAdListener(new ReloadAdListener(ad));
		ad.loadAd(new AdRequest.Builder().build());
		return ad;
	}
}
