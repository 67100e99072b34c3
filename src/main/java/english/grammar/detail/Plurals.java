/*
 * Displays the Plurals lesson from the assets in a zoomable WebView inside the detail layout, with
 * a banner ad. onCreate inflates the layout, starts the banner through loadAd, reads an index from
 * the intent and loads the page if that index matches. onPause, onResume and onDestroy then pause,
 * resume and destroy the same banner. The Up button leaves like Back with a slide, and other items
 * are passed to Activity.
 */
package english.grammar.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one Plurals page in a WebView, chosen by the "plurals" extra.
 */
public class Plurals extends Activity {
	AdView adView;
	AdRequest adRequest;
	private int selectedIndex = 0;

	/**
	 * This must run after setContentView, because the banner is looked up in the layout.
	 */
	public void loadAd() {
		adView = (AdView) findViewById(R.id.adView_mainActivity);
		// load adView
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("3E0DCE5E8531E355F721EFCEC2F4F7D7").build();
		// The listener is attached before the request goes out, so it receives this request's
		// result.
		adView.setAdListener(new PluralsAdListener(this, this));
		adView.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The lifecycle methods below use the adView set here, so it must load first.
		loadAd(); // Load ads
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing key reads as 0, and with no extras the index stays 0, so "Plurals" is
			// the default.
			selectedIndex = extras.getInt("plurals");
		}
		WebView wv = (WebView) this.findViewById(R.id.webView1);
		// Built-in zoom lets the reader pinch to scale the page.
		wv.getSettings().setBuiltInZoomControls(true);
		// The array holds a single page, so the loop below makes one pass and compares the index
		// only with 0.
		String urls[] = {
				"file:///android_asset/Grammar/Plurals/Plurals.html" };
		// Only index 0 loads a page; any other value leaves the WebView empty.
		for (int i = 0; i < urls.length; i++) {
			if (i == selectedIndex) {
				wv.loadUrl(urls[i]);

			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the banner when the screen is destroyed, after the pause and resume calls made
		// during its life.
		adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle choose menu
		boolean ret = true;
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// The Up button behaves like Back and uses the same slide-out animation.
			onBackPressed();
			// This must follow onBackPressed, because it applies to the close that call starts.
			overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			ret = true;
		} else {
			// Any other item is handled by Activity, and its result is returned unchanged.
			ret = super.onOptionsItemSelected(item);
		}
		return ret;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The banner is paused while the screen is not in front, and onResume restarts it.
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
