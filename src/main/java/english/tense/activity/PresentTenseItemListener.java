/*
 * Launches the shared intent from the PresentTense activity when a row is tapped, carrying the row
 * position under the key present, then slides the new screen in from the left.
 */
package english.tense.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmevan.englishgrammar.R;

class PresentTenseItemListener implements AdapterView.OnItemClickListener {
    private final Intent intent;
    final PresentTense presentTense;

    PresentTenseItemListener(PresentTense tense, Intent intent) {
        this.presentTense = tense;
        this.intent = intent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One intent serves all taps, and each putExtra replaces the previous value for present,
        // so tapping row 2 and then row 5 sends 5.
        intent.putExtra("present",position);
        presentTense.startActivity(intent);
        presentTense.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
    }
}
