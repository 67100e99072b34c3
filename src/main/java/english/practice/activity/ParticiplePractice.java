/*
 * Runs a four-option multiple-choice quiz loaded from a JSON asset, with a banner ad at the
 * bottom. onCreate reads the asset into one string, parses its title and its "Sub" array into a
 * question list plus five parallel lists (answer key and options 1 to 4), shows the first
 * question, and hands the lists and views to ParticipleAnswerClickListener on the Next button. In
 * review mode, set by intent extras, the correct option is coloured blue and the earlier choice
 * from "selectedarray" is checked. onPause and onBackPressed write the question count and, when
 * score beats the stored best, the new best to the shared preferences file.
 */
package english.practice.activity;

import android.app.Activity;
import android.content.Context;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParticiplePractice extends Activity {
	AdView adView;
	AdRequest adRequest;
	
	/**
	 * Saves the total and, only when this run beat the stored best, the new best; the reset of
	 * score must come after saveBestScore because that method writes the current score.
	 */
	@Override
	public void onBackPressed() {
		saveTotal();
		currentIndex = 0;
		System.out.println("besth15 = " + bestScore);
		if (score > bestScore) {
			saveBestScore();
		}
		score = 0;
		super.onBackPressed();
	}

	/**
	 * Static, so one value is shared by every instance of this activity and outlives the activity
	 * object; onCreate and onBackPressed both reset it to 0.
	 */
	static int score = 0;
	static int currentIndex = 0;
	int storedBest;
	Boolean reviewed = false;
	/**
	 * Loaded from preferences in onCreate, 0 when the key is absent; compared with score to decide
	 * whether to overwrite the stored record.
	 */
	int bestScore;
	
	/**
	 * Writes score, not bestScore, so callers guard it with score > bestScore to keep a lower run
	 * from replacing the record.
	 */
	public void saveBestScore() {
		SharedPreferences pref = getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("bestscoreh15", score);
		edit.commit();
	}
	
	/**
	 * Stores how many questions were parsed; if parsing failed before any item was added this is
	 * 0.
	 */
	public void saveTotal() {
		SharedPreferences pref = getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("total15", questions.size());
		edit.commit();
	}

	/**
	 * Must run after setContentView because it finds the AdView in the inflated layout; onResume,
	 * onPause and onDestroy call adView and depend on it being set here.
	 */
	public void setupAds()
	{
		adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.setAdListener(new ParticipleAdListener(this, this));
		adView.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.practise);
		
		final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		final TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
		final TextView tvCurrent = (TextView) findViewById(R.id.current_cau);
		final TextView tvTotal = (TextView) findViewById(R.id.total_cau);
		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		final RadioButton radio_A = (RadioButton) findViewById(R.id.radio0);
		final RadioButton radio_B = (RadioButton) findViewById(R.id.radio1);
		final RadioButton radio_C = (RadioButton) findViewById(R.id.radio2);
		final RadioButton radio_D = (RadioButton) findViewById(R.id.radio3);
		final Button btnNext = (Button) findViewById(R.id.btNext);
		
		setupAds();

		final List<String> answersKeysList = new ArrayList<String>();
		final List<String> answersAList = new ArrayList<String>();
		final List<String> answersBList = new ArrayList<String>();
		final List<String> answersCList = new ArrayList<String>();
		final List<String> answersDList = new ArrayList<String>();
		

		String json = null;
		StringBuffer strbuffer = new StringBuffer();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(getAssets().open("Practice/Participles.html")));
			String temp = null;
			
			// The first line of the asset is read and dropped; only the lines after it are joined,
			// without line breaks, into the JSON text.
			temp = in.readLine();
			while ((temp = in.readLine()) != null) {
				strbuffer.append(temp);
			}

	
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		json = strbuffer.toString();
		

		try {
			// Expects an object with a "Mainhd" string and a "Sub" array whose items each hold
			// "quetn", "Answr", "optns" and "1" to "4". A missing key throws, ending the loop with
			// only the items before it added.
			JSONObject all = new JSONObject(json);
			String maintitle = all.getString("Mainhd");
			tvTitle.setText(maintitle);
			JSONArray arr = new JSONObject(json).getJSONArray("Sub");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject j = arr.getJSONObject(i);
				String quetn = j.getString("quetn");
				String ans = j.getString("Answr");
				String optn = j.getString("optns");
				String a4 = j.getString("4");
				String a3 = j.getString("3");
				String a2 = j.getString("2");
				String a1 = j.getString("1");
				// All reads above happen before these adds, so a failing item adds nothing and the
				// five lists stay the same length and aligned by index.
				questions.add(j.getString("quetn"));
				answersKeysList.add(j.getString("Answr"));
				answersDList.add(j.getString("4"));
				answersCList.add(j.getString("3"));
				answersBList.add(j.getString("2"));
				answersAList.add(j.getString("1"));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Default of 100 slots, replaced by the intent's "selectedarray" whenever extras are
		// present.
		selectedAnswers = new int[100];
		if (getIntent().getExtras() != null) {
			reviewed = getIntent().getExtras().getBoolean("reviewed");
		}

		currentIndex = 0;
		score = 0;
		bestScore =  score;
		SharedPreferences pref = getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
		if (pref != null)
			bestScore = pref.getInt("bestscoreh15", 0);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			selectedAnswers = extras.getIntArray("selectedarray");
		}

		for (int i = 0; i < questions.size(); i++) {
			System.out.print(selectedAnswers[i] + " ");
		}

		String[] answers_keys = { "ansA", "ansB", "ansC", "ansD" };

		// With no parsed questions the views keep their layout text and nothing is shown.
		if (questions.size() > 0 && currentIndex < questions.size()) {
			tvQuestion.setText(questions.get(currentIndex));
			radio_A.setText(answersAList.get(currentIndex));
			radio_B.setText(answersBList.get(currentIndex));
			radio_C.setText(answersCList.get(currentIndex));
			radio_D.setText(answersDList.get(currentIndex));
			tvCurrent.setText((currentIndex + 1) + "");
			tvTotal.setText(questions.size() + "");

			System.out.println("PractiseDemo.onCreate() review = " + reviewed);

			if (reviewed == true) {

				// Answr is a 1-based option number: "3" colours radio_C blue. Values outside 1 to
				// 4 colour nothing; a non-numeric key throws NumberFormatException.
				String answerKey = answersKeysList.get(currentIndex);
				int ans = Integer.parseInt(answerKey);
				switch (ans) {
				case 1:
					radio_A.setTextColor(Color.BLUE);
					break;
				case 2:
					radio_B.setTextColor(Color.BLUE);
					break;
				case 3:
					radio_C.setTextColor(Color.BLUE);
					break;
				case 4:
					radio_D.setTextColor(Color.BLUE);
					break;
				}
				// Uses the same 1-to-4 numbering; 0, the default in a fresh int array, leaves
				// every button unchecked.
				switch (selectedAnswers[currentIndex]) {
				case 1:
					radio_A.setChecked(true);
					break;
				case 2:
					radio_B.setChecked(true);
					break;
				case 3:
					radio_C.setChecked(true);
					break;
				case 4:
					radio_D.setChecked(true);
					break;
				}

			}
		}

		// A new zeroed array of 100 passed to the click listener together with the lists and
		// views.
		int[] answerRecords = new int[100];
		
		btnNext.setOnClickListener(new ParticipleAnswerClickListener(this, radioGroup, radio_A, answerRecords,
				answersKeysList, radio_B, radio_C, radio_D, tvCurrent,
				tvQuestion, answersAList, answersBList, answersCList,
				answersDList, btnNext));

	}

	final ArrayList<String> questions = new ArrayList<String>();
	private boolean isLoaded = false;
	int[] selectedAnswers;

	int counter = 0;

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	/**
	 * Saves the same data as onBackPressed but leaves score and currentIndex as they are, so the
	 * static progress survives a pause.
	 */
	@Override
	protected void onPause() {
		saveTotal();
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
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}
	
	/**
	 * The action-bar Up button behaves like Back and then plays the slide-out-right transition;
	 * any other item is left to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
}
