/*
 * Wraps a dialog so that showing it can be handed off as a Runnable and run later by whoever
 * executes it. The stored activity reference is not read in run.
 */
package com.solmevan.tensetest;

import android.app.Dialog;

class ShowDialogRunnable
  implements Runnable
{

    ShowDialogRunnable(TenseQuizActivity tensequizactivity, Dialog dialog)
    {
        activity = tensequizactivity;
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        dialog.show();
    }

    final TenseQuizActivity activity;
    private final Dialog dialog;
}
