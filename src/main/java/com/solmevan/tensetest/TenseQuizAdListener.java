/*
 * Banner-ad callbacks for the tense quiz. When a load fails, it asks the activity's adView to load
 * again with the activity's stored adRequest. When a load succeeds, it makes the ad frame visible
 * and slides it in from the bottom. It relies on the activity's adView and adRequest fields having
 * been set before the first load.
 */
package com.solmevan.tensetest;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;
import english.grammar.ads.BaseAdListener;

class TenseQuizAdListener
  extends BaseAdListener
{

    TenseQuizAdListener(TenseQuizActivity tensequizactivity, Context context)
    {
        super(context);
        activity = tensequizactivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // Every error code triggers the same immediate retry, reusing the request object rather
        // than building a new one.
        activity.adView.loadAd(activity.adRequest);
    }

    @Override
    public void onAdLoaded()
    {
        FrameLayout framelayout = (FrameLayout)activity.findViewById(R.id.frame_adview);
        // The frame is shown only after an ad has loaded.
        framelayout.setVisibility(View.VISIBLE);
        // The animation is built from the ad view's context but applied to the enclosing frame, so
        // the whole frame slides in.
        android.view.animation.Animation animation = AnimationUtils.makeInChildBottomAnimation(activity.adView.getContext());
        framelayout.startAnimation(animation);
    }

    final TenseQuizActivity activity;
}
