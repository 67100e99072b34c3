/*
 * Drives the banner ad area of the phrase-word practice screen. When a load fails it asks again
 * right away with the stored request; when a load succeeds it shows the ad frame with a slide-in
 * from the bottom.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class PhraseWordAdListener extends BaseAdListener {
    final PhraseWordPractice practice;

    PhraseWordAdListener(PhraseWordPractice phraseActivity, Context context) {
        super(context);
        practice = phraseActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A new request goes out on every failure, with no pause and no limit.
        practice.adView.loadAd(practice.adRequest);
    }

    @Override
    public void onAdLoaded() {
        FrameLayout frameLayout = (FrameLayout) practice.findViewById(R.id.frame_adview);
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(practice.adView.getContext()));
    }
}
