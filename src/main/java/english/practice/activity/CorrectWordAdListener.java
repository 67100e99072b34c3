/*
 * Ad callbacks for the correct-word practice screen: when a load fails, another load is requested
 * at once with the practice's own adView and adRequest, and when an ad loads, the frame_adview
 * container is shown and slides in from the bottom.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class CorrectWordAdListener extends BaseAdListener {
	final CorrectWordPractice practice;

	CorrectWordAdListener(CorrectWordPractice practice, Context context) {
		super(context);
		this.practice = practice;
	}

	public void onAdFailedToLoad(int errorCode) {
		this.practice.adView.loadAd(this.practice.adRequest);
	}

	public void onAdLoaded() {
		FrameLayout adFrame = (FrameLayout)this.practice.findViewById(R.id.frame_adview);
		adFrame.setVisibility(View.VISIBLE);
		adFrame.startAnimation(AnimationUtils.makeInChildBottomAnimation(this.practice.adView.getContext()));
	}
}
