/*
 * Handles the review button on the phrase-word result dialog. It closes the dialog, zeroes the
 * static index and score, finishes the current screen and starts a new PhraseWordPractice flagged
 * as reviewed with the recorded choices. It then shows the interstitial ad if one is ready.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PhraseWordRetryListener implements View.OnClickListener {
    final PhraseWordAnswerClickListener owner;
    private final Dialog dialog;
    private final int[] selectedAnswers;

    PhraseWordRetryListener(PhraseWordAnswerClickListener dialogClick, Dialog dialog, int[] selectedAnswers) {
        owner = dialogClick;
        this.dialog = dialog;
        this.selectedAnswers = selectedAnswers;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();

        // Both are static, so the new screen begins at question one.
        PhraseWordPractice.currentIndex = 0;
        PhraseWordPractice.score = 0;
        Intent intent = new Intent(owner.practice, PhraseWordPractice.class);
        intent.putExtra("reviewed", true);
        intent.putExtra("selectedarray", selectedAnswers);
        owner.practice.finish();
        owner.practice.startActivity(intent);
        // The ad is shown only when it has already loaded; otherwise nothing is shown, and no load
        // is started here.
        if (owner.practice.interstitialAd.isLoaded()) {
            owner.practice.interstitialAd.show();
        }
    }
}
