/*
 * Handles banner ad events for the pronoun practice screen. A failed load triggers another load of
 * the screen's adView with its stored adRequest. A loaded ad makes frame_adview visible and plays
 * a slide-up animation on it.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class PronounAdListener extends BaseAdListener {
	final PronounPractice practice;
	PronounAdListener(PronounPractice practice, Context context) {
		super(context);
		this.practice = practice;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Retries at once on every failure, with no wait and no cap.
		practice.adView.loadAd(practice.adRequest);
	}

	@Override
	public void onAdLoaded() {
        FrameLayout frame_adview=(FrameLayout)practice.findViewById(R.id.frame_adview);
        // The frame is made visible first so that the animation is seen.
        frame_adview.setVisibility(View.VISIBLE);
    	Animation slideInFromBottom = AnimationUtils.makeInChildBottomAnimation(practice.adView.getContext());
    	frame_adview.startAnimation(slideInFromBottom);
	}
}
