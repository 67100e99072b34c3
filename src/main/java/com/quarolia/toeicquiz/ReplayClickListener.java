package com.quarolia.toeicquiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ReplayClickListener implements View.OnClickListener{
	private final Dialog dialog;
	final FirstToeicGrammar quiz;
	ReplayClickListener(FirstToeicGrammar quiz,Dialog dialog){
		this.quiz = quiz;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		 dialog.cancel();
		 dialog.dismiss();
		 // Saves the score as exit does when it beats the stored best, then starts a new game:
		 // score 0, level 1, all helps restored and a reshuffled question.
		 SharedPreferences savedBestScore = quiz.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = savedBestScore.edit();
		 if (quiz.score > savedBestScore.getInt("bestscore", 0))
		 	editor.putInt("bestscore", quiz.score);
		 editor.commit();
		 SharedPreferences getData = quiz.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
	        if(getData != null && quiz.score > quiz.savedBest) {
	        	quiz.savedBest = getData.getInt("bestscore",0);
	        }
		 quiz.score = 0;
		 quiz.level = 1;
		 quiz.enableHelpButtons();
		 quiz.refreshView();
		
	}

}
