/*
 * Lists the four future tenses and opens the matching DetailFuture lesson when a row is tapped, by
 * way of FutureItemClickListener. Back, and the action bar home button routed through it, leave
 * with a slide to the right.
 */
package english.tense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solmevan.englishgrammar.R;

public class FutureTense extends Activity{
	private ListView tenseList;
	private ArrayAdapter adapter;
	
	public void setupList(){
		// The row position alone picks the page, so this order must match the url array in
		// DetailFuture.
		String dataList[] = {"Simple future","Future continuous","Future perfect","Future perfect continuous"};
		String idList[] = {"1","2","3","4"};
		tenseList = (ListView) findViewById(R.id.lvTenses);    
        adapter = new TenseListAdapter(this,R.layout.inter_tenses,dataList,idList );
        tenseList.setAdapter(adapter);                        	        	            
        Intent intent = new Intent(this, DetailFuture.class);
		// One Intent is built here and shared by every tap, and the listener updates its "future"
		// extra each time.
		tenseList.setOnItemClickListener(new FutureItemClickListener(this,intent));	
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		//setup actionbar
		getActionBar().setDisplayHomeAsUpEnabled(true);//Show back button on actionbar
		//set content view
		setContentView(R.layout.list_tenses);		
		//Set up list
		setupList();	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
	    int itemId = menuItem.getItemId();
	    if(itemId == android.R.id.home) {
	       onBackPressed();	       
	       return true;
	    }
	    else {
	        return super.onOptionsItemSelected(menuItem);
	    }
	}
}
