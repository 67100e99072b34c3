/*
 * Covers the video section. The menu lists four categories that start their screens. Each category
 * screen lists the titles of its string array and opens every row as an ACTION_VIEW intent with a
 * distinct URL. With no active network, a tap instead shows a non-cancelable "No Internet
 * Connection" dialog and starts nothing. The network is switched through the shadow
 * ConnectivityManager, and the original info is restored at the start of every category.
 */
package english.videos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

	/**
	 * Builds a fresh row view from the adapter instead of reading a child on screen.
	 */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String title(View row) {
		return ((TextView) row.findViewById(R.id.tv1)).getText().toString();
	}

	static void up(Activity a) {
		assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(a.isFinishing());
	}

	@Test
	public void menuRowsOpenTheirLists() {
		Videos videos = Robolectric.buildActivity(Videos.class).setup().get();
		ListView list = (ListView) videos.findViewById(R.id.lvVideo);
		String[] names = {"Grammar", "Vocabulary", "Speaking", "Writing"};
		Class<?>[] screens = {VideoGrammar.class, VideoVocabulary.class, VideoSpeaking.class, VideoWriting.class};
		assertEquals(4, list.getCount());
		for (int i = 0; i < 4; i++) {
			View row = row(list, i);
			assertEquals(names[i], title(row));
			ImageView icon = (ImageView) row.findViewById(R.id.imgvideos);
			assertEquals(R.drawable.videos, shadowOf(icon.getDrawable()).getCreatedFromResId());
			list.performItemClick(row, i, i);
			Intent next = shadowOf(videos).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		up(videos);
	}

	@Test
	public void listRowsOpenTheirUrlsOrShowTheNoInternetDialog() {
		Class<?>[] screens = {VideoGrammar.class, VideoVocabulary.class, VideoSpeaking.class, VideoWriting.class};
		int[] arrays = {R.array.video_grammar, R.array.vocabulary, R.array.speaking, R.array.writing};
		// Expected row counts per category, checked against both the string array and the adapter.
		int[] counts = {40, 35, 34, 26};
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Saved once so that each pass can restore the connected state after the previous pass
		// cleared it.
		NetworkInfo online = cm.getActiveNetworkInfo();
		for (int s = 0; s < 4; s++) {
			shadowOf(cm).setActiveNetworkInfo(online);
			@SuppressWarnings("unchecked")
			Activity a = Robolectric.buildActivity((Class<Activity>) screens[s]).setup().get();
			ListView list = (ListView) a.findViewById(R.id.lvVideo);
			String[] titles = a.getResources().getStringArray(arrays[s]);
			assertEquals(counts[s], titles.length);
			assertEquals(counts[s], list.getCount());
			Set<String> urls = new HashSet<>();
			for (int i = 0; i < counts[s]; i++) {
				View row = row(list, i);
				assertEquals(titles[i], title(row));
				list.performItemClick(row, i, i);
				Intent open = shadowOf(a).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, open.getAction());
				urls.add(open.getDataString());
			}
			// A set, so an equal size proves that no two rows open the same URL.
			assertEquals(counts[s], urls.size());

			// A null active network is the case the screen must treat as offline.
			shadowOf(cm).setActiveNetworkInfo(null);
			list.performItemClick(row(list, 0), 0, 0);
			// Runs anything the tap posted to the main thread before the checks.
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(shadowOf(a).getNextStartedActivity());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
			assertFalse(shadowOf(dialog).isCancelable());
			// Since the dialog is not cancelable, the neutral button is the way out, and tapping
			// it must dismiss the dialog.
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			up(a);
		}
	}
}
