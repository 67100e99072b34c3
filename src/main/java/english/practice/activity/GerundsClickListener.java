/*
 * Drives a four-option quiz one click at a time, in both test and review modes, through counters
 * held on the GerundsPractice activity: index_cau, answeredCount, score and reviewed. In test mode
 * it records which radio option was checked and scores it against a list of correct answers held
 * as the strings "1" to "4". It then advances and loads the next question from the question and
 * option lists, which share one index. After the last question it shows a result dialog whose
 * button hands the recorded answers to RestartPracticeListener, which restarts the activity in
 * review mode. In review mode the same clicks step through the questions, colour the correct
 * option blue and re-check the user's earlier choice, then finish the activity.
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

class GerundsClickListener implements View.OnClickListener {
	final GerundsPractice activity;
	private final RadioGroup choiceGroup;
	private final RadioButton choice1;
	/**
	 * The same array is handed to RestartPracticeListener, which sends it as the "selectedarray"
	 * extra when review mode starts.
	 */
	private final int[] userAnswers;
	/**
	 * Each entry must be a decimal string. Test mode compares it with Integer.toString(choice),
	 * and review mode passes it to Integer.parseInt.
	 */
	private final List correctAnswers;
	private final RadioButton choice2;
	private final RadioButton choice3;
	private final RadioButton choice4;
	private final TextView questionNumber;
	private final TextView questionText;
	/**
	 * Like the three lists after it, this is read with index_cau, so it must line up item for item
	 * with activity.questions.
	 */
	private final List option1Texts;
	private final List option2Texts;
	private final List option3Texts;
	private final List option4Texts;
	private final Button actionButton;
	GerundsClickListener(GerundsPractice gerundsPractice,
			       RadioGroup choiceGroup, RadioButton choice1,
			       int[] selectedAnswers, List resultAnswerList,
			       RadioButton choice2, RadioButton choice3,
			       RadioButton choice4, TextView questionNumber,
			       TextView questionText, List optionList_1,
			       List optionList_2, List optionList_3, List optionList_4,
			       Button actionButton) {
		this.activity = gerundsPractice;
		this.choiceGroup = choiceGroup;
		this.choice1 = choice1;
		userAnswers = selectedAnswers;
		this.correctAnswers = resultAnswerList;
		this.choice2 = choice2;
		this.choice3 = choice3;
		this.choice4 = choice4;
		this.questionNumber = questionNumber;
		this.questionText = questionText;
		this.option1Texts = optionList_1;
		this.option2Texts = optionList_2;
		this.option3Texts = optionList_3;
		this.option4Texts = optionList_4;
		this.actionButton = actionButton;
	}
	/**
	 * The order is fixed: the answer is scored against index_cau before the increment, so it
	 * counts for the question the user was looking at, and only after that are the counter
	 * advanced and the next question drawn.
	 */
	public void onClick(View v) {
		int selectedOptionId = choiceGroup.getCheckedRadioButtonId();
		if (!activity.reviewed) {
			if (selectedOptionId == choice1.getId()) {
				// userAnswers holds 1..4 for the chosen option and 0 for none. It is filled at
				// answeredCount, which advances once per recorded question, so the array needs one
				// slot per question.
				userAnswers[activity.answeredCount] = 1; // the user has touched the button 1
				activity.answeredCount = activity.answeredCount + 1;
				// The bounds check keeps get() inside correctAnswers even if index_cau has run
				// past the last question. The answer is still recorded, it just cannot score.
				if (activity.index_cau < activity.questions
						.size()) {
					if (((String) this.correctAnswers.get(activity.index_cau))
							.equals(Integer.toString(1))) {
						activity.score++;
					}
				}
			} else if (selectedOptionId == choice2.getId()) {
				userAnswers[activity.answeredCount] = 2; // the user has touched the button 2
				activity.answeredCount = activity.answeredCount + 1;
				if (activity.index_cau < activity.questions
						.size()) {
					if (((String) this.correctAnswers.get(activity.index_cau))
							.equals(Integer.toString(2))) {
						activity.score++;
					}
				}
			} else if (selectedOptionId == choice3.getId()) {
				userAnswers[activity.answeredCount] = 3; // the user has touched the button 3
				activity.answeredCount = activity.answeredCount + 1;
				if (activity.index_cau < activity.questions
						.size()) {
					if (((String) this.correctAnswers.get(activity.index_cau))
							.equals(Integer.toString(3))) {
						activity.score++;
					}
				}
			} else if (selectedOptionId == choice4.getId()) {
				userAnswers[activity.answeredCount] = 4; // the user has touched the button 4
				activity.answeredCount = activity.answeredCount + 1;
				if (activity.index_cau < activity.questions
						.size()) {
					if (((String) this.correctAnswers.get(activity.index_cau))
							.equals(Integer.toString(4))) {
						activity.score++;
					}
				}
			} else {
				// An unanswered question is stored as 0 and never adds to the score.
				userAnswers[activity.answeredCount] = 0; // no option selected
				activity.answeredCount = activity.answeredCount + 1;
			}
		}		
		// The index advances in both modes, so each click moves exactly one question forward.
		activity.index_cau++;
		// The group is cleared before the review branch checks a button, so only the stored choice
		// shows as checked.
		choiceGroup.clearCheck();
		
		if (activity.reviewed
				&& activity.index_cau < activity.questions.size()) {// mode
			// review	
			int index1 = Integer
					.parseInt(((String) this.correctAnswers.get(activity.index_cau)));
			// A stored 0 matches no case in the switch below, so every button is left unchecked
			// for a skipped question.
			int typechoose=activity.selectedAnswers[activity.index_cau]; //get the user answer
			
			System.out.println("onClick() type = " + index1);
			System.out.println("onClick() index_cau = " + activity.index_cau);

			// choice the right option by answer color :  blue
			switch (index1) {
			case 1: {
				choice1.setTextColor(Color.BLUE);
				choice2.setTextColor(Color.BLACK);
				choice3.setTextColor(Color.BLACK);
				choice4.setTextColor(Color.BLACK);
				break;
			}
			case 2: {
				choice2.setTextColor(Color.BLUE);
				choice1.setTextColor(Color.BLACK);
				choice3.setTextColor(Color.BLACK);
				choice4.setTextColor(Color.BLACK);
				break;
			}
			case 3: {
				choice3.setTextColor(Color.BLUE);
				choice2.setTextColor(Color.BLACK);
				choice4.setTextColor(Color.BLACK);
				choice1.setTextColor(Color.BLACK);
				break;
			}
			case 4: {
				choice4.setTextColor(Color.BLUE);
				choice2.setTextColor(Color.BLACK);
				choice3.setTextColor(Color.BLACK);
				choice1.setTextColor(Color.BLACK);
				break;
			}
			}
			// check the user answer on review mode
			System.out.println("onClick() typechoose = " + typechoose );
			switch(typechoose){
			case 1 : {choice1.setChecked(true); break;}
			case 2 : {choice2.setChecked(true); break;}
			case 3 : {choice3.setChecked(true); break;}
			case 4 : {choice4.setChecked(true); break;}
			}
		}
		
		// The texts are refreshed only while index_cau still points at a question. On the click
		// past the end, the screen keeps the last question.
		if (activity.questions.size() > 0
				&& activity.index_cau < activity.questions
						.size()) {
			questionNumber
					.setText("" + (activity.index_cau + 1));

			questionText.setText((CharSequence) this.activity.questions
					.get(activity.index_cau));

			choice1.setText((CharSequence) this.option1Texts
					.get(activity.index_cau));
			choice2.setText((CharSequence) this.option2Texts
					.get(activity.index_cau));
			choice3.setText((CharSequence) this.option3Texts
					.get(activity.index_cau));
			choice4.setText((CharSequence) this.option4Texts
					.get(activity.index_cau));
		}

		// With 10 questions, the click that moves index_cau from 8 to 9 shows the last question,
		// and the button is relabelled for that final press.
		if (activity.index_cau + 1 == activity.questions
				.size() && !activity.reviewed){ // change button's text
			actionButton.setText("Finish Test");
		}
		
		if (activity.index_cau + 1 == activity.questions
				.size() && activity.reviewed){		// change button's text
			actionButton.setText("Finish Review");
		}

		String msg = "You got " + activity.score + " out of "
				+ activity.questions.size();
		
		// This is the same as index_cau >= size. With 10 questions it fires on the click that
		// moves index_cau to 10, the press after the last question is shown.
		if (activity.index_cau + 1 >= activity.questions
				.size() + 1 && !activity.reviewed){
			
			if (activity.score > activity.bestScore)
				activity.saveBestScore(); // save the score
			
			SharedPreferences pre = activity.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
			if(pre!=null)
			{			

			// storedBest is replaced by the stored "bestscoreh8" value only when the current
			// score exceeds it.
			if (activity.score > activity.storedBest)
				activity.storedBest = pre.getInt("bestscoreh8", 0);
			}
			Dialog score_panel = new Dialog(activity);
			score_panel.requestWindowFeature(Window.FEATURE_NO_TITLE);
			score_panel.setContentView(R.layout.result_practice_dialog); // load data for dialog's components
			TextView old_score = (TextView) score_panel.findViewById(R.id.tvDiem); // new score
			TextView current_score = (TextView) score_panel.findViewById(R.id.tvBest); // best score
			TextView higher_score = (TextView) score_panel.findViewById(R.id.tvNew); // higher score
			TextView des = (TextView) score_panel.findViewById(R.id.tvDescription); // describe the score

			des.setText(msg);// describe the score
			int betweenScore;
			// The best score shown is the largest of the three. For example, bestScore 6,
			// storedBest 7 and score 5 show 7, and the "higher" label stays hidden because 5 is
			// not above 6.
			betweenScore = Math.max(activity.bestScore, activity.storedBest);
			betweenScore = Math.max(betweenScore, activity.score);
			
			if (activity.score > activity.bestScore) // higher than old score
				higher_score.setVisibility(View.VISIBLE);
			
			// display the score 
			old_score.setText("- New Score:  " + activity.score);
			current_score.setText("- Best Score:  " + betweenScore);
			Button btnRetry = (Button) score_panel.findViewById(R.id.bt_review);										
			// The dialog's bt_review button leads into review mode with the answers recorded in
			// this run.
			btnRetry.setOnClickListener(new RestartPracticeListener(this,score_panel,userAnswers));// See Review
			score_panel.show();
		}

		System.out.println(" onClick() index_cau = " + activity.index_cau
				+ " review = " + activity.reviewed);
		
		// When review passes the last question, score and index_cau are reset on the activity
		// before it finishes.
		if (activity.reviewed && activity.index_cau + 1 >= activity.questions
				.size() + 1){		// in review mode & finish that, handle finish button
			if (activity.score > activity.bestScore)
				activity.saveBestScore(); // save the best score
			
			// reset values
			activity.score = 0; 
			activity.index_cau = 0;
			activity.finish();//do finish
			
		}
	}
}
