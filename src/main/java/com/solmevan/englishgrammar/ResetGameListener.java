package com.solmevan.englishgrammar;

import android.content.DialogInterface;

class ResetGameListener implements android.content.DialogInterface.OnClickListener {

	final PlayGame game;

	ResetGameListener(PlayGame game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		// Restarts at question 1 with 30 points. These are saved before reloading, so the stored
		// row matches the screen.
		GameState.currentQuestion = 1;
		GameState.score = 30;
		game.questionLoader.saveProgress();
		// The list holds only the questions from the start question on, so it is read again.
		GameState.questionList = game.questionLoader.loadQuestions(game);
		game.levelText.setText(GameState.currentQuestion+"");
		game.scoreText.setText(GameState.score+"");
		try {
			game.loadQuestion();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
