package com.solmevan.tensetest;

/**
 * Posted task that highlights the correct answer for questionIndex as it reads at run time.
 */
class ShowQuestionRunnable
  implements Runnable
{

    ShowQuestionRunnable(TenseQuizActivity tensequizactivity)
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
