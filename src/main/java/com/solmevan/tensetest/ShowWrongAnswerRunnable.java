/*
 * Keeps a final reference to the activity so that a task posted with a delay can call
 * showWrongAnswer on it once the delay ends.
 */
package com.solmevan.tensetest;

/**
 * Posted task that calls showWrongAnswer for questionIndex as it reads at run time.
 */
class ShowWrongAnswerRunnable
  implements Runnable
{

    ShowWrongAnswerRunnable(TenseQuizActivity tensequizactivity)
    {
        activity = tensequizactivity;
    }

    @Override
    public void run()
    {
        activity.showWrongAnswer(activity.questionIndex);
    }

    final TenseQuizActivity activity;
}
