/*
 * Starts the review pass from the articles result dialog: it closes the dialog, zeroes the static
 * index and score, finishes the screen and opens a new one flagged as reviewed with the recorded
 * answers, then shows the interstitial ad if it has loaded.
 */
package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ArticlesReviewClickListener implements View.OnClickListener {
	final ArticlesAnswerClickListener owner;
	private final Dialog dialog;
	private final int[] selectedAnswers;

	ArticlesReviewClickListener(ArticlesAnswerClickListener owner,
			Dialog dialog, int[] selectedAnswers) {
		this.owner = owner;
		this.dialog = dialog;
		this.selectedAnswers = selectedAnswers;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		ArticlesPractice.currentIndex = 0;
		ArticlesPractice.score = 0;
		Intent intent = new Intent(owner.practice, ArticlesPractice.class);
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", selectedAnswers);
		owner.practice.finish();
		owner.practice.startActivity(intent);
		 if(owner.practice.interstitialAd.isLoaded()){
			 owner.practice.interstitialAd.show();
		 }

	}
}
