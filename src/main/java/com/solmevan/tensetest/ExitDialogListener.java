/*
 * Handles a click in the quiz's result dialog by stopping the round and leaving the quiz. It
 * cancels the activity's timer if one exists, closes resultDialog, writes the current score to the
 * tense preferences file, and may raise bestScore. It then starts the intent given at construction
 * with a slide animation and finishes the quiz activity. The activity's timer, resultDialog, score
 * and bestScore fields are read and changed directly.
 */
package com.solmevan.tensetest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solmevan.englishgrammar.R;

class ExitDialogListener
  implements android.view.View.OnClickListener
{

    ExitDialogListener(TenseQuizActivity tensequizactivity, Intent intent)
    {
        activity = tensequizactivity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view)
    {
        // The timer is null-checked, but resultDialog is not, so the result dialog must already
        // exist when this listener fires.
        if(activity.timer != null)
            activity.timer.cancel();
        activity.resultDialog.cancel();
        activity.resultDialog.dismiss();
        SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE).edit();
        // The key receives the current score whether or not it beats the stored value; only the
        // in-memory bestScore below is compared.
        editor.putInt("bestscoretense", activity.score);
        editor.commit();
        SharedPreferences sharedpreferences = activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
        // The value read back is the score just committed, so bestScore takes the current score
        // only when it is higher; for example, score 40 over bestScore 30 gives 40, while score 20
        // leaves 30.
        if(sharedpreferences != null && activity.score > activity.bestScore)
            activity.bestScore = sharedpreferences.getInt("bestscoretense", 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        // Finishing after starting the intent removes the quiz from the back stack, so Back from
        // the new screen does not return to it.
        activity.finish();
    }

    final TenseQuizActivity activity;
    private final Intent intent;
}
