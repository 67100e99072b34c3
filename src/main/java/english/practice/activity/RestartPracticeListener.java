package english.practice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/** <<define listener for the review button>>
 */
class RestartPracticeListener implements View.OnClickListener {
	final GerundsClickListener answerListener;
	private final Dialog dialog;
	private final int[] selectedAnswers;
	
	/**
	 * Closes the score dialog and starts a new GerundsPractice in review mode. The answers are
	 * passed so each question can be re-checked.
	 */
	RestartPracticeListener(GerundsClickListener gerundsClickListener,
			Dialog score_panel, int[] userAnwers) {
		this.answerListener = gerundsClickListener;
		this.dialog = score_panel;
		this.selectedAnswers = userAnwers;
	}	
	@Override
	public void onClick(View arg0) {		
		dialog.cancel(); // close dialog
		// reset values
		answerListener.activity.index_cau = 0; 
		answerListener.activity.score = 0 ;
		Intent intent = new Intent(answerListener.activity,
				GerundsPractice.class);
		// The "reviewed" and "selectedarray" extras carry the mode and the recorded answers to the
		// new instance.
		intent.putExtra("reviewed", true);
		intent.putExtra("selectedarray", selectedAnswers);// the user answers
		//stop game
		answerListener.activity.finish();
		// go to review mode
		answerListener.activity.startActivity(intent);
		// show ads
		if (answerListener.activity.interstitialAd.isLoaded())
		{
			//show ads
			answerListener.activity.interstitialAd.show();
		}
	}
}
