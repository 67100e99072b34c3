/*
 * Opens review mode from the pronoun result dialog. It cancels the dialog, resets
 * PronounPractice's static questionIndex and score to 0, and restarts that screen with "reviewed"
 * set to true and the chosen answers under "selectedarray". The old screen is finished. A loaded
 * interstitial ad, if any, is shown afterwards.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PronounRetryListener implements View.OnClickListener {
	
	final PronounAnswerListener host;
	private final Dialog dialog;
	private final int[] selectedArray;
	
	PronounRetryListener(PronounAnswerListener host, Dialog dialog, int[] selectedArray) {
		this.host = host;
		this.dialog = dialog;
		this.selectedArray = selectedArray;
	}

	@Override
	public void onClick(View v) { 
		dialog.cancel();
		PronounPractice.questionIndex=0;
		PronounPractice.score=0;
		Intent intent=new Intent(host.practice,PronounPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", selectedArray);
		
		host.practice.finish();
		host.practice.startActivity(intent);
		
		if (host.practice.interstitialAd.isLoaded()) {
	        host.practice.interstitialAd.show();
	      }
		
	}

}
