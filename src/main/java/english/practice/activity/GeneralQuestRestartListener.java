/*
 * Review-button handler for the general-question result dialog: it cancels the dialog, zeroes the
 * shared static index and score, finishes the current activity and starts a new
 * GeneralQuestPractice with reviewed=true and the recorded answers under "selectedarray".
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class GeneralQuestRestartListener implements View.OnClickListener {
	private final Dialog dialog;
	private final int[] answers;
	final GeneralQuestAnswerListener answerListener;

	GeneralQuestRestartListener(GeneralQuestAnswerListener answerListener, Dialog dialog, int[] answers) {
		this.answerListener = answerListener;
		this.dialog = dialog;
		this.answers = answers;
	}

	public void onClick(View view) {
		this.dialog.cancel();
		GeneralQuestPractice.currentIndex = 0;
		GeneralQuestPractice.score = 0;
		Intent intent = new Intent(this.answerListener.practice, GeneralQuestPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", this.answers);
		this.answerListener.practice.finish();
		this.answerListener.practice.startActivity(intent);
		// The interstitial is shown only if it has already loaded; otherwise the review opens
		// without an ad.
		if (this.answerListener.practice.interstitialAd.isLoaded()) {
			this.answerListener.practice.interstitialAd.show();
		}

	}
}
