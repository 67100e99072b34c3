/*
 * Steps through a Pronoun quiz on each click, sharing state with PronounPractice through its
 * static questionIndex and score plus its answeredCount, reviewed, user_ans, questions, bestScore
 * and storedBest fields. During a test, each click stores the checked option as 1 to 4, or 0 if
 * none, adds a point when it matches correctTypes, and advances. During review, a click advances
 * without scoring, highlighting the correct option and re-checking the answer kept in user_ans.
 * Once past the last question, a test opens a result dialog with a PronounRetryListener on its
 * review button, and a review resets the counters and finishes.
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

class PronounAnswerListener implements View.OnClickListener{
	final PronounPractice practice;
	private final RadioGroup optionGroup;
	private final RadioButton option1Button;
	/**
	 * Answer codes kept in the order answered, with 0 for a skipped question; also given to the
	 * dialog's review listener.
	 */
	private final int[] selectedAnswers;
	/**
	 * Correct option number per question as a string such as "1", used as text for scoring and
	 * parsed to int for review.
	 */
	private final List correctTypes;
	private final RadioButton option2Button;
	private final RadioButton option3Button;
	private final RadioButton option4Button;
	private final TextView questionNumberView;
	private final TextView questionTextView;
	/**
	 * Option labels per position, indexed like practice.questions; each needs an entry at every
	 * index that is displayed.
	 */
	private final List option1Texts;
	private final List option2Texts;
	private final List option3Texts;
	private final List option4Texts;
	private final Button nextButton;
	 
	 PronounAnswerListener(PronounPractice practice, RadioGroup optionGroup, RadioButton option1Button, int[] selectedAnswers, List correctTypes, RadioButton option2Button, RadioButton option3Button, RadioButton option4Button,  TextView questionNumberView, TextView questionTextView, List option1Texts, List option2Texts, List option3Texts, List option4Texts, Button nextButton) {
	  this.practice = practice;
	  this.optionGroup = optionGroup;
	  this.option1Button = option1Button;
	  this.selectedAnswers = selectedAnswers;
	  this.correctTypes = correctTypes;
	  this.option2Button = option2Button;
	  this.option3Button = option3Button;
	  this.option4Button = option4Button;
	  this.questionNumberView = questionNumberView;
	  this.questionTextView = questionTextView;
	  this.option1Texts = option1Texts;
	  this.option2Texts = option2Texts;
	  this.option3Texts = option3Texts;
	  this.option4Texts = option4Texts;
	  this.nextButton = nextButton;
	 }
	 
	 @Override
	 public void onClick(View view) {
	  // -1 here means no option is checked; it matches none of the button ids and reaches the
	  // final else.
	  int selectedOptionId = optionGroup.getCheckedRadioButtonId();
	  if (!practice.reviewed) {
	   if (selectedOptionId == option1Button.getId()) {
	    // Each test-run click takes the next slot, so selectedAnswers must be long enough for
	    // every such click.
	    selectedAnswers[practice.answeredCount] = 1;
	    practice.answeredCount++;
	    // Checking the index first keeps correctTypes.get within range; past the end, the pick is
	    // stored but earns nothing. Choosing option 1 with an entry of "1" scores a point.
	    if (PronounPractice.questionIndex < practice.questions.size()
	      && correctTypes.get(PronounPractice.questionIndex).equals(
	        Integer.toString(1)))
	     PronounPractice.score++;
	   } else if (selectedOptionId == option2Button.getId()) {
	    selectedAnswers[practice.answeredCount] = 2;
	    practice.answeredCount++;
	    if (PronounPractice.questionIndex < practice.questions.size()
	      && correctTypes.get(PronounPractice.questionIndex).equals(
	        Integer.toString(2)))
	     PronounPractice.score++;
	   } else if (selectedOptionId == option3Button.getId()) {
	    selectedAnswers[practice.answeredCount] = 3;
	    practice.answeredCount++;
	    if (PronounPractice.questionIndex < practice.questions.size()
	      && correctTypes.get(PronounPractice.questionIndex).equals(
	        Integer.toString(3)))
	     PronounPractice.score++;
	   } else if (selectedOptionId == option4Button.getId()) {
	    selectedAnswers[practice.answeredCount] = 4;
	    practice.answeredCount++;
	    if (PronounPractice.questionIndex < practice.questions.size()
	      && correctTypes.get(PronounPractice.questionIndex).equals(
	        Integer.toString(4)))
	     PronounPractice.score++;
	   } else {
	    // An unanswered question is stored as 0 and never scores.
	    selectedAnswers[practice.answeredCount] = 0;
	    practice.answeredCount++;
	   }
	  }
	  // Moves on in both modes, so the code below always concerns the question after the one just
	  // handled.
	  PronounPractice.questionIndex++;
	  // Dropping the check first lets a test show the next question blank, while review re-checks
	  // only the stored pick.
	  optionGroup.clearCheck();
	  
	  if (practice.reviewed && PronounPractice.questionIndex < practice.questions.size()) {
	   // A non-numeric entry here throws NumberFormatException.
	   int type = Integer.parseInt((String) correctTypes
	     .get(PronounPractice.questionIndex));
	   // Taken from the activity's user_ans, not this listener's array; values other than 1 to 4
	   // leave every option unchecked.
	   int typechoose = practice.user_ans[PronounPractice.questionIndex];
	   System.out.println("onClick() type = " + type);
	   System.out.println("onClick() index_cau = " + PronounPractice.questionIndex);
	   // Sets the correct option blue and resets the other three to black, so no colour lingers
	   // from the previous question.
	   switch (type) {
	   case 1:
	    	option1Button.setTextColor(Color.BLUE);
			option2Button.setTextColor(Color.BLACK);
			option3Button.setTextColor(Color.BLACK);
			option4Button.setTextColor(Color.BLACK);
			break;
		case 2:
			option2Button.setTextColor(Color.BLUE);
			option1Button.setTextColor(Color.BLACK);
			option3Button.setTextColor(Color.BLACK);
			option4Button.setTextColor(Color.BLACK);
			break;
		case 3:
			option3Button.setTextColor(Color.BLUE);
			option2Button.setTextColor(Color.BLACK);
			option4Button.setTextColor(Color.BLACK);
			option1Button.setTextColor(Color.BLACK);
	    break;
	   case 4:
		option4Button.setTextColor(Color.BLUE);
		option2Button.setTextColor(Color.BLACK);
		option3Button.setTextColor(Color.BLACK);
		option1Button.setTextColor(Color.BLACK);
		break;
	   default:
		  break;
	   }
	   System.out.println("onClick() typechoose = " + typechoose);
	   switch (typechoose) {
	   case 1:
	        option1Button.setChecked(true);
	    break;
	   case 2:
	        option2Button.setChecked(true);
	    break;
	   case 3:
	        option3Button.setChecked(true);
	    break;
	   case 4:
	        option4Button.setChecked(true);
	    break;
	   default:
	    break;
	   }
	  }
	  
	  // The question and labels update only while the index is in range; beyond it, the last
	  // question stays visible.
	  if (practice.questions.size() > 0
	    && PronounPractice.questionIndex < practice.questions.size()) {
	   // The displayed number is the index plus one, so index 4 shows 5.
	   questionNumberView.setText((PronounPractice.questionIndex + 1)
	     + "");
	   questionTextView.setText((String) practice.questions
	     .get(PronounPractice.questionIndex));
	   option1Button.setText((String) option1Texts.get(PronounPractice.questionIndex));
	   option2Button.setText((String) option2Texts.get(PronounPractice.questionIndex));
	   option3Button.setText((String) option3Texts.get(PronounPractice.questionIndex));
	   option4Button.setText((String) option4Texts.get(PronounPractice.questionIndex));
	  }
	  
	  // The label switches when the next question is the last: with 5 questions, at index 4.
	  if (PronounPractice.questionIndex + 1 == practice.questions.size()
	    && !practice.reviewed) {
	   nextButton.setText("Finish Test");
	  }
	  
	  if (PronounPractice.questionIndex + 1 == practice.questions.size()
	    && practice.reviewed) {
	   nextButton.setText("Finish Review");
	  }
	  
	  String description = "You got " + PronounPractice.score + " out of "
	    + practice.questions.size();
	  
	  // True whenever questionIndex >= questions.size(). With 5 questions, the click that takes
	  // the index from 4 to 5 shows the result, as does any further test-run click.
	  if (PronounPractice.questionIndex + 1 >= practice.questions.size() + 1
	    && !practice.reviewed) {
	   // The best score is saved only when this run exceeds the cached bestScore.
	   if (PronounPractice.score > practice.bestScore) {
	    practice.saveBestScore();
	   }
	   
	   SharedPreferences prefs = practice.getSharedPreferences(
	     "MyPrefsFileGrammar", Context.MODE_PRIVATE);
	   // The value stored under bestscoreh20 is read into storedBest only when this score beats
	   // the cached value. Otherwise the cached value stays.
	   if (prefs != null && PronounPractice.score > practice.storedBest) {
	    practice.storedBest = prefs.getInt("bestscoreh20", 0);
	   }
	   
	   final Dialog dialog = new Dialog(practice);
	   // The no-title feature has to be requested before setContentView adds the content.
	   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	   dialog.setContentView(R.layout.result_practice_dialog);
	   
	   TextView txtDiem = (TextView) dialog.findViewById(R.id.tvDiem);
	   TextView txtBest = (TextView) dialog.findViewById(R.id.tvBest);
	   TextView txtNew = (TextView) dialog.findViewById(R.id.tvNew);
	   TextView txtDescription = (TextView) dialog
	     .findViewById(R.id.tvDescription);
	   txtDescription.setText(description);
	   
	   // The best score shown is the largest of the new score, bestScore and storedBest. For
	   // example, 7, 5 and a score of 9 show 9; a score of 6 shows 7.
	   int previousBest = Math.max(practice.bestScore, practice.storedBest);
	   int bestOverall = Math.max(PronounPractice.score, previousBest);
	   
	   // The new-score marker appears only when the score beats bestScore; storedBest is not
	   // consulted.
	   if (PronounPractice.score > practice.bestScore) {
	    txtNew.setVisibility(View.VISIBLE);
	   }
	   
	   txtDiem.setText("- New Score:  " + PronounPractice.score);
	   txtBest.setText("- Best Score:  " + bestOverall);
	   Button btnReview = (Button) dialog.findViewById(R.id.bt_review);
	   // Wires the dialog's review button to a PronounRetryListener built from this listener, the
	   // dialog and the recorded answers.
	   btnReview.setOnClickListener(new PronounRetryListener(this, dialog, selectedAnswers));
	   dialog.show();
	  }

	   System.out.println(" onClick() index_cau = " + PronounPractice.questionIndex
	     + " review = " + practice.reviewed);
	   // A review that steps past the final question closes the activity instead of opening a
	   // dialog.
	   if (practice.reviewed
	     && PronounPractice.questionIndex + 1 >= practice.questions.size() + 1) {
	   if (PronounPractice.score > practice.bestScore) {
	    practice.saveBestScore();
	   }
	   // The static counters survive finish(), so they are zeroed here to start any later run at
	   // the first question with no score.
	   PronounPractice.score = 0;
	   PronounPractice.questionIndex = 0;
	   practice.finish();
	  }
	}
}
