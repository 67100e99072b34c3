/*
 * Reveals the HomoPractice banner frame with a slide-in from the bottom when an ad has loaded, and
 * answers each failed load by loading the activity's stored adRequest on its adView again.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;
import english.grammar.ads.BaseAdListener;

class HomoAdListener extends BaseAdListener {

	final HomoPractice activity;

	HomoAdListener(HomoPractice a, Context ctx) {
		super(ctx);
		this.activity = a;
	}

	public void onAdFailedToLoad(int errorCode) {
		this.activity.adView.loadAd(this.activity.adRequest);
	}

	public void onAdLoaded() {
		FrameLayout banner = (FrameLayout) this.activity.findViewById(R.id.frame_adview);
		banner.setVisibility(View.VISIBLE);
		banner.startAnimation(AnimationUtils.makeInChildBottomAnimation(this.activity.adView.getContext()));
	}
}
