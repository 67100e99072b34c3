/*
 * Handles the review button on the Plural result dialog. It cancels the dialog, zeroes
 * PluralPractice's static index and score, then finishes this activity and starts a new
 * PluralPractice with reviewed set to true and the recorded answers under selectedarray.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PluralReviewListener implements View.OnClickListener{
	 private final Dialog dialog;
	 private final int[] selectedAnswers;
	 final PluralAnswerListener owner;
	 
	 PluralReviewListener(PluralAnswerListener owner, Dialog dialog,
	   int[] selectedAnswers) {
	  this.owner = owner;
	  this.dialog = dialog;
	  this.selectedAnswers = selectedAnswers;
	 }
	 
	 @Override
	 public void onClick(View view) {
	  dialog.cancel();
	  PluralPractice.currentIndex = 0;
	  PluralPractice.score = 0;
	  Intent reviewIntent = new Intent(owner.practice, PluralPractice.class);
	  reviewIntent.putExtra("reviewed", true);
	  reviewIntent.putExtra("selectedarray", selectedAnswers);
	  owner.practice.finish();
	  owner.practice.startActivity(reviewIntent);
	 }
	}
