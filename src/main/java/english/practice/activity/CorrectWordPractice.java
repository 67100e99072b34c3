/*
 * Runs a two-option quiz. onCreate parses the "Practice/Correct Words.html" asset, after dropping
 * its first line, as JSON into a title and parallel lists of questions, correct answers and
 * options A and B. It shows the first question and, when the "reviewed" extra is true, colors the
 * correct option blue and checks the choice stored in "selectedarray". CorrectWordAnswerListener
 * on the Next button handles the questions after that. currentIndex and score are static, and a
 * higher score is stored under "bestscoreh5" on back or pause.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CorrectWordPractice extends Activity {

	AdView adView;
	AdRequest adRequest;

	private boolean initialized = false;

	int storedBest;

	/**
	 * Taken from the "reviewed" intent extra; it decides whether the first question shows its
	 * answer and earlier choice.
	 */
	Boolean reviewed = false;
	int attempts = 0;
	final ArrayList<String> questions = new ArrayList<String>();
	/**
	 * Per-question choice, 1 or 2, or 0 for none. It starts as 100 zeros and is swapped for the
	 * "selectedarray" extra whenever extras exist.
	 */
	int[] selectedAnswers;
	/**
	 * Static, so position and score belong to the class rather than to one screen; onCreate and
	 * onBackPressed both reset them to 0.
	 */
	static int currentIndex = 0;
	static int score = 0;
	/**
	 * Best score from "bestscoreh5", loaded once in onCreate and not raised after saving.
	 */
	int besth5;

	/**
	 * Persists the static score under "bestscoreh5" with a synchronous commit. Callers first check
	 * that it beats besth5.
	 */
	public void saveNewHighScore() {
		SharedPreferences settings = this.getSharedPreferences(
				"MyPrefsFileGrammar", MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bestscoreh5", CorrectWordPractice.score);
		editor.commit();
	}

	/**
	 * Relies on the layout set in onCreate to find the banner. adView stays unset until this runs,
	 * and onPause, onResume and onDestroy all use it.
	 */
	public void loadAds() {
		this.adView = (AdView) this.findViewById(R.id.adView_mainActivity);

		this.adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		this.adView.setAdListener(new CorrectWordAdListener(this, this));

		this.adView.loadAd(this.adRequest);

	}

	@Override
	public void onBackPressed() {
		// The comparison and save come before score is zeroed. For example, a score of 9 against
		// besth5 6 stores 9, then resets to 0.
		CorrectWordPractice.currentIndex = 0;
		System.out.println("besth5 = " + this.besth5);
		if (CorrectWordPractice.score > this.besth5)
			this.saveNewHighScore();
		CorrectWordPractice.score = 0;
		super.onBackPressed();
	}

	@SuppressWarnings({ "deprecation", "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		// Uses the two-answer layout, which supplies only radio0 and radio1 among the options.
		this.setContentView(R.layout.practise_two_ans);

		TextView tvTitle = (TextView) this.findViewById(R.id.tvTitle);
		final TextView tvQuestion = (TextView) this
				.findViewById(R.id.tvQuestion);
		final TextView current_cau = (TextView) this
				.findViewById(R.id.current_cau);
		TextView total_cau = (TextView) this.findViewById(R.id.total_cau);
		final RadioGroup radioGroup = (RadioGroup) this
				.findViewById(R.id.radioGroup1);
		final RadioButton btAnsA = (RadioButton) this.findViewById(R.id.radio0);
		final RadioButton btAnsB = (RadioButton) this.findViewById(R.id.radio1);

		final Button na = (Button) this.findViewById(R.id.btNext);

		this.loadAds();

		// Three parallel lists, indexed the same way as questions.
		final java.util.List<String> listCorrectAnswers = new ArrayList<String>();

		final java.util.List<String> listAnswerA = new ArrayList<String>();

		final java.util.List<String> listAnswerB = new ArrayList<String>();

		// holds the JSON text read from the asset file
		StringBuffer sb = new StringBuffer();
		BufferedReader bufferedReader = null;
		try {
			// After the first line is skipped, the remaining lines are joined with no separators
			// into one JSON string.
			bufferedReader = new BufferedReader(new InputStreamReader(
					this.getAssets().open("Practice/Correct Words.html")));
			String json;
			// the first line of the file is skipped
			bufferedReader.readLine();
			while ((json = bufferedReader.readLine()) != null) {
				sb.append(json);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bufferedReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String jsons = sb.toString();
		try {
			// The title comes from "Mainhd" and the items from "Sub"; the string is parsed
			// separately for each.
			tvTitle.setText(new JSONObject(jsons).getString("Mainhd"));
			JSONArray jsrray = new JSONObject(jsons).getJSONArray("Sub");
			// Every key is read before any add, so a missing key throws without leaving the lists
			// uneven, and all items from that point on are skipped.
			for (int i = 0; i < jsrray.length(); i++) {
				JSONObject jsono = jsrray.getJSONObject(i);
				String question = jsono.getString("quetn");
				String correctAnswer = jsono.getString("Answr");
				String options = jsono.getString("optns");
				String answTwo = jsono.getString("2");
				String answOne = jsono.getString("1");

				this.questions.add(question);
				listCorrectAnswers.add(correctAnswer);
				// Key "1" fills option A and key "2" fills option B.
				listAnswerA.add(answOne);
				listAnswerB.add(answTwo);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.selectedAnswers = new int[100];
		if (this.getIntent().getExtras() != null) {
			this.reviewed = this.getIntent().getExtras().getBoolean("reviewed");
		}
		CorrectWordPractice.currentIndex = 0;
		CorrectWordPractice.score = 0;
		// The best is set to 0 first, then replaced by the stored value.
		this.besth5 = CorrectWordPractice.score;
		SharedPreferences bestscore = this.getSharedPreferences(
				"MyPrefsFileGrammar", MODE_PRIVATE);
		if (bestscore != null) {
			// A missing key gives 0.
			this.besth5 = bestscore.getInt("bestscoreh5", 0);
		}

		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			this.selectedAnswers = extras.getIntArray("selectedarray");
		}

		if (this.questions.size() > 0) {

			// currentIndex is 0 here, so question 1 is shown whenever the list is non-empty.
			if (CorrectWordPractice.currentIndex < this.questions.size()) {
				tvQuestion.setText(this.questions.get(CorrectWordPractice.currentIndex));
				btAnsA.setText(listAnswerA.get(CorrectWordPractice.currentIndex));
				btAnsB.setText(listAnswerB.get(CorrectWordPractice.currentIndex));
				current_cau.setText(CorrectWordPractice.currentIndex + 1 + "");
				total_cau.setText(this.questions.size() + "");

				System.out.println("PractiseDemo.onCreate() review = "
						+ this.reviewed);
				if (this.reviewed
						&& CorrectWordPractice.currentIndex < this.questions.size()) {
					// Only 1 and 2 have an option to color; for example, "2" turns B blue, while
					// any other number colors nothing. parseInt throws on text that is not a
					// number.
					switch (Integer.parseInt(listCorrectAnswers
							.get(CorrectWordPractice.currentIndex))) {
					case 1:
						btAnsA.setTextColor(Color.BLUE);

						break;
					case 2:
						btAnsB.setTextColor(Color.BLUE);
						break;

					}

					// A stored 1 or 2 checks A or B; 0 or any other value leaves both unchecked.
					switch (this.selectedAnswers[CorrectWordPractice.currentIndex]) {
					case 1:
						btAnsA.setChecked(true);
						break;
					case 2:
						btAnsB.setChecked(true);
						break;

					}

				}
			}
		}
		final int[] chosenAnswers = new int[100];
		// The listener shares these views and lists by reference and receives the fresh zeroed
		// chosenAnswers array, not selectedAnswers.
		na.setOnClickListener(new CorrectWordAnswerListener(this, radioGroup,
				btAnsA, chosenAnswers, listCorrectAnswers, btAnsB, current_cau,
				tvQuestion, listAnswerA, listAnswerB, na));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			// Sends the up arrow through onBackPressed for the same save and reset, then plays the
			// slide-out animation.
			this.onBackPressed();
			this.overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// Saves a higher score without resetting it, so the quiz continues from the same total
		// after a pause.
		if (CorrectWordPractice.score > this.besth5)
			this.saveNewHighScore();
		super.onPause();
		this.adView.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.adView.resume();
	}

}
