/*
 * Starts the review run of a NounAndVerbPractice quiz from the result dialog. It closes the
 * dialog, zeroes the static index and score, finishes the current screen and starts a new
 * NounAndVerbPractice whose Intent carries reviewed=true and the recorded choices under
 * "selectedarray".
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class NounAndVerbRestartListener implements View.OnClickListener {

    final NounAndVerbAnswerListener listener;
    private final Dialog dialog;
    private final int[] selected;

    NounAndVerbRestartListener(NounAndVerbAnswerListener nounAndVerbAnswerListener, Dialog dialog, int[] selected) {
        this.listener = nounAndVerbAnswerListener;
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(View arg0) {
        this.dialog.cancel();
        // The answer listener reads both statics on its first click, so they are zeroed before the
        // new screen starts.
        NounAndVerbPractice.currentIndex = 0;
        NounAndVerbPractice.score = 0;

        Intent i = new Intent(this.listener.practice, NounAndVerbPractice.class);
        i.putExtra("reviewed", true);
        i.putExtra("selectedarray", selected);
        this.listener.practice.finish();
        this.listener.practice.startActivity(i);
    }
}
