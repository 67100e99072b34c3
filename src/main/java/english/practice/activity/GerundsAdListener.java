/*
 * Shows the gerunds practice banner once an ad arrives by making its frame visible and sliding it
 * in from the bottom, and asks the activity's adView to load the same adRequest again after every
 * failed load.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;
import english.grammar.ads.BaseAdListener;

class GerundsAdListener extends BaseAdListener {

	final GerundsPractice activity;

	GerundsAdListener(GerundsPractice a, Context ctx) {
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
