/*
 * Rate button handler: it records the rating_dialog preference as true, closes the dialog if there
 * is one, then opens the app's store listing with an ACTION_VIEW intent.
 */
package com.solmevan.englishgrammar;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements android.view.View.OnClickListener {

	final MainActivity activity;
	private final Dialog dialog;

	RateAppListener(MainActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.putBooleanPref("rating_dialog", true);
		if (dialog != null ) {
			dialog.cancel();
			dialog.dismiss();
		}
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.solmevan.englishgrammar"));
		activity.startActivity(browserIntent);
	}
}
