/*
 * Handles the review button of a Phrases result dialog. It closes the dialog, zeroes
 * PhrasesPractice's static index and score, finishes the current activity and starts a fresh
 * PhrasesPractice with reviewed set to true and the recorded answers under selectedarray. It then
 * shows the interstitial ad if one is loaded.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PhrasesReviewListener implements View.OnClickListener{
	 private final Dialog dialog;
	 private final int[] selectedIndices;
	 final PhrasesAnswerClickListener answerListener;
	 
	 PhrasesReviewListener(PhrasesAnswerClickListener answerListener, Dialog dialog,
	   int[] selectedIndices) {
	  this.answerListener = answerListener;
	  this.dialog = dialog;
	  this.selectedIndices = selectedIndices;
	 }
	 
	 @Override
	 public void onClick(View view) {
	  dialog.cancel();
	  PhrasesPractice.currentIndex = 0;
	  PhrasesPractice.score = 0;
	  Intent reviewIntent = new Intent(answerListener.practice, PhrasesPractice.class);
	  reviewIntent.putExtra("reviewed", true);
	  reviewIntent.putExtra("selectedarray", selectedIndices);
	  answerListener.practice.finish();
	  answerListener.practice.startActivity(reviewIntent);
	  if(answerListener.practice.interstitialAd.isLoaded()) {
		  answerListener.practice.interstitialAd.show(); 
      }
	 }
	}
