/*
 * Handles the save-and-leave button of the back-press dialog: it stops the countdown, closes the
 * dialog, stores the current score in the "MyPrefsFileTense" preferences, then opens the given
 * intent with a slide animation and finishes TenseQuizActivity.
 */
package com.solmevan.tensetest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.solmevan.englishgrammar.R;

class LeaveQuizListener implements View.OnClickListener {
    final TenseQuizActivity activity;

    private final Dialog dialog;

    private final Intent intent;

    LeaveQuizListener(TenseQuizActivity activity, Dialog dialog, Intent intent) {
        this.activity = activity;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.timer != null)
            this.activity.timer.cancel();
        this.activity.isPaused = false;
        this.dialog.cancel();
        this.dialog.dismiss();
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The current score is written under the best-score key as is; bestScore takes the
        // read-back value only when score is higher, e.g. score 7 over bestScore 5 sets it to 7.
        editor.putInt("bestscoretense", this.activity.score);
        editor.commit();
        sharedPreferences = this.activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
        if (sharedPreferences != null && this.activity.score > this.activity.bestScore)
            this.activity.bestScore = sharedPreferences.getInt("bestscoretense", 0);
        this.activity.startActivity(this.intent);
        this.activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        this.activity.finish();
    }
}
