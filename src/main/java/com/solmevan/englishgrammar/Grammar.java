/*
 * Shows the grammar chapters as an expandable list. populateGroups fills sixteen chapter titles
 * and populateChildren fills one list of topic titles per chapter in the same order, and onCreate
 * hands both to a ChapterListAdapter. Child clicks go to the activity's own child-click callback,
 * and the first two chapters start expanded. Back and the action-bar up button both leave with a
 * slide-to-the-right transition.
 */
package com.solmevan.englishgrammar;

import android.app.ExpandableListActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import java.util.ArrayList;

public class Grammar extends ExpandableListActivity
{
	/**
	 * Chapter titles. Position i here pairs with the topic list at position i of childNames, so
	 * both lists must keep the same length and order.
	 */
	private ArrayList groupNames = new ArrayList();
	private ArrayList childNames = new ArrayList();
	
	/**
	 * Appends to the field rather than replacing it, so it must run once per instance or the
	 * titles will repeat.
	 */
	public void populateGroups()
	{
		groupNames.add("Articles");
		groupNames.add("Idioms");
		groupNames.add("Phrases");
		groupNames.add("Plurals");
		groupNames.add("Infinitives");
		groupNames.add("Conditionals");
		groupNames.add("Active and Passive Voice");
		groupNames.add("Auxiliary Verbs");
		groupNames.add("Distributives");
		groupNames.add("Determiners");
		groupNames.add("Quantifiers");
		groupNames.add("Gerund and Present Participles");
		groupNames.add("Question Tags");
		groupNames.add("Relative Clauses");
		groupNames.add("Common Mistakes");
		groupNames.add("Other");
	}
	
	/**
	 * Builds a list of lists with one inner list of topic titles per chapter, in populateGroups
	 * order; for example, index 5, Conditionals, gets its five topics.
	 */
	public void populateChildren()
	{
		ArrayList child = new ArrayList();
		
		// Each block starts a fresh list before filling it, so no two chapters share one list
		// object.
		child = new ArrayList();
		child.add("Introduction");
		child.add("Usage");
		childNames.add(child);//1
		
		child = new ArrayList();
		child.add("Introduction");
		child.add("Examples");
		childNames.add(child);//2
		
		child = new ArrayList();
		child.add("Introduction");
		child.add("Types Of Phrases");
		child.add("Types Of Phrases Cont'd");
		childNames.add(child);//3
		
		child = new ArrayList();
		child.add("Plurals");
		childNames.add(child);//4
		
		child = new ArrayList();
		child.add("Infinitives Part 1");
		child.add("Infinitives Part 2");
		childNames.add(child);//5
		
		child = new ArrayList();
		child.add("Introduction");
		child.add("The First Conditional");
		child.add("The Second Conditional");
		child.add("The Third Conditional");
		child.add("The Zero Conditional");
		childNames.add(child);//6
		
		child = new ArrayList();
		child.add("Introduction");
		child.add("Rules");
		child.add("Examples");
		childNames.add(child);//7
		
		child = new ArrayList();
		child.add("Introduction");
		child.add("Usage");
		child.add("Statements and Questions");
		childNames.add(child);//8
		
		child = new ArrayList();
		child.add("1. All,Both,Half");
		child.add("2. Each,Either,Every,Neither");
		childNames.add(child);//9
		
		child = new ArrayList();
		child.add("Introduction");
		child.add("Types");
		childNames.add(child);//10
		
		child = new ArrayList();
		child.add("Quantifiers Introduction");
		child.add("Quantifiers that express attitude");
		child.add("Comparative quantifiers");
		childNames.add(child); //11
		
		child = new ArrayList();
		child.add("Gerund or Infinitive");
		child.add("The Gerunds");
		child.add("The Present Participle");
		child.add("The Gerund and the Present Participle");
		child.add("Verbs Followed By The Gerund");
		childNames.add(child); //12
		
		child = new ArrayList();
		child.add("Introduction");
		child.add("Rules");
		child.add("Examples");
		childNames.add(child); //13
		
		child = new ArrayList();
		child.add("An Introduction");
		child.add("Defining Relative Clauses");
		child.add("Non-Defining Relative Clauses");
		child.add("Where to put the preposition in a relative clause");
		childNames.add(child); //14
		
		child = new ArrayList();
		child.add("Have and Has");
		child.add("There, Their and They're");
		child.add("Effect and Affect");
		child.add("Can and May");
		child.add("Accept and Except");
		child.add("Bought and Brought");
		childNames.add(child); //15
		
		child = new ArrayList();
		child.add("Number");
		child.add("Gender");
		child.add("Capitalization");
		child.add("Possessive");
		child.add("Order of Adjectives");
		child.add("Independent and Dependent Clauses");
		child.add("Shall");
		child.add("Should");
		child.add("Subjects, Verbs and Objects");
		child.add("The imperative");
		child.add("Use Of Little, A Little, Few, A Few....");
		child.add("Use of Shall");
		child.add("Use of Should");
		child.add("Use Of Unless");
		child.add("Used to");
		child.add("Vocabulary");
		child.add("To Get");
		child.add("Punctuation Rules");
		child.add("Homonyms");
		// Sixteenth topic list, paired with the title Other. Adding a chapter needs an entry in
		// both populate methods.
		childNames.add(child); //16
	}
	
	@Override
	public void onBackPressed()
	{
		// Runs after the default back handling closes the activity, so the exit slides out to the
		// right instead of using the default animation.
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right,
				R.anim.anim_slide_out_right);
	}
	
	@Override
	public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);
		// Shows the up arrow in the action bar; onOptionsItemSelected turns a tap on it into a
		// back press.
		getActionBar().setDisplayHomeAsUpEnabled(true);
        // get expandable listview
		ExpandableListView expand = getExpandableListView();
		expand.setDividerHeight(2);
		// Null removes the default expand/collapse arrow from each chapter row.
		expand.setGroupIndicator(null);
		expand.setClickable(true);
		
		// Both lists must be filled before the adapter is built from them.
		populateGroups();
		populateChildren();
		ChapterListAdapter adapter = new ChapterListAdapter(groupNames, childNames);
		adapter.setInflater((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), this);
		expand.setAdapter(adapter);
		
		// handles the child onclick event
		expand.setOnChildClickListener(this);
		
		// Opens the first two chapters, Articles and Idioms, with animation; this runs after
		// setAdapter so the groups exist.
		expand.expandGroup(0,true);
		expand.expandGroup(1,true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		int id = menuItem.getItemId();
		boolean ret = false;
		// android.R.id.home is the action-bar up button. It reuses onBackPressed so up and back
		// share the slide-right exit, and it reports the item as handled.
		if(id == android.R.id.home)
		{
			this.onBackPressed();
			ret =true;
		}
		else
			ret = super.onOptionsItemSelected(menuItem);
		return ret;
	}
}
