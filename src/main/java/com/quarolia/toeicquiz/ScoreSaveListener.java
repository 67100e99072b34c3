package com.quarolia.toeicquiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solmevan.englishgrammar.R;

/**
 * Click handler that saves the score. It writes the current score as "bestscore" only when it
 * beats the stored one, and only raises savedBest when this score is higher than it.
 */
class ScoreSaveListener implements View.OnClickListener 
{
	ScoreSaveListener(FirstToeicGrammar activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	
	@Override
	public void onClick(View v)
	{
		if(dialog != null)
			dialog.cancel();
		SharedPreferences mPrefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mPrefs.edit();
		if (activity.score > mPrefs.getInt("bestscore", 0))
			ed.putInt("bestscore", activity.score);
		ed.commit();
		
		mPrefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		if(mPrefs != null)
		{
			// retrieve
			if(activity.score > activity.savedBest)
				activity.savedBest = mPrefs.getInt("bestscore",0);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
	}
	
	final FirstToeicGrammar activity;
	private final Dialog dialog;
}
