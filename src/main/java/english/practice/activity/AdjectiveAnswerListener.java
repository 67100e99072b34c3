/*
 * Handles each press of the Next button in a two-option adjective quiz, in one of two modes chosen
 * by practice.reviewed. In test mode it records and scores the pick, advances the static
 * AdjectiveAPractice.currentQuestion and shows the next question. After the last question it opens
 * a result dialog whose review button gets an AdjectiveRetryListener. In review mode it only
 * advances, marks the correct option in blue and re-checks the earlier pick, and after the last
 * question it zeroes the static counters and finishes the activity.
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

class AdjectiveAnswerListener implements View.OnClickListener {

	final AdjectiveAPractice practice;
	private final RadioGroup answerGroup;
	private final RadioButton option1;
	/**
	 * One slot per answered question, written at answeredCount: 1 or 2 for the option picked, 0
	 * when nothing was checked.
	 */
	private final int[] selectedAnswers;
	/**
	 * Holds the correct option of each question as the text "1" or "2". Scoring compares it as a
	 * string, and review parses it to a number.
	 */
	private final List answerTypes;
	private final RadioButton option2;
	private final TextView indexText;
	private final TextView questionText;
	private final List option1Texts;
	private final List option2Texts;
	private final Button nextButton;

    AdjectiveAnswerListener(
        AdjectiveAPractice practice, RadioGroup rdGr,
        RadioButton rd0, int[] chosenAnswers, List correctAnswers,
        RadioButton rd1, TextView current_cau, TextView tvQuestion,
        List answers, List answers1, Button btnNext) {
        this.practice = practice;
        answerGroup = rdGr;
        option1 = rd0;
        selectedAnswers = chosenAnswers;
        answerTypes = correctAnswers;
        option2 = rd1;
        indexText = current_cau;
        questionText = tvQuestion;
        option1Texts = answers;
        option2Texts = answers1;
        nextButton = btnNext;
    }

	public void onClick(View v) {
		int rdSelect = answerGroup.getCheckedRadioButtonId();

		// Only in test mode: the pick is stored as 1, 2, or 0 for none at answeredCount, which moves
		// forward once per click.
		if (!practice.reviewed)
			if (rdSelect == option1.getId()) {
				// answeredCount and currentQuestion both move once per test-mode click, so the
				// slot written here lines up with the question being answered as long as both
				// start equal.
				selectedAnswers[practice.answeredCount] = 1;
				practice.answeredCount++;
				// The bounds check keeps get() inside answerTypes, and a point is added only when
				// the stored text equals the picked option number.
				if (AdjectiveAPractice.currentQuestion < practice.questions.size()
						&& ((String) answerTypes
								.get(AdjectiveAPractice.currentQuestion))
								.equals(Integer.toString(1)))
					AdjectiveAPractice.score++;
			} else if (rdSelect == option2.getId()) {
				selectedAnswers[practice.answeredCount] = 2;
				practice.answeredCount++;

				if (AdjectiveAPractice.currentQuestion < practice.questions.size()
						&& ((String) answerTypes
								.get(AdjectiveAPractice.currentQuestion))
								.equals(Integer.toString(2)))
					AdjectiveAPractice.score++;
			} else {
				selectedAnswers[practice.answeredCount] = 0;
				practice.answeredCount++;
			}

		// The index advances in both modes before anything is redrawn, so the code below works on
		// the next question.
		AdjectiveAPractice.currentQuestion++;
		// Clearing first means that in review only the earlier pick set below stays checked, and
		// in test mode the next question starts blank.
		answerGroup.clearCheck();

		if (practice.reviewed)
			if (AdjectiveAPractice.currentQuestion < practice.questions.size()) {
				int type = Integer
						.parseInt((String) answerTypes
								.get(AdjectiveAPractice.currentQuestion));
				// Review reads the picks from the activity's own selectedAnswers field, not from
				// the array held by this listener.
				int typechoose = practice.selectedAnswers[AdjectiveAPractice.
                        currentQuestion];
				System.out.println("onClick() type = " + type);
				System.out.println("onClick() index_cau = "
						+ AdjectiveAPractice.currentQuestion);
				// The correct option turns blue and the other black. A type other than 1 or 2
				// leaves both colors unchanged, and a stored 0 checks nothing.
				switch (type) {
				case 1:
					option1.setTextColor(Color.BLUE);
					option2.setTextColor(Color.BLACK);
					break;
				case 2:
					option2.setTextColor(Color.BLUE);
					option1.setTextColor(Color.BLACK);
					break;
				}

				switch (typechoose) {
				case 1:
					option1.setChecked(true);
					break;
				case 2:
					option2.setChecked(true);
					break;
				}
			}

		if (practice.questions.size() > 0
				&& AdjectiveAPractice.currentQuestion < practice.questions.size()) {
			// Shows the position counted from 1, so index 4 displays 5.
			indexText.setText(new StringBuilder().append(
					AdjectiveAPractice.currentQuestion + 1).toString());
			questionText
					.setText((String) practice.questions
							.get(AdjectiveAPractice.currentQuestion));
			option1.setText((String) option1Texts
					.get(AdjectiveAPractice.currentQuestion));
			option2.setText((String) option2Texts
					.get(AdjectiveAPractice.currentQuestion));
		}

		// The label changes while the last question is on screen: with 10 questions, once the
		// index reaches 9.
		if (AdjectiveAPractice.currentQuestion + 1 == practice.questions
				.size())
			if (!practice.reviewed)
				nextButton.setText("Finish Test");
		if (AdjectiveAPractice.currentQuestion + 1 == practice.questions
				.size())
			if (practice.reviewed)
				nextButton.setText("Finish Review");

		final String take = new StringBuilder().append("You got ")
				.append(AdjectiveAPractice.score).append(" out of ")
				.append(practice.questions.size()).toString();
		// True once the index has moved past the last question: with 10 questions the click on
		// index 9 makes it 10, and 11 >= 11.
		if (AdjectiveAPractice.currentQuestion + 1 >= practice.questions.size() + 1) {
			if (!practice.reviewed) {
				if (AdjectiveAPractice.score > practice.bestScore) {
					practice.saveBestScore();
				}
				SharedPreferences prefs = practice.getSharedPreferences(
						"MyPrefsFileGrammar", Context.MODE_PRIVATE);
				if (prefs != null) {
					// storedBest is loaded from "bestscoreh1" only when the current score beats
					// it.
					if (AdjectiveAPractice.score > practice.storedBest) {
						practice.storedBest = prefs.getInt(
								"bestscoreh1", 0);
					}
				}
				final Dialog result = new Dialog(practice);
				result.requestWindowFeature(Window.FEATURE_NO_TITLE);
				result.setContentView(R.layout.result_practice_dialog);
				TextView score1 = (TextView) result
						.findViewById(R.id.tvDiem);
				TextView best = (TextView) result
						.findViewById(R.id.tvBest);
				TextView New = (TextView) result.findViewById(R.id.tvNew);
				TextView tv = (TextView) result
						.findViewById(R.id.tvDescription);
				tv.setText(take);
				// The best shown is the largest of three values. For bestScore 5, storedBest 7
				// and score 6 it shows 7.
				int max = Math.max(practice.bestScore, practice.storedBest);
				int maxScore = Math.max(AdjectiveAPractice.score , max);
				// The New marker compares only with bestScore. With bestScore 5, storedBest 7 and
				// score 6 it appears while Best still reads 7.
				if (AdjectiveAPractice.score > practice.bestScore)
					New.setVisibility(View.VISIBLE);
				score1.setText("- New Score:  " + AdjectiveAPractice.score);
				best.setText("- Best Score:  " + maxScore);

				// The review button receives the picks recorded by this listener.
				result.findViewById(R.id.bt_review).setOnClickListener(
                    new AdjectiveRetryListener(this,
                        result, selectedAnswers));
				result.show();
			}
		}
		System.out.println(" onClick() index_cau = "
				+ AdjectiveAPractice.currentQuestion + " review = " + practice.reviewed);
		if (practice.reviewed) {
			if (AdjectiveAPractice.currentQuestion + 1 >= practice.questions.size() + 1) {
				if (AdjectiveAPractice.score > practice.bestScore) {
					practice.saveBestScore();
				}
				// The static score and index are zeroed so the next session starts at the first
				// question.
				AdjectiveAPractice.score = 0;
				AdjectiveAPractice.currentQuestion = 0;
				practice.finish();

			}
		}
	}

}
