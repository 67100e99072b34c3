/*
 * Starts a review pass from the result dialog. It closes the dialog, zeroes AdjectiveBPractice's
 * static question index and score, and relaunches that screen with "reviewed" set to true and the
 * recorded choices under "selectedarray". The current screen is finished first. An interstitial ad
 * is then shown if one has already loaded.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AdjectiveBRetryListener implements View.OnClickListener {
	
	final AdjectiveBAnswerListener parent;
	private final Dialog dialog;
	private final int[] selectedArray;
	
	AdjectiveBRetryListener(AdjectiveBAnswerListener parent, Dialog dialog, int[] selectedArray) {
		this.parent = parent;
		this.dialog = dialog;
		this.selectedArray = selectedArray;
	}

	@Override
	public void onClick(View v) { 
		dialog.cancel();
		AdjectiveBPractice.currentQuestion=0;
		AdjectiveBPractice.score=0;
		Intent intent=new Intent(parent.practice,AdjectiveBPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", selectedArray);
		
		parent.practice.finish();
		parent.practice.startActivity(intent);
		
		if (parent.practice.interstitialAd.isLoaded()) {
	        parent.practice.interstitialAd.show();
		}
	}

}
