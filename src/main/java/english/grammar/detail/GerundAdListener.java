/*
 * Handles ad events for the Gerund screen using its adView and adRequest: each failure reloads
 * with the same request, and a successful load shows the ad frame sliding in from the bottom.
 */
package english.grammar.detail;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;
import english.grammar.ads.BaseAdListener;

class GerundAdListener extends BaseAdListener {
	final Gerund activity;
	
	GerundAdListener(Gerund t, Context c) {
		super(c);
		activity = t;
	}
	@Override
	public void onAdFailedToLoad(int code) {
		// when failed, load again
		activity.adView.loadAd(activity.adRequest);
	}
	@Override
	public void onAdLoaded() {
		// when loaded, show adview along with its animation
		FrameLayout frame = (FrameLayout) activity.findViewById(R.id.frame_adview);
		// The frame is made visible before animating so the slide-in can be seen.
		frame.setVisibility(View.VISIBLE);
		frame.startAnimation(AnimationUtils.makeInChildBottomAnimation(activity.adView.getContext()));
	}
}
