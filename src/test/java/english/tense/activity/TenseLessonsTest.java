/*
 * Checks the tense section. The menu's three buttons start the present, past and future lists, and
 * each list row starts its lesson screen with the row index as an extra. Each lesson must load an
 * existing asset page whose file name begins with the row title. Every screen must close on Up
 * with the slide-out-right exit animation.
 */
package english.tense.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TenseLessonsTest {
	/**
	 * The WebView prefix for files in the assets folder. Stripping it leaves the path that
	 * AssetManager.open takes.
	 */
	static final String ASSETS = "file:///android_asset/";

	static void assertUpClosesSlidingRight(Activity screen) {
		assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(screen.isFinishing());
		assertEquals(R.anim.anim_slide_out_right,
				shadowOf(screen).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void menuButtonsOpenTheThreeListsAndUpClosesIt() {
		ListTenses menu = Robolectric.buildActivity(ListTenses.class).setup().get();
		// The buttons are the children of the content frame's first view, in the order present,
		// past, future. Reordering the layout breaks this index match.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		Class<?>[] lists = { PresentTense.class, PastTense.class, FutureTense.class };
		for (int i = 0; i < lists.length; i++) {
			// The present button also asks for the interstitial, which the stand-in never loads.
			buttons.getChildAt(i).performClick();
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(lists[i].getName(), next.getComponent().getClassName());
		}
		assertUpClosesSlidingRight(menu);
	}

	@Test
	public void everyRowOpensItsLessonPage() throws Exception {
		// Each case holds the list screen, the lesson screen, the extra key carrying the row
		// index, and the expected row count.
		Object[][] cases = { { PresentTense.class, DetailPresent.class, "present", 10 },
				{ PastTense.class, DetailPast.class, "past_tense", 4 },
				{ FutureTense.class, DetailFuture.class, "future", 4 } };
		for (Object[] c : cases) {
			Activity list = Robolectric.buildActivity((Class<? extends Activity>) c[0]).setup().get();
			ListView lv = (ListView) list.findViewById(R.id.lvTenses);
			ListAdapter adapter = lv.getAdapter();
			// c[3] is an Integer boxed from the literal, and assertEquals(Object, Object) compares
			// it with the boxed count.
			assertEquals(c[3], adapter.getCount());
			for (int i = 0; i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, lv);
				String title = ((TextView) row.findViewById(R.id.tv1)).getText().toString();
				assertEquals(adapter.getItem(i), title);
				// The number shown on the row is 1-based, while the extra checked below is
				// 0-based.
				assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.btTense)).getText().toString());

				lv.performItemClick(row, i, adapter.getItemId(i));
				Intent next = shadowOf(list).getNextStartedActivity();
				assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
				assertEquals(i, next.getIntExtra((String) c[2], -1));

				Activity lesson = Robolectric.buildActivity((Class<? extends Activity>) c[1], next).setup().get();
				// getLastLoadedUrl is the URL the lesson passed to its WebView during setup.
				String url = shadowOf((WebView) lesson.findViewById(R.id.webView1)).getLastLoadedUrl();
				assertTrue(url, url.startsWith(ASSETS + "Tenses/"));
				// The page is the one for this row: its file name begins with the row's title.
				assertTrue(title + " -> " + url, url.substring(url.lastIndexOf('/') + 1).startsWith(title));
				// Opening and closing the stream proves the page file exists; a missing file makes
				// open throw and fails the test.
				lesson.getAssets().open(url.substring(ASSETS.length())).close();
				assertUpClosesSlidingRight(lesson);
			}
		}
	}
}
