package english.videos.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmevan.englishgrammar.R;

/**
 * Item Click Listener for ListView on View Videos.
 */
class VideosItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Used to open the correct activity when clicked in listview.
     */
    private final Intent firstIntent;
    /**
     * Each intent matches one list row by position, in order.
     */
    private final Intent secondIntent;
    private final Intent thirdIntent;
    private final Intent fourthIntent;

    /**
     * Link to the Videos activity.
     */
    final Videos videos;

    /**
     * Creates a new item click listener.
     *
     * @param videos   Videos class.
     * @param first  Showing which activity to start when clicked.
     * @param second Showing which activity to start when clicked.
     * @param third  Showing which activity to start when clicked.
     * @param fourth Showing which activity to start when clicked.
     */
    VideosItemClickListener(Videos videos,
                                   Intent first,
                                   Intent second,
                                   Intent third,
                                   Intent fourth) {

        this.videos = videos;
        this.firstIntent = first;
        this.secondIntent = second;
        this.thirdIntent = third;
        this.fourthIntent = fourth;
    }

    /**
     * Opens a new activity when clicked.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int i, long id) {

        // Position 0 starts first, 1 second, 2 third and 3 fourth; any other position starts
        // nothing. The checks are separate ifs, but i matches at most one of them.
        if (i == 0) {
            videos.startActivity(firstIntent);
            // Called right after startActivity so the slide animation applies to this transition.
            videos.overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
        }
        if (i == 1) {
            videos.startActivity(secondIntent);
            videos.overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
        }
        if (i == 2) {
            videos.startActivity(thirdIntent);
            videos.overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
            // Only the third row shows the interstitial, and only once it has finished loading;
            // otherwise the activity opens without it.
            if (videos.interstitialAd.isLoaded()) {
                videos.interstitialAd.show();
            }
        }
        if (i == 3) {
            videos.startActivity(fourthIntent);
            videos.overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
        }
    }
}
