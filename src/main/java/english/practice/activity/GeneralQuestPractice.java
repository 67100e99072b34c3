/*
 * Runs a four-choice quiz on general questions, built from JSON in the asset Practice/General
 * Questions.html. onCreate parses the asset into parallel lists of questions, answer numbers and
 * four option texts, then displays question 0. It then attaches a GeneralQuestAnswerListener that
 * receives the radio buttons, text views and lists. The static currentIndex and score are zeroed
 * on creation and on Back, and bestscoreh7 in MyPrefsFileGrammar is overwritten with score only
 * when score exceeds the value read in onCreate. A true reviewed extra marks the correct option
 * blue and checks the stored choice.
 */
package english.practice.activity;

import android.annotation.SuppressLint;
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

@SuppressLint({ "NewApi", "DefaultLocale" })
public class GeneralQuestPractice extends Activity {

	int attempts = 0;
	int storedBest = 0;
	private boolean unusedFlag = false;
	Boolean reviewed = false;
	// Static fields are shared across instances, so every creation resets them rather than
	// trusting a new object's initial values.
	static int currentIndex = 0;
	static int score = 0;
	// Holds 1-based choices: 1 to 4 select rb[0] to rb[3] in review, and anything else checks
	// nothing.
	int[] selectedAnswers;

	final ArrayList questions = new ArrayList();
	InterstitialAd interstitialAd;
	AdView adView;
	AdRequest adRequest;

	// Stores score without comparing it; onBackPressed and onPause perform the comparison before
	// calling this.
	public void saveBestScore() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"MyPrefsFileGrammar", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt("bestscoreh7", score);
		editor.commit();
	}

	// The AdView comes from the layout, so this call must follow setContentView in onCreate.
	// Requests from the emulator are served test ads.
	public void loadAds() {
		adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.setAdListener(new GeneralQuestAdListener(this, this));
		adView.loadAd(adRequest);
	}
	@Override
	public void onBackPressed() {
		// Order matters: score is compared and saved before being zeroed. The pause that follows
		// finishing then sees 0 and does not write again. Example: best 4, score 6 stores 6.
		currentIndex = 0;
		System.out.println("besth7 = " + bestScore);
		if (score > bestScore)
			saveBestScore();
		score = 0;
		super.onBackPressed();

	}

	// Loaded once in onCreate from bestscoreh7, defaulting to 0, and never updated after a save.
	int bestScore;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.practise);

		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		final TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
		final TextView tvCurrent = (TextView) findViewById(R.id.current_cau);
		final TextView tvTotal = (TextView) findViewById(R.id.total_cau);
		final RadioGroup rbgroup = (RadioGroup) findViewById(R.id.radioGroup1);
		// Slot k shows option k+1, matching the 1-based Answr and selectedAnswers values.
		final RadioButton[] rb = new RadioButton[4];
		rb[0] = (RadioButton) findViewById(R.id.radio0);
		rb[1] = (RadioButton) findViewById(R.id.radio1);
		rb[2] = (RadioButton) findViewById(R.id.radio2);
		rb[3] = (RadioButton) findViewById(R.id.radio3);

		Button next = (Button) findViewById(R.id.btNext);
		loadAds();
		interstitialAd = InterstitialAdFactory.create(this);
		
		// Parallel lists: position i in each belongs to question i.
		List anses = new ArrayList();
		List ans1 = new ArrayList();
		List ans2 = new ArrayList();
		List ans3 = new ArrayList();
		List ans4 = new ArrayList();

		StringBuffer sbuff = new StringBuffer();
		String json;

		BufferedReader reader = null;

		try {
			reader = new BufferedReader(new InputStreamReader(
					getAssets().open("Practice/General Questions.html")));

			// do reading, usually loop until end of file reading
			String mLine;
			// Skips the asset's first line; the remaining lines are joined with no separator to
			// form the JSON text.
			reader.readLine();// ko lay dong dau` tien`
			while ((mLine = reader.readLine()) != null) {
				// process line
				sbuff.append(mLine);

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
		json = sbuff.toString();
	
		try {
			// The root object must hold a string Mainhd used as the title and an array Sub of
			// question objects keyed quetn, Answr, optns and 1 to 4.
			JSONObject Jobj = new JSONObject(json);
			String strH = Jobj.getString("Mainhd");
			tvTitle.setText(strH);
			// Create JSONArray with key Sub
			JSONObject Jobj1 = new JSONObject(json);
			JSONArray jArr = Jobj1.getJSONArray("Sub");
			for (int i = 0; i < jArr.length(); i++) {
				// All keys of an item are read before any list grows, so a bad item stops the loop
				// without leaving the lists of unequal length.
				JSONObject obj = jArr.getJSONObject(i);
				String question = obj.getString("quetn");
				String answer = obj.getString("Answr");
				String options = obj.getString("optns");
				String sans4 = obj.getString("4");
				String sans3 = obj.getString("3");
				String sans2 = obj.getString("2");
				String sans1 = obj.getString("1");
				questions.add(obj.getString("quetn"));
				anses.add(obj.getString("Answr"));
				ans4.add(obj.getString("4"));
				ans3.add(obj.getString("3"));
				ans2.add(obj.getString("2"));
				ans1.add(obj.getString("1"));
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		// Replaced by the selectedarray extra whenever extras exist. The print loop below reads
		// one entry per question, so that array must cover every question.
		selectedAnswers = new int[100];
		if (getIntent().getExtras() != null) {
			reviewed = getIntent().getExtras().getBoolean("reviewed");
		}
		// Each creation starts at question 0 with score 0, then bestScore takes the saved value.
		currentIndex = 0;
		score = 0;
		bestScore = score;
		SharedPreferences sharedPreferences = getSharedPreferences(
				"MyPrefsFileGrammar", Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			bestScore = sharedPreferences.getInt("bestscoreh7", 0);
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			selectedAnswers = bundle.getIntArray("selectedarray");
		}

		for (int i = 0; i < questions.size(); i++) {
			System.out.print(selectedAnswers[i] + " ");
		}
		String[] ansnames = new String[] { "ansA", "ansB", "ansC", "ansD" };
		if (questions.size() > 0 && currentIndex < questions.size()) {
			tvQuestion.setText((CharSequence) questions.get(currentIndex));
			rb[0].setText((CharSequence) ans1.get(currentIndex));
			rb[1].setText((CharSequence) ans2.get(currentIndex));
			rb[2].setText((CharSequence) ans3.get(currentIndex));
			rb[3].setText((CharSequence) ans4.get(currentIndex));
			tvCurrent.setText(String.valueOf(currentIndex + 1));
			tvTotal.setText(String.valueOf(questions.size()));
			System.out.println("PractiseDemo.onCreate() review = " + reviewed);
			// in review mode, mark the correct answer in blue and check the chosen one
			if (reviewed) {
				// Answr must parse as an integer; a NumberFormatException from parseInt is not
				// caught here. Example: Answr "3" colours rb[2] blue, and values outside 1 to 4
				// colour nothing.
				switch (Integer.parseInt((String) anses.get(currentIndex))) {
				case 1:
					rb[0].setTextColor(Color.BLUE);
					break;
				case 2:
					rb[1].setTextColor(Color.BLUE);
					break;
				case 3:
					rb[2].setTextColor(Color.BLUE);
					break;
				case 4:
					rb[3].setTextColor(Color.BLUE);
					break;
				}
				switch (selectedAnswers[currentIndex]) {
				// attempt
				case 1:
					rb[0].setChecked(true);
					break;
				case 2:
					rb[1].setChecked(true);
					break;
				case 3:
					rb[2].setChecked(true);
					break;
				case 4:
					rb[3].setChecked(true);
					break;
				default:
					break;
				}
			}

		}

		// Created fresh on each onCreate and passed with the views and lists to the listener,
		// which drives the later questions.
		final int[] attempt = new int[100];
		next.setOnClickListener(new GeneralQuestAnswerListener(this, rbgroup, rb[0], attempt, anses, rb[1],
				rb[2], rb[3], tvCurrent, tvQuestion, ans1, ans2, ans3, ans4, next));
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Home (Up) reuses onBackPressed for saving and resetting, then applies the slide-right
		// animation. Other items defer to the superclass.
		boolean itemSelected = true;
		int ID = menuItem.getItemId();
		switch (ID) {
		case android.R.id.home:
			onBackPressed();
			overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			break;
		default:
			itemSelected = super.onOptionsItemSelected(menuItem);
		}
		return itemSelected;
	}

	@Override
	protected void onPause() {

		// Saves when the user leaves without pressing Back. The comparison uses the bestScore
		// loaded in onCreate.
		if (score > bestScore)
			saveBestScore();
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
};
