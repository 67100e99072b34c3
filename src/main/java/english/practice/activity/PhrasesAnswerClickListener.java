/*
 * Steps through a four-option phrases quiz one question per click, then reports the result. A
 * normal run stores the checked option number in selectedAnswers and raises the static
 * PhrasesPractice.score when that number equals the question's answer type. A review run stores
 * nothing; it colours the correct option blue and re-checks the earlier choice instead. The static
 * currentIndex decides which question is shown and when the run ends. A finished normal run opens
 * a result dialog whose review button gets a PhrasesReviewListener; a finished review zeroes the
 * progress and closes the screen.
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

class PhrasesAnswerClickListener implements View.OnClickListener {
    final PhrasesPractice practice;
    private final RadioGroup answerGroup;
    private final RadioButton option1Button;
    /**
     * Written at answeredCount during a normal run, then handed to PhrasesReviewListener together
     * with the dialog.
     */
    private final int[] selectedAnswers;
    /**
     * Holds the right option per question as the text "1" to "4", indexed like questions. It is
     * compared as text when scoring and parsed to an int in review mode.
     */
    private final List answerTypes;
    private final RadioButton option2Button;
    private final RadioButton option3Button;
    private final RadioButton option4Button;
    private final TextView indexView;
    private final TextView questionView;
    /**
     * Each option list is read at currentIndex, so each must have at least as many entries as
     * questions.
     */
    private final List option1Texts;
    private final List option2Texts;
    private final List option3Texts;
    private final List option4Texts;
    /**
     * This button is relabelled when the last question is reached.
     */
    private final Button finishButton;

    PhrasesAnswerClickListener(PhrasesPractice phrasesActivity, RadioGroup radioGroup, RadioButton radioButton, int[] selectedAnswers,
                               List answerTypes, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4,
                               TextView textViewIndex, TextView textViewQuestion, List option1Texts, List option2Texts,
                               List option3Texts, List option4Texts, Button button) {
        practice = phrasesActivity;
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
        // This is read before clearCheck below, which would otherwise turn it into -1.
        int checkedRadioButtonId = answerGroup.getCheckedRadioButtonId();
        if (!practice.reviewed) {
            // answeredCount is the write position here and advances on every click, right or wrong.
            // Slot values are 1 to 4, or 0 when nothing is checked.
            if (checkedRadioButtonId == option1Button.getId()) {
                selectedAnswers[practice.answeredCount] = 1;
                practice.answeredCount = practice.answeredCount + 1;
                // The bound check keeps get within the list. For example, type "1" with option 1
                // checked adds one point, while type "2" adds none.
                if (PhrasesPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhrasesPractice.currentIndex)).equals(Integer.toString(1))) {
                    PhrasesPractice.score++;
                }
            } else if (checkedRadioButtonId == option2Button.getId()) {
                selectedAnswers[practice.answeredCount] = 2;
                practice.answeredCount = practice.answeredCount + 1;
                if (PhrasesPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhrasesPractice.currentIndex)).equals(Integer.toString(2))) {
                    PhrasesPractice.score++;
                }
            } else if (checkedRadioButtonId == option3Button.getId()) {
                selectedAnswers[practice.answeredCount] = 3;
                practice.answeredCount = practice.answeredCount + 1;
                if (PhrasesPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhrasesPractice.currentIndex)).equals(Integer.toString(3))) {
                    PhrasesPractice.score++;
                }
            } else if (checkedRadioButtonId == option4Button.getId()) {
                selectedAnswers[practice.answeredCount] = 4;
                practice.answeredCount = practice.answeredCount + 1;
                if (PhrasesPractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(PhrasesPractice.currentIndex)).equals(Integer.toString(4))) {
                    PhrasesPractice.score++;
                }
            } else {
                selectedAnswers[practice.answeredCount] = 0;
                practice.answeredCount = practice.answeredCount + 1;
            }
        }
        // The index advances in both modes. Clearing the check first lets review mode check only
        // the earlier choice.
        PhrasesPractice.currentIndex++;
        answerGroup.clearCheck();
        // These steps style the question about to be shown and are skipped once the index passes
        // the end.
        if (practice.reviewed && PhrasesPractice.currentIndex < practice.questions.size()) {
            // This throws NumberFormatException if the entry is not a number.
            int type = Integer.parseInt((String) answerTypes.get(PhrasesPractice.currentIndex));
            int typechoose = practice.selectedAnswers[PhrasesPractice.currentIndex];
            System.out.println("onClick() type = " + type);
            System.out.println("onClick() index_cau = " + PhrasesPractice.currentIndex);
            // The correct option turns blue and the other three turn black, so colours from the
            // previous question are reset. A type outside 1 to 4 changes nothing.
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
            // This re-checks the choice from the earlier run. A stored 0 leaves every option
            // unchecked.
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
        // After the last click the index equals the size, so the views keep showing the final
        // question.
        if (practice.questions.size() > 0 && PhrasesPractice.currentIndex < practice.questions.size()) {
            indexView.setText(new StringBuilder(String.valueOf(PhrasesPractice.currentIndex + 1)).toString());
            questionView.setText((CharSequence) practice.questions.get(PhrasesPractice.currentIndex));
            option1Button.setText((CharSequence) option1Texts.get(PhrasesPractice.currentIndex));
            option2Button.setText((CharSequence) option2Texts.get(PhrasesPractice.currentIndex));
            option3Button.setText((CharSequence) option3Texts.get(PhrasesPractice.currentIndex));
            option4Button.setText((CharSequence) option4Texts.get(PhrasesPractice.currentIndex));
        }
        // The last question is now on screen. For example, with 12 questions, index 11 gives 11 +
        // 1 == 12.
        if (PhrasesPractice.currentIndex + 1 == practice.questions.size() && !practice.reviewed) {
            finishButton.setText("Finish Test");
        }
        if (PhrasesPractice.currentIndex + 1 == practice.questions.size() && practice.reviewed) {
            finishButton.setText("Finish Review");
        }
        // This is used only by the result dialog, but it is built in both modes.
        String description = "You got " + PhrasesPractice.score + " out of " + practice.questions.size();
        // This is currentIndex >= size. For example, with 12 questions, the twelfth click moves
        // the index to 12 and opens the dialog.
        if (PhrasesPractice.currentIndex + 1 >= practice.questions.size() + 1 && !practice.reviewed) {
            // saveBestScore is called only when this run beats bestScore.
            if (PhrasesPractice.score > practice.bestScore) {
                practice.saveBestScore();
            }
            // storedBest is reloaded from storage only when this run's score is higher than it.
            SharedPreferences sharedPreferences = practice.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
            if (sharedPreferences != null && PhrasesPractice.score > practice.storedBest) {
                practice.storedBest = sharedPreferences.getInt("bestscoreh16", 0);
            }
            // The result layout is shown without a title bar.
            final Dialog dialog = new Dialog(practice);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.result_practice_dialog);
            TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem);
            TextView tvBest = (TextView) dialog.findViewById(R.id.tvBest);
            TextView tvNew = (TextView) dialog.findViewById(R.id.tvNew);
            ((TextView) dialog.findViewById(R.id.tvDescription)).setText(description);
            // The best score shown is the largest of bestScore, storedBest and score. Example:
            // 3, 8 and 5 show 8.
            int maxScore = Math.max(practice.bestScore, practice.storedBest);
            maxScore = Math.max(PhrasesPractice.score, maxScore);
            // This compares with bestScore only. With the example above, the marker shows while
            // the best line reads 8.
            if (PhrasesPractice.score > practice.bestScore) {
                tvNew.setVisibility(View.VISIBLE);
            }
            tvDiem.setText(new StringBuilder("- New Score:  ").append(PhrasesPractice.score).toString());
            tvBest.setText(new StringBuilder("- Best Score:  ").append(maxScore).toString());
            ((Button) dialog.findViewById(R.id.bt_review)).setOnClickListener(
                    new PhrasesReviewListener(this, dialog, selectedAnswers));
            // The static index and score keep their final values after the dialog opens.
            dialog.show();
        }
        System.out.println(" onClick() index_cau = " + PhrasesPractice.currentIndex + " review = " + practice.reviewed);
        // At the end of a review, the best-score check repeats, the static progress is zeroed so
        // the next run starts at question one, and the screen closes.
        if (practice.reviewed && PhrasesPractice.currentIndex + 1 >= practice.questions.size() + 1) {
            if (PhrasesPractice.score > practice.bestScore) {
                practice.saveBestScore();
            }
            PhrasesPractice.score = 0;
            PhrasesPractice.currentIndex = 0;
            practice.finish();
        }
    }
}
