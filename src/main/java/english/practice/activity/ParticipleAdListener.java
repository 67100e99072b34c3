/*
 * Drives the banner ad area of the participle practice screen. A failed load requests another ad
 * at once with the screen's stored request, and a successful load reveals the ad frame and slides
 * it in from the bottom.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class ParticipleAdListener extends BaseAdListener {
    final ParticiplePractice practice;

    ParticipleAdListener(ParticiplePractice participleActivity, Context context) {
        super(context);
        practice = participleActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This retries on every failure, with no delay and no count of attempts.
        practice.adView.loadAd(practice.adRequest);
    }

    @Override
    public void onAdLoaded() {
        FrameLayout frameLayout = (FrameLayout) practice.findViewById(R.id.frame_adview);
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(practice.adView.getContext()));
    }
}
