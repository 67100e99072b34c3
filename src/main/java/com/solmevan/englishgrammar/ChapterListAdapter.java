/*
 * Expandable-list adapter for grammar chapters: group rows show titles from groups, and child rows
 * show entries from the matching inner list of children. Each child view gets a
 * ChapterClickListener carrying freshly built intents for every topic, which are launched through
 * the shared host activity. setInflater must be called before the list asks for any view, because
 * both view methods inflate with it and the intents are built against the host activity.
 */
package com.solmevan.englishgrammar;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import english.grammar.detail.ActiveVoice;
import english.grammar.detail.Articles;
import english.grammar.detail.Auxiliary;
import english.grammar.detail.CommonMis;
import english.grammar.detail.Conditional;
import english.grammar.detail.Determine;
import english.grammar.detail.Distribute;
import english.grammar.detail.Gerund;
import english.grammar.detail.Idioms;
import english.grammar.detail.Infinitives;
import english.grammar.detail.Other;
import english.grammar.detail.Phrases;
import english.grammar.detail.Plurals;
import english.grammar.detail.Quantify;
import english.grammar.detail.QuestionTag;
import english.grammar.detail.RelativeClause;
import english.practice.activity.ArticlesPractice;

import java.util.ArrayList;

public class ChapterListAdapter extends BaseExpandableListAdapter {
	/**
	 * Group titles, cast to CharSequence for display and compared by ChapterClickListener to
	 * choose a topic.
	 */
	ArrayList groups;
	/**
	 * One inner ArrayList per group, in the same order as groups; each inner list holds that
	 * group's child titles.
	 */
	private ArrayList children;
	private LayoutInflater inflater;
	/**
	 * Holds the list of the group whose child was built last; it is overwritten on every
	 * getChildView call.
	 */
	private ArrayList currentChildren;
	/**
	 * Static: the activity passed to the latest setInflater is shared by every adapter and read by
	 * ChapterClickListener.
	 */
	static Activity hostActivity;

	public ChapterListAdapter(ArrayList groups, ArrayList children) { 
		this.groups = groups;
		this.children = children;
	}

	public void setInflater(LayoutInflater inflater,Activity hostActivity){
		this.inflater = inflater;
		this.hostActivity = hostActivity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		currentChildren = (ArrayList) children.get(groupPosition);

		// A recycled row is reused as is, so the text and click listener below must be set on
		// every call, not only on inflation.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.grouprow, null);
		}

		TextView tv = ((TextView) convertView.findViewById(R.id.textView1));
		tv.setText((CharSequence) currentChildren.get(childPosition));

		// New intents are built on every call because ChapterClickListener writes the child index
		// into them.
		final Intent articlesActivity = new Intent(hostActivity, Articles.class);
		final Intent idiomsActivity = new Intent(hostActivity, Idioms.class);
		final Intent phrasesActivity = new Intent(hostActivity, Phrases.class);
		final Intent pluralsActivity = new Intent(hostActivity, Plurals.class);
		final Intent infinitiveActivity = new Intent(hostActivity, Infinitives.class);
		final Intent conditionalActivity = new Intent(hostActivity, Conditional.class);
		final Intent activevoiceActivity = new Intent(hostActivity, ActiveVoice.class);
		final Intent auxiliaryActivity = new Intent(hostActivity, Auxiliary.class);
		final Intent distributeActivity = new Intent(hostActivity, Distribute.class);
		final Intent determineActivity = new Intent(hostActivity, Determine.class);
		final Intent quantifyActivity = new Intent(hostActivity, Quantify.class);
		final Intent gerundActivity = new Intent(hostActivity, Gerund.class);
		final Intent tagActivity = new Intent(hostActivity, QuestionTag.class);
		final Intent relativeActivity = new Intent(hostActivity, RelativeClause.class);
		final Intent misActivity = new Intent(hostActivity, CommonMis.class);
		final Intent otherActivity = new Intent(hostActivity, Other.class);
		final Intent articlesPractice = new Intent(hostActivity, ArticlesPractice.class);

		// The listener is replaced each time the view is bound, so a recycled row never keeps
		// another child's position.
		convertView.setOnClickListener(new ChapterClickListener(this, groupPosition, articlesActivity, childPosition,
				idiomsActivity, phrasesActivity, pluralsActivity, infinitiveActivity, conditionalActivity,
				activevoiceActivity, auxiliaryActivity, distributeActivity, determineActivity, quantifyActivity,
				gerundActivity, tagActivity, relativeActivity, misActivity, otherActivity));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Assumes children has an entry for every group index; a shorter children list makes this
		// lookup throw.
		ArrayList list = (ArrayList) children.get(groupPosition);
		return list.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.childrow, null);
		}

		LinearLayout ll= (LinearLayout)convertView.findViewById(R.id.ll_expand_list);

		TextView tv = (TextView) convertView.findViewById(R.id.tv_item_childrow);
		tv.setText((CharSequence) groups.get(groupPosition));

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Rows report as not selectable; taps are handled by the listener set on each child view
	 * instead.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}
}
