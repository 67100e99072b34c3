// Stand-in for the ads SDK's banner view (the SDK is not served here): an empty view that serves
// no ad, so no listener callback fires.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Fetches nothing; the SDK's loadAd requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
