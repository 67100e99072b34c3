/*
 * Robolectric tests for the FirstToeicGrammar quiz: loading, answering, the game-over and exit
 * dialogs, and the three helps. Each test empties the static QuizData lists and builds a fresh
 * activity. It then finds the right answer through q.questionOrder[q.index], so no test depends on
 * how the questions were shuffled. Timed steps run by idling the main looper. At 800 ms the answer
 * colour and sound appear, and at about 3000 ms the next question or the game-over dialog follows.
 * The best score is kept in the "MyPrefsFile" preferences under "bestscore".
 */
package com.quarolia.toeicquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToeicQuizTest {
	/**
	 * Set by open(); any test that touches the activity calls it first.
	 */
	ActivityController<FirstToeicGrammar> ctl;
	FirstToeicGrammar q;

	@Before
	public void setUp() {
		// Gives every sound source a 200 ms length and no preparation delay, so the answer sounds
		// can be created and started under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// The lists are static and would otherwise keep rows from an earlier test. The 400-row
		// check in the first test depends on them starting empty.
		QuizData.answers = new ArrayList<AnswerRecord>();
		QuizData.questions = new ArrayList<QuestionRecord>();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
	}

	void open() {
		// setup() drives create, start, resume and visible, so the first question is on screen
		// when it returns.
		ctl = Robolectric.buildActivity(FirstToeicGrammar.class).setup();
		q = ctl.get();
	}

	static void idle(long ms) {
		// Moves the paused main looper clock forward and runs every posted task that falls due
		// within that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static int bg(View v) {
		// Returns the drawable resource id the background was inflated from, which is how answer
		// and help states are told apart.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static String text(Object v) {
		return ((TextView) v).getText().toString();
	}

	LinearLayout[] answers() {
		return new LinearLayout[] { q.a, q.b, q.c, q.d };
	}

	AnswerRecord shown() {
		// questionOrder maps the on-screen position index to a row index, and that row index is
		// shared by both QuizData lists.
		return QuizData.answers.get(q.questionOrder[q.index]);
	}

	int right() {
		AnswerRecord r = shown();
		// Gives the position 0..3 of the right answer among the four shown options, or -1 if
		// correctAnswer matches none of them.
		return Arrays.asList(r.answer1, r.answer2, r.answer3, r.answer4).indexOf(r.correctAnswer);
	}

	/**
	 * Checks the state right after a question loads: the text matches its row, and all four
	 * answers are enabled with the neutral background.
	 */
	void assertQuestionShownAndUnlocked() {
		AnswerRecord r = shown();
		assertEquals(QuizData.questions.get(q.questionOrder[q.index]).question,
				text(q.findViewById(R.id.tvcauhoi)));
		assertEquals(Arrays.asList(r.answer1, r.answer2, r.answer3, r.answer4),
				Arrays.asList(text(q.tvA), text(q.tvB), text(q.tvC), text(q.tvD)));
		for (LinearLayout b : answers()) {
			assertTrue(b.isEnabled());
			assertEquals(R.drawable.answer_button_selector, bg(b));
		}
	}

	void assertUsed(LinearLayout help, View icon, int dim) {
		assertFalse(help.isEnabled());
		assertEquals(R.drawable.help_bg_disable, bg(help));
		assertEquals(dim, bg(icon));
	}

	@Test
	public void opensWithStoredBestAndAShuffledQuestion() {
		prefs().edit().putInt("bestscore", 70).commit();
		open();
		assertTrue(q.getDatabasePath("toeic_quiz.db").exists());
		assertEquals(400, QuizData.answers.size());
		assertEquals(400, QuizData.questions.size());
		assertEquals("70", text(q.findViewById(R.id.txtBest)));
		assertEquals("level 1", text(q.findViewById(R.id.txtCau)));
		assertEquals("0", text(q.scoreText));
		assertQuestionShownAndUnlocked();
		// The order holds every row once, so each question is as likely as any other.
		int[] order = q.questionOrder.clone();
		Arrays.sort(order);
		int[] rows = new int[QuizData.answers.size()];
		Arrays.setAll(rows, i -> i);
		// With 400 rows, the sorted order must equal 0, 1, …, 399 exactly, which rules out both
		// duplicates and gaps.
		assertArrayEquals(rows, order);
	}

	@Test
	public void rightAnswerScoresAndMovesOn() {
		open();
		int r = right();
		answers()[r].performClick();
		// All four answers are disabled at the tap itself, before any delay, so a second tap
		// cannot be scored.
		for (LinearLayout b : answers()) {
			assertFalse(b.isEnabled());
		}
		idle(800);
		assertEquals(R.drawable.correct_answer_state, bg(answers()[r]));
		assertEquals(R.raw.correct, shadowOf(q.soundPlayer).getSourceResId());
		assertTrue(q.soundPlayer.isPlaying());
		// After 800 + 2200 = 3000 ms in all, the score has risen by 10 and the level by one.
		idle(2200);
		assertEquals("10", text(q.scoreText));
		assertEquals("level 2", text(q.findViewById(R.id.txtCau)));
		assertQuestionShownAndUnlocked();

		// The next sound releases this one's player; closing the quiz releases the last.
		MediaPlayer first = q.soundPlayer;
		answers()[right()].performClick();
		idle(800);
		// END is the state a player reaches once it has been released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		ctl.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(q.soundPlayer).getState());
	}

	@Test
	public void wrongAnswerEndsGameThenReplayOrExitKeepBest() {
		open();
		// Help C is used first so the replay step can show that replay restores it.
		q.btHelpC(q.helpC);
		q.score = 30; // as after three right answers
		// (r + 1) % 4 always picks a different position; for example, r = 3 gives 0.
		int r = right(), w = (r + 1) % 4;
		answers()[w].performClick();
		idle(800);
		assertEquals(R.drawable.wrong_answer_state, bg(answers()[w]));
		assertEquals(R.drawable.correct_answer_state, bg(answers()[r]));
		assertEquals(R.raw.wrong, shadowOf(q.soundPlayer).getSourceResId());
		// At 800 + 1700 = 2500 ms the game-over dialog is open, and no points were added for the
		// wrong answer.
		idle(1700);
		Dialog over = ShadowDialog.getLatestDialog();
		assertTrue(over.isShowing());
		assertEquals("- New Score:  30", text(over.findViewById(R.id.tvDiem)));
		// 30 beats the stored 0, so the best becomes 30 and the "new" mark is shown.
		assertEquals("- Best Score:  30", text(over.findViewById(R.id.tvBest)));
		assertEquals(View.VISIBLE, over.findViewById(R.id.tvNew).getVisibility());

		over.findViewById(R.id.bt_replay).performClick();
		assertFalse(over.isShowing());
		// Replay writes the new best to preferences before restarting, and it re-enables the used
		// help.
		assertEquals(30, prefs().getInt("bestscore", 0));
		assertEquals("0", text(q.scoreText));
		assertEquals("30", text(q.findViewById(R.id.txtBest)));
		assertEquals("level 1", text(q.findViewById(R.id.txtCau)));
		assertTrue(q.helpC.isEnabled());
		assertEquals(R.drawable.help_button_selector, bg(q.helpC));
		assertEquals(R.drawable.helpc_selector, bg(q.imgHelpC));
		assertQuestionShownAndUnlocked();

		// A lower score: no "new" mark, and replay or exit keeps the best.
		answers()[(right() + 1) % 4].performClick();
		// After replay the score is 0, so this loss cannot beat the best of 30.
		idle(2500);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_replay).performClick();
		assertEquals(30, prefs().getInt("bestscore", 0));
		answers()[(right() + 1) % 4].performClick();
		idle(2500);
		over = ShadowDialog.getLatestDialog();
		assertEquals("- Best Score:  30", text(over.findViewById(R.id.tvBest)));
		assertEquals(View.GONE, over.findViewById(R.id.tvNew).getVisibility());
		over.findViewById(R.id.bt_exit).performClick();
		assertTrue(q.isFinishing());
		assertEquals(30, prefs().getInt("bestscore", 0));
		ctl.pause().stop().destroy();
		// A new activity reads the best of 30 back from preferences.
		open();
		assertEquals("30", text(q.findViewById(R.id.txtBest)));
	}

	@Test
	public void eachHelpWorksOnceThenDims() {
		open();
		int r = right();
		q.helpA.performClick();
		int marked = 0;
		for (LinearLayout b : answers()) {
			marked += bg(b) == R.drawable.two_correct_button_selector ? 1 : 0;
		}
		// Help A marks exactly two answers, and the right one is always among them.
		assertEquals(2, marked);
		assertEquals(R.drawable.two_correct_button_selector, bg(answers()[r]));
		assertUsed(q.helpA, q.imgHelpA, R.drawable.helpa_dim);

		// Score and level are set by hand so the test can show that help B keeps them while it
		// replaces the question order.
		q.score = 20;
		q.level = 3;
		int[] before = q.questionOrder.clone();
		q.helpB.performClick();
		// A reshuffle of 400 rows that gives the same order is treated as impossible here.
		assertFalse(Arrays.equals(before, q.questionOrder));
		assertQuestionShownAndUnlocked();
		assertEquals(20, q.score);
		assertEquals(3, q.level);
		assertUsed(q.helpB, q.imgHelpB, R.drawable.helpb_dim);

		q.helpC.performClick();
		// Help C names the right answer of the question shown at that moment in a toast.
		assertEquals("Correct answer is " + shown().correctAnswer, ShadowToast.getTextOfLatestToast());
		assertUsed(q.helpC, q.imgHelpC, R.drawable.helpc_dim);
	}

	@Test
	public void backAndUpAskBeforeExitAndYesSavesBest() {
		prefs().edit().putInt("bestscore", 40).commit();
		open();
		q.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to exit?", text(exit.findViewById(R.id.tvDescription)));
		// No only closes the dialog and leaves the quiz running.
		exit.findViewById(R.id.bt_no).performClick();
		assertFalse(exit.isShowing());
		assertFalse(q.isFinishing());

		q.score = 50;
		// Up opens the same exit dialog as Back.
		q.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.bt_yes).performClick();
		assertTrue(q.isFinishing());
		assertEquals(R.anim.anim_slide_out_right,
				shadowOf(q).getPendingTransitionExitAnimationResourceId());
		// The best is read only after the activity is destroyed. 50 beats the stored 40, so 50 is
		// kept.
		ctl.pause().stop().destroy();
		assertEquals(50, prefs().getInt("bestscore", 0));

		// Yes after a lower score keeps the stored best.
		open();
		q.score = 20;
		q.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
		// 20 is below 50, so Yes leaves the stored best unchanged.
		assertEquals(50, prefs().getInt("bestscore", 0));
	}
}
