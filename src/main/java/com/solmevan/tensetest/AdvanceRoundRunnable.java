/*
 * Advances the quiz one level without touching the score, then has the activity load the question
 * for that new level.
 */
package com.solmevan.tensetest;

class AdvanceRoundRunnable
  implements Runnable
{

    AdvanceRoundRunnable(TenseQuizActivity tensequizactivity)
    {
        activity = tensequizactivity;
    }

    @Override
    public void run()
    {
        activity.level = 1 + activity.level;
        activity.loadNextQuestion();
    }

    final TenseQuizActivity activity;
}
