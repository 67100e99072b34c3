/*
 * Advances a four-option NounAndVerbPractice quiz by one question per click. In a first run it
 * records the checked option (1 to 4, or 0 for none) in answers and adds to the static score on a
 * match with correctAnswers. After the last question it may save the score, then opens a result
 * dialog whose review button hands answers to NounAndVerbRestartListener. In review mode it shows
 * each question with the correct option in blue and the earlier choice re-checked, then ends the
 * activity after the last question. Position lives in the static NounAndVerbPractice.currentIndex,
 * which the restart listener resets.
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
 * Every list is read with the same currentIndex, so questions, correctAnswers and the four option
 * lists must be parallel and hold at least as many entries as practice.questions.
 */
class NounAndVerbAnswerListener implements View.OnClickListener {

    final NounAndVerbPractice practice;
    private final RadioGroup answerGroup;
    private final RadioButton option1Button;
    /**
     * This array object is handed unchanged to NounAndVerbRestartListener, which puts it in the
     * Intent extra "selectedarray" for the review run.
     */
    private final int[] answers;
    /**
     * Entries are compared as strings with "1" to "4" and, in review, parsed with
     * Integer.parseInt, so an entry scores only when it is exactly one of those numerals.
     */
    private final List correctAnswers;
    private final RadioButton option2Button;
    private final RadioButton option3Button;
    private final RadioButton option4Button;
    private final TextView questionNumber;
    private final TextView questionText;
    private final List option1Texts;
    private final List option2Texts;
    private final List option3Texts;
    private final List option4Texts;
    private final Button nextButton;

    NounAndVerbAnswerListener(NounAndVerbPractice nounAndVerbPractice, RadioGroup radioGroup, RadioButton radioButton, int[] answers, List correctAnswers, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, TextView textView, TextView textView2, List option1Texts, List option2Texts, List option3Texts, List option4Texts, Button button) {
        this.practice = nounAndVerbPractice;
        this.answerGroup = radioGroup;
        this.option1Button = radioButton;
        this.answers = answers;
        this.correctAnswers = correctAnswers;
        this.option2Button = radioButton2;
        this.option3Button = radioButton3;
        this.option4Button = radioButton4;
        this.questionNumber = textView;
        this.questionText = textView2;
        this.option1Texts = option1Texts;
        this.option2Texts = option2Texts;
        this.option3Texts = option3Texts;
        this.option4Texts = option4Texts;
        this.nextButton = button;
    }

    @Override
    public void onClick(View v) {
        int clickbutton = 0;
        // getCheckedRadioButtonId gives -1 when nothing is checked, which matches no option id, so
        // that case falls to the final else.
        int resid = this.answerGroup.getCheckedRadioButtonId();

        // Choices and score are recorded only in a first run. In review mode this block is
        // skipped, so clickbutton stays 0 for the whole click.
        if (!this.practice.reviewed) {
            if (resid == this.option1Button.getId()) {
                clickbutton = 1;

                // answers is filled in click order with practice.answeredCount as the write cursor,
                // so it needs one slot per question. A choice is stored as 1 to 4.
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;
                // The index guard keeps correctAnswers.get inside the question list. For example,
                // with correctAnswers.get(4) equal to "1", checking option 1 on question five adds
                // a point.
                if ((NounAndVerbPractice.currentIndex < this.practice.questions.size()) && correctAnswers.get(NounAndVerbPractice.currentIndex).equals(Integer.toString(1))) {
                    NounAndVerbPractice.score++;
                }
            } else if (resid == this.option2Button.getId()) {
                clickbutton = 2;
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;

                if ((NounAndVerbPractice.currentIndex < this.practice.questions.size()) && correctAnswers.get(NounAndVerbPractice.currentIndex).equals(Integer.toString(2))) {
                    NounAndVerbPractice.score++;
                }

            } else if (resid == this.option3Button.getId()) {
                clickbutton = 3;
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;
                if ((NounAndVerbPractice.currentIndex < this.practice.questions.size()) && correctAnswers.get(NounAndVerbPractice.currentIndex).equals(Integer.toString(3))) {
                    NounAndVerbPractice.score++;
                }
            } else if (resid == this.option4Button.getId()) {
                clickbutton = 4;
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;
                if ((NounAndVerbPractice.currentIndex < this.practice.questions.size()) && correctAnswers.get(NounAndVerbPractice.currentIndex).equals(Integer.toString(4))) {
                    NounAndVerbPractice.score++;
                }
            } else {
                // No option checked: 0 is stored and the cursor still advances with no point
                // given, so a skipped question counts as wrong and keeps one slot per question.
                answers[practice.answeredCount] = clickbutton;
                practice.answeredCount++;
            }
        }
        // The index moves on after scoring and before any display, so every later step works on
        // the next question. Being static, it is shared by all NounAndVerbPractice instances.
        NounAndVerbPractice.currentIndex++;
        // Clearing comes before review mode re-checks the earlier choice, so the next question
        // starts empty in a first run and shows only the stored choice in review.
        this.answerGroup.clearCheck();
        // In review mode, highlight the correct option and re-check the one chosen earlier
        if (this.practice.reviewed) {
            if (NounAndVerbPractice.currentIndex < this.practice.questions.size()) {
                int type = Integer.parseInt((String) this.correctAnswers.get(NounAndVerbPractice.currentIndex)),
                        typechoose = this.practice.selectedAnswers[NounAndVerbPractice.currentIndex];
                System.out.println("onClick() type = " + type);
                System.out.println("onClick() index_cau = " + NounAndVerbPractice.currentIndex);
                // Each case sets all four colours, so the previous question's highlight never
                // carries over. A type outside 1 to 4 matches no case and leaves the colours as
                // they were.
                switch (type) {
                    case 1:
                        this.option1Button.setTextColor(Color.BLUE);
                        this.option2Button.setTextColor(Color.BLACK);
                        this.option3Button.setTextColor(Color.BLACK);
                        this.option4Button.setTextColor(Color.BLACK);
                        break;

                    case 2:
                        this.option2Button.setTextColor(Color.BLUE);
                        this.option1Button.setTextColor(Color.BLACK);
                        this.option3Button.setTextColor(Color.BLACK);
                        this.option4Button.setTextColor(Color.BLACK);
                        break;
                    case 3:
                        this.option3Button.setTextColor(Color.BLUE);
                        this.option2Button.setTextColor(Color.BLACK);
                        this.option4Button.setTextColor(Color.BLACK);
                        this.option1Button.setTextColor(Color.BLACK);
                        break;
                    case 4:
                        this.option4Button.setTextColor(Color.BLUE);
                        this.option2Button.setTextColor(Color.BLACK);
                        this.option3Button.setTextColor(Color.BLACK);
                        this.option1Button.setTextColor(Color.BLACK);
                        break;
                }
                System.out.println("onClick() typechoose = " + typechoose);

                // A stored 0 matches no case, so a question skipped in the first run shows no
                // checked option in review.
                switch (typechoose) {
                    case 1:
                        this.option1Button.setChecked(true);
                        break;
                    case 2:
                        this.option2Button.setChecked(true);
                        break;
                    case 3:
                        this.option3Button.setChecked(true);
                        break;
                    case 4:
                        this.option4Button.setChecked(true);
                        break;
                }
            }
        }
        // The views take the new question only while currentIndex is inside the list, with the
        // number shown 1-based (index 4 shows 5). After the last question they keep showing the
        // final one.
        if ((this.practice.questions.size() > 0) && (NounAndVerbPractice.currentIndex < this.practice.questions.size())) {
            this.questionNumber.setText(new StringBuilder(String.valueOf(NounAndVerbPractice.currentIndex + 1)).toString());
            this.questionText.setText((CharSequence) this.practice.questions.get(NounAndVerbPractice.currentIndex));
            this.option1Button.setText((CharSequence) this.option1Texts.get(NounAndVerbPractice.currentIndex));
            this.option2Button.setText((CharSequence) this.option2Texts.get(NounAndVerbPractice.currentIndex));
            this.option3Button.setText((CharSequence) this.option3Texts.get(NounAndVerbPractice.currentIndex));
            this.option4Button.setText((CharSequence) this.option4Texts.get(NounAndVerbPractice.currentIndex));
        }
        // Equality means the last question has just been put on screen. With 10 questions this
        // happens on the ninth click, when currentIndex becomes 9.
        if ((NounAndVerbPractice.currentIndex + 1) == this.practice.questions.size()) {
            if (!this.practice.reviewed) {
                this.nextButton.setText("Finish Test");
            }
        }
        if ((NounAndVerbPractice.currentIndex + 1) == this.practice.questions.size()) {
            if (this.practice.reviewed) {
                this.nextButton.setText("Finish Review");
            }
        }
        String txt_noti = "You got " + NounAndVerbPractice.score + " out of " + this.practice.questions.size();
        // This reduces to currentIndex >= size, which is true once the click on the last question
        // has been counted. With 10 questions, that is the tenth click, taking currentIndex to 10.
        if ((NounAndVerbPractice.currentIndex + 1) >= 1 + this.practice.questions.size()) {
            if (!this.practice.reviewed) {
                if (NounAndVerbPractice.score > this.practice.savedBestScore) {
                    this.practice.saveBestScore();
                }
                SharedPreferences savedPreferences = practice.getSharedPreferences("MyPrefsFileGrammar",
                        Context.MODE_PRIVATE);

                if (savedPreferences != null) {
                    // storedBest is reloaded from its stored key only when this run beat it.
                    // Otherwise the value already held is used.
                    if (NounAndVerbPractice.score > this.practice.storedBest) {
                        this.practice.storedBest = savedPreferences.getInt("bestscoreh13", 0);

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
                // The shown best is the largest of this run, savedBestScore and storedBest. For
                // example, run 7, saved 5 and stored 8 show 8. The "new" mark compares only with
                // savedBestScore.
                int temp1 = Math.max(this.practice.savedBestScore, this.practice.storedBest);
                int best_score = Math.max(NounAndVerbPractice.score, temp1);

                if (NounAndVerbPractice.score > this.practice.savedBestScore) {
                    tvNew.setVisibility(View.VISIBLE);
                }
                tvDiem.setText("- New Score:  " + NounAndVerbPractice.score);
                tvBest.setText("- Best Score:  " + best_score);
                Button bt_review = (Button) dialog.findViewById(R.id.bt_review);
                // The review button gets this listener and the same answers array, so the choices
                // recorded above are the ones passed on to the review run.
                bt_review.setOnClickListener(new NounAndVerbRestartListener(this, dialog, answers));
                dialog.show();
            }
        }
        System.out.println(" onClick() index_cau = " + NounAndVerbPractice.currentIndex + " review = " + this.practice.reviewed);
        if (this.practice.reviewed) {
            // Review ends on the click past the last question. clickbutton is still 0 here because
            // review skips the recording block, so both static fields go back to 0 before finish.
            if (NounAndVerbPractice.currentIndex + 1 >= 1 + this.practice.questions.size()) {
                if (NounAndVerbPractice.score > this.practice.savedBestScore) {
                    this.practice.saveBestScore();
                }
                NounAndVerbPractice.score = clickbutton;
                NounAndVerbPractice.currentIndex = clickbutton;
                this.practice.finish();
            }
        }
    }
}
