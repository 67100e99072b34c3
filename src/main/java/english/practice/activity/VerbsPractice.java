/*
 * Runs a four-option verbs quiz screen. onCreate reads a JSON asset into question and option
 * lists, shows the first question, and hands the lists to a VerbsAnswerListener on the Next
 * button. When started with the reviewed extra, it also marks the correct option in blue and
 * re-checks the pick passed in selectedarray. The current index and score are static and are reset
 * on create and on back. Best score and question total are kept in the MyPrefsFileGrammar
 * preferences and written on pause and back, and the banner ad follows pause, resume and destroy.
 */
package english.practice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

public class VerbsPractice extends Activity {

	Boolean isReview = false;
	/**
	 * Picks from a finished test, read in review to re-check the chosen option. It is replaced by
	 * the selectedarray extra whenever the intent has extras.
	 */
	int[] arrRdSelect;
	int answeredCount = 0;
	InterstitialAd interstitialAd;

	AdRequest adRequest;

	AdView adView;
	/**
	 * Best score read from the preferences key bestscoreh21, 0 when absent, and compared with
	 * score before saving.
	 */
	int bestScore;
	/**
	 * Static, so the index and score outlive this instance and can be changed from other classes
	 * in the package without a reference to it.
	 */
	static int currentQuestion = 0;

	int storedBest;
	static int score = 0;
	private boolean loaded = false;

	final ArrayList<String> questions = new ArrayList<String>();

	/**
	 * Writes the current score itself, not a maximum, so callers check score > bestScore first.
	 * commit writes synchronously.
	 */
	public void saveBestScore() {
		SharedPreferences sharedpreferences = getSharedPreferences("MyPrefsFileGrammar",
			Context.MODE_PRIVATE);
		Editor editor = sharedpreferences.edit();
		editor.putInt("bestscoreh21", score);
		editor.commit();

	}

	public void saveTotal() {
		SharedPreferences sharedpreferences = getSharedPreferences("MyPrefsFileGrammar",
			Context.MODE_PRIVATE);
		Editor editor = sharedpreferences.edit();
		// Stores the number of questions loaded.
		editor.putInt("total21", questions.size());
		editor.commit();
	}

	public void setupAds() {
		this.adView = ((AdView) findViewById(R.id.adView_mainActivity));
		// The request lists the emulator as a test device and is kept in a field alongside the
		// view.
		this.adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		this.adView.setAdListener(new VerbsAdListener(this, this));
		this.adView.loadAd(this.adRequest);
	}

	@Override
	public void onBackPressed() {
		saveTotal();
		// Resetting the statics here means the next start begins at the first question with no
		// score carried over.
		currentQuestion = 0;
		if (score > bestScore) {
			saveBestScore();
		}
		score = 0;
		super.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		this.setContentView(R.layout.practise);
		final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		final TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
		final TextView current_cau = (TextView) findViewById(R.id.current_cau);
		final TextView total_cau = (TextView) findViewById(R.id.total_cau);
		final RadioGroup rdGr = (RadioGroup) findViewById(R.id.radioGroup1);
		final RadioButton rd0 = (RadioButton) findViewById(R.id.radio0);
		final RadioButton rd1 = (RadioButton) findViewById(R.id.radio1);
		final RadioButton rd2 = (RadioButton) findViewById(R.id.radio2);
		final RadioButton rd3 = (RadioButton) findViewById(R.id.radio3);
		final Button btnNext = (Button) findViewById(R.id.btNext);

		setupAds();
		interstitialAd = InterstitialAdFactory.create(this);

		final List<String> correctAnswers = new ArrayList<String>();
		final List<String> answers = new ArrayList<String>();
		final List<String> answers1 = new ArrayList<String>();
		final List<String> answers2 = new ArrayList<String>();
		final List<String> answers3 = new ArrayList<String>();

		String filePath = "Practice/Verbs.html";
		StringBuffer buf = new StringBuffer();
		BufferedReader reader = null;

		try {

			reader = new BufferedReader(new InputStreamReader(this.getAssets()
				.open(filePath)));

			// the first line is skipped
			String line = reader.readLine();
			// The remaining lines are joined with no separator, so the JSON is parsed from one
			// long string.
			line = reader.readLine();
			while (line != null) {
				buf.append(line);
				line = reader.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		String jsonStr = buf.toString();
		try {

			String mainHead = new JSONObject(jsonStr).getString("Mainhd");
			tvTitle.setText(mainHead);

			// A missing Mainhd key throws before Sub is read, leaving every list empty.
			final JSONArray questionArr = new JSONObject(jsonStr)
				.getJSONArray("Sub");
			for (int i = 0; i < questionArr.length(); i++) {

				JSONObject c = questionArr.getJSONObject(i);
				// Every key is read before any add, so an entry missing one throws before touching
				// a list. The five lists stay the same length, and entries before it remain
				// loaded.
				String question = c.getString("quetn");

				String answer = c.getString("Answr");
				String options = c.getString("optns");

				String str4 = c.getString("4");
				String str3 = c.getString("3");
				String str2 = c.getString("2");
				String str1 = c.getString("1");
				// load data
				questions.add(c.getString("quetn"));
				correctAnswers.add(c.getString("Answr"));
				// Keys 4 down to 1 fill answers3 down to answers, so answers holds option 1, which
				// is shown on rd0.
				answers3.add(c.getString("4"));
				answers2.add(c.getString("3"));
				answers1.add(c.getString("2"));
				answers.add(c.getString("1"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// load data to arrSelect
		arrRdSelect = new int[100];

		// get review flag
		if (getIntent().getExtras() != null) {
			isReview = getIntent().getExtras().getBoolean("reviewed");
		}

		// Both statics are zeroed on every create. bestScore starts from this zero and takes the
		// stored value when preferences are available.
		currentQuestion = 0;
		score = 0;

		// load score ( best score, ...)
		bestScore = score;

		SharedPreferences prefs = getSharedPreferences("MyPrefsFileGrammar",
			Context.MODE_PRIVATE);

		if (prefs != null) {
			bestScore = prefs.getInt("bestscoreh21", 0);
		}

		// get array radio selected

		Bundle bu = getIntent().getExtras();

		if (bu != null) {
			arrRdSelect = bu.getIntArray("selectedarray");
		}

		if (questions.size() > 0 && currentQuestion < questions.size()) {
			tvQuestion.setText(questions.get(currentQuestion));
			rd0.setText(answers.get(currentQuestion));
			rd1.setText(answers1.get(currentQuestion));
			rd2.setText(answers2.get(currentQuestion));
			rd3.setText(answers3.get(currentQuestion));
			current_cau.setText(new StringBuilder().append(currentQuestion + 1)
				.toString());
			total_cau.setText((new StringBuilder().append(questions.size())
				.toString()));
			System.out.println("PractiseDemo.onCreate() review = " + isReview);
			if (isReview) {
				// Answr is parsed as 1 to 4 and colors that option blue, while other values color
				// nothing.
				switch (Integer.parseInt(correctAnswers.get(currentQuestion))) {
				case 1:
					rd0.setTextColor(Color.BLUE);
					break;
				case 2:
					rd1.setTextColor(Color.BLUE);
					break;
				case 3:
					rd2.setTextColor(Color.BLUE);
					break;
				case 4:
					rd3.setTextColor(Color.BLUE);
					break;
				}
				// A stored 0 means no answer was given, so no option is checked.
				switch (arrRdSelect[currentQuestion]) {
				case 1:
					rd0.setChecked(true);
					break;
				case 2:
					rd1.setChecked(true);
					break;
				case 3:
					rd2.setChecked(true);
					break;
				case 4:
					rd3.setChecked(true);
					break;
				}

			}

		}

		// A fresh array for this pass's picks, separate from arrRdSelect.
		final int[] chosenAnswers = new int[100];

		btnNext.setOnClickListener(new VerbsAnswerListener(this, rdGr,
			rd0, chosenAnswers, correctAnswers, rd1, rd2, rd3,
			current_cau, tvQuestion, answers, answers1, answers2,
			answers3, btnNext));
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		// The home button behaves like back, then slides the screen out to the right. ret stays
		// true so the event counts as handled.
		switch (item.getItemId()) {
			default:
				ret = super.onOptionsItemSelected(item);
				break;
			case android.R.id.home:
				onBackPressed();
				overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
				break;
		}
		return ret;
	}

	@Override
	protected void onPause() {
		// Saving on pause keeps the total and any higher score when the activity is left without
		// pressing back.
		saveTotal();

		if (score > bestScore) {
			saveBestScore();
		}

		super.onPause();
		adView.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

}
