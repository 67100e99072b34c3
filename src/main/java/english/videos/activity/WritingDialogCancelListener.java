package english.videos.activity;

import android.content.DialogInterface;

/**
 * Dialog Cancel Listener
 */

class WritingDialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Link to the alert that created this listener.
     */
    final WritingNetworkAlert alert;

    /**
     * Creates a new dialog cancel listener.
     *
     * @param alert The alert showing the dialog
     */
    WritingDialogCancelListener(WritingNetworkAlert alert) {

        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the dialog whichever button index arrives; the neutral Ok button is the only one
        // attached to it.
        dialog.cancel();
    }

}
