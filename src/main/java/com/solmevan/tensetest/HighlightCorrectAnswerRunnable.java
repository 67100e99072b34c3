/*
 * Keeps the activity so that a task posted with a delay can call highlightCorrectAnswer on it
 * later. questionIndex must still name the answered question when run fires.
 */
package com.solmevan.tensetest;

/**
 * Posted task that highlights the correct answer for questionIndex as it reads at run time.
 */
class HighlightCorrectAnswerRunnable
  implements Runnable
{

    HighlightCorrectAnswerRunnable(TenseQuizActivity tensequizactivity)
    {
        activity = tensequizactivity;
    }

    @Override
    public void run()
    {
        activity.highlightCorrectAnswer(activity.questionIndex);
    }

    final TenseQuizActivity activity;
}
