package english.videos.activity;

import android.content.DialogInterface;

/**
 * Dialog Cancel Listener
 */

class VocabularyDialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Link to the alert that created this listener.
     */
    final VocabularyNetworkAlert alert;

    /**
     * Creates a new dialog cancel listener.
     *
     * @param alert The alert showing the dialog
     */
    VocabularyDialogCancelListener(VocabularyNetworkAlert alert) {

        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the dialog whichever button index arrives; the neutral Ok button is the only one
        // attached to it.
        dialog.cancel();
    }

}
