/*
 * Click handler that cancels and then dismisses the dialog given at construction; a null dialog
 * makes the click do nothing.
 */
package com.solmevan.englishgrammar;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements android.view.View.OnClickListener {

	final MainActivity activity;
	private final Dialog dialog;

	CancelDialogListener(MainActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null ) {
		dialog.cancel();
		dialog.dismiss();
		}
	}
}
