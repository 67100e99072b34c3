/*
 * Runs a four-option grammar quiz. onCreate reads a bundled asset holding JSON and parses it into
 * parallel lists of questions, correct answers and options A to D, then shows the first question.
 * When the intent carries a true "reviewed" extra, that question also shows its correct option in
 * blue and checks the stored choice from the "selectedarray" extra. Moving through later questions
 * is handed to AppropriateAnswerClickListener on the Next button. currentIndex and score are
 * static, so one quiz position and score exist for the class. The best score is kept in the
 * "MyPrefsFileGrammar" preferences under "bestscoreh3", and a banner ad follows the activity's
 * pause, resume and destroy.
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

public class AppropriatePractice extends Activity {

	AdView adView;
	AdRequest adRequest;

	private boolean initialized = false;

	int storedBest;

	/**
	 * Set from the "reviewed" intent extra; only when true does onCreate mark the correct option
	 * and restore the earlier choice.
	 */
	Boolean reviewed = false;
	int attempts = 0;
	final ArrayList<String> questions = new ArrayList<String>();
	/**
	 * Holds the chosen option for each question index: 1 to 4, or 0 for none. It starts as 100
	 * zeros and is replaced by the "selectedarray" extra whenever the intent has extras.
	 */
	int[] selectedAnswers;
	/**
	 * Static, so every instance of this activity shares a single position and score; onCreate and
	 * onBackPressed set them back to 0.
	 */
	static int currentIndex = 0;
	static int score = 0;
	/**
	 * Best score read in onCreate from "bestscoreh3". It is not raised after a save, so onPause
	 * and onBackPressed keep comparing against the value loaded at start.
	 */
	int besth3;

	/**
	 * Stores the current static score as the new best. commit writes synchronously, so the value
	 * is persisted before the call returns. Both callers check score > besth3 first.
	 */
	public void saveNewHighScore() {
		SharedPreferences settings = this.getSharedPreferences(
				"MyPrefsFileGrammar", MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bestscoreh3", AppropriatePractice.score);
		editor.commit();
	}

	/**
	 * Must run after setContentView, because the banner is looked up in the inflated layout;
	 * onPause, onResume and onDestroy use adView and rely on this having run.
	 */
	public void loadAds() {
		this.adView = (AdView) this.findViewById(R.id.adView_mainActivity);

		// Requests made from the emulator are marked as test requests.
		this.adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		this.adView.setAdListener(new AppropriateAdListener(this, this));

		this.adView.loadAd(this.adRequest);

	}

	@Override
	public void onBackPressed() {
		// The score is compared and saved before it is zeroed. For example, score 7 against besth3
		// 5 stores 7, and only then does score become 0, so the next session starts clean.
		AppropriatePractice.currentIndex = 0;
		System.out.println("besth3 = " + besth3);
		if (AppropriatePractice.score > besth3)
			saveNewHighScore();
		AppropriatePractice.score = 0;
		super.onBackPressed();
	}

	@SuppressWarnings({ "deprecation" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout must be set before any findViewById call, or the lookups find no views.
		this.setContentView(R.layout.practise);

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
		final RadioButton btAnsC = (RadioButton) this.findViewById(R.id.radio2);
		final RadioButton btAnsD = (RadioButton) this.findViewById(R.id.radio3);
		final Button na = (Button) this.findViewById(R.id.btNext);

		this.loadAds();

		// These five lists stay parallel with questions: entry i in each belongs to question i.
		final java.util.List<String> listCorrectAnswers = new ArrayList<String>();

		final java.util.List<String> listAnswerA = new ArrayList<String>();

		final java.util.List<String> listAnswerB = new ArrayList<String>();

		final java.util.List<String> listAnswerC = new ArrayList<String>();

		final java.util.List<String> listAnswerD = new ArrayList<String>();
		// holds the JSON text read from the asset file
		StringBuffer sb = new StringBuffer();
		BufferedReader bufferedReader = null;
		try {
			// Lines after the first are appended with their line breaks dropped, so the JSON
			// arrives as one string.
			bufferedReader = new BufferedReader(new InputStreamReader(
					this.getAssets().open("Practice/Appropriate Order.html")));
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
			// The root object gives the title under "Mainhd" and the question items under "Sub";
			// the text is parsed once for each key.
			tvTitle.setText(new JSONObject(jsons).getString("Mainhd"));
			JSONArray jsrray = new JSONObject(jsons).getJSONArray("Sub");
			// For each item, every getString runs before any add. An item that lacks a key
			// therefore throws before anything is stored, so the lists never differ in length.
			// Items before it stay loaded and later ones are skipped.
			for (int i = 0; i < jsrray.length(); i++) {
				JSONObject jsono = jsrray.getJSONObject(i);
				String question = jsono.getString("quetn");
				String correctAnswer = jsono.getString("Answr");
				String options = jsono.getString("optns");
				String answFOur = jsono.getString("4");
				String answThree = jsono.getString("3");
				String answTwo = jsono.getString("2");
				String answOne = jsono.getString("1");

				this.questions.add(question);
				listCorrectAnswers.add(correctAnswer);
				// Keys "1" to "4" fill options A to D in that order.
				listAnswerA.add(answOne);
				listAnswerB.add(answTwo);
				listAnswerC.add(answThree);
				listAnswerD.add(answFOur);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.selectedAnswers = new int[100];
		if (this.getIntent().getExtras() != null) {
			this.reviewed = this.getIntent().getExtras().getBoolean("reviewed");
		}
		AppropriatePractice.currentIndex = 0;
		AppropriatePractice.score = 0;
		// Sets the best to 0 before the stored value is read.
		this.besth3 = AppropriatePractice.score;
		SharedPreferences bestscore = this.getSharedPreferences(
				"MyPrefsFileGrammar", MODE_PRIVATE);
		if (bestscore != null) {
			// A missing key yields 0.
			this.besth3 = bestscore.getInt("bestscoreh3", 0);
		}

		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			this.selectedAnswers = extras.getIntArray("selectedarray");
		}

		// Debug output. It indexes selectedAnswers up to questions.size() - 1, so the array must
		// hold at least that many entries.
		for (int i = 0; i < this.questions.size(); i++) {
			System.out.print(this.selectedAnswers[i] + " ");
		}

		final String pickedAns[] = { "ansA", "ansB", "ansC", "ansD" };
		if (this.questions.size() > 0) {

			// currentIndex was just set to 0, so this shows question 1 whenever at least one
			// question was parsed.
			if (AppropriatePractice.currentIndex < this.questions.size()) {
				tvQuestion.setText(this.questions.get(AppropriatePractice.currentIndex));
				btAnsA.setText(listAnswerA.get(AppropriatePractice.currentIndex));
				btAnsB.setText(listAnswerB.get(AppropriatePractice.currentIndex));
				btAnsC.setText(listAnswerC.get(AppropriatePractice.currentIndex));
				btAnsD.setText(listAnswerD.get(AppropriatePractice.currentIndex));
				// The counter shown is 1-based: index 0 displays "1".
				current_cau.setText(AppropriatePractice.currentIndex + 1 + "");
				total_cau.setText(this.questions.size() + "");

				System.out.println("PractiseDemo.onCreate() review = "
						+ this.reviewed);
				if (this.reviewed
						&& AppropriatePractice.currentIndex < this.questions.size()) {
					// Answr holds the correct option as a number; for example, "3" colors option C
					// blue, and a value outside 1 to 4 colors nothing. parseInt throws on text
					// that is not a decimal integer.
					switch (Integer
							.parseInt(listCorrectAnswers
									.get(AppropriatePractice.currentIndex))) {
					case 1:
						btAnsA.setTextColor(Color.BLUE);

						break;
					case 2:
						btAnsB.setTextColor(Color.BLUE);
						break;
					case 3:
						btAnsC.setTextColor(Color.BLUE);
						break;
					case 4:
						btAnsD.setTextColor(Color.BLUE);
						break;

					}

					// A stored choice of 1 to 4 checks A to D; for example, selectedAnswers[0] == 3
					// checks C. A 0 checks nothing.
					switch (this.selectedAnswers[AppropriatePractice.currentIndex]) {
					case 1:
						btAnsA.setChecked(true);
						break;
					case 2:
						btAnsB.setChecked(true);
						break;
					case 3:
						btAnsC.setChecked(true);
						break;
					case 4:
						btAnsD.setChecked(true);
						break;

					}

				}
			}
		}
		// A separate zeroed 100-slot array, not selectedAnswers, is handed to the listener.
		final int[] chosenAnswers = new int[100];
		// The listener gets references to the same views and lists, not copies, so it works on the
		// data parsed above.
		na.setOnClickListener(new AppropriateAnswerClickListener(this,
				radioGroup, btAnsA, chosenAnswers, listCorrectAnswers, btAnsB,
				btAnsC, btAnsD, current_cau, tvQuestion, listAnswerA,
				listAnswerB, listAnswerC, listAnswerD, na));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			// The up arrow goes through onBackPressed, so it saves a higher score and resets the
			// quiz just as the back key does, then plays the slide-out animation.
			this.onBackPressed();
			this.overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// Unlike onBackPressed, this keeps score, so a paused quiz resumes with its score intact.
		if (AppropriatePractice.score > this.besth3)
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
		// The banner is resumed after the activity, mirroring the pause order in onPause.
		this.adView.resume();
	}

}
