/*
 * Dismisses the grammar no-internet alert when its Ok button is pressed, by cancelling the dialog
 * passed in.
 */
package english.videos.activity;

import android.content.DialogInterface;

class GrammarNoInternetDialogListener implements DialogInterface.OnClickListener {
    final GrammarNoInternetRunnable runnable;

    GrammarNoInternetDialogListener(GrammarNoInternetRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
