/*
 * Turns a tap on one of the first 22 rows of a list in MainTest into a screen change. MainTest
 * builds the listener with itself and one prepared Intent per row, in row order. When a row is
 * tapped, onItemClick matches its position to the intent stored for it, starts that intent from
 * MainTest and then sets a slide-left animation pair for the switch. A tap at any position outside
 * 0 to 21 starts nothing. The listener keeps no state beyond the references it was given, so the
 * same intent object is reused every time its row is tapped.
 */
package english.practice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmevan.englishgrammar.R;

/**
 * Package-private with no setters, so only code in english.practice.activity can build one, and
 * the row-to-screen mapping is fixed once the constructor returns.
 */
class MainTestItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Every tap calls startActivity and then overridePendingTransition on this same object, so the
     * animation is tied to the screen the new one is launched from.
     */
    final MainTest activity;
    /**
     * itemIntent0 to itemIntent21 hold the targets for rows 0 to 21. Each is kept for the
     * listener's lifetime and passed as is on every tap of its row, so changes made to that same
     * Intent object elsewhere are sent with the next tap.
     */
    private final Intent itemIntent0;
    private final Intent itemIntent1;
    private final Intent itemIntent2;
    private final Intent itemIntent3;
    private final Intent itemIntent4;
    private final Intent itemIntent5;
    private final Intent itemIntent6;
    private final Intent itemIntent7;
    private final Intent itemIntent8;
    private final Intent itemIntent9;
    private final Intent itemIntent10;
    private final Intent itemIntent11;
    private final Intent itemIntent12;
    private final Intent itemIntent13;
    private final Intent itemIntent14;
    private final Intent itemIntent15;
    private final Intent itemIntent16;
    private final Intent itemIntent17;
    private final Intent itemIntent18;
    private final Intent itemIntent19;
    private final Intent itemIntent20;
    private final Intent itemIntent21;

    /**
     * Argument order is row order: intent0 opens for position 0, intent1 for position 1, and so
     * on up to intent21 for position 21. Swapping two arguments swaps the screens those rows
     * open. No argument is checked here.
     */
    MainTestItemClickListener(MainTest mainTest, Intent intent0, Intent intent1, Intent intent2, Intent intent3, Intent intent4, Intent intent5, Intent intent6, Intent intent7, Intent intent8, Intent intent9, Intent intent10, Intent intent11, Intent intent12, Intent intent13, Intent intent14, Intent intent15, Intent intent16, Intent intent17, Intent intent18, Intent intent19, Intent intent20, Intent intent21) {
        this.activity = mainTest;
        this.itemIntent0 = intent0;
        this.itemIntent1 = intent1;
        this.itemIntent2 = intent2;
        this.itemIntent3 = intent3;
        this.itemIntent4 = intent4;
        this.itemIntent5 = intent5;
        this.itemIntent6 = intent6;
        this.itemIntent7 = intent7;
        this.itemIntent8 = intent8;
        this.itemIntent9 = intent9;
        this.itemIntent10 = intent10;
        this.itemIntent11 = intent11;
        this.itemIntent12 = intent12;
        this.itemIntent13 = intent13;
        this.itemIntent14 = intent14;
        this.itemIntent15 = intent15;
        this.itemIntent16 = intent16;
        this.itemIntent17 = intent17;
        this.itemIntent18 = intent18;
        this.itemIntent19 = intent19;
        this.itemIntent20 = intent20;
        this.itemIntent21 = intent21;
    }

    /**
     * Only position is read. The adapter view, the row view and the row id are ignored, so the
     * mapping depends on row order alone and not on what a row shows.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Each position has its own if rather than else-if, so all 22 tests run on every tap, but
        // one position can satisfy at most one of them. For example, position 3 fails the tests
        // for 0 to 2, starts itemIntent3 in the fourth block and then fails the remaining 18.
        if (position == 0) {
            this.activity.startActivity(this.itemIntent0);
            // overridePendingTransition sets the animation for the activity change just requested,
            // so it has to come right after startActivity. Every row uses the same slide-in-left
            // and slide-out-left pair.
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 1) {
            this.activity.startActivity(this.itemIntent1);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 2) {
            this.activity.startActivity(this.itemIntent2);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 3) {
            this.activity.startActivity(this.itemIntent3);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 4) {
            this.activity.startActivity(this.itemIntent4);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 5) {
            this.activity.startActivity(this.itemIntent5);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 6) {
            this.activity.startActivity(this.itemIntent6);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 7) {
            this.activity.startActivity(this.itemIntent7);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 8) {
            this.activity.startActivity(this.itemIntent8);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 9) {
            this.activity.startActivity(this.itemIntent9);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 10) {
            this.activity.startActivity(this.itemIntent10);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 11) {
            this.activity.startActivity(this.itemIntent11);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 12) {
            this.activity.startActivity(this.itemIntent12);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 13) {
            this.activity.startActivity(this.itemIntent13);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 14) {
            this.activity.startActivity(this.itemIntent14);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 15) {
            this.activity.startActivity(this.itemIntent15);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 16) {
            this.activity.startActivity(this.itemIntent16);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 17) {
            this.activity.startActivity(this.itemIntent17);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 18) {
            this.activity.startActivity(this.itemIntent18);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 19) {
            this.activity.startActivity(this.itemIntent19);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        if (position == 20) {
            this.activity.startActivity(this.itemIntent20);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }

        // Position 21 is the last one handled. A tap at 22 or beyond fails every test and does
        // nothing.
        if (position == 21) {
            this.activity.startActivity(this.itemIntent21);
            this.activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
    }
}
