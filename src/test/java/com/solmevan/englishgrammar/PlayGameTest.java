/*
 * Robolectric tests for the letter game. Tiles fill answer slots, and a right word saves progress,
 * plays a sound, spins the slots and leads through Win to the next question. A wrong word turns
 * the slots red, help costs 10 points, and question 55 brings up a victory dialog. Progress is
 * seeded through DatabaseHelper.saveProgress into BatChu.db and checked with a direct SQLite read
 * of the CauHienTai row. setUp and tearDown delegate to MainActivityTest, so the database file and
 * GameState start fresh.
 */
package com.solmevan.englishgrammar;

import static com.solmevan.englishgrammar.MainActivityTest.DB_DIR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

	@Before
	public void setUp() {
		// A throwaway instance is created only to run its reset of the database file and
		// GameState.
		new MainActivityTest().setUp();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	@After
	public void tearDown() {
		new MainActivityTest().tearDown();
	}

	/** Starts the app, stores the given progress as a player would have it, then opens the game. */
	static PlayGame open(int question, int score) {
		// Building the home screen copies BatChu.db and loads GameState; the values set below then
		// replace the loaded progress.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameState.currentQuestion = question;
		GameState.score = score;
		// Writes the question and score to the database, where PlayGame reads them on create.
		new DatabaseHelper(home).saveProgress();
		return Robolectric.buildActivity(PlayGame.class).setup().get();
	}

	static String stored() {
		// Opens the file read-only, apart from the app's helper, so the check sees what was
		// actually written.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(DB_DIR, "BatChu.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT IdCau, SoDiem FROM CauHienTai", null);
		c.moveToFirst();
		// Returns "question/score", for example "2/50" after the first word is solved.
		String row = c.getInt(0) + "/" + c.getInt(1);
		c.close();
		db.close();
		return row;
	}

	/**
	 * The 16 hint tiles sit in two rows of 8: tiles 0..7 are in hintRow1, and tiles 8..15 are in
	 * hintRow2 at index i - 8.
	 */
	static List<HintButton> tiles(PlayGame game) {
		List<HintButton> out = new ArrayList<HintButton>();
		for (int i = 0; i < 16; i++) {
			out.add((HintButton) (i < 8 ? game.hintRow1.getChildAt(i) : game.hintRow2.getChildAt(i - 8)));
		}
		return out;
	}

	/** Taps a shown tile for each letter. */
	static void type(PlayGame game, String letters) {
		// For each letter, the first visible tile with that letter is clicked. A used tile is
		// hidden, so a repeated letter takes the next copy. If no such tile is visible, tile stays
		// null and the click throws.
		for (char c : letters.toCharArray()) {
			HintButton tile = null;
			for (HintButton t : tiles(game)) {
				if (tile == null && t.letter.equals(c + "") && t.container.getVisibility() == View.VISIBLE) {
					tile = t;
				}
			}
			tile.performClick();
		}
	}

	static String text(PlayGame game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void opensFromQuizMenuWithClueSlotsAndTiles() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameState.currentQuestion = 3;
		GameState.score = 70;
		new DatabaseHelper(home).saveProgress();
		MainQuiz quiz = Robolectric.buildActivity(MainQuiz.class).setup().get();
		MainActivityTest.button(quiz.findViewById(android.R.id.content), "Letter Game").performClick();
		Intent next = shadowOf(quiz).getNextStartedActivity();
		// Built from the menu's intent so that any extras reach the game.
		PlayGame game = Robolectric.buildActivity(PlayGame.class, next).setup().get();

		assertEquals("A word that describes a noun", text(game, R.id.imgCauHoi));
		assertEquals("3", text(game, R.id.txtCau));
		assertEquals("70", text(game, R.id.txtDiem));
		// ADJECTIVE has 9 letters: 8 slots go in the first row and 1 in the second.
		assertEquals(8, game.answerRow1.getChildCount());
		assertEquals(1, game.answerRow2.getChildCount());
		for (LetterButton slot : game.answerTiles) {
			assertEquals("", slot.getLabelText());
		}
		StringBuilder letters = new StringBuilder();
		for (HintButton t : tiles(game)) {
			assertTrue(t.letter.matches("[A-Z]"));
			letters.append(t.letter);
		}
		// Each answer letter is crossed out of the tile letters once. ADJECTIVE has two Es, so two
		// E tiles must be present.
		for (char c : "ADJECTIVE".toCharArray()) {
			int at = letters.indexOf(c + "");
			assertTrue(at >= 0);
			letters.setCharAt(at, '.');
		}
	}

	@Test
	public void tileGoesToFirstEmptySlotAndSlotGivesItBack() {
		PlayGame game = open(1, 30);
		type(game, "WE");
		assertEquals("W", game.answerTiles.get(0).getLabelText());
		assertEquals("E", game.answerTiles.get(1).getLabelText());
		// linkedHint is the tile that filled the slot, and it is used to check that the tile comes
		// back.
		HintButton w = game.answerTiles.get(0).linkedHint;
		assertEquals(View.GONE, w.container.getVisibility());

		// Clearing slot 0 makes it the first empty slot, so N fills it even though slot 1 is
		// taken.
		game.answerTiles.get(0).performClick();
		assertEquals("", game.answerTiles.get(0).getLabelText());
		assertEquals(View.VISIBLE, w.container.getVisibility());
		type(game, "N");
		assertEquals("N", game.answerTiles.get(0).getLabelText());
	}

	@Test
	public void rightAnswerSavesPlaysSpinsThenWinThenNextQuestion() throws Exception {
		PlayGame game = open(1, 30);
		type(game, "WENT");
		// The score goes from 30 to 50, 20 for the word, and the stored question advances to 2.
		assertEquals(50, GameState.score);
		assertEquals("2/50", stored());
		assertTrue(game.passSound.isPlaying());
		for (LetterButton slot : game.answerTiles) {
			assertSame(game.rotateAnimation, slot.getAnimation());
		}

		// WinDelayThread sleeps 3 s on its own thread, then opens Win and closes the game.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof WinDelayThread) {
				// Waits up to 5 s for the thread to end before reading the intent it started.
				t.join(5000);
			}
		}
		Intent toWin = shadowOf(game).getNextStartedActivity();
		assertEquals(Win.class.getName(), toWin.getComponent().getClassName());
		// cauhientai carries the next question number to Win.
		assertEquals(2, toWin.getIntExtra("cauhientai", 0));
		assertTrue(game.isFinishing());

		Win win = Robolectric.buildActivity(Win.class, toWin).setup().get();
		assertEquals("Level 2", ((TextView) win.findViewById(R.id.txtCau)).getText().toString());
		// Win starts the next PlayGame after its own delay, which 1600 ms of main looper time
		// covers.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		Intent again = shadowOf(win).getNextStartedActivity();
		assertEquals(PlayGame.class.getName(), again.getComponent().getClassName());
		assertTrue(win.isFinishing());

		PlayGame nextGame = Robolectric.buildActivity(PlayGame.class, again).setup().get();
		assertEquals("Plural of 'child'", text(nextGame, R.id.imgCauHoi));
		assertEquals("2", text(nextGame, R.id.txtCau));
		assertEquals("50", text(nextGame, R.id.txtDiem));
	}

	@Test
	public void wrongAnswerPlaysNoAndSlotsTurnRedAndSpin() {
		PlayGame game = open(1, 30);
		// These are the letters of WENT in another order, so the word is judged by letter order.
		type(game, "WETN");
		assertTrue(game.wrongSound.isPlaying());
		assertFalse(game.passSound.isPlaying());
		for (LetterButton slot : game.answerTiles) {
			assertEquals(Color.RED, slot.label.getCurrentTextColor());
			assertSame(game.rotateAnimation, slot.getAnimation());
		}
		// No score change and no advance: the stored row stays 1/30.
		assertEquals("1/30", stored());
	}

	@Test
	public void helpNeedsTenPointsThenRevealsTappedSlotForTen() {
		PlayGame poor = open(1, 5);
		poor.findViewById(R.id.btnHelp).performClick();
		assertEquals("Your point less than 10!", ShadowToast.getTextOfLatestToast());
		// With 5 points, help shows only a toast and never opens the confirm dialog.
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		PlayGame game = open(1, 30);
		type(game, "W");
		HintButton w = game.answerTiles.get(0).linkedHint;
		// Reveals the filled slot for 10 points.
		game.findViewById(R.id.btnHelp).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After confirming, tapping slot 0 reveals its letter in red instead of clearing it.
		game.answerTiles.get(0).performClick();
		LetterButton first = game.answerTiles.get(0);
		assertEquals("W", first.getLabelText());
		assertEquals(Color.RED, first.label.getCurrentTextColor());
		// 30 - 10 = 20, both shown on screen and stored.
		assertEquals("20", text(game, R.id.txtDiem));
		assertEquals("1/20", stored());
		// The tile that filled the slot is back, and a slot is still empty after two more letters.
		assertEquals(View.VISIBLE, w.container.getVisibility());
		type(game, "EN");
		// Slot 0 holds the revealed W, and E and N fill slots 1 and 2. Slot 3 stays empty, so the
		// word is not judged and no wrong sound plays.
		assertEquals("", game.answerTiles.get(3).getLabelText());
		assertFalse(game.wrongSound.isPlaying());
	}

	@Test
	public void victoryAtQuestion55ClosesOrPlaysAgain() {
		PlayGame game = open(55, 1100);
		// Opening at question 55 shows the victory AlertDialog at once.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Back leaves the dialog showing.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		// Negative restarts from question 1 with score 30, the first word's 4 slots, and a stored
		// row of 1/30.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("1", text(game, R.id.txtCau));
		assertEquals("30", text(game, R.id.txtDiem));
		assertEquals("Past tense of 'go'", text(game, R.id.imgCauHoi));
		assertEquals(4, game.answerRow1.getChildCount());
		assertEquals("1/30", stored());
		assertFalse(game.isFinishing());

		game = open(55, 1100);
		// Positive closes the game.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void backClosesAndUpClosesSlidingRight() {
		PlayGame game = open(1, 30);
		// Back finishes at once, without a dialog.
		game.onBackPressed();
		assertTrue(game.isFinishing());

		// Built without open(), so it reuses the database already in place.
		game = Robolectric.buildActivity(PlayGame.class).setup().get();
		game.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(game.isFinishing());
		assertEquals(R.anim.anim_slide_out_right, shadowOf(game).getPendingTransitionExitAnimationResourceId());
	}
}
