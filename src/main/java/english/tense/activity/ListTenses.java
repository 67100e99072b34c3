/*
 * Menu screen that opens the present, past or future tense lists, each with a slide in from the
 * left. Back, and the home button that calls it, slide out to the right. An interstitial ad is
 * created in onCreate through InterstitialAdFactory. Only the present path shows it, and only once
 * it has loaded.
 */
package english.tense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.InterstitialAd;

import english.grammar.ads.InterstitialAdFactory;

public class ListTenses extends Activity{
	//Interstitial ads	
	private InterstitialAd interstitialAd;
	
	//function present
	public void Clickpresent(View v){
		Intent intent = new Intent(ListTenses.this, PresentTense.class);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		// The ad is shown only when isLoaded reports true. Otherwise the present list opens
		// without one.
		if (interstitialAd.isLoaded())
		{
			//show ads
			interstitialAd.show();
		}
	}
	
	//function past
	public void Clickpast(View v){
        Intent intent = new Intent(ListTenses.this, PastTense.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);        
	} 
	
	//function future
	public void Clickfuture(View v){
        Intent intent = new Intent(ListTenses.this, FutureTense.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);        
	}
	
	/**
	 * This event fire when press the back button
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();		
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		//set action bar
		getActionBar().setDisplayHomeAsUpEnabled(true);//Show back button on actionbar
		//set content view
		setContentView(R.layout.main_tenses);
		//interstitial ads
		interstitialAd = InterstitialAdFactory.create(this);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
	    int itemId = menuItem.getItemId();
	    if(itemId == android.R.id.home) {
	       onBackPressed();	       
	       return true;
	    }
	    else {
	        return super.onOptionsItemSelected(menuItem);
	    }
	}
}
