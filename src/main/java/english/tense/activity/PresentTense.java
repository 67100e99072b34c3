/*
 * Lists the ten present-tense topics and opens DetailPresent for the tapped row, by way of
 * PresentTenseItemListener and an Intent built once here. Back, and the action bar home button
 * routed through it, slide out to the right.
 */
package english.tense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solmevan.englishgrammar.R;

public class PresentTense extends Activity {	
	private ListView tenseList;	
	private ArrayAdapter adapter;
	
	//set up list
	public void setupList(){
		// These ten rows must stay in the same order as the ten pages in DetailPresent, since the
		// page is chosen by row position, 0..9.
		String dataList[] = {"Simple present","Present continuous","Present perfect","Present perfect tense for experience",
						 "Present perfect tense for continuing situation","Present perfect tense for change",
						 "Present perfect continuous","For experience","For continuing situation","For change"};
		// idList has one entry per row, "1" to "10", and is passed with dataList to
		// TenseListAdapter.
		String idList[] = {"1","2","3","4","5","6","7","8","9","10"};
		tenseList = (ListView) findViewById(R.id.lvTenses);    
        adapter = new TenseListAdapter(this, R.layout.inter_tenses,dataList,idList);
        tenseList.setAdapter(adapter);                        	        	            
        Intent intent = new Intent(this, DetailPresent.class);
		tenseList.setOnItemClickListener(new PresentTenseItemListener(this,intent));		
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
		//setup content view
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
