/*
 * Turns a tap on a past-tense list row into a launch of the shared intent from the PastTense
 * activity, followed by a left slide transition.
 */
package english.tense.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmevan.englishgrammar.R;

class PastTenseItemListener implements AdapterView.OnItemClickListener {
    private final Intent intent;
    final PastTense pastTense;

    PastTenseItemListener(PastTense tense, Intent intent) {
        this.pastTense = tense;
        this.intent = intent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same intent is reused for every tap, so putExtra overwrites the earlier position and
        // only the latest one travels.
        intent.putExtra("past_tense", position);
        pastTense.startActivity(intent);
        pastTense.overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
    }

}
