/*
 * Drives a four-option idioms quiz one question per click of the submit button, in two modes
 * chosen by activity.reviewed. In test mode a click records the checked option in selectedAnswers,
 * adds to score when it matches correctAnswers, then shows the next question. After the last
 * question it saves a higher best score and opens a result dialog whose review button hands the
 * answers to IdiomsRetryListener. In review mode each click shows the next question with the
 * correct option in blue and the earlier choice checked again, and the last click closes the
 * activity. Question position, answer count and scores all live on the activity, which this
 * listener reads and changes directly.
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

class IdiomsAnswerListener implements View.OnClickListener {


    /**
     * Practice screen whose currentIndex, answeredCount, score, bestScore, storedBest, reviewed
     * and questions fields are read and changed on every click.
     */
    final IdiomsPractice activity;
    private final RadioGroup optionGroup;
    private final RadioButton optionOne;
    /**
     * Answer codes from this test run: 1 to 4 for the chosen option and 0 for none. The same array
     * is passed on to the retry listener.
     */
    private final int[] selectedAnswers;
    /**
     * Correct option per question held as a String such as "2". It is compared as text in test
     * mode and parsed as an int in review mode.
     */
    private final List correctAnswers;
    private final RadioButton optionTwo;
    private final RadioButton optionThree;
    private final RadioButton optionFour;
    private final TextView questionNumberView;
    private final TextView questionView;
    /**
     * Option label lists indexed by question like questions; each needs an entry at every index
     * that gets shown.
     */
    private final List optionOneTexts;
    private final List optionTwoTexts;
    private final List optionThreeTexts;
    private final List optionFourTexts;
    private final Button submitButton;

    IdiomsAnswerListener(IdiomsPractice idiomsPractice, RadioGroup optionGroup, RadioButton optionOne, int[] selectedAnswers, List correctAnswers, RadioButton optionTwo, RadioButton optionThree, RadioButton optionFour, TextView questionNumberView, TextView questionView, List optionOneTexts, List optionTwoTexts, List optionThreeTexts, List optionFourTexts, Button submitButton) {
        activity = idiomsPractice;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.selectedAnswers = selectedAnswers;
        this.correctAnswers = correctAnswers;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.questionNumberView = questionNumberView;
        this.questionView = questionView;
        this.optionOneTexts = optionOneTexts;
        this.optionTwoTexts = optionTwoTexts;
        this.optionThreeTexts = optionThreeTexts;
        this.optionFourTexts = optionFourTexts;
        this.submitButton = submitButton;
    }

    @Override
    public void onClick(View v) {

        // Read before any state changes. When nothing is checked Android returns -1, which matches
        // none of the four ids, so the click falls through to the 0 code.
        int selectedId = optionGroup.getCheckedRadioButtonId();
        // Only test mode records answers and scores; in review mode the stored answers are only
        // displayed.
        if (!activity.reviewed) {
            if (selectedId == optionOne.getId()) {
                // Answers are written at answeredCount, not currentIndex. Both grow by one per
                // test-mode click, so the array needs at least questions.size() slots.
                selectedAnswers[activity.answeredCount] = 1;
                activity.answeredCount++;
                // The index guard keeps get() from running past the list once currentIndex has
                // reached questions.size().
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(1))) {
                    activity.score++;
                }
            } else if (selectedId == optionTwo.getId()) {
                selectedAnswers[activity.answeredCount] = 2;
                activity.answeredCount++;
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(2))) {
                    activity.score++;
                }
            } else if (selectedId == optionThree.getId()) {
                selectedAnswers[activity.answeredCount] = 3;
                activity.answeredCount++;
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(3))) {
                    activity.score++;
                }
            } else if (selectedId == optionFour.getId()) {
                selectedAnswers[activity.answeredCount] = 4;
                activity.answeredCount++;
                if (activity.currentIndex < activity.questions.size()
                        && ((String) correctAnswers.get(activity.currentIndex))
                        .equals(Integer.toString(4))) {
                    activity.score++;
                }
            } else {
                selectedAnswers[activity.answeredCount] = 0;
                activity.answeredCount++;
            }
        }
        // Advanced in both modes, so everything below works on the question about to be shown.
        // With 10 questions, the tenth click moves it from 9 to 10.
        activity.currentIndex++;
        // Cleared before the review step so a check left from the previous question never carries
        // over; in review the stored choice is checked again just below.
        optionGroup.clearCheck();
        // hien thi xem lai bai
        if (activity.reviewed
                && activity.currentIndex < activity.questions.size()) {
            // parseInt throws NumberFormatException if an entry is not a decimal number.
            int type = Integer.parseInt(((String) correctAnswers
                    .get(activity.currentIndex)));
            // Reads the activity's own selectedAnswers at currentIndex, not this listener's array.
            int typechoose = activity.selectedAnswers[activity.currentIndex];
            System.out.println("onClick() type = " + type);
            System.out.println("onClick() index_cau = " + activity.currentIndex);
            // The correct option turns blue and the other three black; a value outside 1 to 4
            // leaves the colours as they were.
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
            // A stored 0 (no answer) checks nothing, so only the colours mark the right option.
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
        // Fills the views for the new index only while one exists; past the end the last question
        // stays on screen.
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
        // The label changes when the question just shown is the last one, e.g. currentIndex 9 of
        // 10, so the next click finishes.
        if ((activity.currentIndex + 1) == activity.questions.size()
                && !activity.reviewed) {
            submitButton.setText("Finish Test");
        }
        if ((activity.currentIndex + 1) == activity.questions.size()
                && activity.reviewed) {
            submitButton.setText("Finish Review");
        }
        // Built on every click but used only in the result dialog.
        final String checkPass = "You got " + activity.score + " out of "
                + (activity.questions.size());

        // Same as currentIndex >= questions.size(): true on the click that moves past the last
        // question, e.g. 11 >= 11 for 10 questions.
        if (activity.currentIndex + 1 >= activity.questions.size() + 1 && !activity.reviewed) {
            // saveBestScore runs before the dialog is built, so the NEW check below compares
            // against bestScore as it stands after that call.
            if (activity.score > activity.bestScore) {
                activity.saveBestScore();
            }
            SharedPreferences preferences = activity.getSharedPreferences("MyPrefsFileGrammar",
                    Context.MODE_PRIVATE);
            if (preferences != null) {
                // "bestscoreh10" is read only when the new score beats storedBest; otherwise
                // storedBest keeps its old value.
                if (activity.score > activity.storedBest) {
                    activity.storedBest = preferences
                            .getInt("bestscoreh10", 0);
                }
            }
// to dialog
            Dialog dialog = new Dialog(activity);
            // The title feature must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.result_practice_dialog);
            TextView diemNew = (TextView) dialog.findViewById(R.id.tvDiem);
            TextView diemBest = (TextView) dialog.findViewById(R.id.tvBest);
            TextView NEW = (TextView) dialog.findViewById(R.id.tvNew);
            TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
            tvDescription.setText(checkPass);
            // The best shown is the largest of bestScore, storedBest and score. For example,
            // bestScore 6, storedBest 8 and score 7 show 8.
            int diemMax10 = activity.bestScore;
            if (activity.storedBest > diemMax10) {
                diemMax10 = activity.storedBest;
            }
            int dMax = activity.score;
            if (diemMax10 > dMax) {
                dMax = diemMax10;
            }

            // NEW appears only when this run beats bestScore; a tie does not count.
            if (activity.score > activity.bestScore) {
                NEW.setVisibility(View.VISIBLE);
            }

            diemNew.setText("- New Score:  " + activity.score);
            diemBest.setText("- Best Score:  " + dMax);
            Button reviewButton = (Button) dialog.findViewById(R.id.bt_review);
            // The retry listener gets this listener, for its activity, and the same answer array.
            reviewButton.setOnClickListener(new IdiomsRetryListener(this, dialog, selectedAnswers));
            dialog.show();

        }
        System.out.println(" onClick() index_cau = " + activity.currentIndex
                + " review = " + activity.reviewed);
        // Review ends on the click past the last question: the score is saved if higher, index and
        // score are reset, and the activity closes.
        if (activity.reviewed
                && (activity.currentIndex + 1) >= activity.questions.size() + 1) {
            if (activity.score > activity.bestScore) {
                activity.saveBestScore();
            }
            activity.score = 0;
            activity.currentIndex = 0;
            activity.finish();
        }
    }
}
