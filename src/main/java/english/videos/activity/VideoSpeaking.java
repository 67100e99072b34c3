/*
 * Lists speaking video titles and, on a tap, opens the video at the same index or warns that the
 * device is offline. onCreate must set the list_videos layout before initVideoList looks up
 * lvVideo. SpeakingItemClickListener then calls isConnected and showNoInternetDialog on this
 * activity for each tap. connected keeps the latest check. Leaving by the home caret or the back
 * key uses a right slide.
 */
package english.videos.activity;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solmevan.englishgrammar.R;

public class VideoSpeaking extends Activity {
    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * Starts false and is overwritten by isConnected and by the listener on every tap.
     */
    Boolean connected = false;

    /**
     * Rows come from the speaking string array and the 34 urls stay in code. The listener matches
     * them only by position, so row 0 opens the first URL and the array may list at most 34
     * titles.
     */
    public void initVideoList(){

        String[] urls =  {
                "https://www.youtube.com/watch?v=0FoB5nIH2Js",
                "https://www.youtube.com/watch?v=AQNMCgKvOk0",
                "https://www.youtube.com/watch?v=BO0Gt5hoHU4",
                "https://www.youtube.com/watch?v=ZL74qIBAPek",
                "https://www.youtube.com/watch?v=xNxbqVaDItg",
                "https://www.youtube.com/watch?v=-W_rB9xWfYk",
                "https://www.youtube.com/watch?v=q12zg939ojI",
                "https://www.youtube.com/watch?v=pmIlkrVGask",
                "https://www.youtube.com/watch?v=RKBP9F67-20",
                "https://www.youtube.com/watch?v=-gOGSCg_s5k",
                "https://www.youtube.com/watch?v=BTJfPMRyaxg",
                "https://www.youtube.com/watch?v=oZzW1Evz_tQ",
                "https://www.youtube.com/watch?v=SRvL9J4k490",
                "https://www.youtube.com/watch?v=0lHCemUta1w",
                "https://www.youtube.com/watch?v=Pu1zdTrcCT4",
                "https://www.youtube.com/watch?v=QhJLLGuJCQ8",
                "https://www.youtube.com/watch?v=VA9w14sFZww",
                "https://www.youtube.com/watch?v=oPNAYXxxRUs",
                "https://www.youtube.com/watch?v=N6i9hDT87aU",
                "https://www.youtube.com/watch?v=cnUGtUE6lkQ",
                "https://www.youtube.com/watch?v=VMr_3g-PP94",
                "https://www.youtube.com/watch?v=Qzi50WErlgw",
                "https://www.youtube.com/watch?v=FZI1px4Peug",
                "https://www.youtube.com/watch?v=swZ3nJo1QaE",
                "https://www.youtube.com/watch?v=D3u40rnqgF8",
                "https://www.youtube.com/watch?v=ZIyS63FsQOU",
                "https://www.youtube.com/watch?v=eChecfxTDjU",
                "https://www.youtube.com/watch?v=sUx8rN8UwN8",
                "https://www.youtube.com/watch?v=h1gGk291Op4",
                "https://www.youtube.com/watch?v=_M7xIwAqy9I",
                "https://www.youtube.com/watch?v=tQAxqIqtjcU",
                "https://www.youtube.com/watch?v=9ybqVmp1p6s",
                "https://www.youtube.com/watch?v=Zlb-YjLlIz4",
                "https://www.youtube.com/watch?v=lCBF659RMtg"

        };

        // Changing the order of this array without reordering urls makes titles open the wrong
        // videos.
        String[] titles = getResources().getStringArray(R.array.speaking);

        listView = (ListView) findViewById(R.id.lvVideo);
        adapter = new VideoThumbnailAdapter(this, R.layout.intervideos,titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SpeakingItemClickListener(this,urls));
    }

    /**
     * The device counts as offline when there is no active network, which yields a null
     * NetworkInfo, or when the active one is not connected. The answer is saved to connected and
     * returned.
     */
    public boolean isConnected(){
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
            connected = true;
        else
            connected = false;
        return connected;
    }

    /**
     * The alert runnable goes through runOnUiThread, so it runs immediately on the UI thread or is
     * queued there when called from another thread.
     */
    public void showNoInternetDialog(){
        this.runOnUiThread(new SpeakingNoInternetRunnable(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is called after super.onBackPressed has finished the activity, so this right slide
        // replaces the default exit animation.
        this.overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to enable caret back to home screen
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The layout is set first and then initVideoList runs, or findViewById would find no
        // lvVideo.
        setContentView(R.layout.list_videos);
        this.initVideoList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()) {
            // android.R.id.home is the caret enabled in onCreate; it reuses onBackPressed to get
            // the same slide, and any other item falls through to the superclass.
            case android.R.id.home:
                VideoSpeaking.this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
