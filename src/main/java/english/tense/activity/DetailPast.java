/*
 * Shows one of four past-tense lesson pages, stored as HTML assets, in a zoomable WebView, chosen
 * by the integer extra "past_tense". The banner ad is set up in onCreate, and PastAdListener shows
 * its frame on load and retries on failure. The activity lifecycle pauses, resumes and destroys
 * that AdView, and the home button acts as back with a slide to the right.
 */
package english.tense.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DetailPast extends Activity{
	private int tenseIndex = 0;
	AdRequest adRequest;
	AdView adView;

	public void setupAds(){
		// This lookup needs the layout from setContentView, so setupAds is called after it in
		// onCreate.
		adView = (AdView) findViewById(R.id.adView_mainActivity);		        
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER") //test device id
		.build();		    	
		adView.setAdListener(new PastAdListener(this,DetailPast.this));
		adView.loadAd(adRequest);  
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set content for sreen
		setContentView(R.layout.detail);	
		//getActionbar
		getActionBar().setDisplayHomeAsUpEnabled(true);//Show back button on actionbar
		//setup ads
		setupAds();
		//initial value
        Bundle data = getIntent().getExtras();
        // If no extras arrive, tenseIndex keeps its initial 0 and the simple past page loads.
        if (data!=null)
        	tenseIndex = data.getInt("past_tense");
        WebView wv = (WebView) findViewById(R.id.webView1);
		wv.getSettings().setBuiltInZoomControls(true);
		String url[] = {
				"file:///android_asset/Tenses/Past tense/Simple past.html",
				"file:///android_asset/Tenses/Past tense/Past continuous tense.html",
				"file:///android_asset/Tenses/Past tense/Past perfect tense.html",
				"file:///android_asset/Tenses/Past tense/Past perfect continuous.html"};
		// tenseIndex must lie in 0..3. The pages follow the same order as the four rows in
		// PastTense's list.
		wv.loadUrl(url[tenseIndex]);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
	    int itemId = menuItem.getItemId();
	    if(itemId == android.R.id.home) {
	       onBackPressed();	
	       overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
	       return true;
	    }
	    else {
	        return super.onOptionsItemSelected(menuItem);
	    }
	}
	
	@Override
	protected void onPause() {	
		super.onPause();
		adView.pause();
	}
	
	@Override
	protected void onRestart() {		
		super.onRestart();
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		adView.resume();
	}
}
