/*
 * Reacts to ad events for NounAndVerbPractice. A failed load asks the practice's adView to load
 * the same adRequest again, and a successful load shows the frame_adview container with a
 * slide-in-from-bottom animation.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class NounAndVerbAdListener extends BaseAdListener {

    final NounAndVerbPractice practice;

    NounAndVerbAdListener(NounAndVerbPractice nounAndVerbPractice, Context context) {
        super(context);
        this.practice = nounAndVerbPractice;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is not read, so every failure, whatever its cause, starts another load at once
        // with the same request.
        this.practice.adView.loadAd(this.practice.adRequest);
    }

    @Override
    public void onAdLoaded() {
        FrameLayout adViewLayout = (FrameLayout) this.practice.findViewById(R.id.frame_adview);
        adViewLayout.setVisibility(View.VISIBLE);
        adViewLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(this.practice.adView.getContext()));
    }
}
