/*
 * Handles the result dialog's review button for InterjectionPractice. It cancels the dialog,
 * zeroes the current activity's index and currentScore, launches a new InterjectionPractice
 * flagged "reviewed" with this run's answers, and finishes the current one.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class InterjectionRetryListener implements View.OnClickListener {

    InterjectionRetryListener(InterjectionAnswerListener answerListener, Dialog dialog, int[] selectedAnswers) {
        this.answerListener = answerListener;
        this.dialog = dialog;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        answerListener.activity.currentIndex = 0;
        answerListener.activity.currentScore = 0;
        Intent intent = new Intent(answerListener.activity, InterjectionPractice.class);
        intent.putExtra("reviewed", true);
        // The array is the one the answer listener filled during the test.
        intent.putExtra("selectedarray", selectedAnswers);
        answerListener.activity.finish();
        answerListener.activity.startActivity(intent);

    }

    private final int[] selectedAnswers;
    private final Dialog dialog;
    final InterjectionAnswerListener answerListener;
}
