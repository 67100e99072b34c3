/*
 * Negative-button handler for the help prompt: it cancels the dialog and leaves help mode and the
 * score untouched.
 */
package com.solmevan.englishgrammar;

import android.content.DialogInterface;

class CrosswordNoListener implements DialogInterface.OnClickListener {

	final HelpClickListener parent;

	CrosswordNoListener(HelpClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
