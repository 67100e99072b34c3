/*
 * Handles the result dialog's review button for IfandLessPractice. It cancels the dialog, zeroes
 * the current activity's index and currentScore, starts a new IfandLessPractice with "reviewed"
 * set to true and this run's answers under "selectedarray", and finishes the current instance.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class IfLessRetryListener implements View.OnClickListener {

    final IfLessAnswerListener answerListener;
    private final Dialog dialog;
    private final int[] selectedAnswers;

    IfLessRetryListener(IfLessAnswerListener answerListener, Dialog dialog, int[] selectedAnswers) {
        this.answerListener = answerListener;
        this.dialog = dialog;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        answerListener.activity.currentIndex = 0;
        answerListener.activity.currentScore = 0;
        Intent intent = new Intent(answerListener.activity, IfandLessPractice.class);

        intent.putExtra("reviewed", true);
        intent.putExtra("selectedarray", selectedAnswers);
        answerListener.activity.finish();
        answerListener.activity.startActivity(intent);

    }
}
