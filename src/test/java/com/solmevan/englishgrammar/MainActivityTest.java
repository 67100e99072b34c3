/*
 * Robolectric tests for the home screen. They cover copying the letter game database on start, the
 * nine buttons and the screens or store pages they open, and the exit dialogs shown on Back. Which
 * exit dialog appears depends on whether the user has rated. setUp deletes BatChu.db and empties
 * the GameState statics, so each test starts from the copy the activity makes itself; tearDown
 * deletes the file again. PlayGameTest reuses setUp, tearDown, DB_DIR and button.
 */
package com.solmevan.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solmevan.tensetest.TenseQuizActivity;

import english.practice.activity.MainTest;
import english.tense.activity.ListTenses;
import english.videos.activity.Videos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** The letter game's device path, which the app keeps; a device has this folder. */
	static final File DB_DIR = new File("/data/data/com.solmevan.englishgrammar/databases/");

	@Before
	public void setUp() {
		// The folder must exist for the copy to be written; the failure test removes it to force
		// an error.
		DB_DIR.mkdirs();
		new File(DB_DIR, "BatChu.db").delete();
		// The GameState fields are static and are reset so that values from an earlier test do not
		// carry over.
		GameState.currentQuestion = 0;
		GameState.score = 0;
		GameState.questionList = new ArrayList();
	}

	@After
	public void tearDown() {
		new File(DB_DIR, "BatChu.db").delete();
	}

	/**
	 * Walks the view tree depth-first and adds each Button in layout order.
	 */
	static void collectButtons(View v, List<Button> out) {
		if (v instanceof Button) {
			out.add((Button) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectButtons(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/**
	 * Returns the first button whose text equals label exactly, and throws AssertionError if there
	 * is none.
	 */
	static Button button(View root, String label) {
		List<Button> buttons = new ArrayList<Button>();
		collectButtons(root, buttons);
		for (Button b : buttons) {
			if (b.getText().toString().equals(label)) {
				return b;
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	public void startShowsHomeScreen() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// onCreate copied BatChu.db and loaded progress and the questions from it.
		assertTrue(new File(DB_DIR, "BatChu.db").exists());
		// These values come from the bundled database: question 1, score 30 and 55 questions.
		assertEquals(1, GameState.currentQuestion);
		assertEquals(30, GameState.score);
		assertEquals(55, GameState.questionList.size());

		List<Button> buttons = new ArrayList<Button>();
		collectButtons(home.findViewById(android.R.id.content), buttons);
		assertEquals(9, buttons.size());
		// Prints the button labels for inspection only; nothing is asserted on them.
		System.out.println("Home screen of " + home.getString(R.string.app_name) + ":");
		for (Button b : buttons) {
			System.out.println("  [" + b.getText() + "]");
		}
	}

	@Test
	public void failedDatabaseCopyIsThrownNotHidden() {
		// A device whose app folder is not at the fixed path: the copy cannot write its file.
		for (File f : DB_DIR.listFiles()) {
			f.delete();
		}
		// delete removes only an empty directory, hence the loop over its files first.
		DB_DIR.delete();
		// prepareDatabase reports the failed copy as an Error with this message rather than
		// returning normally.
		Error e = assertThrows(Error.class,
				() -> new DatabaseHelper(RuntimeEnvironment.getApplication()).prepareDatabase());
		assertEquals("Error copying database", e.getMessage());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = home.findViewById(android.R.id.content);
		Object[][] screens = { { "Grammar", Grammar.class }, { "Quiz", MainQuiz.class },
				{ "Tenses", ListTenses.class }, { "Practice Test", MainTest.class },
				{ "Videos", Videos.class } };
		for (Object[] s : screens) {
			button(root, (String) s[0]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) s[1]).getName(), next.getComponent().getClassName());
		}
		// Each store link is matched only by the id query at the end of its URI.
		String[][] links = { { "Rate", "id=com.example.grammar" }, { "Share", "id=com.example.cleaner" },
				{ "Get Pro", "id=com.example.grammar.pro" } };
		for (String[] l : links) {
			button(root, l[0]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, next.getAction());
			assertTrue(next.getDataString().endsWith(l[1]));
		}
		// Only Tense Test finishes the home screen after starting its activity; the other buttons
		// leave it running.
		assertFalse(home.isFinishing());
		button(root, "Tense Test").performClick();
		assertEquals(TenseQuizActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void backShowsExitDialogUntilRatedThenFinalDialog() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first Back shows the full exit dialog without finishing.
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(home.isFinishing());
		dialog.findViewById(R.id.bt_cancel).performClick();
		assertFalse(dialog.isShowing());

		home.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.bt_rate).performClick();
		assertFalse(dialog.isShowing());
		// Rate stores the rating_dialog flag, and that flag decides which dialog later Back
		// presses show.
		assertTrue(home.getBooleanPref("rating_dialog"));
		assertTrue(shadowOf(home).getNextStartedActivity().getDataString()
				.endsWith("id=com.solmevan.englishgrammar"));

		// Once rated, Back shows the shorter dialog, which has no rate button.
		home.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		assertNull(dialog.findViewById(R.id.bt_rate));
		assertNotNull(dialog.findViewById(R.id.bt_cancel));
		dialog.findViewById(R.id.bt_exit).performClick();
		assertTrue(home.isFinishing());
	}
}
