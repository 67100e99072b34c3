/*
 * Moves a four-option phrase-word quiz forward one question per click and reports the result at
 * the end. A normal run writes the checked option number (0 when nothing is checked) into
 * selectedAnswers and scores a point when it equals the answer type. A review run writes nothing
 * and instead marks the correct option blue and restores the earlier choice. The static
 * PhraseWordPractice.currentIndex and score carry progress between clicks, and
 * PhraseWordRetryListener zeroes both before restarting in review mode. A finished normal run
 * shows the result dialog, and a finished review closes the screen.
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

class PhraseWordAnswerClickListener implements View.OnClickListener {
    final PhraseWordPractice practice;
    private final RadioGroup answerGroup;
    private final RadioButton option1Button;
    /**
     * One entry per answered question, written at counter. PhraseWordRetryListener receives this
     * array and puts it in the intent that starts the review run.
     */
    private final int[] selectedAnswers;
    /**
     * Holds the right option per question as the text "1" to "4". It is matched as text when
     * scoring and parsed to a number in review mode.
     */
    private final List answerTypes;
    private final RadioButton option2Button;
    private final RadioButton option3Button;
    private final RadioButton option4Button;
    private final TextView indexView;
    private final TextView questionView;
    /**
     * The four option lists are indexed like questions and are read at currentIndex, so each must
     * be at least as long as questions.
     */
    private final List option1Texts;
    private final List option2Texts;
    private final List option3Texts;
    private final List option4Texts;
    /**
     * This button is relabelled when the last question appears.
     */
    private final Button finishButton;

    PhraseWordAnswerClickListener(PhraseWordPractice phraseActivity, RadioGroup radioGroup, RadioButton radioButton, int[] selectedAnswers,
                                  List answerTypes, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4,
                                  TextView textViewIndex, TextView textViewQuestion, List option1Texts, List option2Texts,
                                  List option3Texts, List option4Texts, Button button) {
        practice = phraseActivity;
        answerGroup = radioGroup;
        option1Button = radioButton;
        this.selectedAnswers = selectedAnswers;
        this.answerTypes = answerTypes;
        option2Button = radioButton2;
        option3Button = radioButton3;
        option4Button = radioButton4;
        indexView = textViewIndex;
        questionView = textViewQuestion;
        this.option1Texts = option1Texts;
        this.option2Texts = option2Texts;
        this.option3Texts = option3Texts;
        this.option4Texts = option4Texts;
        finishButton = button;
    }

    @Override
    public void onClick(View view) {
        // The ID must be captured before clearCheck below, which would reset it to -1.
        int checkedRadioButtonId = answerGroup.getCheckedRadioButtonId();
        // Answers are recorded and scored only outside review mode. counter rises on every click,
        // even when nothing is checked.
        if (!practice.reviewed) {
            if (checkedRadioButtonId == option1Button.getId()) {
                selectedAnswers[practice.counter] = 1;
                practice.counter = practice.counter + 1;
                // A point is added only when the checked number equals the answer type. For
                // example, type "3" with option 3 checked adds one, while option 2 adds nothing.
                if (PhraseWordPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhraseWordPractice.currentIndex)).equals(Integer.toString(1))) {
                    PhraseWordPractice.score++;
                }
            } else if (checkedRadioButtonId == option2Button.getId()) {
                selectedAnswers[practice.counter] = 2;
                practice.counter = practice.counter + 1;
                if (PhraseWordPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhraseWordPractice.currentIndex)).equals(Integer.toString(2))) {
                    PhraseWordPractice.score++;
                }
            } else if (checkedRadioButtonId == option3Button.getId()) {
                selectedAnswers[practice.counter] = 3;
                practice.counter = practice.counter + 1;
                if (PhraseWordPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhraseWordPractice.currentIndex)).equals(Integer.toString(3))) {
                    PhraseWordPractice.score++;
                }
            } else if (checkedRadioButtonId == option4Button.getId()) {
                selectedAnswers[practice.counter] = 4;
                practice.counter = practice.counter + 1;
                if (PhraseWordPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhraseWordPractice.currentIndex)).equals(Integer.toString(4))) {
                    PhraseWordPractice.score++;
                }
            } else {
                // With nothing checked, 0 is stored and no point is given, but counter still moves
                // on.
                selectedAnswers[practice.counter] = 0;
                practice.counter = practice.counter + 1;
            }
        }
        // The index advances in both modes. Clearing the check here means review mode starts from
        // a blank selection.
        PhraseWordPractice.currentIndex++;
        answerGroup.clearCheck();
        // The colours and check below belong to the question shown next. The bound check skips
        // them once the index has run past the end.
        if (practice.reviewed && PhraseWordPractice.currentIndex < practice.questions.size()) {
            // This throws NumberFormatException when the entry is not numeric.
            int type = Integer.parseInt((String) answerTypes.get(PhraseWordPractice.currentIndex));
            int typechoose = practice.selectedAnswers[PhraseWordPractice.currentIndex];
            System.out.println("onClick() type = " + type);
            System.out.println("onClick() index_cau = " + PhraseWordPractice.currentIndex);
            // Exactly one option is blue and the rest are black, which wipes the colours left by
            // the previous question. Any type outside 1 to 4 leaves the colours unchanged.
            switch (type) {
                case 1:
                    option1Button.setTextColor(Color.BLUE);
                    option2Button.setTextColor(Color.BLACK);
                    option3Button.setTextColor(Color.BLACK);
                    option4Button.setTextColor(Color.BLACK);
                    break;
                case 2:
                    option2Button.setTextColor(Color.BLUE);
                    option1Button.setTextColor(Color.BLACK);
                    option3Button.setTextColor(Color.BLACK);
                    option4Button.setTextColor(Color.BLACK);
                    break;
                case 3:
                    option3Button.setTextColor(Color.BLUE);
                    option2Button.setTextColor(Color.BLACK);
                    option4Button.setTextColor(Color.BLACK);
                    option1Button.setTextColor(Color.BLACK);
                    break;
                case 4:
                    option4Button.setTextColor(Color.BLUE);
                    option2Button.setTextColor(Color.BLACK);
                    option3Button.setTextColor(Color.BLACK);
                    option1Button.setTextColor(Color.BLACK);
                    break;
            }
            System.out.println("onClick() typechoose = " + typechoose);
            // This restores the earlier choice. A stored 0 checks nothing.
            switch (typechoose) {
                case 1:
                    option1Button.setChecked(true);
                    break;
                case 2:
                    option2Button.setChecked(true);
                    break;
                case 3:
                    option3Button.setChecked(true);
                    break;
                case 4:
                    option4Button.setChecked(true);
                    break;
            }
        }
        // After the final click the index equals the size, so this is skipped and the last
        // question stays on screen.
        if (practice.questions.size() > 0 && PhraseWordPractice.currentIndex < practice.questions.size()) {
            indexView.setText(new StringBuilder(String.valueOf(PhraseWordPractice.currentIndex + 1)).toString());
            questionView.setText((CharSequence) practice.questions.get(PhraseWordPractice.currentIndex));
            option1Button.setText((CharSequence) option1Texts.get(PhraseWordPractice.currentIndex));
            option2Button.setText((CharSequence) option2Texts.get(PhraseWordPractice.currentIndex));
            option3Button.setText((CharSequence) option3Texts.get(PhraseWordPractice.currentIndex));
            option4Button.setText((CharSequence) option4Texts.get(PhraseWordPractice.currentIndex));
        }
        // The last question is on screen. For example, with 8 questions, index 7 gives 7 + 1 == 8.
        if (PhraseWordPractice.currentIndex + 1 == practice.questions.size() && !practice.reviewed) {
            finishButton.setText("Finish Test");
        }
        if (PhraseWordPractice.currentIndex + 1 == practice.questions.size() && practice.reviewed) {
            finishButton.setText("Finish Review");
        }
        // This is only displayed by the result dialog below.
        String description = "You got " + PhraseWordPractice.score + " out of " + practice.questions.size();
        // This holds once currentIndex reaches the size. For example, with 8 questions, the eighth
        // click moves the index to 8, and 9 >= 9.
        if (PhraseWordPractice.currentIndex + 1 >= practice.questions.size() + 1 && !practice.reviewed) {
            // saveBestScore runs only when this run beats bestScore.
            if (PhraseWordPractice.score > practice.bestScore) {
                practice.saveBestScore();
            }
            // storedBest is refreshed from storage only when this run's score exceeds it.
            SharedPreferences sharedPreferences = practice.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
            if (sharedPreferences != null && PhraseWordPractice.score > practice.storedBest) {
                practice.storedBest = sharedPreferences.getInt("bestscoreh17", 0);
            }
            // The result dialog uses the shared layout without a title bar.
            final Dialog dialog = new Dialog(practice);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.result_practice_dialog);
            TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem);
            TextView tvBest = (TextView) dialog.findViewById(R.id.tvBest);
            TextView tvNew = (TextView) dialog.findViewById(R.id.tvNew);
            ((TextView) dialog.findViewById(R.id.tvDescription)).setText(description);
            // The best score displayed is the maximum of bestScore, storedBest and score. Example:
            // 4, 9 and 6 display 9.
            int maxScore = Math.max(practice.bestScore, practice.storedBest);
            maxScore = Math.max(PhraseWordPractice.score, maxScore);
            // The "new" marker compares only against bestScore, not against storedBest.
            if (PhraseWordPractice.score > practice.bestScore) {
                tvNew.setVisibility(View.VISIBLE);
            }
            tvDiem.setText(new StringBuilder("- New Score:  ").append(PhraseWordPractice.score).toString());
            tvBest.setText(new StringBuilder("- Best Score:  ").append(maxScore).toString());
            ((Button) dialog.findViewById(R.id.bt_review)).setOnClickListener(
                    new PhraseWordRetryListener(this, dialog, selectedAnswers));
            // The static index and score stay at their final values here until
            // PhraseWordRetryListener zeroes them.
            dialog.show();
        }
        System.out.println(" onClick() index_cau = " + PhraseWordPractice.currentIndex + " review = " + practice.reviewed);
        // When a review ends, the best-score check repeats and the static progress is zeroed so
        // the next run starts fresh. Then the screen closes.
        if (practice.reviewed && PhraseWordPractice.currentIndex + 1 >= practice.questions.size() + 1) {
            if (PhraseWordPractice.score > practice.bestScore) {
                practice.saveBestScore();
            }
            PhraseWordPractice.score = 0;
            PhraseWordPractice.currentIndex = 0;
            practice.finish();
        }
    }
}
