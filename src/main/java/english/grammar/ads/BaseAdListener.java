/*
 * Gives an AdListener that ignores every ad event and keeps a Context. TenseQuizAdListener extends
 * it and overrides only the failure and loaded callbacks. For failures, the switch has only a
 * default branch, so every error code just returns.
 */
package english.grammar.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class BaseAdListener extends AdListener {

	private Context mContext;

	public BaseAdListener(Context context) {
		mContext = context;
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		switch (errorCode) {
		default:
			return;
		}
	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdOpened() {
	}

}
