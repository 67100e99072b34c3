/*
 * Handles banner ad events for the adjective B practice screen. When a load fails, it retries with
 * the screen's stored adRequest. When an ad loads, it reveals frame_adview with a slide-up
 * animation.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class AdjectiveBAdListener extends BaseAdListener {
	final AdjectiveBPractice practice;
	AdjectiveBAdListener(AdjectiveBPractice practice, Context context) {
		super(context);
		this.practice = practice;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// This retries immediately, with no delay or limit, each time the failure callback fires.
		practice.adView.loadAd(practice.adRequest);
	}

	@Override
	public void onAdLoaded() {
        FrameLayout frame_adview=(FrameLayout)practice.findViewById(R.id.frame_adview);
        // The frame becomes visible before the animation starts, so the slide-up is seen.
        frame_adview.setVisibility(View.VISIBLE);
    	Animation slideInFromBottom = AnimationUtils.makeInChildBottomAnimation(practice.adView.getContext());
    	frame_adview.startAnimation(slideInFromBottom);
	}
}
