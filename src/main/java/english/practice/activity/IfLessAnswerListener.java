/*
 * Runs a two-option quiz for IfandLessPractice one question per submit click, switching behaviour
 * on activity.reviewed. In test mode a click stores the checked option (1, 2, or 0 for none) in
 * selectedAnswers, adds to currentScore when it matches correctAnswers, and moves to the next
 * question. Once past the last question it saves a higher best score and opens a result dialog
 * whose review button goes to IfLessRetryListener. In review mode it shows each question with the
 * correct option in blue and the earlier choice checked, and finishes the activity after the last
 * one. All progress counters live on the activity.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

import java.util.List;

class IfLessAnswerListener implements View.OnClickListener {

    /**
     * Activity holding currentIndex, answeredCount, currentScore, bestScore, storedBest, reviewed
     * and questions, all read or changed here.
     */
    final IfandLessPractice activity;
    private final RadioGroup optionGroup;
    private final RadioButton optionOne;
    /**
     * Codes 0 to 2 for this run, written in answer order and passed on unchanged to the retry
     * listener.
     */
    private final int[] selectedAnswers;
    /**
     * Correct option per question as a String, compared against "1" and "2"; in review mode
     * entries must parse as ints.
     */
    private final List correctAnswers;
    private final RadioButton optionTwo;
    private final TextView questionNumberView;
    private final TextView questionView;
    private final List optionOneTexts;
    private final List optionTwoTexts;
    private final Button submitButton;

    IfLessAnswerListener(IfandLessPractice ifandLessPractice, RadioGroup radioGroup, RadioButton radioButton, int[] selectedAnswers, List correctAnswers, RadioButton radioButton1, TextView textView, TextView textView1, List optionOneTexts, List optionTwoTexts, Button button) {
        activity = ifandLessPractice;
        optionGroup = radioGroup;
        optionOne = radioButton;
        this.selectedAnswers = selectedAnswers;
        this.correctAnswers = correctAnswers;
        optionTwo = radioButton1;
        questionNumberView = textView;
        questionView = textView1;
        this.optionOneTexts = optionOneTexts;
        this.optionTwoTexts = optionTwoTexts;
        submitButton = button;
    }


    @Override
    public void onClick(View v) {

        // Returns -1 when nothing is checked, which matches neither id and records 0.
        int selectedId = optionGroup.getCheckedRadioButtonId();
        if (!activity.reviewed) {
            if (selectedId == optionOne.getId()) {
                // Answers are written at answeredCount, not currentIndex. Both grow by one per
                // test-mode click, so the array needs at least questions.size() slots.
                selectedAnswers[activity.answeredCount] = 1;
                activity.answeredCount++;
                // The guard keeps get() inside correctAnswers once currentIndex has reached the
                // end.
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(1))) {
                    activity.currentScore++;
                }
            } else if (selectedId == optionTwo.getId()) {
                selectedAnswers[activity.answeredCount] = 2;
                activity.answeredCount++;
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(2))) {
                    activity.currentScore++;
                }
            } else {
                selectedAnswers[activity.answeredCount] = 0;
                activity.answeredCount++;
            }
        }
        // Moved on in both modes; the code below works on the next question, e.g. from 4 to 5.
        activity.currentIndex++;
        // Clearing first stops the last question's check from carrying over before the stored
        // choice is rechecked in review.
        optionGroup.clearCheck();
        // hien thi xem lai bai
        if (activity.reviewed
                && activity.currentIndex < activity.questions.size()) {
            int type = Integer.parseInt(((String) correctAnswers
                    .get(activity.currentIndex)));
            int typechoose = activity.selectedAnswers[activity.currentIndex];
            System.out.println("onClick() type = " + type);
            System.out.println("onClick() index_cau = " + activity.currentIndex);
            // Only codes 1 and 2 recolour; any other value keeps the previous colours.
            switch (type) {
                case 1:
                    optionOne.setTextColor(Color.BLUE);
                    optionTwo.setTextColor(Color.BLACK);

                    break;
                case 2:
                    optionTwo.setTextColor(Color.BLUE);
                    optionOne.setTextColor(Color.BLACK);

                    break;

                default:
                    break;
            }
            System.out.println("onClick() typechoose = " + typechoose);
            // A stored 0 leaves both options unchecked.
            switch (typechoose) {
                case 1:
                    optionOne.setChecked(true);
                    break;
                case 2:
                    optionTwo.setChecked(true);
                    break;

                default:
                    break;
            }

        }
        // Past the end nothing is refilled, so the last question's text stays until the dialog
        // appears or the activity finishes.
        if (activity.questions.size() > 0
                && activity.currentIndex < activity.questions.size()) {
            questionNumberView.setText(String.valueOf(activity.currentIndex + 1));
            questionView.setText((CharSequence) activity.questions.get(activity.currentIndex));
            optionOne.setText((CharSequence) optionOneTexts.get(activity.currentIndex));
            optionTwo.setText((CharSequence) optionTwoTexts.get(activity.currentIndex));

        }
        // True when the question now shown is the last, e.g. currentIndex 4 of 5.
        if ((activity.currentIndex + 1) == activity.questions.size()
                && !activity.reviewed) {
            submitButton.setText("Finish Test");
        }
        if ((activity.currentIndex + 1) == activity.questions.size()
                && activity.reviewed) {
            submitButton.setText("Finish Review");
        }
        // Built on each click; only the result dialog uses it.
        final String checkPass = "You got " + activity.currentScore + " out of "
                + (activity.questions.size());

        // Equivalent to currentIndex >= questions.size(); for 5 questions it fires on the fifth
        // test click, since 6 >= 6.
        if (activity.currentIndex + 1 >= activity.questions.size() + 1 && !activity.reviewed) {
            // Called before the dialog reads bestScore, so the best shown and the NEW label use
            // the value left after it.
            if (activity.currentScore > activity.bestScore) {
                activity.saveBestScore();
            }
            SharedPreferences preferences = activity.getSharedPreferences("MyPrefsFileGrammar",
                    Context.MODE_PRIVATE);
            if (preferences != null) {
                // "bestscoreh11" is read only when the new score beats storedBest; otherwise
                // storedBest keeps its old value.
                if (activity.currentScore > activity.storedBest) {
                    activity.storedBest = preferences
                            .getInt("bestscoreh11", 0);
                }
            }
            // to dialog
            Dialog dialog = new Dialog(activity);
            // Must come before setContentView, which Android requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.result_practice_dialog);
            TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem);
            TextView tvDiem1 = (TextView) dialog.findViewById(R.id.tvBest);
            TextView NEW = (TextView) dialog.findViewById(R.id.tvNew);
            TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
            tvDescription.setText(checkPass);
            // The best shown is the largest of bestScore, storedBest and currentScore. For
            // example, 6, 8 and 7 show 8.
            int diemMax11 = activity.bestScore;
            if (activity.storedBest > diemMax11) {
                diemMax11 = activity.storedBest;
            }
            int dMax = activity.currentScore;
            if (diemMax11 > dMax) {
                dMax = diemMax11;
            }

            // NEW shows only for a strict improvement on bestScore.
            if (activity.currentScore > activity.bestScore) {
                NEW.setVisibility(View.VISIBLE);
            }

            tvDiem.setText("- New Score:  " + activity.currentScore);
            tvDiem1.setText("- Best Score:  " + dMax);
            Button reviewButton = (Button) dialog.findViewById(R.id.bt_review);
            // The review button gets this listener and the same answer array.
            reviewButton.setOnClickListener(new IfLessRetryListener(this, dialog, selectedAnswers));
            dialog.show();

        }
        System.out.println(" onClick() index_cau = " + activity.currentIndex
                + " review = " + activity.reviewed);
        // On the last review click the score is saved if higher, index and score are reset, and
        // the screen closes.
        if (activity.reviewed
                && (activity.currentIndex + 1) >= activity.questions.size() + 1) {
            if (activity.currentScore > activity.bestScore) {
                activity.saveBestScore();
            }
            activity.currentScore = 0;
            activity.currentIndex = 0;
            activity.finish();

        }
    }

}
