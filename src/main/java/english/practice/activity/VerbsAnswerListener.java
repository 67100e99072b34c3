/*
 * Handles the Next button of the verbs quiz. On the first pass it records and scores the checked
 * choice, then moves practice.currentQuestion forward. In review it colours the correct choice
 * blue and checks the stored pick from arrRdSelect. It then refreshes the question views and
 * relabels the button on the last question. After the last question it either shows a result
 * dialog (first pass) or saves a higher score, zeroes score and index and closes the screen
 * (review). State lives on VerbsPractice: currentQuestion, score, answeredCount, isReview,
 * bestScore and storedBest.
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

class VerbsAnswerListener implements View.OnClickListener {
	
	final VerbsPractice practice;
	
	private final RadioGroup answerGroup;
	private final RadioButton answer1;
	private final RadioButton answer2;
	private final RadioButton answer3;
	private final RadioButton answer4;
	
	/**
	 * Holds the correct choice for each question as the strings "1" to "4". It is compared with
	 * Integer.toString of the picked position when scoring, and parsed to int in review.
	 */
	private final List correctAnswers;
	/**
	 * Holds the choice text for position 1 of each question, indexed like questions; choices2 to
	 * choices4 hold positions 2 to 4.
	 */
	private final List choices1;
	private final List choices2;
	private final List choices3;
	private final List choices4;
	
	/**
	 * Filled in answer order through practice.answeredCount: 1 to 4 for the checked choice, or 0
	 * for none.
	 */
	private final int[] chosenAnswers;
	
	private final TextView questionNumber;
	private final TextView questionText;
	private final Button nextButton;
	
	VerbsAnswerListener(VerbsPractice practice, RadioGroup answerGroup, RadioButton answer1,
			int[] chosenAnswers, List correctAnswers, RadioButton answer2, RadioButton answer3,
			RadioButton answer4, TextView questionNumber, TextView questionText,
			List choices1, List choices2, List choices3, List choices4, Button nextButton) {
		
		this.practice = practice;		
		this.answerGroup = answerGroup;
		this.answer1 = answer1;
		
		this.chosenAnswers = chosenAnswers;
		this.correctAnswers = correctAnswers;
		
		this.answer2 = answer2;
		this.answer3 = answer3;
		this.answer4 = answer4;
		
		this.questionNumber = questionNumber;
		this.questionText = questionText;
		
		this.choices1 = choices1;
		this.choices2 = choices2;
		this.choices3 = choices3;
		this.choices4 = choices4;
		this.nextButton = nextButton;		
	}
			
	@Override
	public void onClick(View v) { 	
		// This is read before clearCheck below, which empties the selection.
		int idChecked=answerGroup.getCheckedRadioButtonId();
		
		// Only the first pass records and scores; during review these branches are skipped.
		if(practice.isReview==false){	
			if(idChecked==answer1.getId()){
				chosenAnswers[practice.answeredCount]=1;
				practice.answeredCount++;
				if(practice.currentQuestion < practice.questions.size()){
					// Example: on index 4 with correct answer "1", checking choice 1 stores 1 and
					// adds one to score. The branches for positions 2 to 4 do the same.
					if(correctAnswers.get(practice.currentQuestion).equals(Integer.toString(1))){
						practice.score++;
					}
				}
			}else if(idChecked==answer2.getId()){
				chosenAnswers[practice.answeredCount]=2;
				practice.answeredCount++;
				if(practice.currentQuestion < practice.questions.size()) {
					if(correctAnswers.get(practice.currentQuestion).equals(Integer.toString(2))){
						practice.score++;
					}
				}
			}else if(idChecked==answer3.getId()){
				chosenAnswers[practice.answeredCount]=3;
				practice.answeredCount++;
				if(practice.currentQuestion < practice.questions.size()){
					if(correctAnswers.get(practice.currentQuestion).equals(Integer.toString(3))){
						practice.score++;
					}
				}
			}else if(idChecked==answer4.getId()){
				chosenAnswers[practice.answeredCount]=4;
				practice.answeredCount++;
				if(practice.currentQuestion < practice.questions.size()) {
					if(correctAnswers.get(practice.currentQuestion).equals(Integer.toString(4))) {
						practice.score++;
					}
				}
			}else{
				// A click with nothing checked stores 0, so the question is counted as answered
				// but earns no point.
				chosenAnswers[practice.answeredCount]=0;
				practice.answeredCount++;
			}		
		}
					
		//select next question
		practice.currentQuestion++;
		// The check is cleared after the index advances, so the new question starts blank; review
		// re-checks the stored pick below.
		answerGroup.clearCheck();
		
		//if Review
		if(practice.isReview && practice.currentQuestion < practice.questions.size()) {
			// Example: correct "2" and stored pick 4 colour choice 2 blue and the rest black, then
			// check choice 4. A stored 0 leaves everything unchecked.
			int type = Integer.parseInt((String) correctAnswers.get(practice.currentQuestion));
			int typechoose = practice.arrRdSelect[practice.currentQuestion];
			System.out.println("onClick() type = " + type);
			System.out.println("onClick() index_cau = " + practice.currentQuestion);
			switch (type) {
				case 1:
					answer1.setTextColor(Color.BLUE);
					answer2.setTextColor(Color.BLACK);
					answer3.setTextColor(Color.BLACK);
					answer4.setTextColor(Color.BLACK);
					break;
				case 2:
					answer2.setTextColor(Color.BLUE);
					answer1.setTextColor(Color.BLACK);
					answer3.setTextColor(Color.BLACK);
					answer4.setTextColor(Color.BLACK);
					break;
				case 3:
					answer3.setTextColor(Color.BLUE);
					answer2.setTextColor(Color.BLACK);
					answer4.setTextColor(Color.BLACK);
					answer1.setTextColor(Color.BLACK);
					break;
				case 4:
					answer4.setTextColor(Color.BLUE);
					answer2.setTextColor(Color.BLACK);
					answer3.setTextColor(Color.BLACK);
					answer1.setTextColor(Color.BLACK);
					break;
			}
			System.out.println("onClick() typechoose = " + typechoose);
			switch (typechoose) {
				case 1:
					answer1.setChecked(true);
					break;
				case 2:
					answer2.setChecked(true);
					break;
				case 3:
					answer3.setChecked(true);
					break;
				case 4:
					answer4.setChecked(true);
					break;
			}
		}
		
		//update display
		if(practice.questions.size() > 0) {
			// Beyond the last question the old text stays on screen while the dialog or finish
			// path runs.
			if(practice.currentQuestion < practice.questions.size()) {
				questionNumber.setText((practice.currentQuestion + 1) + "");
				questionText.setText((CharSequence) practice.questions.get(practice.currentQuestion));
				answer1.setText((CharSequence) choices1.get(practice.currentQuestion));
				answer2.setText((CharSequence) choices2.get(practice.currentQuestion));
				answer3.setText((CharSequence) choices3.get(practice.currentQuestion));
				answer4.setText((CharSequence) choices4.get(practice.currentQuestion));
			}
		}
		
		// With 8 questions, moving to index 7 gives 7 + 1 == 8, so the button is relabelled before
		// the final answer.
		if(((practice.currentQuestion + 1) == practice.questions.size()) && !practice.isReview) {
			nextButton.setText("Finish Test");
		}
		
		if(((practice.currentQuestion + 1) == practice.questions.size()) && practice.isReview) {
			nextButton.setText("Finish Review");
		}
		
		//if practice completed
		String message="You got " + practice.score + " out of " + practice.questions.size();
		
		// This is the same as currentQuestion >= size. With 8 questions it first holds when the
		// last click moves the index to 8.
		if(((practice.currentQuestion + 1) >= (practice.questions.size() + 1)) && !practice.isReview) {
		
			if(practice.score > practice.bestScore) {
				practice.saveBestScore();
			}

			SharedPreferences prefs = practice.getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE); 
       	 if(prefs != null) {
       		 // Reads "bestscoreh21", defaulting to 0. storedBest takes that value only when this
       		 // score is above the current storedBest.
       		 int stored = prefs.getInt("bestscoreh21", 0);
       		 if (practice.score > practice.storedBest)
       			 practice.storedBest = stored;
       	 }

			final Dialog dialog = new Dialog(practice);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.result_practice_dialog);
							
			TextView Diem = (TextView)dialog.findViewById(R.id.tvDiem);
			TextView Best = (TextView)dialog.findViewById(R.id.tvBest);
			TextView New = (TextView)dialog.findViewById(R.id.tvNew);
			TextView description = (TextView)dialog.findViewById(R.id.tvDescription);
			description.setText(message);
			
	        // The best shown is the largest of bestScore, storedBest and this run's score. For
	        // example, best 6, stored 0 and score 8 shows 8.
	        int previousBest = Math.max(practice.bestScore, practice.storedBest);
			int best = Math.max(practice.score, previousBest);
			
			// The New badge compares with bestScore only.
			if(practice.score > practice.bestScore) {
				New.setVisibility(View.VISIBLE);  
			}
			Diem.setText("- New Score:  " + practice.score);
			Best.setText("- Best Score:  " + best);
			
			Button buttonReview=(Button) dialog.findViewById(R.id.bt_review);
			
			// The review button gets this run's recorded choices so that review can show them
			// checked.
			buttonReview.setOnClickListener(new VerbsRetryListener(this,dialog,chosenAnswers));
		        
		    dialog.show();
		}
		
		// Review ends on the click after its last question. A higher score is saved, then score
		// and index go back to 0 before the screen closes.
		if(practice.isReview && ((practice.currentQuestion + 1) >= (practice.questions.size() + 1))) {
			if(practice.score > practice.bestScore) {
				practice.saveBestScore();
			}
			
			practice.score=0;
			practice.currentQuestion = 0;
			practice.finish();
		}
			    
	}
}
