package com.solmevan.englishgrammar;

import android.view.View;

class CellClickListener implements android.view.View.OnClickListener {

	final PlayGame game;

	CellClickListener(PlayGame game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		LetterButton tempButton = (LetterButton) v;
		if (tempButton != null) {
			// Tapping a filled cell that is linked to a hint clears it and frees one answer slot; in
			// help mode this gives the tile back before the cell is revealed.
			if (tempButton.letter != ""  && tempButton.linkedHint != null) {
				game.filledSlots--;
				tempButton.clearHint();
			}
			// Help mode: reveal this cell at the cost of 10 points
			if(game.helpMode)
			{
				GameState.score-=10;
				game.questionLoader.saveProgress();
				game.scoreText.setText(GameState.score+"");
				game.filledSlots++;
				tempButton.revealLetter();
				game.helpMode = false;
			}
			// Once every slot counts as filled, the answer is checked.
			if (game.filledSlots >= game.answer.length()) {
				game.checkAnswer();
			}
		}
	}
}
