/*
 * Review-button handler for the correct-word result dialog: it closes the dialog, zeroes the
 * shared static index and score, then finishes the current activity and starts a new
 * CorrectWordPractice whose intent carries reviewed=true and the recorded answers under
 * "selectedarray".
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CorrectWordRestartListener implements View.OnClickListener {
	private final Dialog dialog;
	private final int[] answers;
	final CorrectWordAnswerListener answerListener;

	CorrectWordRestartListener(CorrectWordAnswerListener answerListener, Dialog dialog, int[] answers) {
		this.answerListener = answerListener;
		this.dialog = dialog;
		this.answers = answers;
	}

	public void onClick(View view) {
		this.dialog.cancel();
		CorrectWordPractice.currentIndex = 0;
		CorrectWordPractice.score = 0;
		Intent intent = new Intent(this.answerListener.practice, CorrectWordPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", this.answers);
		this.answerListener.practice.finish();
		this.answerListener.practice.startActivity(intent);
	}
}
