/*
 * Moves a four-option participle quiz forward one question per click and shows the result after
 * the last one. In a normal run it records the checked option (1 to 4, or 0 for none) into
 * selectedAnswers and adds a point when that number matches the question's answer type. In review
 * mode it records nothing; it colours the correct option blue and re-checks the earlier choice
 * instead. Progress lives in the static ParticiplePractice.currentIndex and score, which
 * ParticipleRetryListener zeroes before it starts a review run. A finished normal run opens the
 * result dialog, and a finished review closes the screen.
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

class ParticipleAnswerClickListener implements View.OnClickListener {
    final ParticiplePractice practice;
    private final RadioGroup answerGroup;
    private final RadioButton option1Button;
    /**
     * One slot per answered question. The same array goes to ParticipleRetryListener, which puts
     * it in the intent that starts the review run.
     */
    private final int[] selectedAnswers;
    /**
     * Holds the correct option for each question as the text "1" to "4", indexed like questions.
     * Scoring compares it as text, and review mode parses it to an int.
     */
    private final List answerTypes;
    private final RadioButton option2Button;
    private final RadioButton option3Button;
    private final RadioButton option4Button;
    private final TextView indexView;
    private final TextView questionView;
    /**
     * Each option list holds one label per question, indexed like questions, so each needs at
     * least as many entries as questions.
     */
    private final List option1Texts;
    private final List option2Texts;
    private final List option3Texts;
    private final List option4Texts;
    /**
     * Its label changes to "Finish Test" or "Finish Review" once the last question is on screen.
     */
    private final Button finishButton;

    ParticipleAnswerClickListener(ParticiplePractice participleActivity, RadioGroup radioGroup, RadioButton radioButton,
                                  int[] selectedAnswers, List answerTypes, RadioButton radioButton2, RadioButton radioButton3,
                                  RadioButton radioButton4, TextView textViewIndex, TextView textViewQuestion, List option1Texts,
                                  List option2Texts, List option3Texts, List option4Texts, Button button) {
        practice = participleActivity;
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
        // This is read before clearCheck further down, which would reset it to -1.
        int checkedRadioButtonId = answerGroup.getCheckedRadioButtonId();
        // Only a normal run scores. Here counter is the write position in selectedAnswers, and it
        // rises by one per click whichever option is checked.
        if (!practice.reviewed) {
            if (checkedRadioButtonId == option1Button.getId()) {
                selectedAnswers[practice.counter] = 1;
                practice.counter = practice.counter + 1;
                // The bound check keeps get inside the list. For example, with answer type "1" and
                // option 1 checked, score goes up by one.
                if (ParticiplePractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(ParticiplePractice.currentIndex)).equals(Integer.toString(1))) {
                    ParticiplePractice.score++;
                }
            } else if (checkedRadioButtonId == option2Button.getId()) {
                selectedAnswers[practice.counter] = 2;
                practice.counter = practice.counter + 1;
                if (ParticiplePractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(ParticiplePractice.currentIndex)).equals(Integer.toString(2))) {
                    ParticiplePractice.score++;
                }
            } else if (checkedRadioButtonId == option3Button.getId()) {
                selectedAnswers[practice.counter] = 3;
                practice.counter = practice.counter + 1;
                if (ParticiplePractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(ParticiplePractice.currentIndex)).equals(Integer.toString(3))) {
                    ParticiplePractice.score++;
                }
            } else if (checkedRadioButtonId == option4Button.getId()) {
                selectedAnswers[practice.counter] = 4;
                practice.counter = practice.counter + 1;
                if (ParticiplePractice.currentIndex < practice.questions.size() && ((String) answerTypes.get(ParticiplePractice.currentIndex)).equals(Integer.toString(4))) {
                    ParticiplePractice.score++;
                }
            } else {
                // When no option is checked, 0 is stored and no point is given. The counter still
                // advances so that the next answer lands in the next slot.
                selectedAnswers[practice.counter] = 0;
                practice.counter = practice.counter + 1;
            }
        }
        // Both modes advance here. Clearing the check first lets review mode check only the
        // earlier choice.
        ParticiplePractice.currentIndex++;
        answerGroup.clearCheck();
        // The styling below applies to the question about to be shown. The bound check skips it
        // after the last question.
        if (practice.reviewed && ParticiplePractice.currentIndex < practice.questions.size()) {
            // This throws NumberFormatException if the entry is not a number.
            int type = Integer.parseInt((String) answerTypes.get(ParticiplePractice.currentIndex));
            int typechoose = practice.selectedAnswers[ParticiplePractice.currentIndex];
            System.out.println("onClick() type = " + type);
            System.out.println("onClick() index_cau = " + ParticiplePractice.currentIndex);
            // The correct option turns blue and the other three are reset to black, so no colour
            // carries over from the previous question. A type outside 1 to 4 changes no colour.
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
            // This re-checks the option chosen in the earlier run. A stored 0 leaves all four
            // options unchecked.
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
        // This fills the views with the new question. After the last click currentIndex equals the
        // size, so the views keep showing the last question.
        if (practice.questions.size() > 0 && ParticiplePractice.currentIndex < practice.questions.size()) {
            indexView.setText(new StringBuilder(String.valueOf(ParticiplePractice.currentIndex + 1)).toString());
            questionView.setText((CharSequence) practice.questions.get(ParticiplePractice.currentIndex));
            option1Button.setText((CharSequence) option1Texts.get(ParticiplePractice.currentIndex));
            option2Button.setText((CharSequence) option2Texts.get(ParticiplePractice.currentIndex));
            option3Button.setText((CharSequence) option3Texts.get(ParticiplePractice.currentIndex));
            option4Button.setText((CharSequence) option4Texts.get(ParticiplePractice.currentIndex));
        }
        // This fires when the new index is the last one. For example, with 10 questions, reaching
        // index 9 gives 9 + 1 == 10.
        if (ParticiplePractice.currentIndex + 1 == practice.questions.size() && !practice.reviewed) {
            finishButton.setText("Finish Test");
        }
        if (ParticiplePractice.currentIndex + 1 == practice.questions.size() && practice.reviewed) {
            finishButton.setText("Finish Review");
        }
        // The text is built in both modes, but only the result dialog displays it.
        String description = "You got " + ParticiplePractice.score + " out of " + practice.questions.size();
        // This equals currentIndex >= size. With 10 questions, the tenth click moves the index
        // from 9 to 10, and 11 >= 11 opens the dialog.
        if (ParticiplePractice.currentIndex + 1 >= practice.questions.size() + 1 && !practice.reviewed) {
            // saveBestScore is called only when this run beats bestScore.
            if (ParticiplePractice.score > practice.bestScore) {
                practice.saveBestScore();
            }
            // storedBest is read from storage only when this run's score beats it. Otherwise the
            // value already held is kept.
            SharedPreferences sharedPreferences = practice.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
            if (sharedPreferences != null && ParticiplePractice.score > practice.storedBest) {
                practice.storedBest = sharedPreferences.getInt("bestscoreh15", 0);
            }
            // The dialog uses the shared result layout with no title bar.
            final Dialog dialog = new Dialog(practice);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.result_practice_dialog);
            TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem);
            TextView tvBest = (TextView) dialog.findViewById(R.id.tvBest);
            TextView tvNew = (TextView) dialog.findViewById(R.id.tvNew);
            ((TextView) dialog.findViewById(R.id.tvDescription)).setText(description);
            // The best score shown is the highest of bestScore, storedBest and this run. Example:
            // best 6, storedBest 7 and score 5 shows 7.
            int maxScore = Math.max(practice.bestScore, practice.storedBest);
            maxScore = Math.max(ParticiplePractice.score, maxScore);
            // The "new" marker appears only when this run beats bestScore, even if the best score
            // shown comes from storedBest.
            if (ParticiplePractice.score > practice.bestScore) {
                tvNew.setVisibility(View.VISIBLE);
            }
            tvDiem.setText(new StringBuilder("- New Score:  ").append(ParticiplePractice.score).toString());
            tvBest.setText(new StringBuilder("- Best Score:  ").append(maxScore).toString());

            ((Button) dialog.findViewById(R.id.bt_review)).setOnClickListener(
                    new ParticipleRetryListener(this, dialog, selectedAnswers)
            );
            // currentIndex and score keep their final values here until ParticipleRetryListener
            // zeroes them on review.
            dialog.show();
        }

        System.out.println(" onClick() index_cau = " + ParticiplePractice.currentIndex + " review = " + practice.reviewed);
        // At the end of a review run, the same best-score check runs and the progress is zeroed so
        // the next run starts at question one. Then the screen closes.
        if (practice.reviewed && ParticiplePractice.currentIndex + 1 >= practice.questions.size() + 1) {
            if (ParticiplePractice.score > practice.bestScore) {
                practice.saveBestScore();
            }
            ParticiplePractice.score = 0;
            ParticiplePractice.currentIndex = 0;
            practice.finish();
        }
    }
}
