/*
 * Times each question for TenseQuizActivity, showing whole seconds left in timerText; on expiry it
 * costs a life unless the activity is paused, in which case ContinueClickListener charges it on
 * resume.
 */
package com.solmevan.tensetest;

import android.os.CountDownTimer;

class QuizTimer extends CountDownTimer {
    final TenseQuizActivity activity;

    QuizTimer(TenseQuizActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.timerText.setText("0");
        this.activity.timeUp = true;
        if (!this.activity.isPaused) {
            // Below three lost lives a new question loads; the third resets livesLost to 0 and
            // opens the result dialog.
            this.activity.livesLost = this.activity.livesLost + 1;
            System.out.println("Main.runCountTimer.onFinish() countLife = " + this.activity.livesLost);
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

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.timeUp = false;
        // Integer division truncates, e.g. 15400 ms left shows 15.
        this.activity.timerText.setText(millisUntilFinished / 1000L + "");
    }
}
