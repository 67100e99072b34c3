package com.solmevan.tensetest;

import android.widget.TextView;

/**
 * Adds 10 points, shows the new score, then advances one level and loads the next question.
 */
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
        TextView textview = activity.scoreText;
        StringBuilder stringbuilder = new StringBuilder();
        TextView textview1 = textview;
        // For example, a score of 30 becomes 40 and is shown as "40".
        textview1.setText(stringbuilder.append(activity.score).toString());
        activity.level = 1 + activity.level;
        activity.loadNextQuestion();
    }

    final TenseQuizActivity activity;
}
