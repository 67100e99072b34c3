/*
 * Background thread that waits three seconds, then opens the Win screen with the current question
 * number under cauhientai and finishes the game.
 */
package com.solmevan.englishgrammar;

import android.content.Intent;

class WinDelayThread extends Thread {

	final PlayGame game;

	WinDelayThread(PlayGame game) {
		super();
		this.game = game;
	}

	@Override
	public void run() {
		try {
			sleep(3000);
			Intent main = new Intent(game, Win.class);
			main.putExtra("cauhientai", GameState.currentQuestion);
			game.startActivity(main);
			game.finish();

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
