/*
 * Displays the level taken from the "cauhientai" extra, builds an interstitial ad, then after 1500
 * ms hands this activity to WinAdRunnable.
 */
package com.solmevan.englishgrammar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import english.grammar.ads.InterstitialAdFactory;

/**
 * Shown between two letter game questions: the level reached, then the game again.
 */
public class Win extends Activity {
	int level;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.win);

		// Without that extra the level reads as 0, so the label shows level 0.
		level = getIntent().getIntExtra("cauhientai", 0);
		((TextView) findViewById(R.id.txtCau)).setText(
				getResources().getString(R.string.level) + " " + level);

		// The ad is created before the delayed task is posted, so the field is already set when
		// the task runs.
		interstitialAd = InterstitialAdFactory.create(this);
		// WinAdRunnable reopens the game and finishes this screen.
		new Handler().postDelayed(new WinAdRunnable(this), 1500);
	}
}
