/*
 * Runs the same quiz flow as the phrases screen, using the "Practice/Plural Forms.html" asset and
 * the preference keys "bestscoreh18" and "total18", with a banner ad only. onCreate loads the
 * JSON, fills the question, correct-answer and option lists in step, and shows the first question.
 * In review mode it also marks the correct and previously chosen options. Navigation is handed to
 * the Next button's listener. Lifecycle callbacks persist the question count and a higher score,
 * and reset the static position and score on back.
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

public class PluralPractice extends Activity {
	/**
	 * Questions are kept in the same order as the parallel answer lists; the size of this list is
	 * the value written under "total18".
	 */
	final ArrayList questions = new ArrayList();
	int[] selectedAnswers;

	/**
	 * Static fields outlive a single activity instance, which is why onCreate resets both rather
	 * than relying on the initialisers.
	 */
	static int currentIndex = 0;
	static int score = 0;
	AdView adView;
	AdRequest adRequest;
	private boolean adShown = false;
	Boolean reviewed = false;
	int storedBest, answeredCount = 0, bestScore;

	public void saveBestScore() {

		SharedPreferences pref = this.getSharedPreferences("MyPrefsFileGrammar",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Only reached when score > bestScore, so an earlier, higher best under "bestscoreh18" is
		// never lowered from this class.
		edit.putInt("bestscoreh18", score);
		edit.commit();

	}

	public void saveTotalQuestions() {

		SharedPreferences pref = this.getSharedPreferences("MyPrefsFileGrammar",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// Saved on every pause and back press, so the stored total always reflects the last
		// successful parse.
		edit.putInt("total18", questions.size());
		edit.commit();

	}

	public void loadBannerAd() {
		adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		// The listener is given this activity twice, once in each constructor argument.
		adView.setAdListener(new PluralAdListener(this, this));
		adView.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// The order matters: the save and compare happen before score is cleared and before
		// super.onBackPressed finishes the activity.
		saveTotalQuestions();
		currentIndex = 0;
		System.out.println("besth18 = " + bestScore);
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
		// Retrieve the contents of the HTML file from the assets folder
		StringBuffer contentsOfHTML = new StringBuffer();
		BufferedReader buffReader = null;

		try {
			// Opens the asset through the AssetManager; the text is treated as JSON below.
			buffReader = new BufferedReader(new InputStreamReader(getAssets()
					.open("Practice/Plural Forms.html")));
			// The first line is skipped
			String line = buffReader.readLine();

			// Lines are concatenated without separators because readLine strips the terminators.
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
			// A missing "Mainhd" or "Sub" key throws JSONException, which leaves the title
			// unchanged or the lists empty.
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

				// One element goes into each list per entry, keeping index i aligned across the
				// question, correct-answer and four option lists.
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

		// A 100-slot default used when the intent has no extras.
		selectedAnswers = new int[100];
		Bundle intentExtras = getIntent().getExtras();
		if (getIntent().getExtras() != null) {

			reviewed = intentExtras.getBoolean("reviewed");
		}

		currentIndex = 0;
		score = 0;
		bestScore = score;
		SharedPreferences preferences = getSharedPreferences(
				"MyPrefsFileGrammar", Context.MODE_PRIVATE);
		if (preferences != null) {
			// A missing key yields 0, so any positive score counts as a new best on first use.
			bestScore = preferences.getInt("bestscoreh18", 0);
		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Replaces the default array with the caller's recorded choices, indexed by question
			// position.
			selectedAnswers = extras.getIntArray("selectedarray");
		}

		if ((questions.size() > 0) && (currentIndex < (questions.size()))) {

			// display questions and options

			tvQuestion.setText((CharSequence) questions.get(currentIndex));
			rbuttonA.setText((CharSequence) answerAdls.get(currentIndex));
			rbuttonB.setText((CharSequence) answerBdls.get(currentIndex));
			rbuttonC.setText((CharSequence) answerCdls.get(currentIndex));
			rbuttonD.setText((CharSequence) answerDdls.get(currentIndex));

			// The counter is 1-based, so currentIndex 0 displays "1" against the total.
			tvCurrentQuestion.setText(currentIndex + 1 + "");
			tvTotalQuestion.setText(questions.size() + "");

			System.out.println("PractiseDemo.onCreate() review = " + reviewed);
			if (reviewed == true) {

				// The correct answer is stored as text and parsed to 1–4 to pick the button to
				// colour blue. For example, "1" colours the first button.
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
				// A value from 1 to 4 checks the matching button; 0 or any other value leaves the
				// group unchecked.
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

		// Fresh storage for this session's choices, separate from selectedAnswers, and handed to
		// the listener.
		final int[] chosenAnswers = new int[100];
		btNext.setOnClickListener(new PluralAnswerListener(this, rGroup,
				rbuttonA, chosenAnswers, correctAdls, rbuttonB, rbuttonC,
				rbuttonD, tvCurrentQuestion, tvQuestion, answerAdls,
				answerBdls, answerCdls, answerDdls, btNext));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case android.R.id.home:
			// Up navigation reuses the back logic, then applies the slide-out animation.
			onBackPressed();
			overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}

	@Override
	protected void onPause() {
		// Persisting on pause covers the case where the activity is stopped or killed without a
		// back press.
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

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}
}
