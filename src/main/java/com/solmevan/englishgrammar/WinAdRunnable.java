/*
 * Starts a new PlayGame, finishes the Win screen, and shows the interstitial ad only after the
 * listed levels and only when it has finished loading.
 */
package com.solmevan.englishgrammar;

import android.content.Intent;

class WinAdRunnable implements Runnable {
	final Win win;

	WinAdRunnable(Win win) {
		super();
		this.win = win;
	}

	@Override
	public void run() {
		Intent main = new Intent(win, PlayGame.class);
		win.startActivity(main);
		win.finish();
		if (win.level==2 || win.level==5 || win.level==8|| win.level==11|| win.level==16|| win.level==20|| win.level==26|| win.level==31|| win.level==40) {
			if (win.interstitialAd.isLoaded()) {
				win.interstitialAd.show();
			}
		}
	}

}
