/*
 * Help button handler: with fewer than 10 points it only shows a toast; otherwise it asks for
 * confirmation, and the Yes button turns on help mode through CrosswordYesListener while No just
 * closes the prompt.
 */
package com.solmevan.englishgrammar;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class HelpClickListener implements android.view.View.OnClickListener {

	final PlayGame game;

	HelpClickListener(PlayGame game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		// Ten is the cost of one revealed cell, so a score of exactly 10 still reaches the prompt.
		if(GameState.score<10){
			Toast.makeText(game.getApplicationContext(), "Your point less than 10!", Toast.LENGTH_SHORT).show();
		}
		else{
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(game);
	        alertDialogBuilder.setTitle("Help!");
	        // set dialog message
	        alertDialogBuilder.setMessage("Your will lose 10 point for each crossword?")
	                .setCancelable(true)
	                .setPositiveButton("Yes",new CrosswordYesListener(this))
	                .setNegativeButton("No",new CrosswordNoListener(this)); 
	        // create alert dialog
	        AlertDialog alertDialog = alertDialogBuilder.create();
	        // show it
	        alertDialog.show();
		}
	}
}
