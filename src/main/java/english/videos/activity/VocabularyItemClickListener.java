/*
 * Opens the vocabulary video at the tapped position through an ACTION_VIEW intent, or has
 * VideoVocabulary show its no-internet notice when no network is active.
 */
package english.videos.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class VocabularyItemClickListener implements AdapterView.OnItemClickListener {
    final VideoVocabulary vocabulary;
    private final String[] urls;

    VocabularyItemClickListener(VideoVocabulary vocabulary, String[] urls) {
        this.vocabulary = vocabulary;
        this.urls = urls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Connectivity is read again on each tap and stored on the activity before the branch
        // tests it.
        vocabulary.connected = vocabulary.isConnected();
        if (!vocabulary.connected)
            vocabulary.showNoInternetDialog();
        else {
            // urls is indexed by the row position, so it needs at least as many entries as the
            // vocabulary titles shown; row 34 opens the 35th and last URL.
            vocabulary.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
        }
    }
}
