/*
 * Drives the adverbs quiz one click at a time: each click records and scores the checked choice,
 * advances the shared question index and fills the views with the next question. In review mode
 * nothing is recorded; the correct option turns blue and the earlier choice is checked again. The
 * index and score are static fields of AdverbsPractice, so they outlive one activity and are
 * zeroed before a review restarts the screen and when the review ends. After the last question,
 * the first pass saves a higher score and opens a result dialog whose button starts the review.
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

/**
 * Bound to the next button of one quiz screen; it keeps references to the screen's views and to
 * the answers array it fills.
 */
class AdverbsAnswerClickListener implements View.OnClickListener {
	final AdverbsPractice practice;
	private final RadioGroup group;
	private final RadioButton optionOne;
	/**
	 * Must hold at least one slot per question, since answeredCount indexes it directly with no
	 * bounds check.
	 */
	private final int[] selectedAnswers;
	private final RadioButton optionTwo;
	private final RadioButton optionThree;
	private final RadioButton optionFour;
	private final TextView questionNumber;
	private final TextView questionText;
	private final Button finishButton;

	AdverbsAnswerClickListener(AdverbsPractice practice, RadioGroup group,
			RadioButton optionOne, int[] selectedAnswers,
			RadioButton optionTwo, RadioButton optionThree,
			RadioButton optionFour, TextView questionNumber,
			TextView questionText, Button finishButton) {
		this.practice = practice;
		this.group = group;
		this.optionOne = optionOne;
		this.selectedAnswers = selectedAnswers;
		this.optionTwo = optionTwo;
		this.optionThree = optionThree;
		this.optionFour = optionFour;
		this.questionNumber = questionNumber;
		this.questionText = questionText;
		this.finishButton = finishButton;
	}

	@Override
	public void onClick(View v) {
		if (!practice.reviewed) {
			// getCheckedRadioButtonId returns -1 when nothing is checked, which matches no option
			// and reaches the final else.
			int selectedId = group.getCheckedRadioButtonId();
			// if first option is selected.
			if (selectedId == optionOne.getId()) {
				// A choice is stored as 1 to 4 by option, or 0 when nothing is checked. answeredCount
				// grows on every click, so slot n holds the choice made on the nth click.
				selectedAnswers[practice.answeredCount] = 1;
				practice.answeredCount++;
				// The bounds check keeps get in range; a correct entry is the string form of the
				// option number, so option 1 scores only when the entry equals "1".
				if ((AdverbsPractice.currentQuestion < practice.questions.size())
						&& practice.correctAnswers.get(AdverbsPractice.currentQuestion).equals(
								Integer.toString(1)))
					AdverbsPractice.score++;
			}
			// if second option is selected.
			else if (selectedId == optionTwo.getId()) {
				selectedAnswers[practice.answeredCount] = 2;
				practice.answeredCount++;
				if ((AdverbsPractice.currentQuestion < practice.questions.size())
						&& practice.correctAnswers
								.get(AdverbsPractice.currentQuestion)
								.equals(Integer.toString(2)))
					AdverbsPractice.score++;
			}
			// if third option is selected.
			else if (selectedId == optionThree.getId()) {
				selectedAnswers[practice.answeredCount] = 3;
				practice.answeredCount++;
				if ((AdverbsPractice.currentQuestion < practice.questions.size())
						&& practice.correctAnswers
								.get(AdverbsPractice.currentQuestion)
								.equals(Integer.toString(3)))
					AdverbsPractice.score++;
			}
			// if fourth option is selected.
			else if (selectedId == optionFour.getId()) {
				selectedAnswers[practice.answeredCount] = 4;
				practice.answeredCount++;
				if ((AdverbsPractice.currentQuestion < practice.questions.size())
						&& practice.correctAnswers
								.get(AdverbsPractice.currentQuestion)
								.equals(Integer.toString(4)))
					AdverbsPractice.score++;
			} else {
				// A blank click still fills a slot with 0 and scores nothing, so the review later
				// shows no option checked for it.
				selectedAnswers[practice.answeredCount] = 0;
				practice.answeredCount++;
			}
		}

		// update current question.
		AdverbsPractice.currentQuestion++;
		// The static index has just advanced on every click, review or not; clearing here stops
		// the last choice showing on the next question and lets review set the stored one below.
		group.clearCheck();
		// update the radio buttons.
		if (practice.reviewed) {
			// If reviewed.
			if ((AdverbsPractice.currentQuestion < practice.questions.size())) {
				int type = Integer.parseInt((String) practice.correctAnswers
						.get(AdverbsPractice.currentQuestion));
				// Reads the practice screen's array at the question index; a 0 matches no case in
				// the switch below, leaving every option unchecked.
				int typechoose = practice.selectedAnswers[AdverbsPractice.currentQuestion];
				// The same four buttons serve every question, so each case paints one option blue
				// and resets the other three to black; type 2 makes only the second blue.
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
				&& (AdverbsPractice.currentQuestion < practice.questions.size())) {
			// show the next question
			questionNumber.setText(((AdverbsPractice.currentQuestion) + 1) + "");
			// Texts come from parallel lists at the same index, kept in range by the size checks
			// just above.
			questionText.setText((CharSequence) practice.questions.get(AdverbsPractice.currentQuestion));
			optionOne.setText((CharSequence) practice.option1Texts.get(AdverbsPractice.currentQuestion));
			optionTwo.setText((CharSequence) practice.option2Texts.get(AdverbsPractice.currentQuestion));
			optionThree.setText((CharSequence) practice.option3Texts.get(AdverbsPractice.currentQuestion));
			optionFour.setText((CharSequence) practice.option4Texts.get(AdverbsPractice.currentQuestion));
		}
		// change the text label on the next button.
		if ((AdverbsPractice.currentQuestion + 1) == practice.questions.size()
				&& !practice.reviewed) {
			// Index + 1 equals the size once the last question is on screen: with 10 questions,
			// the click that moves the index to 9 relabels the button.
			finishButton.setText("Finish Test");
		}
		if ((AdverbsPractice.currentQuestion + 1) == practice.questions.size()
				&& practice.reviewed) {
			finishButton.setText("Finish Review");
		}

		String message = "You got " + AdverbsPractice.score + " out of "
				+ practice.questions.size();

		
		 // Same as index >= size, true on the click that moves past the last question; with 10
		 // questions, the one that makes the index 10.
		 if ((AdverbsPractice.currentQuestion + 1) >= (practice.questions.size() + 1)
					&& !practice.reviewed) {
		
			 if (AdverbsPractice.score > practice.bestScore) {
					practice.saveBestScore();
			 }
			 SharedPreferences pre = practice.getSharedPreferences("MyPrefsFileGrammar",
				 	      Context.MODE_PRIVATE);
			 // storedBest is reloaded from this quiz's own key only when the new score beats its
			 // current value.
			 if(pre != null && AdverbsPractice.score > practice.storedBest){
				 practice.storedBest = pre.getInt("bestscoreh0", 0);
			 }
			// if this is the last question then show results.
			final Dialog dialog = new Dialog(practice);
			// requestWindowFeature must come before setContentView, as Android rejects it once
			// content is set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.result_practice_dialog);
			TextView tvNewSc = (TextView) dialog.findViewById(R.id.tvDiem);
			TextView tvBest = (TextView) dialog.findViewById(R.id.tvBest);
			final TextView tvNew = (TextView) dialog.findViewById(R.id.tvNew);
			TextView tvDes = (TextView) dialog
					.findViewById(R.id.tvDescription);
			tvDes.setText(message);
			int max_score = 0;
			// The best shown is the largest of score, bestScore and storedBest. Score 7,
			// bestScore 5 and stored 6 give 7.
			max_score = Math.max(practice.bestScore, practice.storedBest);
			// The new-score marker compares against bestScore only, so it can appear for a score
			// below storedBest.
			if(AdverbsPractice.score> practice.bestScore){
				tvNew.setVisibility(View.VISIBLE);
			}
			int best = Math.max(AdverbsPractice.score, max_score);
			tvNewSc.setText("- New Score:  "+ AdverbsPractice.score);
			tvBest.setText("- Best Score:  "+ best );
			// The review button gets this same answers array, which the review screen replays
			// question by question.
			Button btnOK = (Button) dialog.findViewById(R.id.bt_review);
			btnOK.setOnClickListener(new AdverbsReviewClickListener(this, dialog, selectedAnswers));
			dialog.show();
			
		 }

		// If this is the last question after review, then finish.
		if (practice.reviewed && (AdverbsPractice.currentQuestion + 1) >= (practice.questions.size() + 1)) {
			// Runs on the click past the last question in review mode; a score above bestScore is
			// still saved before leaving.
			if (AdverbsPractice.score > practice.bestScore) {
				practice.saveBestScore();
			}
			// reset these variables.
			AdverbsPractice.score = 0;
			AdverbsPractice.currentQuestion = 0;
			// Finishing closes the review screen; the statics were zeroed first because they
			// outlive it and would carry into the next run.
			practice.finish();
			
		}
	}
}
