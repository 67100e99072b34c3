/*
 * Shows one relative-clause lesson page from the bundled HTML assets in a zoomable WebView, chosen
 * by an int extra under "relative", with a banner ad. onCreate sets the layout and then calls
 * loadAd, which wires the ad view to a RelativeClauseAdListener; that listener reads adView and
 * adRequest back from this activity. The pause, resume and destroy callbacks pass the lifecycle on
 * to that same ad view.
 */
package english.grammar.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RelativeClause extends Activity {
    private int clauseIndex = 0;
    AdView adView;
	AdRequest  adRequest;
	
	public void loadAd(){
		adView = (AdView) findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
															.addTestDevice("YOUR_TEST_DEVICE_ID")
															.build();
		adView.setAdListener(new RelativeClauseAdListener(this, this));
		adView.loadAd(adRequest);
			
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// This runs after setContentView because loadAd looks up the ad view in that layout.
		loadAd();
		//get clause index
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			// A missing "relative" key also gives 0, so the introduction page loads.
			clauseIndex = bundle.getInt("relative");
		}
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setBuiltInZoomControls(true);
		//load appropriate url
		final String[] urls = {"file:///android_asset/Grammar/Relative Clauses/An Introduction.html",
							"file:///android_asset/Grammar/Relative Clauses/Defining Relative Clauses.html",
							"file:///android_asset/Grammar/Relative Clauses/Non-Defining Relative Clauses.html",
							"file:///android_asset/Grammar/Relative Clauses/Where to put the preposition in a relative clause.html"
							};
		// Only the URL whose position equals clauseIndex is loaded: for example, 2 opens the
		// non-defining page. An index outside 0 to 3 leaves the view blank.
		for (int i = 0; i < urls.length ; i++) {
			if (i==clauseIndex) {
				webView.loadUrl(urls[i]);
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		int itemId = item.getItemId();

		if (itemId == android.R.id.home) {
			onBackPressed();
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
		} else {
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;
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
