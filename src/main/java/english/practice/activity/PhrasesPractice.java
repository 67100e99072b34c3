/*
 * Runs a multiple-choice quiz screen. onCreate reads a JSON document from an asset file and splits
 * each entry of its "Sub" array into index-aligned lists: question text, correct-answer number and
 * four option texts. It then shows the first question. When the intent carries a "reviewed" flag
 * and a "selectedarray", the correct option is coloured blue and the earlier choice is checked.
 * The Next button's listener receives the lists, widgets and a fresh answer array, so it drives
 * the rest of the quiz. The static currentIndex and score are reset on create and on back, while
 * onPause and onBackPressed persist the question count and any new best score.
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

public class PhrasesPractice extends Activity {
	/**
	 * Raw list of question strings, index-aligned with the answer lists built in onCreate; its
	 * size is what gets saved as the total.
	 */
	final ArrayList questions = new ArrayList();
	int[] selectedAnswers;

	/**
	 * Static, so one value is shared by every instance of this activity; onCreate and
	 * onBackPressed both reset currentIndex and score to 0.
	 */
	static int currentIndex = 0;
	static int score = 0;
	InterstitialAd interstitialAd;
	AdView adView;
	AdRequest adRequest;
	private boolean adShown = false;
	Boolean reviewed = false;
	/**
	 * bestScore holds the value read from key "bestscoreh16" and is the threshold score must
	 * exceed before saveBestScore is called.
	 */
	int storedBest, answeredCount = 0, bestScore;

	// Save best score
	public void saveBestScore() {
		SharedPreferences pref = this.getSharedPreferences("MyPrefsFileGrammar",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Writes score unconditionally; both callers in this class first check score > bestScore,
		// so the stored value only goes up.
		edit.putInt("bestscoreh16", score);
		edit.commit();
	}

	// Save total questions
	public void saveTotalQuestions() {
		SharedPreferences pref = this.getSharedPreferences("MyPrefsFileGrammar",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// The total is the parsed question count, which is 0 if the asset could not be read or
		// parsed.
		edit.putInt("total16", questions.size());
		edit.commit();
	}

	public void loadBannerAd() {
		adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.setAdListener(new PhrasesAdListener(this, this));
		adView.loadAd(adRequest);
	}

	// Back to previous
	@Override
	public void onBackPressed() {
		// The saves run before super.onBackPressed finishes the activity, and score is zeroed only
		// after the comparison; zeroing it first would stop a new best from being written.
		saveTotalQuestions();
		currentIndex = 0;
		System.out.println("besth16 = " + bestScore);
		if (score > bestScore)
			saveBestScore();
		score = 0;
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.practise);
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		final TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
		final TextView tvCurrentQuestion = (TextView) findViewById(R.id.current_cau);
		final TextView tvTotalQuestion = (TextView) findViewById(R.id.total_cau);
		final RadioGroup rGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		final RadioButton rbuttonA = (RadioButton) findViewById(R.id.radio0);
		final RadioButton rbuttonB = (RadioButton) findViewById(R.id.radio1);
		final RadioButton rbuttonC = (RadioButton) findViewById(R.id.radio2);
		final RadioButton rbuttonD = (RadioButton) findViewById(R.id.radio3);
		final Button btNext = (Button) findViewById(R.id.btNext);
		loadBannerAd();
		interstitialAd = InterstitialAdFactory.create(this);
		// Retrieve the contents of the HTML file from the assets folder
		final List correctAdls;
		final List answerAdls;
		final List answerBdls;
		final List answerCdls;
		final List answerDdls;
		correctAdls = new ArrayList();

		answerAdls = new ArrayList();
		answerBdls = new ArrayList();
		answerCdls = new ArrayList();
		answerDdls = new ArrayList();
		StringBuffer contentsOfHTML = new StringBuffer();
		BufferedReader buffReader = null;

		try {
			// The asset is read as text and parsed below as JSON.
			buffReader = new BufferedReader(new InputStreamReader(getAssets()
					.open("Practice/Phrasal Verbs.html")));
			// The first line is skipped
			String line = buffReader.readLine();

			// readLine drops line terminators, so the lines are joined with no separator; the JSON
			// parser accepts this because whitespace between tokens is optional.
			while ((line = buffReader.readLine()) != null)

				contentsOfHTML.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				buffReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		final String contents = contentsOfHTML.toString();

		// Obtain the data from the JSON String.
		try {
			// The full text is parsed once for the title and again for the array. A JSONException
			// ends the loop, and entries added before the failing one are kept.
			tvTitle.setText(new JSONObject(contents).getString("Mainhd"));

			JSONArray jArray = new JSONObject(contents).getJSONArray("Sub");

			for (int i = 0; i < jArray.length(); i++) {

				JSONObject json1 = jArray.getJSONObject(i);
				String question = json1.getString("quetn");
				String answer = json1.getString("Answr");
				String options = json1.getString("optns");
				String option4 = json1.getString("4");
				String option3 = json1.getString("3");
				String option2 = json1.getString("2");
				String option1 = json1.getString("1");

				// Each entry adds exactly one element to every list, so index i lines up across
				// all of them. For example, entry i's "2" text lands at answerBdls[i] and is shown
				// on the second radio button.
				questions.add(json1.getString("quetn"));
				correctAdls.add(json1.getString("Answr"));
				answerDdls.add(json1.getString("4"));
				answerCdls.add(json1.getString("3"));
				answerBdls.add(json1.getString("2"));
				answerAdls.add(json1.getString("1"));
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Default 100-slot array, replaced when the intent has extras.
		selectedAnswers = new int[100];
		Bundle intentExtras = getIntent().getExtras();
		if (getIntent().getExtras() != null) {

			reviewed = intentExtras.getBoolean("reviewed");
		}

		currentIndex = 0;
		score = 0;
		bestScore = score;
		// read best score from shared preference
		SharedPreferences preferences = getSharedPreferences(
				"MyPrefsFileGrammar", Context.MODE_PRIVATE);
		if (preferences != null) {
			bestScore = preferences.getInt("bestscoreh16", 0);
		}
		// receive result from intent
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Answers passed in by the caller, indexed by question position and read by the review
			// switch below.
			selectedAnswers = extras.getIntArray("selectedarray");
		}

		for (int iter = 0; iter < (questions.size()); iter++)
			System.out.print(selectedAnswers[iter] + " ");

		final String answerKeys[] = { "ansA", "ansB", "ansC", "ansD" };
		// currentIndex was just set to 0, so in practice this only guards against an empty
		// question list.
		if ((questions.size() > 0) && (currentIndex < (questions.size()))) {

			tvQuestion.setText((CharSequence) questions.get(currentIndex));
			rbuttonA.setText((CharSequence) answerAdls.get(currentIndex));
			rbuttonB.setText((CharSequence) answerBdls.get(currentIndex));
			rbuttonC.setText((CharSequence) answerCdls.get(currentIndex));
			rbuttonD.setText((CharSequence) answerDdls.get(currentIndex));

			// The display is 1-based, so index 0 shows "1".
			tvCurrentQuestion.setText(currentIndex + 1 + "");
			tvTotalQuestion.setText(questions.size() + "");

			System.out.println("PractiseDemo.onCreate() review = " + reviewed);
			if (reviewed == true) {

				// "Answr" is read as a number from 1 to 4 that maps to options A to D. For
				// example, "3" colours the third button blue; any other number falls to default
				// and nothing is coloured.
				switch (Integer.parseInt((String) correctAdls
						.get(currentIndex))) {
				case 1:
					rbuttonA.setTextColor(Color.BLUE);
					break;
				case 2:
					rbuttonB.setTextColor(Color.BLUE);
					break;
				case 3:
					rbuttonC.setTextColor(Color.BLUE);
					break;
				case 4:
					rbuttonD.setTextColor(Color.BLUE);
					break;

				default:
					break;
				}
				// A stored selection uses the same 1–4 encoding. A 0, the value of every unset
				// slot in a new int array, checks no button.
				switch (selectedAnswers[currentIndex]) {
				case 1:
					rbuttonA.setChecked(true);
					break;
				case 2:
					rbuttonB.setChecked(true);
					break;
				case 3:
					rbuttonC.setChecked(true);
					break;
				case 4:
					rbuttonD.setChecked(true);
					break;

				default:
					break;
				}
			}
		}

		// A separate array for this session's choices, owned by the click listener from here on.
		final int[] chosenAnswers = new int[100];
		btNext.setOnClickListener(new PhrasesAnswerClickListener(this, rGroup,
				rbuttonA, chosenAnswers, correctAdls, rbuttonB, rbuttonC,
				rbuttonD, tvCurrentQuestion, tvQuestion, answerAdls,
				answerBdls, answerCdls, answerDdls, btNext));
	}

	// Destroy banner ad
	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case android.R.id.home:
			// The Up button goes through onBackPressed, so the same saves and resets happen before
			// the slide animation replaces the default transition.
			onBackPressed();
			overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}

	// Pause banner ad
	@Override
	protected void onPause() {
		// Saving here as well keeps the count and best score even if the activity is left without
		// a back press.
		saveTotalQuestions();
		if (score > bestScore)
			saveBestScore();
		super.onPause();
		adView.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	// Resume banner ad
	@Override
	protected void onResume() {
		super.onResume();
		// The banner resumes after the activity does, mirroring the pause in onPause.
		adView.resume();
	}
}
