package english.videos.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

/**
 * Image Plus Text Adapter for ListView Items on View Videos.
 */
public class VideoThumbnailAdapter extends ArrayAdapter {

    private int resource;
    private Context context;
    private String[] items;

    private TextView textView;

    /**
     * items supplies the row titles and the item count. resource goes to ArrayAdapter, but rows
     * are built from R.layout.intervideos.
     */
    public VideoThumbnailAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        this.context = context;
        this.resource = resource;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Every row uses the same layout and the same videos icon; only the title text differs.
        View view = inflater.inflate(R.layout.intervideos, parent, false);

        ImageView imageView =
                (ImageView) view.findViewById(R.id.imgvideos);

        textView = (TextView) view.findViewById(R.id.tv1);
        imageView.setImageResource(R.drawable.videos);

        // position ranges over the array handed to the superclass, which is the same array as
        // items.
        textView.setText(items[position]);
        return view;
    }
}
