/*
 * Starts the review pass after a finished four-option test. It closes the result dialog, zeroes
 * the static HomoPractice index and score, and replaces the current HomoPractice with a new one
 * whose extras carry reviewed=true and the test's picks under selectedarray.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class HomoReviewListener implements View.OnClickListener {

	final HomoAnswerListener owner;
	private final Dialog dialog;
	private final int[] selectedAnswers;

    HomoReviewListener(
        HomoAnswerListener homoAnswerListener, Dialog result,
        int[] selectedAnswers)
    {
		this.owner = homoAnswerListener;
		this.dialog = result;
		this.selectedAnswers = selectedAnswers;

	}

	public void onClick(View v) {
		this.dialog.cancel();

		HomoPractice.currentIndex = 0;
		HomoPractice.score = 0;
		Intent intent = new Intent(owner.practice, HomoPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", selectedAnswers);
		owner.practice.finish();// finish the current activity
		owner.practice.startActivity(intent);
	}
}
