/*
 * Builds each row of the practice list from three parallel arrays indexed by position: a title, a
 * question total and a best score, shown beside a fixed test icon.
 */
package english.practice.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;

public class PracticeListAdapter extends ArrayAdapter {
	
	private Context context;
	private int layoutResourceId;
	private int[] best;
	private int[] total;
	private String[] title;
	
	private TextView tvTitle;
	private TextView tvTotal;
	
	public PracticeListAdapter(Context context, int layoutResourceId, String[] title, int[] total, int[] best) {
		// Only title goes to the superclass, so the row count is title.length; total and best must
		// be at least that long.
		super(context, layoutResourceId, title);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.title = title;
		this.total = total;
		this.best = best;
	}	
	
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		View row=null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, so no state from an earlier row carries over.
		row = inflater.inflate(R.layout.interpractice, parent, false);		
		
		ImageView imgTest = (ImageView)row.findViewById(R.id.imgTest);
		
		tvTitle = (TextView)row.findViewById(R.id.tvTest);
		tvTotal = (TextView)row.findViewById(R.id.tvTotal);
		TextView tvBestScore = (TextView)row.findViewById(R.id.tvBestScore);
		
		imgTest.setImageResource(R.drawable.test);
		tvTitle.setText(title[index]);
		// Adding "" turns the int into text; a bare int passed to setText would be read as a
		// string resource id.
		tvTotal.setText(total[index] + "");
		tvBestScore.setText(best[index] + "");
		
        return row;
    }
}
