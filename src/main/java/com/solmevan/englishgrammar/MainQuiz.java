/*
 * Quiz menu that opens the letter puzzle or the TOEIC grammar quiz, each with a slide-left
 * transition. An interstitial ad is shown after starting only the TOEIC quiz, and only if it has
 * loaded. Back and the action-bar up arrow both close the menu with a slide to the right.
 */
package com.solmevan.englishgrammar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.quarolia.toeicquiz.FirstToeicGrammar;
import com.google.android.gms.ads.InterstitialAd;

import english.grammar.ads.InterstitialAdFactory;

public class MainQuiz extends Activity {

	private InterstitialAd interstitialAd;

	public void ClickFunny(View v) {
		Intent newActivity = new Intent(this, PlayGame.class);
		startActivity(newActivity);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
	}

	public void ClickToeic(View v) {
		Intent newActivity = new Intent(this, FirstToeicGrammar.class);
		startActivity(newActivity);
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right,
				R.anim.anim_slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.main_quiz);

		interstitialAd = InterstitialAdFactory.create(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		boolean ret = false;
		// Up is routed through onBackPressed so it gets the same slide-right exit.
		if (id == android.R.id.home) {
			this.onBackPressed();
			ret = true;
		} else
			ret = super.onOptionsItemSelected(menuItem);
		return ret;
	}
}
