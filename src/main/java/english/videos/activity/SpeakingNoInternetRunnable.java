/*
 * Shows the speaking screen's no-internet alert, with a title, a message and one Ok button;
 * VideoSpeaking.showNoInternetDialog queues it onto the UI thread.
 */
package english.videos.activity;

import android.app.AlertDialog;

class SpeakingNoInternetRunnable implements Runnable {
    final VideoSpeaking speaking;
    SpeakingNoInternetRunnable(VideoSpeaking speaking) {
        this.speaking = speaking;
    }

    @Override
    public void run() {
        // A finishing activity's window is going away, so the alert is only built while the
        // activity is still live.
        if (!speaking.isFinishing()) {
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(speaking);
            // Non-cancelable, so the Ok button and its SpeakingNoInternetDialogListener are the
            // only way to close it.
            builder.setTitle("No Internet Connection").setMessage("Please connect internet and try again!").setCancelable(false).setNeutralButton("Ok",new SpeakingNoInternetDialogListener(this)).create().show();
        }
    }
}
