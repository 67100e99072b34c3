package english.videos.activity;

import android.app.AlertDialog;

/**
 * Custom alert, displaying alert saying that there is no Internet connection.
 */

class WritingNetworkAlert implements Runnable {

    /**
     * Link to the VideoWriting.
     */
    final VideoWriting writing;

    /**
     * Creates a new VideoWriting network alert.
     *
     * @param writing The VideoWriting.
     */
    WritingNetworkAlert(VideoWriting writing) {

        this.writing = writing;
    }

    /** Alert saying that there is no Internet connection. */
    @Override
    public void run() {

        // Only show the alert while the activity is still running
        if (!writing.isFinishing()) {
            // Not cancelable, so back press or an outside touch cannot dismiss it; Ok is the only
            // way out. The activity is the dialog's context, hence the finishing check.
            new AlertDialog.Builder(writing)
                    .setTitle("No Internet Connection")
                    .setMessage("Please connect internet and try again!")
                    .setCancelable(false)
                    .setNeutralButton("Ok", new WritingDialogCancelListener(this))
                    .create().show();
        }
    }
}
