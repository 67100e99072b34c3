/*
 * Lists grammar video titles and opens the matching video URL when a row is tapped, or warns when
 * the device is offline. onCreate sets the layout before initVideoList, which needs lvVideo to
 * exist, and GrammarItemClickListener then calls back into isConnected and showNoInternetDialog.
 * The connected field holds the result of the latest check. The home caret and the back key both
 * close the screen with a right slide transition.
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

public class VideoGrammar extends Activity {
    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * A boxed Boolean that starts at false; isConnected writes it, and the click listener writes
     * and reads it on each tap.
     */
    Boolean connected = false;

    /**
     * Titles from the video_grammar string array become rows, and the 40 hard-coded urls go to the
     * click listener. The two are matched only by index, so the title at position 3 opens the
     * fourth URL, and the array must not hold more titles than there are urls.
     */
    public void initVideoList(){
        // for grammar video
        String[] urls = {
                "https://www.youtube.com/watch?v=23sIBk6gL4w",
                "https://www.youtube.com/watch?v=oDGCCJRZU7I",
                "https://www.youtube.com/watch?v=cd_o-94r8iE",
                "https://www.youtube.com/watch?v=dmozaTka7zs",
                "https://www.youtube.com/watch?v=nmVN-5oOGy0",
                "https://www.youtube.com/watch?v=TaPg7CW56Qg",
                "https://www.youtube.com/watch?v=P4U0uLBATZI",
                "https://www.youtube.com/watch?v=IoN1ABki6HU",
                "https://www.youtube.com/watch?v=_IK_0sIsfxg",
                "https://www.youtube.com/watch?v=xS1Krim0TUo",
                "https://www.youtube.com/watch?v=gFc6STGTU4w",
                "https://www.youtube.com/watch?v=szb4FJHakIk",
                "https://www.youtube.com/watch?v=CzHotHaXGk0",
                "https://www.youtube.com/watch?v=2ltn4UrOTRk",
                "https://www.youtube.com/watch?v=yFWVbV3fd3I",
                "https://www.youtube.com/watch?v=4H7VpBwYPOE",
                "https://www.youtube.com/watch?v=gDLX3jqkEhI",
                "https://www.youtube.com/watch?v=4CEmvXbTDNg",
                "https://www.youtube.com/watch?v=1FByqdpRSVs",
                "https://www.youtube.com/watch?v=zEv1DJuhiWU",
                "https://www.youtube.com/watch?v=XAFPfyZ8D1Q",
                "https://www.youtube.com/watch?v=KxmgDmz6JEU",
                "https://www.youtube.com/watch?v=TKN8WUa_hOI",
                "https://www.youtube.com/watch?v=SmSKJ-t8lJ8",
                "https://www.youtube.com/watch?v=J0MYHI3R5OE",
                "https://www.youtube.com/watch?v=kg7PouRs2Lg",
                "https://www.youtube.com/watch?v=FWeTXElJPwc",
                "https://www.youtube.com/watch?v=DmtBX8jDwds",
                "https://www.youtube.com/watch?v=YfztVj5Qwqk",
                "https://www.youtube.com/watch?v=c6Y1UJb2fvc",
                "https://www.youtube.com/watch?v=A6hF53-vHjk",
                "https://www.youtube.com/watch?v=jXDMl3HVEBY",
                "https://www.youtube.com/watch?v=ZyfLxDTlsOQ",
                "https://www.youtube.com/watch?v=dmw0kBuuEy4",
                "https://www.youtube.com/watch?v=E3gvjrh5_TY",
                "https://www.youtube.com/watch?v=ethbBja46v4",
                "https://www.youtube.com/watch?v=hJAXF8YryL4",
                "https://www.youtube.com/watch?v=pOFWLKDk3Hk",
                "https://www.youtube.com/watch?v=ytGzJbu4mPE",
                "https://www.youtube.com/watch?v=7Mni3yDpIWo",
        };
        // Labels come from resources while URLs live in code, so reordering either one alone
        // changes which video a title opens.
        String[] titles = getResources().getStringArray(R.array.video_grammar);

        listView = (ListView) findViewById(R.id.lvVideo);
        adapter = new VideoThumbnailAdapter(this, R.layout.intervideos,titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GrammarItemClickListener(this,urls));
    }

    /**
     * Reports true only when an active network exists and says it is connected. A null
     * NetworkInfo, as when no network is active, counts as offline. The result is also stored in
     * connected.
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
     * runOnUiThread runs the runnable at once when called on the UI thread and otherwise queues it
     * there, so the dialog is always built on the UI thread.
     */
    public void showNoInternetDialog(){
        this.runOnUiThread(new GrammarNoInternetRunnable(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This comes after super.onBackPressed, which finishes the activity, so the right slide
        // replaces the default exit animation.
        this.overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to enable caret back to home screen
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // The content view must be in place before initVideoList runs, because findViewById
        // returns null for lvVideo otherwise.
        setContentView(R.layout.list_videos);
        this.initVideoList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home caret enabled in onCreate arrives as android.R.id.home and is sent to
        // onBackPressed, so it leaves with the same slide as the back key; other items go to the
        // superclass.
        switch(item.getItemId()) {
            case android.R.id.home:
                VideoGrammar.this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
