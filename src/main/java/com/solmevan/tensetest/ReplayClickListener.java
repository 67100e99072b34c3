/*
 * Restarts the quiz from the result dialog: it closes TenseQuizActivity.resultDialog, stores the
 * score in preferences the same way LeaveQuizListener does, then resets score to 0 and level to 1
 * and loads a new question with all three life icons visible again.
 */
package com.solmevan.tensetest;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final TenseQuizActivity activity;

    ReplayClickListener(TenseQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resultDialog.cancel();
        this.activity.resultDialog.dismiss();
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("bestscoretense", this.activity.score);
        editor.commit();
        sharedPreferences = this.activity.getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
        if (sharedPreferences != null && this.activity.score > this.activity.bestScore)
            this.activity.bestScore = sharedPreferences.getInt("bestscoretense", 0);
        this.activity.score = 0;
        this.activity.level = 1;
        this.activity.loadNextQuestion();
        // livesLost is not touched here; the callers reset it to 0 before they open the result
        // dialog.
        this.activity.showLifeIcons();
    }
}
