/*
 * Shows a menu of four video categories and hands VideosItemClickListener one intent per category
 * screen. onCreate sets the layout, builds the menu, and then creates an interstitial ad through
 * InterstitialAdFactory. The home caret and the back key close the screen with a right slide.
 */
package english.videos.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.InterstitialAd;

import english.grammar.ads.InterstitialAdFactory;

public class Videos extends Activity {
    private ListView listView;
    private ArrayAdapter adapter;
    /**
     * A package-private field holding the ad returned by InterstitialAdFactory.create; it is
     * assigned after initMenu in onCreate.
     */
    InterstitialAd interstitialAd;

    /**
     * The labels are hard-coded here rather than read from resources, and the four intents below
     * are passed in the same order as the labels: Grammar, Vocabulary, Speaking, Writing.
     */
    public void initMenu(){
        String[] menuItems = {
                "Grammar",
                "Vocabulary",
                "Speaking",
                "Writing"
        };
        listView = (ListView) findViewById(R.id.lvVideo);
        adapter = new VideoThumbnailAdapter(this, R.layout.intervideos,menuItems);
        listView.setAdapter(adapter);
        // Each intent is built once here and names one category activity in this package by class.
        Intent grammarIntent = new Intent(this,VideoGrammar.class);
        Intent vocabularyIntent = new Intent(this, VideoVocabulary.class);
        Intent speakingIntent = new Intent(this,VideoSpeaking.class);
        Intent writingIntent = new Intent(this,VideoWriting.class);
        listView.setOnItemClickListener(new VideosItemClickListener(this, grammarIntent,
                vocabularyIntent,speakingIntent,writingIntent));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As in the category screens, the transition is overridden after super.onBackPressed
        // finishes the activity.
        this.overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to enable caret back to home screen
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.list_videos);
        this.initMenu();
        this.interstitialAd = InterstitialAdFactory.create(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()) {
            case android.R.id.home:
                // The home caret goes through onBackPressed so it gets the same right slide as the
                // back key.
                Videos.this.onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
