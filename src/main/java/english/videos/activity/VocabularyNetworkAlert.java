package english.videos.activity;

import android.app.AlertDialog;

/**
 * Custom alert, displaying alert saying that there is no Internet connection.
 */

class VocabularyNetworkAlert implements Runnable {

    /**
     * Link to the VideoVocabulary.
     */
    final VideoVocabulary vocabulary;

    /**
     * Creates a new VideoVocabulary network alert.
     *
     * @param vocabulary The VideoVocabulary
     */
    VocabularyNetworkAlert(VideoVocabulary vocabulary) {

        this.vocabulary = vocabulary;
    }

    /** Alert saying that there is no Internet connection. */
    @Override
    public void run() {

        // Only show the alert while the activity is still running
        if (!vocabulary.isFinishing()) {
            // Not cancelable, so back press or an outside touch cannot dismiss it; Ok is the only
            // way out. The activity is the dialog's context, hence the finishing check above.
            new AlertDialog.Builder(vocabulary)
                    .setTitle("No Internet Connection")
                    .setMessage("Please connect internet and try again!")
                    .setCancelable(false)
                    .setNeutralButton("Ok", new VocabularyDialogCancelListener(this))
                    .create().show();
        }
    }
}
