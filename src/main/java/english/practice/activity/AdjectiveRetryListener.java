/*
 * Handles the review button on the adjective result dialog. It closes the dialog, zeroes the
 * static progress and swaps the current screen for a new AdjectiveAPractice flagged as reviewed,
 * passing along the recorded answer choices.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class AdjectiveRetryListener implements View.OnClickListener {
    final AdjectiveAnswerListener owner;
    private final Dialog dialog;
    private final int[] selectedAnswers;

    AdjectiveRetryListener(AdjectiveAnswerListener dialogClick, Dialog dialog, int[] selectedAnswers) {
        owner = dialogClick;
        this.dialog = dialog;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        // These are static, so zeroing them here makes the new screen start at its first question.
        AdjectiveAPractice.currentQuestion = 0;
        AdjectiveAPractice.score = 0;
        Intent intent = new Intent(owner.practice, AdjectiveAPractice.class);
        intent.putExtra("reviewed", true);
        intent.putExtra("selectedarray", selectedAnswers);
        owner.practice.finish();
        owner.practice.startActivity(intent);
    }
}
