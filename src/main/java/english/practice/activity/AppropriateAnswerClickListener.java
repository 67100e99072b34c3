/*
 * Steps through the AppropriatePractice quiz one click at a time: a click scores and stores the
 * checked option for the current question, advances the static index and loads the next question
 * from the lists it was given. On a review pass nothing is stored; the correct option is tinted
 * blue and the earlier pick is re-checked. Passing the last question on the first pass saves a
 * higher score and shows a result dialog that leads to review; passing it on review ends the
 * screen. The static index and score in AppropriatePractice are reset to zero before each new run.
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

class AppropriateAnswerClickListener implements View.OnClickListener {
	final AppropriatePractice practice;
	private final RadioGroup group;
	private final RadioButton optionOne;
	private final int[] selectedAnswers;
	/**
	 * Correct option per question as the strings "1" to "4", indexed like the questions list.
	 */
	private final List correctTypes;
	private final RadioButton optionTwo;
	private final RadioButton optionThree;
	private final RadioButton optionFour;
	private final TextView questionNumber;
	private final TextView questionText;
	/**
	 * These four lists hold each question's option labels at the question's index.
	 */
	private final List optionOneTexts;
	private final List optionTwoTexts;
	private final List optionThreeTexts;
	private final List optionFourTexts;
	private final Button finishButton;

	AppropriateAnswerClickListener(AppropriatePractice practice,
			RadioGroup group, RadioButton optionOne, int[] selectedAnswers,
			List correctTypes, RadioButton optionTwo, RadioButton optionThree,
			RadioButton optionFour, TextView questionNumber,
			TextView questionText, List optionOneTexts, List optionTwoTexts,
			List optionThreeTexts, List optionFourTexts, Button finishButton) {
		this.practice = practice;
		this.group = group;
		this.optionOne = optionOne;
		this.selectedAnswers = selectedAnswers;
		this.correctTypes = correctTypes;
		this.optionTwo = optionTwo;
		this.optionThree = optionThree;
		this.optionFour = optionFour;
		this.questionNumber = questionNumber;
		this.questionText = questionText;
		this.optionOneTexts = optionOneTexts;
		this.optionTwoTexts = optionTwoTexts;
		this.optionThreeTexts = optionThreeTexts;
		this.optionFourTexts = optionFourTexts;
		this.finishButton = finishButton;
	}

	@Override
	public void onClick(View v) {
		if (!practice.reviewed) {
			// No checked button gives -1, which matches no option and lands in the last else.
			int selectedId = group.getCheckedRadioButtonId();
			// if first option is selected.
			if (selectedId == optionOne.getId()) {
				// attempts advances on every first-pass click, as the index does, so slot n holds
				// the pick for question n when both start together.
				selectedAnswers[practice.attempts] = 1;
				practice.attempts++;
				// check if correct.
				if ((AppropriatePractice.currentIndex < practice.questions.size())
						&& correctTypes.get(AppropriatePractice.currentIndex).equals(
								Integer.toString(1)))
					AppropriatePractice.score++;
			}
			// if second option is selected.
			else if (selectedId == optionTwo.getId()) {
				selectedAnswers[practice.attempts] = 2;
				practice.attempts++;
				// A pick scores only while the index is in range and the stored correct type
				// equals its number as a string, here "2".
				if ((AppropriatePractice.currentIndex < practice.questions.size())
						&& correctTypes.get(AppropriatePractice.currentIndex).equals(
								Integer.toString(2)))
					AppropriatePractice.score++;
			}
			// if third option is selected.
			else if (selectedId == optionThree.getId()) {
				selectedAnswers[practice.attempts] = 3;
				practice.attempts++;
				if ((AppropriatePractice.currentIndex < practice.questions.size())
						&& correctTypes.get(AppropriatePractice.currentIndex).equals(
								Integer.toString(3)))
					AppropriatePractice.score++;
			}
			// if fourth option is selected.
			else if (selectedId == optionFour.getId()) {
				selectedAnswers[practice.attempts] = 4;
				practice.attempts++;
				if ((AppropriatePractice.currentIndex < practice.questions.size())
						&& correctTypes.get(AppropriatePractice.currentIndex).equals(
								Integer.toString(4)))
					AppropriatePractice.score++;
			} else {
				// A blank click stores 0 and never scores; in review, 0 matches no case and
				// nothing is checked.
				selectedAnswers[practice.attempts] = 0;
				practice.attempts++;
			}
		}

		// update current question.
		AppropriatePractice.currentIndex++;
		// The index has just moved forward on every click; clearing the group drops the old check
		// before the next question or stored pick is shown.
		group.clearCheck();
		// update the radio buttons.
		if (practice.reviewed) {
			// If reviewed.
			if ((AppropriatePractice.currentIndex < practice.questions.size())) {
				// Correct types must parse as ints here, or parseInt throws NumberFormatException.
				int type = Integer.parseInt((String) correctTypes
						.get(AppropriatePractice.currentIndex));
				int typechoose = practice.selectedAnswers[AppropriatePractice.currentIndex];
				// Console traces only; they do not affect the quiz.
				System.out.println("onClick() type = " + type);
				System.out.println("onClick() index_cau = " + AppropriatePractice.currentIndex);
				// With reused buttons each case must recolour all four: type 4 turns the fourth
				// blue and the rest black.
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
				}
				System.out.println("onClick() typechoose = " + typechoose);
				// Restores the pick from the practice screen's array at this index.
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
				}
			}
		}
		// If there are more questions to show.
		if ((practice.questions.size() > 0)
				&& (AppropriatePractice.currentIndex < practice.questions.size())) {
			// show the next question
			questionNumber.setText((AppropriatePractice.currentIndex + 1) + "");
			// The guarding checks keep these gets in range and skip them once the index reaches
			// the end.
			questionText.setText((CharSequence) practice.questions.get(AppropriatePractice.currentIndex));
			optionOne.setText((CharSequence) optionOneTexts.get(AppropriatePractice.currentIndex));
			optionTwo.setText((CharSequence) optionTwoTexts.get(AppropriatePractice.currentIndex));
			optionThree.setText((CharSequence) optionThreeTexts.get(AppropriatePractice.currentIndex));
			optionFour.setText((CharSequence) optionFourTexts.get(AppropriatePractice.currentIndex));
		}
		// change the text label on the next button.
		if ((AppropriatePractice.currentIndex + 1) == practice.questions.size() && !practice.reviewed) {
			// Index + 1 equals the size once the final question is up: with 5 questions, when the
			// index reaches 4.
			finishButton.setText("Finish Test");
		}
		if ((AppropriatePractice.currentIndex + 1) == practice.questions.size() && practice.reviewed) {
			finishButton.setText("Finish Review");
		}

		String message = "You got " + AppropriatePractice.score + " out of "
				+ practice.questions.size();

		 // Same as index >= size; with 5 questions this holds on the click that makes the index 5.
		 if ((AppropriatePractice.currentIndex + 1) >= (practice.questions.size() + 1)
					&& !practice.reviewed) {
				// Only a strictly higher score replaces the saved best.
				if (AppropriatePractice.score > practice.besth3) {
					practice.saveNewHighScore();
				}
				// if this is the last question then show results.
				 SharedPreferences pre = practice.getSharedPreferences("MyPrefsFileGrammar",
					 	      Context.MODE_PRIVATE);
				 // storedBest is reloaded from this quiz's own key only when the new score beats
				 // its current value.
				 if(pre != null && AppropriatePractice.score > practice.storedBest){
					 practice.storedBest = pre.getInt("bestscoreh3", 0);
				 }
				// The no-title feature is requested before setContentView, which Android requires.
				final Dialog dialog = new Dialog(practice);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.result_practice_dialog);
				TextView tvNewSc = (TextView) dialog.findViewById(R.id.tvDiem);
				TextView tvBest = (TextView) dialog.findViewById(R.id.tvBest);
				final TextView tvNew = (TextView) dialog.findViewById(R.id.tvNew);
				TextView tvDes = (TextView) dialog
						.findViewById(R.id.tvDescription);
				tvDes.setText(message);
				int max_score = 0;
				// The best shown is the largest of score, besth3 and storedBest. Score 8,
				// besth3 8 and stored 6 give 8, with no new-score marker.
				max_score = Math.max(practice.besth3, practice.storedBest);
				// Only beating besth3 shows the marker; storedBest plays no part in it.
				if(AppropriatePractice.score> practice.besth3){
					tvNew.setVisibility(View.VISIBLE);
				}
				int best = Math.max(AppropriatePractice.score, max_score);
				tvNewSc.setText("- New Score:  "+ AppropriatePractice.score);
				tvBest.setText("- Best Score:  "+ best );
				Button btnOK = (Button) dialog.findViewById(R.id.bt_review);
				// The result button gets the same answers array so review can replay each pick.
				btnOK.setOnClickListener(new AppropriateReviewClickListener(this, dialog, selectedAnswers));
				dialog.show();
			}

		System.out.println(" onClick() index_cau = " + AppropriatePractice.currentIndex
				+ " review = " + practice.reviewed);
		// If this is the last question after review, then finish.
		if (practice.reviewed && (AppropriatePractice.currentIndex + 1) >= (practice.questions.size() + 1)) {
			// On review the same strict check runs before leaving the screen.
			if (AppropriatePractice.score > practice.besth3) {
				practice.saveNewHighScore();
			}
			AppropriatePractice.score = 0;
			AppropriatePractice.currentIndex = 0;
			// The statics were zeroed first because they outlive this activity and would otherwise
			// carry into the next run.
			practice.finish();
		}
	}
}
