/*
 * Handles a tap on a letter option: it puts the option into the first empty answer tile, hides the
 * option, and checks the answer once every slot is filled.
 */
package com.solmevan.englishgrammar;

import android.view.View;

class OptionClickListener implements android.view.View.OnClickListener {
	final PlayGame game;

	OptionClickListener(PlayGame game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		HintButton tempButton = (HintButton) v;

		// Nothing happens once all answer slots are already filled.
		if (game.filledSlots < game.answer.length() && tempButton != null) {
			for (int j = 0; j < game.answer.length(); j++) {
				if (game.answerTiles.get(j).letter == "" && tempButton.container.getVisibility() !=View.GONE) {//Kiem tra xem o tra loi trong khong
					game.answerTiles.get(j).setDapAn(tempButton);
					game.filledSlots++;
					break;
				}
			}

			tempButton.hide();

			if (game.filledSlots >= game.answer.length()) {
				game.checkAnswer();
			}
		}
	}
}
