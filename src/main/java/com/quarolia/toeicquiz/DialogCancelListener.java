/*
 * Click handler that cancels and then dismisses the dialog it was built with, and does nothing
 * when that dialog is null.
 */
package com.quarolia.toeicquiz;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener 
{
	DialogCancelListener(FirstToeicGrammar activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	
	@Override
	public void onClick(View v)
	{
		if(dialog != null)
		{
			dialog.cancel();
			dialog.dismiss();
		}
	}
	
	final FirstToeicGrammar activity;
	private final Dialog dialog;
}
