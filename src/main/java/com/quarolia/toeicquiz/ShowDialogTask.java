/*
 * Shows the prepared game-over dialog when run; checkAnswer posts it 2500 ms after a wrong pick.
 */
package com.quarolia.toeicquiz;

import android.app.Dialog;

class ShowDialogTask implements Runnable{

	private final Dialog dialog;
	final FirstToeicGrammar quiz;
	ShowDialogTask(FirstToeicGrammar quiz,Dialog dialog){
		this.quiz = quiz;
		this.dialog = dialog;
	}
	@Override
	public void run() {
		
		dialog.show();
	}
}
