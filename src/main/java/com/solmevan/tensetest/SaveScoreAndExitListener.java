/*
 * Closes a dialog passed in at construction and saves the score to the tense preferences file.
 * Like the result-dialog exit, it raises bestScore only when the current score is higher, starts
 * the given intent with a slide animation and finishes the quiz. Unlike ExitDialogListener, it
 * never touches the activity's timer, so any running timer is left to the activity's own teardown.
 */
package com.solmevan.tensetest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solmevan.englishgrammar.R;

class SaveScoreAndExitListener
  implements android.view.View.OnClickListener
{

    SaveScoreAndExitListener(TenseQuizActivity tensequizactivity, Dialog dialog, Intent intent)
    {
        activity = tensequizactivity;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public void onClick(View view)
    {
        dialog.cancel();
        dialog.dismiss();
        SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE).edit();
        // The current score overwrites the stored key regardless of its earlier value.
        editor.putInt("bestscoretense", activity.score);
        editor.commit();
        SharedPreferences sharedpreferences = activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
        // Reading back the just-committed value makes bestScore equal the current score whenever
        // the score exceeds it, e.g. 50 over 30 gives 50.
        if(sharedpreferences != null && activity.score > activity.bestScore)
            activity.bestScore = sharedpreferences.getInt("bestscoretense", 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        activity.finish();
    }

    final TenseQuizActivity activity;
    private final Dialog dialog;
    private final Intent intent;
}
