/*
 * Steps through a two-option NounCollecPractice quiz, one question per click. In a first run it
 * stores the checked option (1, 2, or 0 if none) in answers and scores it against correctAnswers.
 * After the last question it may save the score, then shows a result dialog whose review button
 * hands answers to NounCollecRestartListener. In review mode it marks the correct option blue,
 * re-checks the earlier choice from practice.cliked_array and finishes the activity after the last
 * question.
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

/**
 * Two-option version of the same quiz flow, for NounCollecPractice. It has its own static
 * currentIndex and score and its own stored best-score key.
 */
class NounCollecAnswerListener implements View.OnClickListener {

    final NounCollecPractice practice;
    private final RadioGroup answerGroup;
    private final RadioButton option1Button;
    /**
     * This is the same array object later handed to NounCollecRestartListener for the review run.
     */
    private final int[] answers;
    /**
     * An entry must be exactly "1" or "2" to score, and a numeral for Integer.parseInt in review.
     */
    private final List correctAnswers;
    private final RadioButton option2Button;
    private final TextView questionNumber;
    private final TextView questionText;
    private final List option1Texts;
    private final List option2Texts;
    private final Button nextButton;

    NounCollecAnswerListener(NounCollecPractice nounCollecPractice, RadioGroup radioGroup, RadioButton radioButton, int[] answers, List correctAnswers, RadioButton radioButton2, TextView textView, TextView textView2, List option1Texts, List option2Texts, Button button) {
        this.practice = nounCollecPractice;
        this.answerGroup = radioGroup;
        this.option1Button = radioButton;
        this.answers = answers;
        this.correctAnswers = correctAnswers;
        this.option2Button = radioButton2;
        this.questionNumber = textView;
        this.questionText = textView2;
        this.option1Texts = option1Texts;
        this.option2Texts = option2Texts;
        this.nextButton = button;
    }

    @Override
    public void onClick(View v) {
        int clickbutton = 0;

        // When nothing is checked, the id is -1, which matches neither option id and falls to the
        // else that stores 0.
        int resid = this.answerGroup.getCheckedRadioButtonId();

        if (!this.practice.reviewed) {
            if (resid == this.option1Button.getId()) {
                clickbutton = 1;

                // practice.answeredCount is the write cursor into answers, which needs a slot per
                // question. The choice is stored as 1 or 2.
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;
                // A point is counted only while the index is inside the question list. For
                // example, correctAnswers.get(2) equal to "1" with option 1 checked on question
                // three adds one point.
                if (NounCollecPractice.currentIndex < this.practice.questions.size()) {
                    if (correctAnswers.get(NounCollecPractice.currentIndex).equals(Integer.toString(1)))
                        NounCollecPractice.score++;
                }
            } else if (resid == this.option2Button.getId()) {
                clickbutton = 2;
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;

                if (NounCollecPractice.currentIndex < this.practice.questions.size()) {
                    if (correctAnswers.get(NounCollecPractice.currentIndex).equals(Integer.toString(2)))
                        NounCollecPractice.score++;
                }

            } else {
                // An unanswered question stores 0 and advances the cursor without a point, keeping
                // one slot per question.
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;
            }
        }
        // The index advances after scoring, so the rest of the method deals with the question
        // about to be shown.
        NounCollecPractice.currentIndex++;
        this.answerGroup.clearCheck();
        // In review mode, highlight the correct option and re-check the one chosen earlier
        if (this.practice.reviewed) {
            if (NounCollecPractice.currentIndex < this.practice.questions.size()) {
                // cliked_array is read at the new index to restore the choice for the question now
                // shown. A 0 there checks neither option.
                int type = Integer.parseInt((String) this.correctAnswers.get(NounCollecPractice.currentIndex)), typechoose = this.practice.cliked_array[NounCollecPractice.currentIndex];
                System.out.println("onClick() type = " + type);
                System.out.println("onClick() index_cau = " + NounCollecPractice.currentIndex);
                // Both colours are set in each case so the previous highlight never lingers. A
                // type other than 1 or 2 leaves the colours as they were.
                switch (type) {
                    case 1:
                        this.option1Button.setTextColor(Color.BLUE);
                        this.option2Button.setTextColor(Color.BLACK);

                        break;

                    case 2:
                        this.option2Button.setTextColor(Color.BLUE);
                        this.option1Button.setTextColor(Color.BLACK);

                        break;

                }
                System.out.println("onClick() typechoose = " + typechoose);

                switch (typechoose) {
                    case 1:
                        this.option1Button.setChecked(true);
                        break;
                    case 2:
                        this.option2Button.setChecked(true);
                        break;

                }

            }
        }
        // The two empty branches skip the update for an empty list or an index past the end, so
        // after the last answer the screen keeps showing the final question.
        if (this.practice.questions.size() <= 0) {
        } else if (NounCollecPractice.currentIndex >= this.practice.questions.size()) {
        } else {
            this.questionNumber.setText(new StringBuilder(String.valueOf(NounCollecPractice.currentIndex + 1)).toString());
            this.questionText.setText((CharSequence) this.practice.questions.get(NounCollecPractice.currentIndex));
            this.option1Button.setText((CharSequence) this.option1Texts.get(NounCollecPractice.currentIndex));
            this.option2Button.setText((CharSequence) this.option2Texts.get(NounCollecPractice.currentIndex));

        }
        // With 8 questions, the seventh click sets currentIndex to 7, and 7 + 1 equals 8, so the
        // label changes as the last question appears.
        if ((NounCollecPractice.currentIndex + 1) == this.practice.questions.size()) {
            if (!this.practice.reviewed) {

                this.nextButton.setText("Finish Test");
            }
        }
        if ((NounCollecPractice.currentIndex + 1) == this.practice.questions.size()) {
            if (this.practice.reviewed) {

                this.nextButton.setText("Finish Review");
            }
        }
        String txt_noti = "You got " + NounCollecPractice.score + " out of " + this.practice.questions.size();
        // This is equivalent to currentIndex >= size. It is reached by the click that answers the
        // last question, for example the eighth of 8.
        if ((NounCollecPractice.currentIndex + 1) >= 1 + this.practice.questions.size()) {
            if (!this.practice.reviewed) {
                if (NounCollecPractice.score > this.practice.savedBestScore) {
                    this.practice.saveBestScore();
                }
                SharedPreferences savedPreferences = practice.getSharedPreferences("MyPrefsFileGrammar",
                        Context.MODE_PRIVATE);

                if (savedPreferences != null) {
                    // storedBest is reloaded only when this run beat it.
                    if (NounCollecPractice.score > this.practice.storedBest) {
                        this.practice.storedBest = savedPreferences.getInt("bestscoreh14", 0);

                    }
                }

                Dialog dialog = new Dialog(practice);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.result_practice_dialog);

                TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem),
                        tvBest = (TextView) dialog.findViewById(R.id.tvBest),
                        tvNew = (TextView) dialog.findViewById(R.id.tvNew),
                        tvdes = (TextView) dialog.findViewById(R.id.tvDescription);
                tvdes.setText(txt_noti);
                // For example, run 7, saved 5 and stored 8 give a best of 8.
                int temp1 = Math.max(this.practice.savedBestScore, this.practice.storedBest);
                int best_score = Math.max(NounCollecPractice.score, temp1);

                // The new-score mark looks only at savedBestScore. For example, run 6, saved 5 and
                // stored 9 show the mark next to a best of 9.
                if (NounCollecPractice.score > this.practice.savedBestScore) {

                    tvNew.setVisibility(View.VISIBLE);
                }
                tvDiem.setText("- New Score:  " + NounCollecPractice.score);
                tvBest.setText("- Best Score:  " + best_score);
                Button bt_review = (Button) dialog.findViewById(R.id.bt_review);
                bt_review.setOnClickListener(new NounCollecRestartListener(this, dialog, answers));
                dialog.show();
            }
        }
        System.out.println(" onClick() index_cau = " + NounCollecPractice.currentIndex + " review = " + this.practice.reviewed);
        if (this.practice.reviewed) {
            // Review ends on the click after the last question. clickbutton is 0 throughout
            // review, so both statics are reset to 0 before finish.
            if (NounCollecPractice.currentIndex + 1 >= 1 + this.practice.questions.size()) {
                if (NounCollecPractice.score > this.practice.savedBestScore) {
                    this.practice.saveBestScore();
                }
                NounCollecPractice.score = clickbutton;
                NounCollecPractice.currentIndex = clickbutton;
                this.practice.finish();
            }
        }
    }
}
