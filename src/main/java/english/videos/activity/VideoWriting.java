/*
 * Lists writing video titles from resources and gives VideoWritingItemClickListener the matching
 * hard-coded URLs along with this activity. The activity offers isConnected, which records the
 * network state in connected, and showNoInternetDialog, which posts a WritingNetworkAlert on the
 * UI thread. onCreate sets the layout before building the list, and both the home caret and the
 * back key exit with a right slide.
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

public class VideoWriting extends Activity {
    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * Starts false and is rewritten by every isConnected call.
     */
    Boolean connected = false;

    public void initVideoList(){
        // These 26 urls are paired by index with the rows built from the writing string array, so
        // both lists must keep the same order and the array must not hold more than 26 titles.
        String[] urls = {
            "https://www.youtube.com/watch?v=2_pZWdF7ujA",
            "https://www.youtube.com/watch?v=HzYuhkC4brg",
            "https://www.youtube.com/watch?v=RdK2MINbNsA",
            "https://www.youtube.com/watch?v=XYmqVYlLO7U",
            "https://www.youtube.com/watch?v=jLdvEFtUuMM",
            "https://www.youtube.com/watch?v=nWqMQ26Gqi4",
            "https://www.youtube.com/watch?v=JibDOPVU3Lo",
            "https://www.youtube.com/watch?v=i1XXR0kUKYk",
            "https://www.youtube.com/watch?v=7LwamFnWGVA",
            "https://www.youtube.com/watch?v=itLLVAJjXNI",
            "https://www.youtube.com/watch?v=6vl9Z16QLpg",
            "https://www.youtube.com/watch?v=UjYKiRqFRss",
            "https://www.youtube.com/watch?v=IN6IOSMviS4",
            "https://www.youtube.com/watch?v=Ht_Lb2djZ4o",
            "https://www.youtube.com/watch?v=-Jr4hagX4fY",
            "https://www.youtube.com/watch?v=05DsENOhRso",
            "https://www.youtube.com/watch?v=dJg138YlwvA",
            "https://www.youtube.com/watch?v=mZQgd2sPxpk",
            "https://www.youtube.com/watch?v=nAlyv5Rd2vo",
            "https://www.youtube.com/watch?v=CK_PE9ILJjQ",
            "https://www.youtube.com/watch?v=QrsFohyz_LU",
            "https://www.youtube.com/watch?v=0IFDuhdB2Hk",
            "https://www.youtube.com/watch?v=vL05g8eW10s",
            "https://www.youtube.com/watch?v=oKp6VhPeHqk",
            "https://www.youtube.com/watch?v=SGqGWMoRJC0",
            "https://www.youtube.com/watch?v=-HutuMqTAPw"
        };

        String[] titles = getResources().getStringArray(R.array.writing);

        listView = (ListView) findViewById(R.id.lvVideo);
        adapter = new VideoThumbnailAdapter(this, R.layout.intervideos,titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VideoWritingItemClickListener(this,urls));
    }

    /**
     * True only when getActiveNetworkInfo returns a network that is connected; null, meaning no
     * active network, gives false.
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

    public void showNoInternetDialog(){
        // runOnUiThread executes the WritingNetworkAlert at once on the UI thread, or queues it
        // there when called from another thread.
        this.runOnUiThread(new WritingNetworkAlert(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The right slide is set after super.onBackPressed finishes the activity, replacing its
        // default exit animation.
        this.overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to enable caret back to home screen
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // This must come before initVideoList, which finds lvVideo in this layout.
        setContentView(R.layout.list_videos);
        this.initVideoList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()) {
            // The home caret enabled in onCreate is handled as a back press; other items fall
            // through to the superclass.
            case android.R.id.home:
                VideoWriting.this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
