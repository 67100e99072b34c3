/*
 * Checks the quiz menu: each of its two buttons starts its game with the slide-in-left enter
 * animation. Up finishes the menu with the slide-out-right exit animation. Button lookup reuses
 * MainActivityTest.button.
 */
package com.solmevan.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.quarolia.toeicquiz.FirstToeicGrammar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainQuizTest {

	@Test
	public void buttonsOpenBothGamesAndUpClosesWithSlide() {
		MainQuiz menu = Robolectric.buildActivity(MainQuiz.class).setup().get();
		View root = menu.findViewById(android.R.id.content);
		Object[][] games = { { "Letter Game", PlayGame.class },
				{ "TOEIC Grammar Quiz", FirstToeicGrammar.class } };
		for (Object[] g : games) {
			// getNextStartedActivity removes each intent as it is read, so each pass of the loop
			// checks the intent from its own click.
			MainActivityTest.button(root, (String) g[0]).performClick();
			assertEquals(((Class<?>) g[1]).getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			assertEquals(R.anim.anim_slide_in_left,
					shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
		}
		// Starting a game leaves the menu open.
		assertFalse(menu.isFinishing());

		// Up goes through Back: the menu closes and slides out to the right.
		menu.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(menu.isFinishing());
		assertEquals(R.anim.anim_slide_out_right,
				shadowOf(menu).getPendingTransitionExitAnimationResourceId());
	}
}
