/*
 * Starts review mode from the verbs result dialog. It cancels the dialog, zeroes the practice's
 * currentQuestion and score, and launches VerbsPractice with "reviewed" set to true and the
 * recorded choices under "selectedarray". The current screen is finished. If an interstitial ad
 * has loaded, it is shown.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class VerbsRetryListener implements View.OnClickListener {
	
	final VerbsAnswerListener parent;
	private final Dialog dialog;
	private final int[] selectedArray;
	
	VerbsRetryListener(VerbsAnswerListener parent, Dialog dialog, int[] selectedArray) {
		this.parent = parent;
		this.dialog = dialog;
		this.selectedArray = selectedArray;
	}

	@Override
	public void onClick(View v) { 
		dialog.cancel();
		parent.practice.currentQuestion=0;
		parent.practice.score=0;
		Intent intent=new Intent(parent.practice,VerbsPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", selectedArray);
		
		parent.practice.finish();
		parent.practice.startActivity(intent);
		
		if (parent.practice.interstitialAd.isLoaded()) {
	        parent.practice.interstitialAd.show();
		}
	}

}
