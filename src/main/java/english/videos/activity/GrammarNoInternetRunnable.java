/*
 * Builds and shows the grammar screen's no-internet alert; VideoGrammar.showNoInternetDialog posts
 * it with runOnUiThread, so the dialog is created on the UI thread.
 */
package english.videos.activity;

import android.app.AlertDialog;

class GrammarNoInternetRunnable implements Runnable {
    final VideoGrammar activity;
    GrammarNoInternetRunnable(VideoGrammar grammar) {
        this.activity = grammar;
    }

    @Override
    public void run() {
        // Showing a dialog from an activity that is finishing can fail because its window is being
        // torn down, so nothing is shown then.
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(activity);
            // Because the alert is not cancelable, back presses and outside taps leave it open;
            // only the Ok button, through GrammarNoInternetDialogListener, closes it.
            builder.setTitle("No Internet Connection").setMessage("Please connect internet and try again!").setCancelable(false).setNeutralButton("Ok",new GrammarNoInternetDialogListener(this)).create().show();
        }
    }
}
