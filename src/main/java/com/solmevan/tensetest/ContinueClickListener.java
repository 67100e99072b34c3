/*
 * Resumes play from the back-press dialog: closes it, clears isPaused and, if the countdown ended
 * meanwhile, charges the life QuizTimer.onFinish skipped while paused.
 */
package com.solmevan.tensetest;

import android.app.Dialog;
import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final TenseQuizActivity activity;

    private final Dialog dialog;

    ContinueClickListener(TenseQuizActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        this.dialog.dismiss();
        this.activity.isPaused = false;
        if (this.activity.timeUp) {
            this.activity.livesLost = this.activity.livesLost + 1;
            // The third lost life resets livesLost to 0 and opens the result dialog instead of a
            // new question.
            if (this.activity.livesLost < 3) {
                this.activity.loadNextQuestion();
                this.activity.updateLifeIcons(this.activity.livesLost);
            } else {
                this.activity.updateLifeIcons(this.activity.livesLost);
                this.activity.livesLost = 0;
                this.activity.showResultDialog(this.activity);
            }
        }
    }
}
