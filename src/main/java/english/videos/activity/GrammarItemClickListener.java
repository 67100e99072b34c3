/*
 * Opens the grammar video for a tapped row through an ACTION_VIEW intent on its URL, or asks
 * VideoGrammar to show its no-internet alert when no connection is active.
 */
package english.videos.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class GrammarItemClickListener implements AdapterView.OnItemClickListener {
    final VideoGrammar grammar;
    private final String[] urls;

    GrammarItemClickListener(VideoGrammar grammar, String[] urls) {
        this.grammar = grammar;
        this.urls = urls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Connectivity is checked again on every tap, and the answer is cached on the activity's
        // connected field before it is tested.
        grammar.connected = grammar.isConnected();
        if (!grammar.connected)
            grammar.showNoInternetDialog();
        else
            grammar.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
    }
}
