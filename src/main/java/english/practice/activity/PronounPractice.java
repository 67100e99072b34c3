/*
 * Runs a four-option multiple-choice pronoun quiz screen, built from a JSON asset parsed in
 * onCreate into parallel lists of questions, answer numbers and option texts. Those lists and the
 * views go to a PronounAnswerListener on the Next button, while the static questionIndex and score
 * are reset on entry and on back. Review mode, requested through the intent, colours the first
 * question's correct option and checks the recorded choice. Pause and back store the question
 * count and any higher score under "total20" and "bestscoreh20". A banner ad follows the
 * lifecycle, and an interstitial ad is created at startup.
 */
package english.practice.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import english.grammar.ads.InterstitialAdFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PronounPractice extends Activity {
	
	/**
	 * Static, so all instances of this activity share it; onCreate and onBackPressed return it to
	 * 0.
	 */
	static int questionIndex = 0;
	/**
	 * Static score, checked against bestScore in onPause and onBackPressed before saving.
	 */
	static int score = 0;
	
	InterstitialAd interstitialAd;
	

	/**
	* These are the variables for google AD
	*/
	AdRequest adRequest;
	AdView adView;
	
	
	/**
	* bestScore is the highest score achieved by the user
	*/
	int bestScore;
	/**
	 * Review-mode choices by question position; 1 to 4 select an option.
	 */
	int[] user_ans;
	int answeredCount;
	
	private boolean _initialized = false;
	Boolean reviewed = false;
	int storedBest = 0;
	/**
	* These are all the questions parsed from JSON file
	*/
	final ArrayList questions = new ArrayList();
			
	/**
	 * Writes score under "bestscoreh20"; callers guard it with score > bestScore.
	 */
	public void saveBestScore(){
		SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar",MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bestscoreh20", score);
		editor.commit();
	}
	/**
	 * Saves the parsed question count, which is 0 if reading or parsing failed.
	 */
	public void saveTotal(){
		SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar",MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("total20", questions.size());
		editor.commit();
	}
	

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState );
		getActionBar().setDisplayHomeAsUpEnabled(true);
		this.setContentView(R.layout.practise);

		final TextView tvTitle = (TextView)this.findViewById(R.id.tvTitle);
		final TextView tvQuestion = (TextView)this.findViewById(R.id.tvQuestion);
		final TextView tv_current_ques = (TextView)this.findViewById(R.id.current_cau);
		final TextView tv_Total_ques = (TextView)this.findViewById(R.id.total_cau);
		final RadioGroup radioGroup = (RadioGroup)this.findViewById(R.id.radioGroup1);
		final RadioButton[] radioButtons = new RadioButton[4];

		// radioButtons[i] shows option i+1, the numbering Answr and the review choices use.
		radioButtons[0] = (RadioButton)this.findViewById(R.id.radio0);
		radioButtons[1] = (RadioButton)this.findViewById(R.id.radio1);
		radioButtons[2] = (RadioButton)this.findViewById(R.id.radio2);
		radioButtons[3] = (RadioButton)this.findViewById(R.id.radio3);

		final Button btnNext = (Button)this.findViewById(R.id.btNext);

		//Initialize google AD


		this.setupAds();

		// Built after setContentView, alongside the banner setup.
		interstitialAd = InterstitialAdFactory.create(this);


		// Index i of each list belongs to question i, so the lists must grow together.
		final List answr = new ArrayList();
		final List opt1 = new ArrayList();
		final List opt2 = new ArrayList();
		final List opt3 = new ArrayList();
		final List opt4 = new ArrayList();

		/*
		* Read the json file
		*/
		StringBuffer buf = new StringBuffer();
		BufferedReader bufreader = null;
		try {
			bufreader = new BufferedReader(new InputStreamReader(this.getAssets().open("Practice/Pronouns.html")));

			// Read and discarded: the loop overwrites line first, so the asset's first line is
			// skipped.
			String line = bufreader.readLine();

			while ((line = bufreader.readLine()) != null)

			{
				// Joined without newlines between lines.
				buf.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bufreader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String Str_JSON = buf.toString();

		/*
		* Parse the json file
		* and fill data in questions and answers list
		*/
		JSONObject reader;
		try {
			// A JSONException anywhere in this block keeps only the entries added so far.
			reader = new JSONObject(Str_JSON);

			String strName = reader.getString("Mainhd");
			tvTitle.setText(strName);
			reader = new JSONObject(Str_JSON);
			JSONArray arrayResult = reader.getJSONArray("Sub");


			for (int i = 0; i < arrayResult.length(); i++) {

				JSONObject jobject = arrayResult.getJSONObject(i);
				// Every entry must carry all of these keys
				jobject.getString("quetn");
				jobject.getString("Answr");
				jobject.getString("optns");
				jobject.getString("4");
				jobject.getString("3");
				jobject.getString("2");
				jobject.getString("1");

				// Every key is read before any add, so a missing key aborts before the lists
				// diverge.
				questions.add(jobject.getString("quetn"));
				answr.add(jobject.getString("Answr"));
				opt4.add(jobject.getString("4"));
				opt3.add(jobject.getString("3"));
				opt2.add(jobject.getString("2"));
				opt1.add(jobject.getString("1"));

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}


		// 100 zeroed slots, used unless the intent carries extras.
		user_ans = new int[100];

		// Absent key yields false, so launches without it are not in review mode.
		if (getIntent().getExtras() != null)
			reviewed = getIntent().getExtras().getBoolean("reviewed");

		/**
		* Display The first question along with the options
		*/
		questionIndex = 0;
		score = 0;
		bestScore = score;
		SharedPreferences rdr = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);
		// Falls back to 0 when no best has been stored.
		if (rdr != null)
			bestScore = rdr.getInt("bestscoreh20", 0);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Replaces the default array whenever any extras are present.
			user_ans = extras.getIntArray("selectedarray");
		}

		// Skips all display when nothing was parsed.
		if (questions.size() > 0
				&& questionIndex < questions.size()) {
			tvQuestion.setText((CharSequence) questions.get(questionIndex));
			radioButtons[0].setText((CharSequence) opt1.get(questionIndex));
			radioButtons[1].setText((CharSequence) opt2.get(questionIndex));
			radioButtons[2].setText((CharSequence) opt3.get(questionIndex));
			radioButtons[3].setText((CharSequence) opt4.get(questionIndex));
			// Shown 1-based, so index 0 displays "1".
			tv_current_ques.setText((questionIndex + 1) + "");
			tv_Total_ques.setText(questions.size() + "");

			System.out.println("PractiseDemo.onCreate() review = "+reviewed);


			/**
			* In review mode, highlight the correct answer
			* and check the answer the user selected
			*/
			if (reviewed) {

				// Expects Answr to parse as an integer; only 1 to 4 colour an option.
				switch (Integer.parseInt((String) answr.get(questionIndex))) {
					case 1:
						radioButtons[0].setTextColor(Color.BLUE);
						break;

					case 2:
						radioButtons[1].setTextColor(Color.BLUE);
						break;

					case 3:
						radioButtons[2].setTextColor(Color.BLUE);
						break;

					case 4:
						radioButtons[3].setTextColor(Color.BLUE);
						break;

				}

				// Slot value 0, the default, checks nothing.
				switch (user_ans[questionIndex]) {
					case 1:

						radioButtons[0].setChecked(true);
						break;

					case 2:
						radioButtons[1].setChecked(true);
						break;

					case 3:
						radioButtons[2].setChecked(true);
						break;

					case 4:
						radioButtons[3].setChecked(true);
						break;

				}

			}

		}


		// Fresh zeroed array for the listener, distinct from the review array.
		final int[] user_ans2;
		user_ans2 = new int[100];

		// The listener shares these list objects and views with onCreate.
		btnNext.setOnClickListener(new PronounAnswerListener(this,radioGroup,radioButtons[0],user_ans2,answr,radioButtons[1],radioButtons[2],radioButtons[3],tv_current_ques,tvQuestion,opt1,opt2,opt3,opt4,btnNext));
		

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroy the AdView.
		adView.destroy();
	}


	/**
	 * The Up arrow is routed through onBackPressed, then a slide-right transition runs.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
			return true;
		} else
			return super.onOptionsItemSelected(item);


	}
	
	/**
	 * Persists on every pause without resetting score or questionIndex.
	 */
	@Override
	protected void onPause() {
		saveTotal();
		
		if (score > bestScore){
			saveBestScore(); 
		}
		super.onPause();
		// setupAds must have run in onCreate, since adView is used here.
		adView.pause();
	}

	/**
	 * Saves, then zeroes the static counters so a new launch starts fresh.
	 */
	@Override
	public void onBackPressed() {
		saveTotal();
		
		questionIndex = 0;
		// For example, best 4 and score 6 stores 6; score 4 stores nothing.
		if (score > bestScore){
			saveBestScore(); 
		}
		score = 0;
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume the AdView.
		adView.resume();
	}



	/**
	 * Needs the inflated layout, so it must follow setContentView.
	 */
	public void setupAds() {

		adView = (AdView) this.findViewById(R.id.adView_mainActivity);

		// The emulator is registered as a test device for ad requests.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.setAdListener( new PronounAdListener(this,this));

		adView.loadAd(adRequest);
	}



}
