/*
 * Positive-button handler for the help prompt: it shows a toast and turns on the game's helpMode,
 * so the next cell tap reveals that cell and costs 10 points.
 */
package com.solmevan.englishgrammar;

import android.content.DialogInterface;
import android.widget.Toast;

class CrosswordYesListener implements DialogInterface.OnClickListener {

	final HelpClickListener parent;

	CrosswordYesListener(HelpClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		Toast.makeText(parent.game.getApplicationContext(), "Select one crossword which you want to open!", Toast.LENGTH_SHORT).show();
		parent.game.helpMode = true;
	}
}
