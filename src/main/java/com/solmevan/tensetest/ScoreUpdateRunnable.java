/*
 * Rewards a correct answer by adding 10 to the score and showing it in scoreText. It then raises
 * the level by one and loads the next question. For example, score 20 at level 3 becomes 30 at
 * level 4.
 */
package com.solmevan.tensetest;

class ScoreUpdateRunnable
  implements Runnable
{

    ScoreUpdateRunnable(TenseQuizActivity tensequizactivity)
    {
        activity = tensequizactivity;
    }

    @Override
    public void run()
    {
        activity.score = 10 + activity.score;
        activity.scoreText.setText(activity.score + "");
        activity.level = 1 + activity.level;
        activity.loadNextQuestion();
    }

    final TenseQuizActivity activity;
}
