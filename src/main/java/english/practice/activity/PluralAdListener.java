/*
 * Listens for banner ad events on a PluralPractice screen, using the activity's adView and
 * adRequest. Each failed load requests another ad with the same request, and a loaded ad makes
 * frame_adview visible with a slide-in from the bottom.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class PluralAdListener extends BaseAdListener{
	final PluralPractice practice;
	
	PluralAdListener(PluralPractice practice, Context context) {
		 super(context);
		 this.practice = practice;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		  practice.adView.loadAd(practice.adRequest);
	}
	
	@Override
	public void onAdLoaded() {
		  FrameLayout layout = (FrameLayout)practice.findViewById(R.id.frame_adview);
		  layout.setVisibility(View.VISIBLE);
		  layout.startAnimation(AnimationUtils.makeInChildBottomAnimation(practice.adView.getContext()));
	}
}
