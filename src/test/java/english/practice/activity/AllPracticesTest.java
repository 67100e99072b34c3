/*
 * Drives every practice screen from the list and checks question display, scoring, the result
 * dialog and the stored best. Practices supplies the row-to-screen table, the expected questions
 * parsed from assets and keyed by title, and the static int fields that hold each screen's
 * progress. resetStatics runs before each test because those fields outlive a single test in one
 * JVM. For each row the test taps the list, builds the started screen from that same intent,
 * answers questions, goes Back, and then resumes the list to read the refreshed row.
 */
package english.practice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllPracticesTest {

	@Before
	public void setUp() throws Exception {
		Practices.resetStatics();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Answr is 1-based, hence the -1 for the RadioGroup child index: Answr 3 clicks child 2. The
	 * screen then holds one point when Next moves it to question 2.
	 */
	static void answerFirstRight(Activity test, JSONArray questions) throws Exception {
		RadioGroup group = (RadioGroup) test.findViewById(R.id.radioGroup1);
		group.getChildAt(questions.getJSONObject(0).getInt("Answr") - 1).performClick();
		test.findViewById(R.id.btNext).performClick();
	}

	/**
	 * Taps each row of the list, answers its whole test (right on even questions, wrong on odd
	 * ones), checks the result and the stored best, goes Back, and sees the row refreshed.
	 */
	@Test
	public void everyRowOpensItsTestWhichScoresAndSavesItsBest() throws Exception {
		ActivityController<MainTest> listScreen = Robolectric.buildActivity(MainTest.class).setup();
		MainTest main = listScreen.get();
		ListView list = (ListView) main.findViewById(R.id.lvPractice);
		Map<String, JSONArray> data = Practices.questionsByTitle(main);
		// The screens' best scores are read from this file under "bestscoreh" plus the row index.
		SharedPreferences prefs = main.getSharedPreferences("MyPrefsFileGrammar", 0);
		for (int row = 0; row < Practices.ROWS.length; row++) {
			// A null view still reaches the list's item listener, which starts the row's screen.
			// That started intent is then built into a real activity below.
			list.performItemClick(null, row, row);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Practices.ROWS[row].getName(), intent.getComponent().getClassName());
			// Pausing here lets resume() at the end take the list screen through its resume
			// callbacks again before its row is read.
			listScreen.pause();
			Class<? extends Activity> screenClass = Practices.ROWS[row].asSubclass(Activity.class);
			// Back after a first right answer stores that point as the best.
			Activity first = Robolectric.buildActivity(screenClass, intent).setup().get();
			// The screen's own title text is the key into the asset data, so the expected
			// questions come from the file this screen shows, not from the row index.
			JSONArray questions = data.get(text(first.getWindow().getDecorView(), R.id.tvTitle));
			answerFirstRight(first, questions);
			first.onBackPressed();
			assertEquals(1, prefs.getInt("bestscoreh" + row, -1));
			// A screen recreated after a first right answer starts over with no points.
			ActivityController<? extends Activity> again = Robolectric.buildActivity(screenClass, intent).setup();
			answerFirstRight(again.get(), questions);
			// recreate() destroys and rebuilds the activity. The checks below expect question 1
			// and a score of 0, so the point just earned must not carry over.
			Activity test = again.recreate().get();
			View screen = test.getWindow().getDecorView();

			int total = questions.length();
			assertEquals(total + "", text(screen, R.id.total_cau));
			RadioGroup group = (RadioGroup) test.findViewById(R.id.radioGroup1);
			int options = group.getChildCount();
			// The option count comes from the first question's optns and is then assumed for every
			// question of the test.
			assertEquals(questions.getJSONObject(0).getInt("optns"), options);
			Button next = (Button) test.findViewById(R.id.btNext);
			int score = 0;
			for (int i = 0; i < total; i++) {
				JSONObject question = questions.getJSONObject(i);
				assertEquals(i + 1 + "", text(screen, R.id.current_cau));
				assertEquals(question.getString("quetn"), text(screen, R.id.tvQuestion));
				for (int k = 0; k < options; k++) {
					assertEquals(question.getString(k + 1 + ""),
							((RadioButton) group.getChildAt(k)).getText().toString());
				}
				assertEquals(i == total - 1 ? "Finish Test" : "Next", next.getText().toString());
				int right = question.getInt("Answr");
				// Even i picks the right option; odd i picks the next one, wrapping around. With 4
				// options, right 4 gives 4 % 4 + 1 = 1 and right 2 gives 3.
				int pick = i % 2 == 0 ? right : right % options + 1;
				group.getChildAt(pick - 1).performClick();
				score += pick == right ? 1 : 0;
				next.performClick();
				// Next must clear the selection before the following question appears.
				assertEquals(View.NO_ID, group.getCheckedRadioButtonId());
			}

			// Only the even questions score, so a 7-question test gives i = 0, 2, 4, 6, that is 4
			// out of 7.
			Dialog result = ShadowDialog.getLatestDialog();
			assertTrue(result.isShowing());
			assertEquals("You got " + score + " out of " + total, text(result.getWindow().getDecorView(),
					R.id.tvDescription));
			assertEquals(score, prefs.getInt("bestscoreh" + row, -1));

			result.cancel();
			test.onBackPressed();
			assertTrue(test.isFinishing());
			// Back must also return every static int of the screen, its index and its score, to 0.
			for (Field f : Practices.statics(Practices.ROWS[row])) {
				assertEquals(f.getName(), 0, f.getInt(null));
			}

			listScreen.resume();
			// With no recycled view, getView builds the row from current data, so it must already
			// show the question total and the new best.
			View shown = list.getAdapter().getView(row, null, list);
			assertEquals(total + "", text(shown, R.id.tvTotal));
			assertEquals(score + "", text(shown, R.id.tvBestScore));
		}
	}
}
