/*
 * Drives the Next button of a four-option quiz, sharing the static HomoPractice.currentIndex and
 * score with the activity. In test mode each click stores the checked option, adds a point when it
 * matches answerTypes, moves to the next question and fills in its text and options. After the
 * final question it saves a higher score, builds the result dialog and wires its review button to
 * a HomoReviewListener. In review mode the click only advances, colors the correct option blue and
 * re-checks the stored pick. Past the end it zeroes the counters and closes the activity.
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

class HomoAnswerListener implements View.OnClickListener {

	final HomoPractice practice;
	private final RadioGroup answerGroup;
	private final RadioButton option1;
	/**
	 * Per-answer slot written at answeredCount: 1 to 4 for the checked option, 0 for no choice.
	 */
	private final int[] selectedAnswers;
	/**
	 * Holds the correct option of each question as the text "1" to "4". Scoring compares it as a
	 * string, and review parses it to an int.
	 */
	private final List answerTypes;
	private final RadioButton option2;
	private final RadioButton option3;
	private final RadioButton option4;
	private final TextView indexText;
	private final TextView questionText;
	private final List option1Texts;
	private final List option2Texts;
	private final List option3Texts;
	private final List option4Texts;
	private final Button nextButton;

    HomoAnswerListener(
        HomoPractice homo,
        RadioGroup rg, RadioButton radio1, int[] chosenAnswers,
        List correctAnswers, RadioButton radio2, RadioButton radio3,
        RadioButton radio4, TextView current_cau, TextView tvQuestion,
        List answers, List answers1, List answers2, List answers3,
        Button btnNext) {
		this.practice = homo;
		this.answerGroup = rg;
		this.option1 = radio1;
		this.selectedAnswers = chosenAnswers;
		this.answerTypes = correctAnswers;
		this.option2 = radio2;
		this.option3 = radio3;
		this.option4 = radio4;
		this.indexText = current_cau;
		this.questionText = tvQuestion;
		this.option1Texts = answers;
		this.option2Texts = answers1;
		this.option3Texts = answers2;
		this.option4Texts = answers3;
		this.nextButton = btnNext;
	}

	public void onClick(View v) {
		// getCheckedRadioButtonId gives -1 when nothing is checked, which matches no option id and
		// falls through to the branch storing 0.
		int selectedId = answerGroup.getCheckedRadioButtonId();

		if (!practice.reviewed)
			if (selectedId == this.option1.getId()) {
				this.selectedAnswers[this.practice.answeredCount] = 1;
				this.practice.answeredCount++;
				// A point is added when the index is still inside the list and its stored answer
				// text is "1". The other branches do the same with 2, 3 and 4.
				if (HomoPractice.currentIndex < this.practice.questions.size()
						&& ((String) this.answerTypes
								.get(HomoPractice.currentIndex))
								.equals(Integer.toString(1)))
					HomoPractice.score++;
			} else if (selectedId == this.option2.getId()) {
				this.selectedAnswers[this.practice.answeredCount] = 2;
				this.practice.answeredCount++;

				if (HomoPractice.currentIndex < this.practice.questions.size()
						&& ((String) this.answerTypes
								.get(HomoPractice.currentIndex))
								.equals(Integer.toString(2)))
					HomoPractice.score++;
			} else if (selectedId == this.option3.getId()) {
				this.selectedAnswers[this.practice.answeredCount] = 3;
				this.practice.answeredCount++;

				if (HomoPractice.currentIndex < this.practice.questions.size()
						&& ((String) this.answerTypes
								.get(HomoPractice.currentIndex))
								.equals(Integer.toString(3)))
					HomoPractice.score++;
			} else if (selectedId == this.option4.getId()) {
				this.selectedAnswers[this.practice.answeredCount] = 4;
				this.practice.answeredCount++;

				if (HomoPractice.currentIndex < this.practice.questions.size()
						&& ((String) this.answerTypes
								.get(HomoPractice.currentIndex))
								.equals(Integer.toString(4)))
					HomoPractice.score++;
			} else {
				this.selectedAnswers[this.practice.answeredCount] = 0;
				this.practice.answeredCount++;
			}

		// The shared static index moves forward in test and review alike, and everything after
		// this works on the new value.
		HomoPractice.currentIndex++;
		// Unchecking here lets the review branch check only the earlier pick, and gives test mode
		// a blank next question.
		answerGroup.clearCheck();

		if (this.practice.reviewed)
			if (HomoPractice.currentIndex < this.practice.questions.size()) {
				int type = Integer
						.parseInt((String) this.answerTypes
								.get(HomoPractice.currentIndex));
				// The earlier pick comes from the activity's selectedAnswers field rather than
				// this listener's array.
				int typechoose = this.practice.selectedAnswers[HomoPractice.currentIndex];
				System.out.println("onClick() type = " + type);
				System.out.println("onClick() index_cau = "
						+ HomoPractice.currentIndex);
				// For types 1 to 4, exactly one option turns blue and the other three black. Any
				// other value leaves the colors as they were.
				switch (type) {
				case 1:
					option1.setTextColor(Color.BLUE);
					option2.setTextColor(Color.BLACK);
					option3.setTextColor(Color.BLACK);
					option4.setTextColor(Color.BLACK);
					break;
				case 2:
					option2.setTextColor(Color.BLUE);
					option1.setTextColor(Color.BLACK);
					option3.setTextColor(Color.BLACK);
					option4.setTextColor(Color.BLACK);
					break;
				case 3:
					option3.setTextColor(Color.BLUE);
					option2.setTextColor(Color.BLACK);
					option4.setTextColor(Color.BLACK);
					option1.setTextColor(Color.BLACK);
					break;
				case 4:
					option4.setTextColor(Color.BLUE);
					option2.setTextColor(Color.BLACK);
					option3.setTextColor(Color.BLACK);
					option1.setTextColor(Color.BLACK);
					break;
				}
				System.out.println("onClick() typechoose = " + typechoose);
				// A stored 0, meaning no answer was given, matches no case, so no option is
				// checked.
				switch (typechoose) {
				case 1:
					option1.setChecked(true);
					break;
				case 2:
					option2.setChecked(true);
					break;
				case 3:
					option3.setChecked(true);
					break;
				case 4:
					option4.setChecked(true);
					break;
				}
			}

		// Once the index passes the end nothing is redrawn, so the last question stays on screen
		// while the dialog or finish follows.
		if (this.practice.questions.size() > 0
				&& HomoPractice.currentIndex < this.practice.questions.size()) {
			this.indexText.setText(new StringBuilder().append(
            HomoPractice.currentIndex + 1).toString());
			this.questionText
					.setText((String) this.practice.questions
							.get(HomoPractice.currentIndex));
			option1.setText((String) this.option1Texts
					.get(HomoPractice.currentIndex));
			option2.setText((String) this.option2Texts
					.get(HomoPractice.currentIndex));
			option3.setText((String) this.option3Texts
					.get(HomoPractice.currentIndex));
			option4.setText((String) this.option4Texts
					.get(HomoPractice.currentIndex));
		}

		// With 8 questions the label switches when index 7, the last one, is shown. The mode
		// decides between test and review wording.
		if (HomoPractice.currentIndex + 1 == this.practice.questions
				.size())
			if (!this.practice.reviewed)
				this.nextButton.setText("Finish Test");
		if (HomoPractice.currentIndex + 1 == this.practice.questions
				.size())
			if (this.practice.reviewed)
				this.nextButton.setText("Finish Review");

		final String take = new StringBuilder().append("You got ")
				.append(HomoPractice.score).append(" out of ")
				.append(this.practice.questions.size()).toString();
		// Equivalent to currentIndex >= size, and reached only by the click that leaves the last
		// question.
		if (HomoPractice.currentIndex + 1 >= this.practice.questions.size() + 1) {
			if (!this.practice.reviewed) {

				// The higher score is written before the dialog is built, judged against the
				// activity's bestScore.
				if (HomoPractice.score > this.practice.bestScore) {
					this.practice.saveBestScore();
				}
				SharedPreferences prefs = this.practice.getSharedPreferences(
						"MyPrefsFileGrammar", Context.MODE_PRIVATE);
				if (prefs != null) {
					// storedBest comes from "bestscoreh9" and is read only when the current score
					// is higher than it.
					if (HomoPractice.score > this.practice.storedBest) {
						this.practice.storedBest = prefs.getInt(
								"bestscoreh9", 0);
					}
				}
				final Dialog result = new Dialog(this.practice);
				result.requestWindowFeature(Window.FEATURE_NO_TITLE);
				result.setContentView(R.layout.result_practice_dialog);
				TextView score = (TextView) result
						.findViewById(R.id.tvDiem);
				TextView best = (TextView) result
						.findViewById(R.id.tvBest);
				TextView New = (TextView) result.findViewById(R.id.tvNew);
				TextView tv = (TextView) result
						.findViewById(R.id.tvDescription);
				tv.setText(take);
				// The shown best is the maximum of bestScore, storedBest and the new score. For 4,
				// 6 and 5 it shows 6.
				int max = Math.max(this.practice.bestScore, this.practice.storedBest);
				int maxScore = Math.max( HomoPractice.score ,max);
				// New appears only when the score beats bestScore. With bestScore 4, storedBest 6
				// and score 5 it shows although Best reads 6.
				if (HomoPractice.score > this.practice.bestScore)
					New.setVisibility(View.VISIBLE);
				score.setText("- New Score:  " + HomoPractice.score);
				best.setText("- Best Score:  " + maxScore);

				// Review starts from this dialog, which passes on the picks this listener
				// recorded.
				result.findViewById(R.id.bt_review).setOnClickListener(
                    new HomoReviewListener(this,
                        result, selectedAnswers));
				result.show();
			}
		}
		System.out.println(" onClick() index_cau = "
				+  HomoPractice.currentIndex + " review = " + this.practice.reviewed);
		if (this.practice.reviewed) {
			// When a review ends, the same bestScore check guards saving, then the shared counters
			// are zeroed and the activity closes.
			if ( HomoPractice.currentIndex + 1 >= this.practice.questions.size() + 1) {
				if ( HomoPractice.score > this.practice.bestScore) {
					this.practice.saveBestScore();
				}

				HomoPractice.score = 0;
				HomoPractice.currentIndex = 0;
				this.practice.finish();

			}
		}
	}

}
