/*
 * Reveals the interjection practice screen's ad banner when an ad loads and requests another when
 * loading fails, through the activity's adView, adRequest and frame_adview container.
 */
package english.practice.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

class InterjectionAdListener extends BaseAdListener {

    final InterjectionPractice activity;

    InterjectionAdListener(InterjectionPractice practice, Context context) {
        super(context);
        activity = practice;
    }

    @Override
    public void onAdLoaded() {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.frame_adview);
        frameLayout.setVisibility(View.VISIBLE);
        // The container slides in from the bottom, using the ad view's own context for the
        // animation.
        frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(activity.adView.getContext()));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Retries at once with the same request on every failure.
        activity.adView.loadAd(activity.adRequest);
    }
}
