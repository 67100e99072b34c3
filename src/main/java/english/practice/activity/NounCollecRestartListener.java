/*
 * Launches the review run of a NounCollecPractice quiz from the result dialog. It closes the
 * dialog, zeroes the static index and score, finishes the current screen and starts a new
 * NounCollecPractice with reviewed=true and the recorded answers under "selectedarray".
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class NounCollecRestartListener implements View.OnClickListener {

    final NounCollecAnswerListener listener;
    private final Dialog dialog;
    private final int[] selected;

    NounCollecRestartListener(NounCollecAnswerListener nounCollecAnswerListener, Dialog dialog, int[] selected) {
        this.listener = nounCollecAnswerListener;
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(View arg0) {
        this.dialog.cancel();
        NounCollecPractice.currentIndex = 0;
        NounCollecPractice.score = 0;

        Intent i = new Intent(this.listener.practice, NounCollecPractice.class);
        i.putExtra("reviewed", true);
        i.putExtra("selectedarray", selected);
        this.listener.practice.finish();
        this.listener.practice.startActivity(i);
        // The interstitial is checked only after the new screen has been requested, and it is
        // shown only if it has already loaded.
        if (this.listener.practice.interstitialAd.isLoaded()) {
            this.listener.practice.interstitialAd.show();
        }
    }
}
