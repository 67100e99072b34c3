/*
 * All three callbacks are empty, so attaching this listener adds nothing at the start, repeat or
 * end of the spin; the game is only stored.
 */
package com.solmevan.englishgrammar;

import android.view.animation.Animation;

/**
 * Listens to the slots' spin. The spin only shows the result: a right answer moves on through
 * WinDelayThread, and a wrong one leaves the slots for the player to clear, so nothing follows it.
 */
class AnimationEndListener implements Animation.AnimationListener {

	final PlayGame game;

	AnimationEndListener(PlayGame game) {
		super();
		this.game = game;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
