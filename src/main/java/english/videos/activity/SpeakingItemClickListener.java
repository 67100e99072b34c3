/*
 * Routes a tap in the speaking list either to the matching video URL via ACTION_VIEW or, when
 * VideoSpeaking finds no active network, to its no-internet alert.
 */
package english.videos.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class SpeakingItemClickListener implements AdapterView.OnItemClickListener {
    final VideoSpeaking speaking;
    private final String[] urls;
    SpeakingItemClickListener(VideoSpeaking speaking, String[] urls) {
        this.speaking = speaking;
        this.urls = urls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check runs fresh on each tap rather than relying on an earlier value of connected.
        speaking.connected = speaking.isConnected();
        if (!speaking.connected)
            speaking.showNoInternetDialog();
        else {
            // The row position indexes urls directly, so the speaking titles and the urls must
            // stay in the same order; tapping row 0 opens the first URL.
            speaking.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
        }
    }
}
