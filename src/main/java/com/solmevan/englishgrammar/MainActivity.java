/*
 * Home menu of the app. Each Click method opens one section, with a slide-left transition for
 * in-app screens, or opens a store page in a viewer. onCreate prepares the database, loads saved
 * progress and the puzzle questions into GameState, and creates an interstitial ad that is shown
 * only when opening the grammar list. Back presses are counted and saved, then one of two exit
 * dialogs appears depending on a stored rating flag. The pref helpers all use the private
 * MyPrefsExitEnglish file.
 */
package com.solmevan.englishgrammar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.solmevan.tensetest.TenseQuizActivity;
import com.google.android.gms.ads.InterstitialAd;

import english.grammar.ads.InterstitialAdFactory;
import english.practice.activity.MainTest;
import english.tense.activity.ListTenses;
import english.videos.activity.Videos;

import java.io.IOException;

public class MainActivity extends Activity {
	private InterstitialAd interstitialAd;

	/**
	 * Unlike the other section handlers, this one finishes the home screen, so back from the tense
	 * test does not return to this instance.
	 */
	public void ClickTenseTest(View v) {
		Intent myIntent1 = new Intent(this, TenseQuizActivity.class);
		startActivity(myIntent1);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
		finish();
	}

	public void Clickgetpro(View v) {
		Intent intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.example.grammar.pro"));
		startActivity(intent);

	}

	public void Clickgrammar(View v) {
		Intent myIntent2 = new Intent(this, Grammar.class);
		startActivity(myIntent2);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
		// The ad is shown only once it has finished loading; otherwise the click just opens the
		// list.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	public void Clickquiz(View v) {
		Intent myIntent4 = new Intent(this, MainQuiz.class);
		startActivity(myIntent4);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
	}

	public void Clickrate(View v) {
		Intent intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.example.grammar"));
		startActivity(intent);
	}

	public void Clickshare(View v) {
		Intent intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.example.cleaner"));
		startActivity(intent);
	}

	public void Clicktense(View v) {
		Intent myIntent3 = new Intent(this, ListTenses.class);
		startActivity(myIntent3);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
	}

	public void Clicktest(View v) {
		Intent myIntent5 = new Intent(this, MainTest.class);
		startActivity(myIntent5);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
	}

	public void Clickvideo(View v) {
		Intent myIntent5 = new Intent(this, Videos.class);
		startActivity(myIntent5);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
	}

	public Boolean getBooleanPref(String pref) {
		// Returns false when the key was never written.
		Boolean ret = false;
		// retrieve
		SharedPreferences mPrefs = getSharedPreferences("MyPrefsExitEnglish", MODE_PRIVATE);
		if (mPrefs != null) {
			ret = mPrefs.getBoolean(pref, ret);
		}
		return ret;
	}

	public void showExitDialog() {
		// Three-button exit dialog with exit, rate and cancel; it is used while the rating_dialog
		// flag is not true.
		final Dialog dialog = new Dialog(this, R.style.DialogTheme);
		// Don't display title bar
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.main_exit_dialog);

		Button cancel = (Button) dialog.findViewById(R.id.bt_cancel);
		Button confirm = (Button) dialog.findViewById(R.id.bt_exit);
		Button rate = (Button) dialog.findViewById(R.id.bt_rate);

		confirm.setOnClickListener(new CloseAppListener(this, dialog));
		rate.setOnClickListener(new RateAppListener(this, dialog));
		cancel.setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}

	public void putIntPref(String pref, int val) {
		// save
		SharedPreferences mPrefs = getSharedPreferences("MyPrefsExitEnglish", MODE_PRIVATE);
		SharedPreferences.Editor ed = mPrefs.edit();
		ed.putInt(pref, val);
		// commit writes synchronously, so a read right after this sees the new value.
		ed.commit();
	}

	public void putBooleanPref(String pref, Boolean val) {
		// save
		SharedPreferences mPrefs = getSharedPreferences("MyPrefsExitEnglish", MODE_PRIVATE);
		SharedPreferences.Editor ed = mPrefs.edit();
		ed.putBoolean(pref, val);
		ed.commit();
	}

	public int getIntPref(String pref) {
		int ret = 0;
		// retrieve
		SharedPreferences mPrefs = getSharedPreferences("MyPrefsExitEnglish", MODE_PRIVATE);
		if (mPrefs != null) {
			ret = mPrefs.getInt(pref, ret);
		}
		return ret;
	}

	public void showFinalExitDialog() {
		// Two-button version without the rate option, shown once rating_dialog is stored as true.
		final Dialog dialog = new Dialog(this, R.style.DialogTheme);
		// Don't display title bar
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.main_exit_dialog_final);

		Button cancel = (Button) dialog.findViewById(R.id.bt_cancel);
		Button confirm = (Button) dialog.findViewById(R.id.bt_exit);

		confirm.setOnClickListener(new QuitAppListener(this, dialog));
		cancel.setOnClickListener(new CancelDialogListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// The counter is static and starts at zero in each new process, and the saved value is
		// overwritten with it; for example, a stored 5 becomes 1 on the first back press after a
		// restart.
		BackPressCounter.count++;
		// save
		putIntPref("back_press", BackPressCounter.count);

		int back_press = 0;
		back_press = getIntPref("back_press");
		Boolean rating_dialog = false;
		rating_dialog = getBooleanPref("rating_dialog");
		// An absent flag reads as false, so the three-button dialog is the default.
		// super.onBackPressed is never called, so the activity does not close here on its own.
		if (rating_dialog == false) {
			showExitDialog();
		} else {
			showFinalExitDialog();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		DatabaseHelper database = new DatabaseHelper(this);

		// The database is prepared before progress and questions are read from it. An IOException
		// is only printed, leaving GameState.questionList unchanged.
		try {
			database.prepareDatabase();
			database.loadProgress(this);
			GameState.questionList = database.loadQuestions(this);
		} catch (IOException e) {
			e.printStackTrace();
		}

		interstitialAd = InterstitialAdFactory.create(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
