/*
 * Handles the review button on the participle result dialog. It closes the dialog, resets the
 * static question index and score, then finishes the current screen and starts a new
 * ParticiplePractice flagged as reviewed, carrying the recorded answer choices.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ParticipleRetryListener implements View.OnClickListener {
    final ParticipleAnswerClickListener owner;
    private final Dialog dialog;
    private final int[] selectedAnswers;

    ParticipleRetryListener(ParticipleAnswerClickListener dialogClick, Dialog dialog, int[] selectedAnswers) {
        owner = dialogClick;
        this.dialog = dialog;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        // These are static, so the restarted screen begins at question one with a score of zero.
        ParticiplePractice.currentIndex = 0;
        ParticiplePractice.score = 0;
        Intent intent = new Intent(owner.practice, ParticiplePractice.class);
        intent.putExtra("reviewed", true);
        intent.putExtra("selectedarray", selectedAnswers);
        owner.practice.finish();
        owner.practice.startActivity(intent);
    }
}
