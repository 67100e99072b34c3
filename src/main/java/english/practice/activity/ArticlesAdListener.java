/*
 * Keeps the articles practice banner ad loading: each failed load asks for the same ad again with
 * the screen's stored request, and a loaded ad makes the ad frame visible and slides it in from
 * the bottom.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class ArticlesAdListener extends BaseAdListener {
	final ArticlesPractice practice;

	ArticlesAdListener(ArticlesPractice practice, Context context) {
		super(context);
		this.practice = practice;

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		practice.adView.loadAd(practice.adRequest);
	}

	@Override
	public void onAdLoaded() {
		// show ad in main view
		FrameLayout layout = (FrameLayout) practice
				.findViewById(R.id.frame_adview);
		layout.setVisibility(View.VISIBLE);
		layout.startAnimation(AnimationUtils
				.makeInChildBottomAnimation(practice.adView.getContext()));
	}
}
