package english.videos.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item ClickListener for ListView of VideoWriting.
 */

class VideoWritingItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Links opened when an item in the listview is clicked.
     */
    private final String[] links;

    /**
     * Link to the VideoWriting.
     */
    final VideoWriting writing;

    /**
     * Creates a new item click listener.
     *
     * @param writing The VideoWriting.
     * @param links          Links to open, one per list item.
     */
    VideoWritingItemClickListener(VideoWriting writing,
                                         String[] links) {

        this.writing = writing;
        this.links = links;
    }

    /**
     * Opens the clicked link.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int i, long id) {

        // Checking for Internet connection
        writing.connected = writing.isConnected();

        // Connectivity is rechecked on every click, so the stored flag always holds the latest
        // state before deciding.
        if (!writing.connected) {
            writing.showNoInternetDialog();
        }
        else{
            // The list position indexes links directly, so links needs at least as many entries as
            // the list has rows.
            writing. startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(links[i])));
        }
    }
}
