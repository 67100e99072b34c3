/*
 * Restarts the quiz from a dialog. It closes the dialog and saves the score with the same
 * preference write and bestScore update as the exit listeners. It then sets score to 0 and level
 * to 1, loads a question and redraws the life icons. The activity is kept and the game continues
 * in place.
 */
package com.solmevan.tensetest;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ResetScoreListener
  implements android.view.View.OnClickListener
{

    ResetScoreListener(TenseQuizActivity tensequizactivity, Dialog dialog)
    {
        activity = tensequizactivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.cancel();
        dialog.dismiss();
        SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE).edit();
        editor.putInt("bestscoretense", activity.score);
        editor.commit();
        SharedPreferences sharedpreferences = activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
        if(sharedpreferences != null && activity.score > activity.bestScore)
            activity.bestScore = sharedpreferences.getInt("bestscoretense", 0);
        // The reset comes after the save, so the preferences hold the finished game's score rather
        // than 0. loadNextQuestion runs after level is set back to 1.
        activity.score = 0;
        activity.level = 1;
        activity.loadNextQuestion();
        activity.showLifeIcons();
    }

    final TenseQuizActivity activity;
    private final Dialog dialog;
}
