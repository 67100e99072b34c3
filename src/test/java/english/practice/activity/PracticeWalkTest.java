/*
 * Plays the adverbs screen end to end against a stored best of 2 and reaches 3. It then opens the
 * review that the result dialog offers, and finally retries with no answers to confirm the best is
 * kept. The test reads the screen's package-visible questions and correctAnswers lists and its
 * static score and currentQuestion, which Practices.resetStatics zeroes before each run.
 */
package english.practice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** One whole test on the adverbs screen (row 0): result, review, and a lower second try. */
@RunWith(RobolectricTestRunner.class)
public class PracticeWalkTest {

	@Before
	public void setUp() throws Exception {
		Practices.resetStatics();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * correctAnswers holds the right option as a 1-based number kept as a string, hence the cast
	 * and the parse.
	 */
	static int right(AdverbsPractice screen, int question) {
		return Integer.parseInt((String) screen.correctAnswers.get(question));
	}

	@Test
	public void newBestThenReviewThenLowerScoreKeepsTheBest() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("MyPrefsFileGrammar", 0);
		// A stored best of 2 makes the coming score of 3 a new best.
		prefs.edit().putInt("bestscoreh0", 2).commit();

		AdverbsPractice test = Robolectric.buildActivity(AdverbsPractice.class).setup().get();
		RadioGroup group = (RadioGroup) test.findViewById(R.id.radioGroup1);
		Button next = (Button) test.findViewById(R.id.btNext);
		int total = test.questions.size();
		// Questions 1 and 3 are left unanswered (0); the others take turns, right and wrong.
		int[] picked = new int[total];
		int score = 0;
		for (int i = 0; i < total; i++) {
			if (i != 0 && i != 2) {
				// Odd i picks the right option; even i picks the next one, wrapping over four
				// (right 4 gives 1). With 7 questions, i = 1, 3 and 5 are right and i = 4 and 6
				// are wrong, so the score is 3.
				picked[i] = i % 2 == 1 ? right(test, i) : right(test, i) % 4 + 1;
				group.getChildAt(picked[i] - 1).performClick();
				score += picked[i] == right(test, i) ? 1 : 0;
			}
			next.performClick();
		}
		assertEquals(3, score);

		Dialog result = ShadowDialog.getLatestDialog();
		View shown = result.getWindow().getDecorView();
		assertEquals("You got 3 out of 7", text(shown, R.id.tvDescription));
		assertEquals("- New Score:  3", text(shown, R.id.tvDiem));
		assertEquals("- Best Score:  3", text(shown, R.id.tvBest));
		// tvNew is visible because 3 beats the stored 2.
		assertEquals(View.VISIBLE, shown.findViewById(R.id.tvNew).getVisibility());
		assertEquals(3, prefs.getInt("bestscoreh0", -1));

		shown.findViewById(R.id.bt_review).performClick();
		assertFalse(result.isShowing());
		assertTrue(test.isFinishing());
		assertEquals(0, AdverbsPractice.score);
		Intent again = shadowOf(test).getNextStartedActivity();
		assertTrue(again.getBooleanExtra("reviewed", false));

		AdverbsPractice review = Robolectric.buildActivity(AdverbsPractice.class, again).setup().get();
		group = (RadioGroup) review.findViewById(R.id.radioGroup1);
		next = (Button) review.findViewById(R.id.btNext);
		for (int i = 0; i < total; i++) {
			for (int k = 0; k < 4; k++) {
				TextView option = (TextView) group.getChildAt(k);
				// In review the right option is the only one drawn in blue, and each question
				// shows the earlier choice as checked.
				assertEquals(k + 1 == right(review, i), option.getCurrentTextColor() == Color.BLUE);
			}
			// A 0 in picked marks a skipped question, where no radio button may be checked.
			int checked = picked[i] == 0 ? View.NO_ID : group.getChildAt(picked[i] - 1).getId();
			assertEquals(checked, group.getCheckedRadioButtonId());
			assertEquals(i == total - 1 ? "Finish Review" : "Next", next.getText().toString());
			next.performClick();
		}
		assertTrue(review.isFinishing());
		// The latest dialog is still the first one, so finishing the review must not open a new
		// result.
		assertSame(result, ShadowDialog.getLatestDialog());
		assertEquals(0, AdverbsPractice.currentQuestion);

		// Nothing checked at all: 0, no "new" mark, and the stored best stays.
		AdverbsPractice retry = Robolectric.buildActivity(AdverbsPractice.class).setup().get();
		next = (Button) retry.findViewById(R.id.btNext);
		// Next advances even with nothing checked, so seven taps reach the result.
		for (int i = 0; i < total; i++) {
			next.performClick();
		}
		shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("You got 0 out of 7", text(shown, R.id.tvDescription));
		assertEquals("- Best Score:  3", text(shown, R.id.tvBest));
		assertEquals(View.GONE, shown.findViewById(R.id.tvNew).getVisibility());
		assertEquals(3, prefs.getInt("bestscoreh0", -1));

		// Up goes through Back: the test is reset and the screen closes.
		assertTrue(retry.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(retry.isFinishing());
		assertEquals(0, AdverbsPractice.currentQuestion);
		assertEquals(R.anim.anim_slide_out_right,
				shadowOf(retry).getPendingTransitionExitAnimationResourceId());
	}
}
