package english.tense.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solmevan.englishgrammar.R;

import english.grammar.ads.BaseAdListener;

/**
 * Reveals the banner frame of DetailPast once an ad arrives and retries the load when it fails.
 */
class PastAdListener extends BaseAdListener {
	final DetailPast detail;
	PastAdListener(DetailPast detailPast, Context context) {
		super(context);
		this.detail = detailPast;
	}
	
	////////////////////////////////////////////////////////////////////////////
	//Called when an ad is loaded, success
	@Override
	public void onAdLoaded() {
		// The frame becomes visible only after a successful load, so no empty ad space is shown
		// before then.
		FrameLayout frameAdView = (FrameLayout) detail.findViewById(R.id.frame_adview);
		frameAdView.setVisibility(View.VISIBLE);
		// show animation for load ads
		Animation inBottomAnimation = AnimationUtils
				.makeInChildBottomAnimation(detail.adView.getContext());
		frameAdView.startAnimation(inBottomAnimation);
	}

	////////////////////////////////////////////////////////////////////////////
	//this event is used when load ads fail	
	@Override
	public void onAdFailedToLoad(int errorCode) {	
		//if fail reload the ads
		detail.adView.loadAd(detail.adRequest);		
	}
}
