/*
 * Robolectric tests for the Grammar chapter list: sixteen expandable groups, with the first two
 * open at start. Each topic row starts a lesson activity whose WebView loads a bundled HTML page.
 * The second test walks every group and child and reads the started intent. It builds that lesson
 * from the intent and opens the loaded URL from the assets, so a topic whose page is missing
 * fails.
 */
package com.solmevan.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

	@Test
	public void groupsOpenAndCloseAndBackSlidesRight() {
		Grammar grammar = Robolectric.buildActivity(Grammar.class).setup().get();
		ExpandableListView list = grammar.getExpandableListView();
		assertEquals(16, list.getExpandableListAdapter().getGroupCount());
		assertTrue(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(1));
		// Flat position 6 is the third group, after the first two groups and their two topics each.
		list.performItemClick(null, 6, 0);
		assertTrue(list.isGroupExpanded(2));
		// Position 0 is the first group's header; clicking an expanded header collapses it.
		list.performItemClick(null, 0, 0);
		assertFalse(list.isGroupExpanded(0));

		// Up finishes the list with the slide-out-right exit animation.
		grammar.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(grammar.isFinishing());
		assertEquals(R.anim.anim_slide_out_right,
				shadowOf(grammar).getPendingTransitionExitAnimationResourceId());
	}

	/** Taps every topic of every chapter and checks that its lesson screen loads a page that opens. */
	@Test
	public void everyTopicOpensItsLessonPage() throws Exception {
		Grammar grammar = Robolectric.buildActivity(Grammar.class).setup().get();
		ExpandableListView list = grammar.getExpandableListView();
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// One intent extra key per group, in group order, and each lesson reads its page index
		// under its own key. For example, group 12 uses "tag", the key QuestionTag reads.
		String[] keys = { "index", "idioms", "phrase", "plurals", "infinitive", "condition", "active",
				"auxiliary", "distribute", "deter", "quanti", "gerund", "tag", "relative", "mis", "other" };
		int pages = 0;
		for (int group = 0; group < adapter.getGroupCount(); group++) {
			for (int child = 0; child < adapter.getChildrenCount(group); child++) {
				// The row view from the adapter carries the click handling, so clicking it starts
				// the lesson just as a tap would.
				adapter.getChildView(group, child, false, null, list).performClick();
				Intent next = shadowOf(grammar).getNextStartedActivity();
				// The default of -1 makes a missing extra fail the check against the child index.
				assertEquals(child, next.getIntExtra(keys[group], -1));

				Activity lesson = Robolectric.buildActivity(Class.forName(next.getComponent()
						.getClassName()).asSubclass(Activity.class), next).setup().get();
				String url = shadowOf((WebView) lesson.findViewById(R.id.webView1)).getLastLoadedUrl();
				// Strips the asset URL prefix, giving a path such as "Grammar/Question
				// Tags/Rules.html". open throws if no such asset exists.
				InputStream page = lesson.getAssets().open(url.substring("file:///android_asset/".length()));
				page.close();
				if (child == 0) {
					// Up behaves as Back.
					lesson.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
					assertTrue(lesson.isFinishing());
				}
				pages++;
			}
		}
		// There are 65 topics across the 16 groups.
		assertEquals(65, pages);
	}
}
