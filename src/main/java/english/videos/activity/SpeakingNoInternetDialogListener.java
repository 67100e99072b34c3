/*
 * Closes the speaking no-internet alert by cancelling the dialog when its single Ok button is
 * tapped.
 */
package english.videos.activity;

import android.content.DialogInterface;

class SpeakingNoInternetDialogListener implements DialogInterface.OnClickListener {
    final SpeakingNoInternetRunnable runnable;

    SpeakingNoInternetDialogListener(SpeakingNoInternetRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
