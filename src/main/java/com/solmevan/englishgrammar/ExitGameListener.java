/*
 * Dialog button handler that cancels the dialog, then finishes the game activity, ending that
 * screen.
 */
package com.solmevan.englishgrammar;

import android.content.DialogInterface;

class ExitGameListener implements android.content.DialogInterface.OnClickListener {

	final PlayGame game;

	ExitGameListener(PlayGame game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		game.finish();
	}
}
