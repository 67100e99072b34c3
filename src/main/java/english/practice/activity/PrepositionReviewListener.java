/*
 * Runs when the review button of the Preposition result dialog is pressed. It cancels the dialog,
 * clears PrepositionPractice's static questionIndex and score, finishes the current activity and
 * launches a new PrepositionPractice with reviewed set to true and the answers under
 * selectedarray.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PrepositionReviewListener implements View.OnClickListener{
	 private final Dialog dialog;
	 private final int[] selectedAnswers;
	 final PrepositionAnswerListener owner;
	 
	 PrepositionReviewListener(PrepositionAnswerListener owner, Dialog dialog,
	   int[] selectedAnswers) {
	  this.owner = owner;
	  this.dialog = dialog;
	  this.selectedAnswers = selectedAnswers;
	 }
	 
	 @Override
	 public void onClick(View view) {
	  dialog.cancel();
	  PrepositionPractice.questionIndex = 0;
	  PrepositionPractice.score = 0;
	  Intent reviewIntent = new Intent(owner.practice, PrepositionPractice.class);
	  reviewIntent.putExtra("reviewed", true);
	  reviewIntent.putExtra("selectedarray", selectedAnswers);
	  owner.practice.finish();
	  owner.practice.startActivity(reviewIntent);
	 }
	}
