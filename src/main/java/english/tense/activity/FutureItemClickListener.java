/*
 * Opens DetailFuture for the tapped row of the future-tense list, passing the row position as the
 * "future" extra, with a slide in from the left. The single Intent is reused for every tap, and
 * putExtra overwrites the previous position.
 */
package english.tense.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmevan.englishgrammar.R;

class FutureItemClickListener implements AdapterView.OnItemClickListener{
	final FutureTense tenseScreen;
	private final Intent detailIntent;

	FutureItemClickListener(FutureTense futureTense, Intent intent) {
		this.tenseScreen = futureTense;
		this.detailIntent = intent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {					
		detailIntent.putExtra("future", position);
		tenseScreen.startActivity(detailIntent); 
		tenseScreen.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);			
	}
}
