/*
 * Review-button handler for the noun-form result dialog: it cancels the dialog, zeroes the shared
 * static index and score, finishes the current activity, then starts a new FormOfNounPractice with
 * reviewed=true and the recorded answers under "selectedarray".
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class FormOfNounRestartListener implements View.OnClickListener {
	private final Dialog dialog;
	private final int[] answers;
	final FormOfNounAnswerListener answerListener;

	FormOfNounRestartListener(FormOfNounAnswerListener answerListener, Dialog dialog, int[] answers) {
		this.answerListener = answerListener;
		this.dialog = dialog;
		this.answers = answers;
	}

	public void onClick(View view) {
		this.dialog.cancel();
		FormOfNounPractice.currentIndex = 0;
		FormOfNounPractice.score = 0;
		Intent intent = new Intent(this.answerListener.practice, FormOfNounPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", this.answers);
		this.answerListener.practice.finish();
		this.answerListener.practice.startActivity(intent);
	}
}
