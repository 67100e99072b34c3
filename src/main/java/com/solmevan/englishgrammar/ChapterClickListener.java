/*
 * Click handler for one chapter row: it reads the row's group title from the adapter, finds the
 * matching topic, stores the row's child index in that topic's intent under a topic-specific key,
 * starts that activity and plays a left slide animation. The compared titles are all different
 * strings, so at most one branch runs per click, and a title that matches none of them makes the
 * click do nothing. The adapter builds a fresh set of intents for each child view and hands them
 * in through the constructor.
 */
package com.solmevan.englishgrammar;

import android.content.Intent;
import android.view.View;

class ChapterClickListener implements android.view.View.OnClickListener {

	/**
	 * Gives access to the group titles and to the adapter's static host activity, which starts
	 * every screen.
	 */
	final ChapterListAdapter adapter;
	/**
	 * Index of the row's group in adapter.groups; only the title found at that index is compared,
	 * never the number itself.
	 */
	private final int groupPosition;
	private final Intent articlesIntent;
	/**
	 * Index of the row inside its group, passed on unchanged as the int extra of whichever intent
	 * is started.
	 */
	private final int childPosition;
	/**
	 * One intent per topic, each already aimed at its detail activity by the adapter; only the one
	 * whose title matches is used.
	 */
	private final Intent idiomsIntent;
	private final Intent phrasesIntent;
	private final Intent pluralsIntent;
	private final Intent infinitivesIntent;
	private final Intent conditionalIntent;
	private final Intent activeVoiceIntent;
	private final Intent auxiliaryIntent;
	private final Intent distributeIntent;
	private final Intent determineIntent;
	private final Intent quantifyIntent;
	private final Intent gerundIntent;
	private final Intent questionTagIntent;
	private final Intent relativeClauseIntent;
	private final Intent commonMistakesIntent;
	private final Intent otherIntent;


	/**
	 * The argument order mixes positions with intents: articlesIntent comes before childPosition,
	 * so a caller must keep this exact order.
	 */
	ChapterClickListener(ChapterListAdapter adapter, int groupPosition, Intent articlesIntent, int childPosition, Intent idiomsIntent, Intent phrasesIntent, Intent pluralsIntent, Intent infinitivesIntent, Intent conditionalIntent, Intent activeVoiceIntent, Intent auxiliaryIntent, Intent distributeIntent, Intent determineIntent, Intent quantifyIntent, Intent gerundIntent, Intent questionTagIntent, Intent relativeClauseIntent, Intent commonMistakesIntent, Intent otherIntent) {
		super();
		
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.articlesIntent = articlesIntent;
		this.childPosition = childPosition;
		this.idiomsIntent = idiomsIntent;
		this.phrasesIntent = phrasesIntent;
		this.pluralsIntent = pluralsIntent;
		this.infinitivesIntent = infinitivesIntent;
		this.conditionalIntent = conditionalIntent;
		this.activeVoiceIntent = activeVoiceIntent;
		this.auxiliaryIntent = auxiliaryIntent;
		this.distributeIntent = distributeIntent;
		this.determineIntent = determineIntent;
		this.quantifyIntent = quantifyIntent;
		this.gerundIntent = gerundIntent;
		this.questionTagIntent = questionTagIntent;
		this.relativeClauseIntent = relativeClauseIntent;
		this.commonMistakesIntent = commonMistakesIntent;
		this.otherIntent = otherIntent;

		
	}

	@Override
	public void onClick(View v) {

		// Titles are compared with equals, so a group renamed in the adapter's list no longer
		// opens anything. Example: tapping child 2 under "Articles" puts index=2 into
		// articlesIntent and starts the Articles screen.
		if(adapter.groups.get(groupPosition).equals("Articles")){
			articlesIntent.putExtra("index",childPosition);
			adapter.hostActivity.startActivity(articlesIntent);
			// The transition override follows startActivity so it applies to the screen just
			// launched.
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);}

		// From here on each topic puts the child index under its own key, for example idioms here
		// and phrase below, instead of index.
		if(adapter.groups.get(groupPosition).equals("Idioms")){
			idiomsIntent.putExtra("idioms",childPosition);
			adapter.hostActivity.startActivity(idiomsIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Phrases")){
			phrasesIntent.putExtra("phrase",childPosition);
			adapter.hostActivity.startActivity(phrasesIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Plurals")){
			pluralsIntent.putExtra("plurals",childPosition);
			adapter.hostActivity.startActivity(pluralsIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Infinitives")){
			infinitivesIntent.putExtra("infinitive",childPosition);
			adapter.hostActivity.startActivity(infinitivesIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Conditionals")){
			conditionalIntent.putExtra("condition",childPosition);
			adapter.hostActivity.startActivity(conditionalIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		// Multi-word titles must match exactly, including spacing and case, since equals is
		// case-sensitive.
		if(adapter.groups.get(groupPosition).equals("Active and Passive Voice")){
			activeVoiceIntent.putExtra("active",childPosition);
			adapter.hostActivity.startActivity(activeVoiceIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Auxiliary Verbs")){
			auxiliaryIntent.putExtra("auxiliary",childPosition);
			adapter.hostActivity.startActivity(auxiliaryIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Distributives")){
			distributeIntent.putExtra("distribute",childPosition);
			adapter.hostActivity.startActivity(distributeIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Determiners")){
			determineIntent.putExtra("deter",childPosition);
			adapter.hostActivity.startActivity(determineIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Quantifiers")){
			quantifyIntent.putExtra("quanti",childPosition);
			adapter.hostActivity.startActivity(quantifyIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Gerund and Present Participles")){
			gerundIntent.putExtra("gerund",childPosition);
			adapter.hostActivity.startActivity(gerundIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Question Tags")){
			questionTagIntent.putExtra("tag",childPosition);
			adapter.hostActivity.startActivity(questionTagIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Relative Clauses")){
			relativeClauseIntent.putExtra("relative",childPosition);
			adapter.hostActivity.startActivity(relativeClauseIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		if(adapter.groups.get(groupPosition).equals("Common Mistakes")){
			commonMistakesIntent.putExtra("mis",childPosition);
			adapter.hostActivity.startActivity(commonMistakesIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

		// Other is the last compared title; a group with none of the listed titles falls through
		// every branch and the tap is ignored.
		if(adapter.groups.get(groupPosition).equals("Other")){
			otherIntent.putExtra("other",childPosition);
			adapter.hostActivity.startActivity(otherIntent);
			adapter.hostActivity.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
		}

	}

}
