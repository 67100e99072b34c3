/*
 * Lists vocabulary video titles and pairs each with a hard-coded URL handed to
 * VocabularyItemClickListener. On a tap, that listener either opens the URL or calls
 * showNoInternetDialog after isConnected reports offline. onCreate sets the layout before
 * initVideoList so that lvVideo can be found. connected holds the most recent check result. Both
 * the home caret and the back key exit with a right slide.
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

public class VideoVocabulary extends Activity {
    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * Defaults to false until the first check and is shared between isConnected and the click
     * listener.
     */
    Boolean connected = false;

    /**
     * Titles from the vocabulary string array become rows and the 35 urls go to the listener,
     * which picks urls[position]. The two must be in matching order, and there can be no more
     * titles than urls.
     */
    public void initVideoList(){
        String[] urls = {
            "https://www.youtube.com/watch?v=Qc80eaDcq5E",
            "https://www.youtube.com/watch?v=COk1_0aeX-4",
            "https://www.youtube.com/watch?v=gkFdG3TdI6E",
            "https://www.youtube.com/watch?v=eJuK0-Qg-yQ",
            "https://www.youtube.com/watch?v=vV9eHhlTUv0",
            "https://www.youtube.com/watch?v=SdtKDRn1S9E",
            "https://www.youtube.com/watch?v=_HIGukY0mKg",
            "https://www.youtube.com/watch?v=qemBA7VOUIQ",
            "https://www.youtube.com/watch?v=QxjsWwgPjwM",
            "https://www.youtube.com/watch?v=NZLna6EMb7E",
            "https://www.youtube.com/watch?v=vdBnxTh7q-Q",
            "https://www.youtube.com/watch?v=WAe-8xoiDEk",
            "https://www.youtube.com/watch?v=LHMrwpwzlC0",
            "https://www.youtube.com/watch?v=o6g2zdhGAOY",
            "https://www.youtube.com/watch?v=hPNCwE-hRRo",
            "https://www.youtube.com/watch?v=yPZJe_5mxR8",
            "https://www.youtube.com/watch?v=x9TM-WhyT7c",
            "https://www.youtube.com/watch?v=XEZWNRs5RMU",
            "https://www.youtube.com/watch?v=SXl6OE2LhLM",
            "https://www.youtube.com/watch?v=ChwuD-_jOSM",
            "https://www.youtube.com/watch?v=A-63Yawo0zI",
            "https://www.youtube.com/watch?v=_mw9-uk_QFk",
            "https://www.youtube.com/watch?v=RV-Fr390OQk",
            "https://www.youtube.com/watch?v=Zt5hgWHvWno",
            "https://www.youtube.com/watch?v=x5Kk6UMdl_s",
            "https://www.youtube.com/watch?v=-6PYKm_UCNo",
            "https://www.youtube.com/watch?v=yYG3CIlOydc",
            "https://www.youtube.com/watch?v=GJ0mAzJ9yTw",
            "https://www.youtube.com/watch?v=OnjzKmc6sCI",
            "https://www.youtube.com/watch?v=lpoFG_YL0q8",
            "https://www.youtube.com/watch?v=-EGuJIHRIt0",
            "https://www.youtube.com/watch?v=K1VAPaJt7_E",
            "https://www.youtube.com/watch?v=qI0FDreVNXc",
            "https://www.youtube.com/watch?v=o2H_5B6R4vU",
            "https://www.youtube.com/watch?v=2UXmsAE5D7E"
        };
        // Resource titles and in-code urls line up only by index, so row 34 maps to the 35th and
        // last URL.
        String[] titles = getResources().getStringArray(R.array.vocabulary);

        listView = (ListView) findViewById(R.id.lvVideo);
        adapter = new VideoThumbnailAdapter(this, R.layout.intervideos,titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VocabularyItemClickListener(this,urls));
    }

    /**
     * Returns true only for a non-null active network that reports itself connected, and stores
     * the same value in connected.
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
     * Hands a VocabularyNetworkAlert built on this activity to runOnUiThread, which runs it
     * directly if already on the UI thread and otherwise posts it.
     */
    public void showNoInternetDialog(){
        this.runOnUiThread(new VocabularyNetworkAlert(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This follows super.onBackPressed, so the right slide replaces the default exit
        // transition of the finishing activity.
        this.overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to enable caret back to home screen
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.list_videos);
        // initVideoList comes after setContentView because it looks up lvVideo in that layout.
        this.initVideoList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()) {
            // The caret enabled in onCreate sends android.R.id.home here, and it is routed to
            // onBackPressed for the same slide; other items go to the superclass.
            case android.R.id.home:
                VideoVocabulary.this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
