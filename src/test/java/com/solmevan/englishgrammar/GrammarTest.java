package com.solmevan.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import english.grammar.detail.Other;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

	@Test
	public void topicRowOpensItsLessonPage() {
		Grammar grammar = Robolectric.buildActivity(Grammar.class).setup().get();
		ExpandableListView list = grammar.getExpandableListView();
		assertEquals(16, list.getExpandableListAdapter().getGroupCount());
		assertTrue(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(1));
		assertFalse(list.isGroupExpanded(15));

		// Open "Other" and tap its third topic, Capitalization.
		list.expandGroup(15);
		View row = list.getExpandableListAdapter().getChildView(15, 2, false, null, list);
		row.performClick();
		Intent next = shadowOf(grammar).getNextStartedActivity();
		assertEquals(Other.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("other", -1));

		Activity lesson = Robolectric.buildActivity(Other.class, next).setup().get();
		WebView web = (WebView) lesson.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/Grammar/Other/Capitalization.html",
				shadowOf(web).getLastLoadedUrl());
	}
}
