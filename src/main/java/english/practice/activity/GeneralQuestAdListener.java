/*
 * Ad callbacks for the general-question practice screen: when a load fails, another load is
 * requested straight away with the practice's adView and adRequest, and when an ad loads, the
 * frame_adview container is shown and animated in from the bottom.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class GeneralQuestAdListener extends BaseAdListener {
	final GeneralQuestPractice practice;

	GeneralQuestAdListener(GeneralQuestPractice practice, Context context) {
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
