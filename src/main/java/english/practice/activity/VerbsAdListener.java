/*
 * Handles banner ad events for the verbs practice screen. When a load fails, it calls loadAd again
 * with the stored adRequest. When an ad loads, it shows frame_adview and slides it up into view.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class VerbsAdListener extends BaseAdListener {
	final VerbsPractice practice;
	VerbsAdListener(VerbsPractice practice, Context context) {
		super(context);
		this.practice = practice;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// This reloads immediately each time, with no delay or limit on attempts.
		practice.adView.loadAd(practice.adRequest);
	}

	@Override
	public void onAdLoaded() {
        FrameLayout frame_adview=(FrameLayout)practice.findViewById(R.id.frame_adview);
        // The frame is made visible before animating, otherwise the slide-up would not show.
        frame_adview.setVisibility(View.VISIBLE);
    	Animation slideInFromBottom = AnimationUtils.makeInChildBottomAnimation(practice.adView.getContext());
    	frame_adview.startAnimation(slideInFromBottom);
	}
}
