/*
 * Handles the Next button of a two-option quiz whose position and score are static fields of
 * FormOfNounPractice, shared by every instance of that activity. In a test run, each click records
 * option 1, 2 or 0 in the answers array and scores it against the correct-answer string, then
 * advances and shows the next question. Moving past the last question saves a higher score, opens
 * the result dialog and wires its review button to FormOfNounRestartListener. In review mode each
 * click only colours the correct option and checks the stored choice again, and passing the end
 * resets the statics and finishes the activity.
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

class FormOfNounAnswerListener implements View.OnClickListener {
	private final RadioGroup optionGroup;
	private final RadioButton firstOption;
	/**
	 * One entry per test-mode click, written at practice.attempts; the same array goes to the
	 * restart listener for review.
	 */
	private final int[] answers;
	/**
	 * Correct options as digit strings ("1" or "2"), both compared as text and parsed as numbers
	 * below.
	 */
	private final List correctAnswers;
	private final RadioButton secondOption;
	private final TextView questionNumber;
	private final TextView questionText;
	private final List firstOptions;
	private final List secondOptions;
	private final Button nextButton;
	final FormOfNounPractice practice;

	FormOfNounAnswerListener(FormOfNounPractice practice, RadioGroup optionGroup, RadioButton firstOption, int[] answers, List correctAnswers, RadioButton secondOption, TextView questionNumber, TextView questionText, List firstOptions, List secondOptions, Button nextButton) {
		this.practice = practice;
		this.optionGroup = optionGroup;
		this.firstOption = firstOption;
		this.answers = answers;
		this.correctAnswers = correctAnswers;
		this.secondOption = secondOption;
		this.questionNumber = questionNumber;
		this.questionText = questionText;
		this.firstOptions = firstOptions;
		this.secondOptions = secondOptions;
		this.nextButton = nextButton;
	}

	public void onClick(View view) {
		int checkedId = this.optionGroup.getCheckedRadioButtonId();
		// Review mode skips recording and scoring entirely.
		if (!this.practice.reviewed) {
			// Record the chosen option (1 or 2, 0 when nothing is checked)
			if (checkedId == this.firstOption.getId()) {
				this.answers[this.practice.attempts] = 1;
				++this.practice.attempts;
				// The size check stops correctAnswers.get from running past the list on a click
				// after the final question.
				if (FormOfNounPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(FormOfNounPractice.currentIndex)).equals(Integer.toString(1))) {
					++FormOfNounPractice.score;
				}
			} else if (checkedId == this.secondOption.getId()) {
				this.answers[this.practice.attempts] = 2;
				++this.practice.attempts;
				if (FormOfNounPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(FormOfNounPractice.currentIndex)).equals(Integer.toString(2))) {
					++FormOfNounPractice.score;
				}
			} else {
				this.answers[this.practice.attempts] = 0;
				++this.practice.attempts;
			}
		}

		// The index advances first, so the steps below all refer to the next question; the fifth
		// click of a five-question test moves it from 4 to 5.
		++FormOfNounPractice.currentIndex;
		// Clearing here stops the previous selection from showing on the next question; review
		// mode checks the stored choice again afterwards.
		this.optionGroup.clearCheck();
		if (this.practice.reviewed && FormOfNounPractice.currentIndex < this.practice.questions.size()) {
			int correctType = Integer.parseInt((String)this.correctAnswers.get(FormOfNounPractice.currentIndex));
			int chosenType = this.practice.selectedAnswers[FormOfNounPractice.currentIndex];
			System.out.println("onClick() type = " + correctType);
			System.out.println("onClick() index_cau = " + FormOfNounPractice.currentIndex);
			// Blue marks the correct option and black the other; an unexpected value keeps the
			// previous colours.
			switch(correctType) {
			case 1:
				this.firstOption.setTextColor(Color.BLUE);
				this.secondOption.setTextColor(Color.BLACK);
				break;
			case 2:
				this.secondOption.setTextColor(Color.BLUE);
				this.firstOption.setTextColor(Color.BLACK);
			}

			System.out.println("onClick() typechoose = " + chosenType);
			// A stored 0 means no choice was made, so both options stay unchecked.
			switch(chosenType) {
			case 1:
				this.firstOption.setChecked(true);
				break;
			case 2:
				this.secondOption.setChecked(true);
			}
		}

		// Past the end the views are not refreshed, so the last question stays visible under the
		// dialog.
		if (this.practice.questions.size() > 0 && FormOfNounPractice.currentIndex < this.practice.questions.size()) {
			this.questionNumber.setText((new StringBuilder(String.valueOf(FormOfNounPractice.currentIndex + 1))).toString());
			this.questionText.setText((CharSequence)this.practice.questions.get(FormOfNounPractice.currentIndex));
			this.firstOption.setText((CharSequence)this.firstOptions.get(FormOfNounPractice.currentIndex));
			this.secondOption.setText((CharSequence)this.secondOptions.get(FormOfNounPractice.currentIndex));
		}

		// With five questions, this label appears when the index reaches 4, the last question.
		if (FormOfNounPractice.currentIndex + 1 == this.practice.questions.size() && !this.practice.reviewed) {
			this.nextButton.setText("Finish Test");
		}

		if (FormOfNounPractice.currentIndex + 1 == this.practice.questions.size() && this.practice.reviewed) {
			this.nextButton.setText("Finish Review");
		}

		String resultText = "You got " + FormOfNounPractice.score + " out of " + this.practice.questions.size();
		// Equivalent to currentIndex >= size: it fires on the click that leaves the last question.
		if (FormOfNounPractice.currentIndex + 1 >= this.practice.questions.size() + 1 && !this.practice.reviewed) {
			if (FormOfNounPractice.score > this.practice.bestScore) {
				this.practice.saveBestScore();
			}

			SharedPreferences prefs = this.practice.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
			// storedBest is refreshed from the bestscoreh6 preference only when the score exceeds
			// its current value.
			if (prefs != null && FormOfNounPractice.score > this.practice.storedBest) {
				this.practice.storedBest = prefs.getInt("bestscoreh6", 0);
			}

			final Dialog dialog = new Dialog(this.practice);
			// The no-title feature has to come before setContentView.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.result_practice_dialog);
			TextView newScoreView = (TextView)dialog.findViewById(R.id.tvDiem);
			TextView bestScoreView = (TextView)dialog.findViewById(R.id.tvBest);
			TextView newBadgeView = (TextView)dialog.findViewById(R.id.tvNew);
			TextView descriptionView = (TextView)dialog.findViewById(R.id.tvDescription);
			descriptionView.setText(resultText);
			// Best shown is the maximum of score, bestScore and storedBest. For example, 4, 6
			// and 3 shows 6.
			int previousBest = Math.max(this.practice.bestScore, this.practice.storedBest);
			int bestOverall = Math.max(FormOfNounPractice.score, previousBest);
			// The badge compares against bestScore alone, so it can show even when storedBest is
			// higher than the score.
			if (FormOfNounPractice.score > this.practice.bestScore) {
				newBadgeView.setVisibility(View.VISIBLE);
			}

			newScoreView.setText("- New Score:  " + FormOfNounPractice.score);
			bestScoreView.setText("- Best Score:  " + bestOverall);
			Button reviewButton = (Button)dialog.findViewById(R.id.bt_review);
			// The answers array travels with the dialog's review button so the reopened activity
			// can replay the choices.
			reviewButton.setOnClickListener(new FormOfNounRestartListener(this, dialog, this.answers));
			dialog.show();
		}

		System.out.println(" onClick() index_cau = " + FormOfNounPractice.currentIndex + " review = " + this.practice.reviewed);
		// Leaving the last question in review mode clears the shared index and score for the next
		// run and closes the activity.
		if (this.practice.reviewed && FormOfNounPractice.currentIndex + 1 >= this.practice.questions.size() + 1) {
			if (FormOfNounPractice.score > this.practice.bestScore) {
				this.practice.saveBestScore();
			}

			FormOfNounPractice.score = 0;
			FormOfNounPractice.currentIndex = 0;
			this.practice.finish();
		}

	}
}
