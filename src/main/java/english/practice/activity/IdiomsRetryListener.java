/*
 * Handles the result dialog's review button. It closes the dialog, zeroes the current activity's
 * question index and score, starts a fresh IdiomsPractice with the review flag and this run's
 * answers, and ends the current one. If an interstitial ad has finished loading, it is shown as
 * well.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class IdiomsRetryListener implements View.OnClickListener {

    final IdiomsAnswerListener answerListener;
    private final Dialog dialog;
    private final int[] selectedAnswers;

    IdiomsRetryListener(IdiomsAnswerListener answerListener, Dialog dialog, int[] selectedAnswers) {
        this.answerListener = answerListener;
        this.dialog = dialog;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        answerListener.activity.currentIndex = 0;
        answerListener.activity.score = 0;
        Intent intent = new Intent(answerListener.activity, IdiomsPractice.class);
        intent.putExtra("reviewed", true);
        // "selectedarray" carries the same int array the answer listener filled.
        intent.putExtra("selectedarray", selectedAnswers);
        answerListener.activity.finish();
        answerListener.activity.startActivity(intent);

        if (answerListener.activity.interstitialAd.isLoaded()) {
            answerListener.activity.interstitialAd.show();
        }
    }
}
