/*
 * Handles the Next button of a four-option quiz whose position and score are static fields of
 * GeneralQuestPractice, shared by all instances of that activity. During a test, each click stores
 * the checked option as 1 to 4, or 0 when none is checked, and adds a point when it matches the
 * correct-answer string; the listener then advances and shows the next question with its four
 * options. The click that passes the last question saves a higher best, builds the result dialog
 * and hands the answers to GeneralQuestRestartListener through its review button. In review mode
 * each click only colours the correct option and checks the stored choice again, and passing the
 * end resets the statics and finishes the activity.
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

class GeneralQuestAnswerListener implements View.OnClickListener {
	private final RadioGroup optionGroup;
	private final RadioButton firstOption;
	/**
	 * Written at practice.attempts with a value from 0 to 4 on each test-mode click; this array is
	 * what the restart listener sends into review mode.
	 */
	private final int[] answers;
	/**
	 * Each question's correct option as a digit string from "1" to "4"; it is matched with
	 * Integer.toString when scoring and read with Integer.parseInt when reviewing.
	 */
	private final List correctAnswers;
	private final RadioButton secondOption;
	private final RadioButton thirdOption;
	private final RadioButton fourthOption;
	private final TextView questionNumber;
	private final TextView questionText;
	private final List firstOptions;
	private final List secondOptions;
	private final List thirdOptions;
	private final List fourthOptions;
	private final Button nextButton;
	final GeneralQuestPractice practice;

	GeneralQuestAnswerListener(GeneralQuestPractice practice, RadioGroup optionGroup, RadioButton firstOption, int[] answers, List correctAnswers, RadioButton secondOption, RadioButton thirdOption, RadioButton fourthOption, TextView questionNumber, TextView questionText, List firstOptions, List secondOptions, List thirdOptions, List fourthOptions, Button nextButton) {
		this.practice = practice;
		this.optionGroup = optionGroup;
		this.firstOption = firstOption;
		this.answers = answers;
		this.correctAnswers = correctAnswers;
		this.secondOption = secondOption;
		this.thirdOption = thirdOption;
		this.fourthOption = fourthOption;
		this.questionNumber = questionNumber;
		this.questionText = questionText;
		this.firstOptions = firstOptions;
		this.secondOptions = secondOptions;
		this.thirdOptions = thirdOptions;
		this.fourthOptions = fourthOptions;
		this.nextButton = nextButton;
	}

	public void onClick(View view) {
		int checkedId = this.optionGroup.getCheckedRadioButtonId();
		// Only a test run records answers and changes the score; review clicks just navigate.
		if (!this.practice.reviewed) {
			// Record the chosen option (1 to 4, 0 when nothing is checked)
			if (checkedId == this.firstOption.getId()) {
				this.answers[this.practice.attempts] = 1;
				++this.practice.attempts;
				// The size check keeps correctAnswers.get inside the list if a click arrives after
				// the last question.
				if (GeneralQuestPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(GeneralQuestPractice.currentIndex)).equals(Integer.toString(1))) {
					++GeneralQuestPractice.score;
				}
			} else if (checkedId == this.secondOption.getId()) {
				this.answers[this.practice.attempts] = 2;
				++this.practice.attempts;
				if (GeneralQuestPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(GeneralQuestPractice.currentIndex)).equals(Integer.toString(2))) {
					++GeneralQuestPractice.score;
				}
			} else if (checkedId == this.thirdOption.getId()) {
				this.answers[this.practice.attempts] = 3;
				++this.practice.attempts;
				if (GeneralQuestPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(GeneralQuestPractice.currentIndex)).equals(Integer.toString(3))) {
					++GeneralQuestPractice.score;
				}
			} else if (checkedId == this.fourthOption.getId()) {
				this.answers[this.practice.attempts] = 4;
				++this.practice.attempts;
				if (GeneralQuestPractice.currentIndex < this.practice.questions.size() && ((String)this.correctAnswers.get(GeneralQuestPractice.currentIndex)).equals(Integer.toString(4))) {
					++GeneralQuestPractice.score;
				}
			} else {
				this.answers[this.practice.attempts] = 0;
				++this.practice.attempts;
			}
		}

		// The index advances before the display work, so all later steps use the next question; in
		// a 20-question test the twentieth click moves it from 19 to 20.
		++GeneralQuestPractice.currentIndex;
		// Without this, the previous question's selection would stay checked on the next one;
		// review mode checks the stored choice again just below.
		this.optionGroup.clearCheck();
		if (this.practice.reviewed && GeneralQuestPractice.currentIndex < this.practice.questions.size()) {
			// Integer.parseInt throws NumberFormatException if an entry is not a plain integer
			// string.
			int correctType = Integer.parseInt((String)this.correctAnswers.get(GeneralQuestPractice.currentIndex));
			int chosenType = this.practice.selectedAnswers[GeneralQuestPractice.currentIndex];
			System.out.println("onClick() type = " + correctType);
			System.out.println("onClick() index_cau = " + GeneralQuestPractice.currentIndex);
			// Exactly one option turns blue and the other three black; a value outside 1 to 4
			// leaves all colours unchanged.
			switch(correctType) {
			case 1:
				this.firstOption.setTextColor(Color.BLUE);
				this.secondOption.setTextColor(Color.BLACK);
				this.thirdOption.setTextColor(Color.BLACK);
				this.fourthOption.setTextColor(Color.BLACK);
				break;
			case 2:
				this.secondOption.setTextColor(Color.BLUE);
				this.firstOption.setTextColor(Color.BLACK);
				this.thirdOption.setTextColor(Color.BLACK);
				this.fourthOption.setTextColor(Color.BLACK);
				break;
			case 3:
				this.thirdOption.setTextColor(Color.BLUE);
				this.secondOption.setTextColor(Color.BLACK);
				this.fourthOption.setTextColor(Color.BLACK);
				this.firstOption.setTextColor(Color.BLACK);
				break;
			case 4:
				this.fourthOption.setTextColor(Color.BLUE);
				this.secondOption.setTextColor(Color.BLACK);
				this.thirdOption.setTextColor(Color.BLACK);
				this.firstOption.setTextColor(Color.BLACK);
			}

			System.out.println("onClick() typechoose = " + chosenType);
			// A stored 0 (no choice made) leaves all four options unchecked after the clearCheck
			// above.
			switch(chosenType) {
			case 1:
				this.firstOption.setChecked(true);
				break;
			case 2:
				this.secondOption.setChecked(true);
				break;
			case 3:
				this.thirdOption.setChecked(true);
				break;
			case 4:
				this.fourthOption.setChecked(true);
			}
		}

		// The four option lists are indexed by the same position as questions, so each must hold
		// at least as many entries.
		if (this.practice.questions.size() > 0 && GeneralQuestPractice.currentIndex < this.practice.questions.size()) {
			this.questionNumber.setText((new StringBuilder(String.valueOf(GeneralQuestPractice.currentIndex + 1))).toString());
			this.questionText.setText((CharSequence)this.practice.questions.get(GeneralQuestPractice.currentIndex));
			this.firstOption.setText((CharSequence)this.firstOptions.get(GeneralQuestPractice.currentIndex));
			this.secondOption.setText((CharSequence)this.secondOptions.get(GeneralQuestPractice.currentIndex));
			this.thirdOption.setText((CharSequence)this.thirdOptions.get(GeneralQuestPractice.currentIndex));
			this.fourthOption.setText((CharSequence)this.fourthOptions.get(GeneralQuestPractice.currentIndex));
		}

		// With 20 questions, this label appears when the index reaches 19.
		if (GeneralQuestPractice.currentIndex + 1 == this.practice.questions.size() && !this.practice.reviewed) {
			this.nextButton.setText("Finish Test");
		}

		if (GeneralQuestPractice.currentIndex + 1 == this.practice.questions.size() && this.practice.reviewed) {
			this.nextButton.setText("Finish Review");
		}

		String resultText = "You got " + GeneralQuestPractice.score + " out of " + this.practice.questions.size();
		// Equivalent to currentIndex >= size, so only the click that leaves the last question
		// opens the result dialog.
		if (GeneralQuestPractice.currentIndex + 1 >= this.practice.questions.size() + 1 && !this.practice.reviewed) {
			if (GeneralQuestPractice.score > this.practice.bestScore) {
				this.practice.saveBestScore();
			}

			SharedPreferences prefs = this.practice.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
			// storedBest is reloaded from the bestscoreh7 preference only when the score is higher
			// than its current value.
			if (prefs != null && GeneralQuestPractice.score > this.practice.storedBest) {
				this.practice.storedBest = prefs.getInt("bestscoreh7", 0);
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
			// Displayed best is the highest of score, bestScore and storedBest. For example,
			// score 12, bestScore 10 and storedBest 15 shows 15.
			int previousBest = Math.max(this.practice.bestScore, this.practice.storedBest);
			int bestOverall = Math.max(GeneralQuestPractice.score, previousBest);
			// The badge depends only on beating bestScore; storedBest does not affect it.
			if (GeneralQuestPractice.score > this.practice.bestScore) {
				newBadgeView.setVisibility(View.VISIBLE);
			}

			newScoreView.setText("- New Score:  " + GeneralQuestPractice.score);
			bestScoreView.setText("- Best Score:  " + bestOverall);
			Button reviewButton = (Button)dialog.findViewById(R.id.bt_review);
			// The review button carries this listener and the answers, letting the restart
			// listener reopen the activity in review mode.
			reviewButton.setOnClickListener(new GeneralQuestRestartListener(this, dialog, this.answers));
			dialog.show();
		}

		System.out.println(" onClick() index_cau = " + GeneralQuestPractice.currentIndex + " review = " + this.practice.reviewed);
		// Leaving the last question in review mode zeroes the shared statics for the next run and
		// closes the activity.
		if (this.practice.reviewed && GeneralQuestPractice.currentIndex + 1 >= this.practice.questions.size() + 1) {
			if (GeneralQuestPractice.score > this.practice.bestScore) {
				this.practice.saveBestScore();
			}

			GeneralQuestPractice.score = 0;
			GeneralQuestPractice.currentIndex = 0;
			this.practice.finish();
		}

	}
}
