package com.solmevan.englishgrammar;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog if there is one, then finishes the activity.
 */
class QuitAppListener implements android.view.View.OnClickListener {

	final MainActivity activity;
	private final Dialog dialog;

	QuitAppListener(MainActivity activity, Dialog dialog) {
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
		activity.finish();
	}
}
