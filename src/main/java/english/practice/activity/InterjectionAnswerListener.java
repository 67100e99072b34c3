/*
 * Steps through a four-option interjection quiz, one question per submit click, with
 * activity.reviewed choosing the mode. In test mode a click stores the checked option code in
 * selectedAnswers, raises currentScore when it equals correctAnswers at the current index, and
 * shows the next question. After the last question it saves a higher best score and shows a result
 * dialog whose review button is wired to InterjectionRetryListener. In review mode a click shows
 * the next question with its correct option in blue and the stored choice checked, and the click
 * past the last question closes the activity. The counters and scores it moves are fields of the
 * activity.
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

class InterjectionAnswerListener implements View.OnClickListener {

    /**
     * Screen whose currentIndex, answeredCount, currentScore, bestScore, storedBest, reviewed and
     * questions fields are shared with this listener.
     */
    final InterjectionPractice activity;

    /**
     * Arguments are stored as given: the three further RadioButtons become options two, three and
     * four in that order, textView becomes the number view and textView1 the question view.
     */
    InterjectionAnswerListener(InterjectionPractice interjectionPractice, RadioGroup radioGroup, RadioButton radioButton, int[] selectedAnswers, List correctAnswers, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, TextView textView, TextView textView1, List optionOneTexts, List optionTwoTexts, List optionThreeTexts, List optionFourTexts, Button button) {
        activity = interjectionPractice;
        optionGroup = radioGroup;
        optionOne = radioButton;
        this.selectedAnswers = selectedAnswers;
        this.correctAnswers = correctAnswers;
        optionTwo = radioButton1;
        optionThree = radioButton2;
        optionFour = radioButton3;
        questionNumberView = textView;
        questionView = textView1;
        this.optionOneTexts = optionOneTexts;
        this.optionTwoTexts = optionTwoTexts;
        this.optionThreeTexts = optionThreeTexts;
        this.optionFourTexts = optionFourTexts;
        submitButton = button;
    }

    @Override
    public void onClick(View v) {

        // Read first; -1 for no selection matches no option id and ends in the 0 code.
        int selectedId = optionGroup.getCheckedRadioButtonId();
        // Recording and scoring happen only in test mode; review mode only displays earlier
        // answers.
        if (!activity.reviewed) {
            if (selectedId == optionOne.getId()) {
                // Answers are written at answeredCount, not currentIndex. Both grow by one per
                // test-mode click, so the array needs at least questions.size() slots.
                selectedAnswers[activity.answeredCount] = 1;
                activity.answeredCount++;
                // Guarded so correctAnswers is never read at or beyond questions.size().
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
            } else if (selectedId == optionThree.getId()) {
                selectedAnswers[activity.answeredCount] = 3;
                activity.answeredCount++;
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(3))) {
                    activity.currentScore++;
                }
            } else if (selectedId == optionFour.getId()) {
                selectedAnswers[activity.answeredCount] = 4;
                activity.answeredCount++;
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(4))) {
                    activity.currentScore++;
                }
            } else {
                selectedAnswers[activity.answeredCount] = 0;
                activity.answeredCount++;
            }
        }
        // Advanced in every mode, so the steps below act on the next question; the tenth click of
        // a 10-question run takes it from 9 to 10.
        activity.currentIndex++;
        // Clearing before the review step keeps the previous question's check from leaking onto
        // the new one.
        optionGroup.clearCheck();
        // hien thi xem lai bai
        if (activity.reviewed
                && activity.currentIndex < activity.questions.size()) {
            // Throws NumberFormatException if the entry is not a decimal number.
            int type = Integer.parseInt(((String) correctAnswers
                    .get(activity.currentIndex)));
            // Uses the activity's selectedAnswers at currentIndex rather than this listener's
            // array.
            int typechoose = activity.selectedAnswers[activity.currentIndex];
            System.out.println("onClick() type = " + type);
            System.out.println("onClick() index_cau = " + activity.currentIndex);
            // Blue marks the correct option and the others go black; values outside 1 to 4 change
            // no colour.
            switch (type) {
                case 1:
                    optionOne.setTextColor(Color.BLUE);
                    optionTwo.setTextColor(Color.BLACK);
                    optionThree.setTextColor(Color.BLACK);
                    optionFour.setTextColor(Color.BLACK);
                    break;
                case 2:
                    optionTwo.setTextColor(Color.BLUE);
                    optionOne.setTextColor(Color.BLACK);
                    optionThree.setTextColor(Color.BLACK);
                    optionFour.setTextColor(Color.BLACK);
                    break;
                case 3:
                    optionThree.setTextColor(Color.BLUE);
                    optionTwo.setTextColor(Color.BLACK);
                    optionFour.setTextColor(Color.BLACK);
                    optionOne.setTextColor(Color.BLACK);
                    break;
                case 4:
                    optionFour.setTextColor(Color.BLUE);
                    optionTwo.setTextColor(Color.BLACK);
                    optionThree.setTextColor(Color.BLACK);
                    optionOne.setTextColor(Color.BLACK);
                    break;
                default:
                    break;
            }
            System.out.println("onClick() typechoose = " + typechoose);
            // A stored 0 leaves every option unchecked.
            switch (typechoose) {
                case 1:
                    optionOne.setChecked(true);
                    break;
                case 2:
                    optionTwo.setChecked(true);
                    break;
                case 3:
                    optionThree.setChecked(true);
                    break;
                case 4:
                    optionFour.setChecked(true);
                    break;
                default:
                    break;
            }

        }
        // Refills the views only while the new index is inside the list; otherwise the last
        // question stays shown.
        if (activity.questions.size() > 0
                && activity.currentIndex < activity.questions.size()) {
            questionNumberView.setText(String.valueOf(activity.currentIndex + 1));
            questionView.setText((CharSequence) activity.questions.get(activity.currentIndex));
            optionOne.setText((CharSequence) optionOneTexts.get(activity.currentIndex));
            optionTwo.setText((CharSequence) optionTwoTexts.get(activity.currentIndex));
            optionThree
                    .setText((CharSequence) optionThreeTexts.get(activity.currentIndex));
            optionFour.setText((CharSequence) optionFourTexts
                    .get(activity.currentIndex));
        }
        // Relabels when the question now shown is the last one, e.g. index 9 of 10.
        if ((activity.currentIndex + 1) == activity.questions.size()
                && !activity.reviewed) {
            submitButton.setText("Finish Test");
        }
        if ((activity.currentIndex + 1) == activity.questions.size()
                && activity.reviewed) {
            submitButton.setText("Finish Review");
        }
        final String checkPass = "You got " + activity.currentScore + " out of "
                + (activity.questions.size());

        // Means currentIndex >= questions.size(); with 10 questions it fires on the tenth test
        // click, as 11 >= 11.
        if (activity.currentIndex + 1 >= activity.questions.size() + 1 && !activity.reviewed) {
            // Runs before the dialog, so the best score shown and the NEW label read bestScore
            // after this call.
            if (activity.currentScore > activity.bestScore) {
                activity.saveBestScore();
            }
            SharedPreferences preferences = activity.getSharedPreferences("MyPrefsFileGrammar",
                    Context.MODE_PRIVATE);
            if (preferences != null) {
                // "bestscoreh12" is read only when the new score beats storedBest; otherwise
                // storedBest keeps its old value.
                if (activity.currentScore > activity.storedBest) {
                    activity.storedBest = preferences
                            .getInt("bestscoreh12", 0);
                }
            }
            // to dialog
            Dialog dialog = new Dialog(activity);
            // Has to be called before setContentView, as Android requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.result_practice_dialog);
            TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem);
            TextView tvDiem1 = (TextView) dialog.findViewById(R.id.tvBest);
            TextView NEW = (TextView) dialog.findViewById(R.id.tvNew);
            TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
            tvDescription.setText(checkPass);
            // The best shown is the largest of bestScore, storedBest and currentScore. For
            // example, 6, 8 and 7 show 8.
            int diemMax12 = activity.bestScore;
            if (activity.storedBest > diemMax12) {
                diemMax12 = activity.storedBest;
            }
            int dMax = activity.currentScore;
            if (diemMax12 > dMax) {
                dMax = diemMax12;
            }

            // Only a strict improvement over bestScore shows NEW.
            if (activity.currentScore > activity.bestScore) {
                NEW.setVisibility(View.VISIBLE);
            }

            tvDiem.setText("- New Score:  " + activity.currentScore);
            tvDiem1.setText("- Best Score:  " + dMax);
            Button reviewButton = (Button) dialog.findViewById(R.id.bt_review);
            // Passes this listener and the same answer array to the review button's listener.
            reviewButton.setOnClickListener(new InterjectionRetryListener(this, dialog, selectedAnswers));
            dialog.show();

        }
        System.out.println(" onClick() index_cau = " + activity.currentIndex
                + " review = " + activity.reviewed);
        // The click past the last reviewed question saves a higher score, resets index and score,
        // and closes the screen.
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

    private final RadioGroup optionGroup;
    /**
     * Answer codes 0 to 4 in answer order; the same array goes to the retry listener.
     */
    private final int[] selectedAnswers;
    /**
     * Correct option per question as a String compared against "1" to "4", and parsed as an int in
     * review mode.
     */
    private final List correctAnswers;
    private final TextView questionNumberView;
    private final TextView questionView;
    /**
     * Label lists indexed like questions; each needs an entry at every shown index.
     */
    private final List optionOneTexts;
    private final List optionTwoTexts;
    private final List optionThreeTexts;
    private final List optionFourTexts;
    private final RadioButton optionOne;
    private final RadioButton optionTwo;
    private final RadioButton optionThree;
    private final RadioButton optionFour;
    private final Button submitButton;
}
