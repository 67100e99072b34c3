/*
 * Handles the Next button of the adjective B quiz. On the first pass it records the checked choice
 * and scores it, then moves the static question index forward. In review it colours the correct
 * choice blue and checks the earlier pick again. It then refreshes the question views and relabels
 * the button on the last question. After the last question it either shows a result dialog (first
 * pass) or saves a higher score, resets the static state and closes the screen (review). State is
 * shared through AdjectiveBPractice's static currentQuestion and score and through its
 * answeredCount, reviewed, selectedAnswers, bestScore and storedBest fields.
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

class AdjectiveBAnswerListener implements View.OnClickListener {

	final AdjectiveBPractice practice;
	
	private final RadioGroup answerGroup;
	private final RadioButton answer1;
	private final RadioButton answer2;
	private final RadioButton answer3;
	private final RadioButton answer4;
	
	/**
	 * Holds the correct choice for each question as the strings "1" to "4". Scoring compares them
	 * with Integer.toString of the picked position, and review parses them back to int.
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
	 * when none was checked.
	 */
	private final int[] chosenAnswers;
	
	private final TextView questionNumber;
	private final TextView questionText;
	private final Button nextButton;
	
	AdjectiveBAnswerListener(AdjectiveBPractice practice, RadioGroup answerGroup, RadioButton answer1,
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
		// The id is read here, before clearCheck further down drops the selection.
		int idChecked=answerGroup.getCheckedRadioButtonId();
		
		// Only the first pass records and scores; a click during review goes straight to moving
		// on.
		if(practice.reviewed==false){
			
			if(idChecked==answer1.getId()){
				chosenAnswers[practice.answeredCount]=1;
				practice.answeredCount++;
				
				// Example: on index 2 with correct answer "1", checking choice 1 stores 1 and adds
				// a point. The branches for positions 2 to 4 work the same way.
				if(AdjectiveBPractice.currentQuestion < practice.questions.size()){
					if(correctAnswers.get(AdjectiveBPractice.currentQuestion).equals(Integer.toString(1))){
						AdjectiveBPractice.score++;
					}
				}
			}else if(idChecked==answer2.getId()){
				chosenAnswers[practice.answeredCount]=2;
				practice.answeredCount++;
				
				if(AdjectiveBPractice.currentQuestion < practice.questions.size()) {
					if(correctAnswers.get(AdjectiveBPractice.currentQuestion).equals(Integer.toString(2))){
						AdjectiveBPractice.score++;
					}
				}
			}else if(idChecked==answer3.getId()){
				chosenAnswers[practice.answeredCount]=3;
				practice.answeredCount++;
				
				if(AdjectiveBPractice.currentQuestion < practice.questions.size()){
					if(correctAnswers.get(AdjectiveBPractice.currentQuestion).equals(Integer.toString(3))){
						AdjectiveBPractice.score++;
					}
				}
			}else if(idChecked==answer4.getId()){
				chosenAnswers[practice.answeredCount]=4;
				practice.answeredCount++;
				
				if(AdjectiveBPractice.currentQuestion < practice.questions.size()){
					if(correctAnswers.get(AdjectiveBPractice.currentQuestion).equals(Integer.toString(4))){
						AdjectiveBPractice.score++;
					}
				}
			}else{
				// Pressing Next with nothing checked still fills a slot, with 0, so the question
				// counts as answered but can never score.
				chosenAnswers[practice.answeredCount] = 0;
				practice.answeredCount++;
			}
			
		}
					
		//select next question
		AdjectiveBPractice.currentQuestion++;
		// This runs after the index moves, so the next question opens unchecked. In review the
		// stored pick is checked again just below.
		answerGroup.clearCheck();
		
		//if Review
		if(practice.reviewed && AdjectiveBPractice.currentQuestion < practice.questions.size()) {
			
			// Example: correct "3" and stored pick 2 colour choice 3 blue and the others black,
			// then check choice 2. A stored 0 matches no case and leaves every choice unchecked.
			int type = Integer.parseInt((String) correctAnswers.get(AdjectiveBPractice.currentQuestion));
			int typechoose = practice.selectedAnswers[AdjectiveBPractice.currentQuestion];
			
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
			// Once past the last question, the views keep their old text while the result or
			// finish path below runs.
			if(AdjectiveBPractice.currentQuestion < practice.questions.size()) {
				questionNumber.setText((AdjectiveBPractice.currentQuestion + 1) + "");
				questionText.setText((CharSequence) practice.questions.get(AdjectiveBPractice.currentQuestion));
				answer1.setText((CharSequence) choices1.get(AdjectiveBPractice.currentQuestion));
				answer2.setText((CharSequence) choices2.get(AdjectiveBPractice.currentQuestion));
				answer3.setText((CharSequence) choices3.get(AdjectiveBPractice.currentQuestion));
				answer4.setText((CharSequence) choices4.get(AdjectiveBPractice.currentQuestion));
			}
		}
		
		// With 10 questions, moving to index 9 gives 9 + 1 == 10, so the button is relabelled
		// before the last question is answered.
		if(((AdjectiveBPractice.currentQuestion + 1) == practice.questions.size()) && !practice.reviewed) {
			nextButton.setText("Finish Test");
		}
		
		if(((AdjectiveBPractice.currentQuestion + 1) == practice.questions.size()) && practice.reviewed) {
			nextButton.setText("Finish Review");
		}
		
		//if practice completed
		String msg = "You got " + AdjectiveBPractice.score + " out of " + practice.questions.size();
		
		// This is the same as currentQuestion >= size. With 10 questions it first holds when the
		// click on the last question moves the index to 10.
		if(((AdjectiveBPractice.currentQuestion + 1) >= (practice.questions.size() + 1)) && !practice.reviewed) {
		
			if(AdjectiveBPractice.score > practice.bestScore) {
				practice.saveBestScore();
			}
			
			// Reads "bestscoreh2" with 0 as the default. storedBest takes that value only when
			// this score is above the current storedBest.
			SharedPreferences prefs = practice.getSharedPreferences("MyPrefsFileGrammar",Context.MODE_PRIVATE);
       	 	if(prefs != null) {
       	    	int stored = prefs.getInt("bestscoreh2",0);
       	    	if (AdjectiveBPractice.score > practice.storedBest)
       	    		practice.storedBest = stored;
       	 	}
       	 		    
			final Dialog dialog = new Dialog(practice);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.result_practice_dialog);
							
			TextView Diem = (TextView)dialog.findViewById(R.id.tvDiem);
			TextView Best = (TextView)dialog.findViewById(R.id.tvBest);
			TextView New = (TextView)dialog.findViewById(R.id.tvNew);
			TextView description = (TextView)dialog.findViewById(R.id.tvDescription);
			description.setText(msg);
			
			// The best shown is the maximum of bestScore, storedBest and this score. For
			// example, best 5, storedBest 7 and score 6 shows 7.
			int previousBest = Math.max(practice.bestScore, practice.storedBest);
			int bestOverall = Math.max(AdjectiveBPractice.score, previousBest);
			
			if(AdjectiveBPractice.score > practice.bestScore) {				
				New.setVisibility(View.VISIBLE); 
			}
			Diem.setText("- New Score:  " + AdjectiveBPractice.score);
			Best.setText("- Best Score:  " + bestOverall);
						
			Button buttonReview=(Button) dialog.findViewById(R.id.bt_review);
			
			// The review button receives this run's recorded choices so that the review pass can
			// show them checked.
			buttonReview.setOnClickListener(new AdjectiveBRetryListener(this,dialog,chosenAnswers));
		        
		    dialog.show();
		}
		
		System.out.println(" onClick() index_cau = " + AdjectiveBPractice.currentQuestion + " review = " + practice.reviewed);		
		// Review ends on the click after its last question. score and currentQuestion are static,
		// so they are reset here; otherwise the next session would start with the old index and
		// score.
		if(practice.reviewed && ((AdjectiveBPractice.currentQuestion + 1) >= (practice.questions.size() + 1))) {
			if(AdjectiveBPractice.score > practice.bestScore) {
				practice.saveBestScore();
			}
			
			AdjectiveBPractice.score = 0;
			AdjectiveBPractice.currentQuestion = 0;
			practice.finish();
		}		   
	}
}
