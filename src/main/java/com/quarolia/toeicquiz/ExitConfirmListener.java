package com.quarolia.toeicquiz;

import android.app.Dialog;
import android.content.Context;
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
        // Stores the current score only when it beats the stored best. savedBest becomes the stored
        // best only when the score is higher. finish() then triggers onPause, which stores again.
        SharedPreferences savedBestScore = quiz.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = savedBestScore.edit();
		if (quiz.score > savedBestScore.getInt("bestscore", 0))
			editor.putInt("bestscore", quiz.score);
		editor.commit();
		SharedPreferences getData = quiz.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
        if(getData != null && quiz.score > quiz.savedBest) {
        	quiz.savedBest = getData.getInt("bestscore",0);
        }
        quiz.finish();

	}

}
