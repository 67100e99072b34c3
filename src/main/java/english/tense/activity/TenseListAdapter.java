/*
 * Builds list rows that pair a title with a number string taken from two parallel arrays. Titles
 * also go to the superclass, which therefore decides how many rows exist, while getView fills each
 * row by its position.
 */
package english.tense.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

/**
 * The row count comes from titles, so numbers needs at least as many entries as titles.
 */
public class TenseListAdapter extends ArrayAdapter {
    private Context context;
    private int layoutId;
    /**
     * These hold only the views of the row built last; every getView call overwrites them, so they
     * carry no per-row state.
     */
    private TextView nameView,tenseButton;
    private String[] titles, numbers;

    public TenseListAdapter(Context context, int layoutResourceId,String[] titles, String[] numbers) {
        super(context, layoutResourceId, titles);
        this.context = context;
        this.layoutId = layoutResourceId;
        this.titles = titles;
        this.numbers = numbers;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated from inter_tenses on each call and convertView is not consulted,
        // so nothing from a recycled row carries over.
        LayoutInflater layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View view = layoutInflater.inflate(R.layout.inter_tenses, parent, false);
        // tv1 receives the title and btTense the number; if either id is missing from
        // inter_tenses, findViewById returns null and the setText below throws a
        // NullPointerException.
        nameView = (TextView) view.findViewById(R.id.tv1);
        tenseButton = (TextView) view.findViewById(R.id.btTense);
        // Title and number share the same position index.
        nameView.setText(titles[position]);
        tenseButton.setText(numbers[position]);
        return view;
    }
}
