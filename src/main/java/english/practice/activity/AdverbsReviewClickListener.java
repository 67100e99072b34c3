/*
 * Starts review mode from the result dialog: closes the dialog, zeroes the shared static index and
 * score, then replaces the current practice screen with a new one flagged as reviewed and carrying
 * the recorded answers.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AdverbsReviewClickListener implements View.OnClickListener {
	final AdverbsAnswerClickListener owner;
	private final Dialog dialog;
	private final int[] selectedAnswers;

	AdverbsReviewClickListener(AdverbsAnswerClickListener owner,
			Dialog dialog, int[] selectedAnswers) {
		this.owner = owner;
		this.dialog = dialog;
		this.selectedAnswers = selectedAnswers;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		AdverbsPractice.currentQuestion = 0;
		AdverbsPractice.score = 0;
		Intent intent = new Intent(owner.practice, AdverbsPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", selectedAnswers);
		owner.practice.finish();
		owner.practice.startActivity(intent);

	}
}
