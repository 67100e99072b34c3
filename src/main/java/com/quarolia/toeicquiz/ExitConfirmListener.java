package com.quarolia.toeicquiz;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
	private final Dialog dialog;
	final FirstToeicGrammar quiz;
	ExitConfirmListener(FirstToeicGrammar quiz,Dialog dialog){
		this.quiz = quiz;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
        dialog.dismiss();
        // Stores the current score even if it is lower. savedBest becomes that score only when the
        // score is higher. finish() then triggers onPause, which stores again.
        SharedPreferences savedBestScore = quiz.getSharedPreferences("MyPrefsFile",0);
		SharedPreferences.Editor editor = savedBestScore.edit();
		editor.putInt("bestscore", quiz.score);
		editor.commit();
		SharedPreferences getData = quiz.getSharedPreferences("MyPrefsFile",0);
        if(getData != null && quiz.score > quiz.savedBest) {
        	quiz.savedBest = getData.getInt("bestscore",0);
        }
        quiz.finish();

	}

}
