/*
 * Handles the Next button of a two-option quiz whose position and score live in static fields of
 * CorrectWordPractice, so every instance of that activity shares them. In a test run, each click
 * stores the chosen option in the answers array and adds a point when it matches the
 * correct-answer string, then moves on and fills the views with the next question. When the index
 * passes the last question, a result dialog shows the score and the best score, and its review
 * button hands the answers to CorrectWordRestartListener. In review mode nothing is scored; each
 * click colours the correct option and checks the stored choice again, and passing the end resets
 * the statics and finishes the activity.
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

class CorrectWordAnswerListener implements View.OnClickListener {
	private final RadioGroup optionGroup;
	private final RadioButton firstOption;
	/**
	 * Filled at position practice.attempts with 0, 1 or 2 on each test-mode click; this same array
	 * is later handed to the restart listener.
	 */
	private final int[] answers;
	/**
	 * Holds each question's correct option as a digit string such as "1" or "2"; it is compared
	 * through Integer.toString and parsed with Integer.parseInt.
	 */
	private final List correctAnswers;
	private final RadioButton secondOption;
	private final TextView questionNumber;
	private final TextView questionText;
	private final List firstOptions;
	private final List secondOptions;
	private final Button nextButton;
	final CorrectWordPractice practice;

	CorrectWordAnswerListener(CorrectWordPractice practice, RadioGroup optionGroup, RadioButton firstOption, int[] answers, List correctAnswers, RadioButton secondOption, TextView questionNumber, TextView questionText, List firstOptions, List secondOptions, Button nextButton) {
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
		// In review mode the click only moves through the questions, and answers and score stay
		// untouched.
		if (!this.practice.reviewed) {
			// Record the chosen option (1 or 2, 0 when nothing is checked)
			if (checkedId == this.firstOption.getId()) {
				this.answers[this.practice.attempts] = 1;
				++this.practice.attempts;
				// The bounds check keeps correctAnswers.get from reading past the list on a click
				// that comes after the last question.
				if (CorrectWordPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(CorrectWordPractice.currentIndex)).equals(Integer.toString(1))) {
					++CorrectWordPractice.score;
				}
			} else if (checkedId == this.secondOption.getId()) {
				this.answers[this.practice.attempts] = 2;
				++this.practice.attempts;
				if (CorrectWordPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(CorrectWordPractice.currentIndex)).equals(Integer.toString(2))) {
					++CorrectWordPractice.score;
				}
			} else {
				this.answers[this.practice.attempts] = 0;
				++this.practice.attempts;
			}
		}

		// The index moves forward before any display step, so everything below works on the next
		// question; with 10 questions, the tenth click moves it from 9 to 10.
		++CorrectWordPractice.currentIndex;
		// Clearing first keeps the previous question's selection from carrying over; in review
		// mode the stored choice is checked again just below.
		this.optionGroup.clearCheck();
		if (this.practice.reviewed && CorrectWordPractice.currentIndex < this.practice.questions.size()) {
			int correctType = Integer.parseInt((String)this.correctAnswers.get(CorrectWordPractice.currentIndex));
			int chosenType = this.practice.selectedAnswers[CorrectWordPractice.currentIndex];
			System.out.println("onClick() type = " + correctType);
			System.out.println("onClick() index_cau = " + CorrectWordPractice.currentIndex);
			// The correct option turns blue and the other turns black; a value other than 1 or 2
			// leaves the colours as they were.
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
			// A stored 0, meaning nothing was chosen, leaves both options unchecked after the
			// clearCheck above.
			switch(chosenType) {
			case 1:
				this.firstOption.setChecked(true);
				break;
			case 2:
				this.secondOption.setChecked(true);
			}
		}

		// The views are refreshed only while the index is inside the list, so the click that
		// passes the end leaves the last question on screen.
		if (this.practice.questions.size() > 0 && CorrectWordPractice.currentIndex < this.practice.questions.size()) {
			this.questionNumber.setText((new StringBuilder(String.valueOf(CorrectWordPractice.currentIndex + 1))).toString());
			this.questionText.setText((CharSequence)this.practice.questions.get(CorrectWordPractice.currentIndex));
			this.firstOption.setText((CharSequence)this.firstOptions.get(CorrectWordPractice.currentIndex));
			this.secondOption.setText((CharSequence)this.secondOptions.get(CorrectWordPractice.currentIndex));
		}

		// The label changes once the last question is showing: with 10 questions, when the index
		// reaches 9.
		if (CorrectWordPractice.currentIndex + 1 == this.practice.questions.size() && !this.practice.reviewed) {
			this.nextButton.setText("Finish Test");
		}

		if (CorrectWordPractice.currentIndex + 1 == this.practice.questions.size() && this.practice.reviewed) {
			this.nextButton.setText("Finish Review");
		}

		String resultText = "You got " + CorrectWordPractice.score + " out of " + this.practice.questions.size();
		// This is the same as currentIndex >= size, so the click that moves past the last question
		// ends the test and opens the result dialog.
		if (CorrectWordPractice.currentIndex + 1 >= this.practice.questions.size() + 1 && !this.practice.reviewed) {
			if (CorrectWordPractice.score > this.practice.besth5) {
				this.practice.saveNewHighScore();
			}

			SharedPreferences prefs = this.practice.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
			// storedBest is reloaded from the bestscoreh5 preference only when the current score
			// beats the value it already holds.
			if (prefs != null && CorrectWordPractice.score > this.practice.storedBest) {
				this.practice.storedBest = prefs.getInt("bestscoreh5", 0);
			}

			final Dialog dialog = new Dialog(this.practice);
			// The no-title feature must be requested before setContentView.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.result_practice_dialog);
			TextView newScoreView = (TextView)dialog.findViewById(R.id.tvDiem);
			TextView bestScoreView = (TextView)dialog.findViewById(R.id.tvBest);
			TextView newBadgeView = (TextView)dialog.findViewById(R.id.tvNew);
			TextView descriptionView = (TextView)dialog.findViewById(R.id.tvDescription);
			descriptionView.setText(resultText);
			// Shows the highest of score, besth5 and storedBest. For example, score 5,
			// besth5 6 and storedBest 7 shows 7.
			int previousBest = Math.max(this.practice.besth5, this.practice.storedBest);
			int bestOverall = Math.max(CorrectWordPractice.score, previousBest);
			// The "new" badge compares only against besth5, not storedBest.
			if (CorrectWordPractice.score > this.practice.besth5) {
				newBadgeView.setVisibility(View.VISIBLE);
			}

			newScoreView.setText("- New Score:  " + CorrectWordPractice.score);
			bestScoreView.setText("- Best Score:  " + bestOverall);
			Button reviewButton = (Button)dialog.findViewById(R.id.bt_review);
			// The review button gets this listener and the answers array, so the restart listener
			// can reopen the activity in review mode with those choices.
			reviewButton.setOnClickListener(new CorrectWordRestartListener(this, dialog, this.answers));
			dialog.show();
		}

		System.out.println(" onClick() index_cau = " + CorrectWordPractice.currentIndex + " review = " + this.practice.reviewed);
		// Passing the end in review mode resets the shared statics, so the next run starts at
		// question one with a zero score, and then the activity closes.
		if (this.practice.reviewed && CorrectWordPractice.currentIndex + 1 >= this.practice.questions.size() + 1) {
			if (CorrectWordPractice.score > this.practice.besth5) {
				this.practice.saveNewHighScore();
			}

			CorrectWordPractice.score = 0;
			CorrectWordPractice.currentIndex = 0;
			this.practice.finish();
		}

	}
}
