/*
 * Robolectric tests for the tense quiz. It has three lives and a 16-second countdown per question.
 * Feedback on a tapped answer appears at 800 ms, and the next question about 2600 ms after the
 * tap. The tests also cover the result and pause dialogs. Every created MediaPlayer's shadow is
 * kept in players, so the sound and release checks see all of them. right() finds the correct
 * option by matching the shown question text against QuizStore. A right answer scores 1, and the
 * best score lives in "MyPrefsFileTense" under "bestscoretense".
 */
package com.solmevan.tensetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solmevan.englishgrammar.MainActivity;
import com.solmevan.englishgrammar.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TenseQuizTest {
	/**
	 * Parallel arrays: index i names answer button i and its text view; LIVES 0..2 are the three
	 * life icons.
	 */
	static final int[] ANSWERS = { R.id.btA, R.id.btB, R.id.btC, R.id.btD };
	static final int[] TEXTS = { R.id.tvA, R.id.tvB, R.id.tvC, R.id.tvD };
	static final int[] LIVES = { R.id.life1, R.id.life2, R.id.life3 };

	/**
	 * Filled in creation order by the create listener set in setUp, so later entries are newer
	 * players.
	 */
	final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	ActivityController<TenseQuizActivity> controller;
	TenseQuizActivity quiz;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// QuizStore.items is static and is emptied so that the 530-row check starts from nothing.
		QuizStore.items = new ArrayList<QuizQuestion>();
		// Frames then cost no time, so a running animation does not move the clock past the idles.
		ShadowChoreographer.setPaused(true);
	}

	void start() {
		controller = Robolectric.buildActivity(TenseQuizActivity.class).setup();
		quiz = controller.get();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileTense", Context.MODE_PRIVATE);
	}

	static void idle(long ms) {
		// Steps in 100 ms slices so the countdown ticks and delayed tasks run in order. The total
		// is rounded up to a multiple of 100; for example, idle(2550) advances 2600 ms.
		for (long t = 0; t < ms; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	String text(int id) {
		// Looks up views in the activity's own window, not in a dialog.
		return text(quiz.getWindow().getDecorView(), id);
	}

	/** Position 0..3 of the right answer, from the shown question's row in QuizStore. */
	int right() {
		// The first row whose text equals the shown question and whose trueCase is among the four
		// options gives the position.
		for (QuizQuestion q : QuizStore.items) {
			if (q.questionText.equals(text(R.id.tvcauhoi))) {
				for (int i = 0; i < 4; i++) {
					if (text(TEXTS[i]).equals(q.trueCase)) {
						return i;
					}
				}
			}
		}
		throw new AssertionError("shown question not in QuizStore");
	}

	void click(int answer) {
		quiz.findViewById(ANSWERS[answer]).performClick();
	}

	int background(int answer) {
		return shadowOf(quiz.findViewById(ANSWERS[answer]).getBackground()).getCreatedFromResId();
	}

	int lastSound() {
		// Returns the newest player that has a source set; players reporting 0 are skipped.
		for (int i = players.size() - 1; i >= 0; i--) {
			if (players.get(i).getSourceResId() != 0) {
				return players.get(i).getSourceResId();
			}
		}
		return 0;
	}

	boolean lifeShown(int life) {
		return quiz.findViewById(LIVES[life]).getVisibility() == View.VISIBLE;
	}

	void answerRight() {
		click(right());
		idle(2600);
	}

	void answerWrongThrice() {
		for (int i = 0; i < 3; i++) {
			// right() is read again each round because each wrong answer brings a new question.
			click((right() + 1) % 4);
			idle(2600);
		}
	}

	void assertHome() {
		assertEquals(MainActivity.class.getName(),
				shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void openLoadsQuestionsAndStartsTimer() {
		prefs().edit().putInt("bestscoretense", 7).commit();
		start();
		assertTrue(quiz.getDatabasePath("tense_quiz.db").exists());
		// The database is copied into place and all 530 rows are loaded.
		assertEquals(530, QuizStore.items.size());
		assertEquals("7", text(R.id.txtBest));
		assertEquals("Level 1", text(R.id.txtCau));
		assertEquals("0", text(R.id.txtDiem));
		String[] cases = { "", "", "", "" };
		for (QuizQuestion q : QuizStore.items) {
			if (q.questionText.equals(text(R.id.tvcauhoi))) {
				cases = new String[] { q.caseA, q.caseB, q.caseC, q.caseD };
			}
		}
		for (int i = 0; i < 4; i++) {
			assertEquals(cases[i], text(TEXTS[i]));
		}
		// The timer starts at 16 and counts down once a second, so after 5000 ms it reads 11.
		assertEquals("16", text(R.id.tvTimer));
		idle(5000);
		assertEquals("11", text(R.id.tvTimer));
	}

	@Test
	public void rightAnswerLocksMarksGreenThenScoresAndAdvances() {
		start();
		int right = right();
		click(right);
		for (int i = 0; i < 4; i++) {
			assertFalse(quiz.findViewById(ANSWERS[i]).isEnabled());
		}
		idle(800);
		assertEquals(R.drawable.correct_answer_state, background(right));
		assertEquals(R.raw.correct, lastSound());
		// At 800 ms the score has not changed yet; it updates along with the next question.
		assertEquals("0", text(R.id.txtDiem));
		// 800 + 1800 = 2600 ms in all: the score is 1, the level is 2, and the answers are enabled
		// again.
		idle(1800);
		assertEquals("1", text(R.id.txtDiem));
		assertEquals("Level 2", text(R.id.txtCau));
		assertTrue(quiz.findViewById(R.id.btA).isEnabled());
		assertEquals(R.drawable.answer_button_selector, background(right));

		// Each sound's player is released by the next sound, the last one when the quiz closes.
		answerRight();
		controller.pause().stop().destroy();
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	@Test
	public void wrongAnswersCostLivesThenResultDialogReplaysOrSavesAndExits() {
		start();
		answerRight();
		int right = right();
		int pick = (right + 1) % 4;
		click(pick);
		// The life icon is hidden at the tap, before the feedback delay.
		assertFalse(lifeShown(0));
		idle(800);
		assertEquals(R.drawable.wrong_answer_state, background(pick));
		assertEquals(R.drawable.correct_answer_state, background(right));
		assertEquals(R.raw.wrong, lastSound());
		idle(1800);
		// The wrong background is cleared when the next question appears, and the score stays 1.
		assertEquals(R.drawable.answer_button_selector, background(pick));
		assertEquals("1", text(R.id.txtDiem));
		click((right() + 1) % 4);
		idle(2600);
		// Two lives are gone, and there is no dialog yet.
		assertNull(ShadowDialog.getLatestDialog());
		click((right() + 1) % 4);
		// The third wrong answer hides the last life, and after the delay the result dialog opens.
		assertFalse(lifeShown(2));
		idle(2600);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View root = dialog.getWindow().getDecorView();
		// Score 1 from the first answer beats the stored 0, so it is the new high and tvNew is
		// shown.
		assertEquals("- New Score:   1", text(root, R.id.tvDiem));
		assertEquals("- High Score:   1", text(root, R.id.tvBest));
		assertEquals(View.VISIBLE, root.findViewById(R.id.tvNew).getVisibility());

		dialog.findViewById(R.id.bt_replay).performClick();
		assertFalse(dialog.isShowing());
		// Replay saves the high score and restores all three lives.
		assertEquals(1, prefs().getInt("bestscoretense", -1));
		assertTrue(lifeShown(0) && lifeShown(1) && lifeShown(2));
		assertEquals("0", text(R.id.txtDiem));
		assertEquals("Level 1", text(R.id.txtCau));

		answerRight();
		answerWrongThrice();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
		// The second run scores 1 again, which does not beat 1, so the stored best stays 1.
		assertEquals(1, prefs().getInt("bestscoretense", -1));
		assertHome();
	}

	@Test
	public void timeOutsCostLivesThenTimerDialogReplaysOrExits() {
		start();
		answerRight();
		// 16100 ms uses up the 16 s timer for question 2. One life goes, and the next question
		// gets a fresh timer.
		idle(16100);
		assertFalse(lifeShown(0));
		assertTrue(lifeShown(1));
		// A fresh 16 s timer runs for the next question.
		assertTrue(Integer.parseInt(text(R.id.tvTimer)) >= 15);
		// 16100 + 31900 = 48000 ms, three full 16 s timeouts, so the last life goes and the dialog
		// opens.
		idle(31900);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(lifeShown(2));
		assertEquals("- New Score:   1", text(dialog.getWindow().getDecorView(), R.id.tvDiem));

		dialog.findViewById(R.id.bt_replay).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, prefs().getInt("bestscoretense", -1));
		assertTrue(lifeShown(0) && lifeShown(1) && lifeShown(2));
		assertEquals("0", text(R.id.txtDiem));
		assertEquals("Level 1", text(R.id.txtCau));

		idle(100);
		answerRight();
		answerRight();
		// After scoring 2, three 16 s timeouts (48000 ms) end the game.
		idle(48000);
		dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.bt_exit).performClick();
		assertFalse(dialog.isShowing());
		// Exit saves 2, which beats the stored 1.
		assertEquals(2, prefs().getInt("bestscoretense", -1));
		assertHome();
		controller.pause().stop().destroy();
		start();
		assertEquals("2", text(R.id.txtBest));
	}

	@Test
	public void backPausesThenContinuesOrSavesAndLeaves() {
		start();
		answerRight();
		quiz.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog.getWindow().getDecorView();
		assertEquals("- New Score:   1", text(root, R.id.tvDiem));
		assertEquals("- High Score:   1", text(root, R.id.tvBest));
		// The pause dialog reuses the result layout with relabelled buttons: bt_exit continues and
		// bt_replay saves and leaves.
		assertEquals("Continue", text(root, R.id.bt_exit));
		assertEquals("Save and Exit", text(root, R.id.bt_replay));
		// The time runs out behind the dialog; the life goes only when play continues.
		idle(17000);
		assertTrue(lifeShown(0));
		dialog.findViewById(R.id.bt_exit).performClick();
		assertFalse(dialog.isShowing());
		// Continuing applies the timeout that ran out behind the dialog, so one life goes.
		assertFalse(lifeShown(0));
		idle(100);
		// A fresh 16 s timer starts for the next question.
		assertEquals("16", text(R.id.tvTimer));

		quiz.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_replay).performClick();
		assertEquals(1, prefs().getInt("bestscoretense", -1));
		assertHome();
		controller.pause().stop().destroy();
		start();
		assertEquals("1", text(R.id.txtBest));
	}

	@Test
	public void starSpinsOnlyWhileScoreBeatsStoredBest() {
		// With a stored best of 1, score 1 only equals it, so the star does not spin. Score 2
		// beats it, which starts the star and raises the shown best.
		prefs().edit().putInt("bestscoretense", 1).commit();
		start();
		View star = quiz.findViewById(R.id.new_star);
		answerRight();
		assertNull(star.getAnimation());
		assertEquals("1", text(R.id.txtBest));
		answerRight();
		assertNotNull(star.getAnimation());
		assertEquals("2", text(R.id.txtBest));
	}
}
