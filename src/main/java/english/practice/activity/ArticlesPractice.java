/*
 * Presents the articles quiz, which has four options per question. onCreate reads the
 * "Practice/Articles.html" asset, skips its first line, and parses the rest as JSON into a title
 * and parallel lists of questions, correct answers and options A to D. It then shows the first
 * question and, in review mode, marks that question's correct option and earlier choice.
 * ArticlesAnswerClickListener on the Next button takes over from there. Because currentIndex and
 * score are static, one position and score exist for the class. Any score above the stored best is
 * written under "bestscoreh4" on back or pause. Along with the banner ad, it also builds an
 * interstitial ad.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlesPractice extends Activity {

	AdView adView;
	AdRequest adRequest;
	/**
	 * Built in onCreate by InterstitialAdFactory.create, with this activity as its argument.
	 */
	InterstitialAd interstitialAd;
	private boolean initialized = false;

	int storedBest;

	/**
	 * Read from the "reviewed" extra; when false, onCreate shows the question with nothing colored
	 * or checked.
	 */
	Boolean reviewed = false;
	int attempts = 0;
	final ArrayList<String> questions = new ArrayList<String>();
	/**
	 * One slot per question index, holding the chosen option 1 to 4, or 0 when none was chosen.
	 * When the intent has extras, it is replaced by the "selectedarray" extra.
	 */
	int[] selectedAnswers;
	/**
	 * Static fields shared by every instance of this activity; both are zeroed in onCreate and
	 * onBackPressed.
	 */
	static int currentIndex = 0;
	static int score = 0;
	/**
	 * Loaded once in onCreate from "bestscoreh4", defaulting to 0 when the key is missing, and not
	 * updated after a save.
	 */
	int besth4;

	/**
	 * Writes the current static score under "bestscoreh4". commit persists it synchronously before
	 * returning. Callers only reach this when score beats besth4.
	 */
	public void saveNewHighScore() {
		SharedPreferences settings = this.getSharedPreferences(
				"MyPrefsFileGrammar", MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bestscoreh4", ArticlesPractice.score);
		editor.commit();
	}

	/**
	 * Needs the layout from setContentView to find the banner; the lifecycle methods below call
	 * into adView and depend on this having run.
	 */
	public void loadAds() {
		this.adView = (AdView) this.findViewById(R.id.adView_mainActivity);

		this.adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		this.adView.setAdListener(new ArticlesAdListener(this, this));

		this.adView.loadAd(this.adRequest);

	}

	@Override
	public void onBackPressed() {
		// Saving happens before the reset: with score 4 and besth4 2, it stores 4 and then zeroes
		// score. Reversing the order would compare 0 and never save.
		ArticlesPractice.currentIndex = 0;
		System.out.println("besth4 = " + this.besth4);
		if (ArticlesPractice.score > this.besth4)
			this.saveNewHighScore();
		ArticlesPractice.score = 0;
		super.onBackPressed();
	}

	@SuppressWarnings({ "deprecation", "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		// Must precede the findViewById calls, which search this layout.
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
		this.interstitialAd = InterstitialAdFactory.create(this);

		// Parallel lists: index i in each list refers to the same question as questions.get(i).
		final java.util.List<String> listCorrectAnswers = new ArrayList<String>();

		final java.util.List<String> listAnswerA = new ArrayList<String>();

		final java.util.List<String> listAnswerB = new ArrayList<String>();

		final java.util.List<String> listAnswerC = new ArrayList<String>();

		final java.util.List<String> listAnswerD = new ArrayList<String>();

		// holds the JSON text read from the asset file
		StringBuffer sb = new StringBuffer();
		BufferedReader bufferedReader = null;
		try {
			// The first line is read and discarded. The remaining lines are concatenated without
			// line breaks into the JSON text.
			bufferedReader = new BufferedReader(new InputStreamReader(
					this.getAssets().open("Practice/Articles.html")));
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
			// "Mainhd" is the title and "Sub" the array of question objects; each lookup parses
			// the whole text again.
			tvTitle.setText(new JSONObject(jsons).getString("Mainhd"));
			JSONArray jsrray = new JSONObject(jsons).getJSONArray("Sub");
			// All of an item's fields are read before any list is touched. A missing key therefore
			// throws before a partial add, which keeps the lists the same length, but it also
			// stops the loop, so later items are left out.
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
				// Option keys "1", "2", "3" and "4" go to A, B, C and D respectively.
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
		ArticlesPractice.currentIndex = 0;
		ArticlesPractice.score = 0;
		// The best starts at 0 and is then overwritten with the stored value.
		this.besth4 = ArticlesPractice.score;
		SharedPreferences bestscore = this.getSharedPreferences(
				"MyPrefsFileGrammar", MODE_PRIVATE);
		if (bestscore != null) {
			this.besth4 = bestscore.getInt("bestscoreh4", 0);
		}

		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			this.selectedAnswers = extras.getIntArray("selectedarray");
		}

		if (this.questions.size() > 0) {

			// With currentIndex fixed at 0 above, this shows the first question whenever any were
			// parsed.
			if (ArticlesPractice.currentIndex < this.questions.size()) {
				tvQuestion.setText(this.questions.get(ArticlesPractice.currentIndex));
				btAnsA.setText(listAnswerA.get(ArticlesPractice.currentIndex));
				btAnsB.setText(listAnswerB.get(ArticlesPractice.currentIndex));
				btAnsC.setText(listAnswerC.get(ArticlesPractice.currentIndex));
				btAnsD.setText(listAnswerD.get(ArticlesPractice.currentIndex));
				// The position shown counts from 1, so index 0 displays "1".
				current_cau.setText(ArticlesPractice.currentIndex + 1 + "");
				total_cau.setText(this.questions.size() + "");

				System.out.println("PractiseDemo.onCreate() review = "
						+ this.reviewed);
				if (this.reviewed && ArticlesPractice.currentIndex < this.questions.size()) {
					// The correct option is stored as numeric text; for example, "2" turns option
					// B blue. A number outside 1 to 4 leaves every option uncolored, and text that
					// is not a number makes parseInt throw.
					switch (Integer.parseInt(listCorrectAnswers
							.get(ArticlesPractice.currentIndex))) {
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

					// Choice 1 to 4 checks A to D; for example, selectedAnswers[0] == 2 checks B. A 0
					// leaves all unchecked.
					switch (this.selectedAnswers[ArticlesPractice.currentIndex]) {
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
		// The listener receives its own zeroed 100-slot array, distinct from selectedAnswers.
		final int[] chosenAnswers = new int[100];
		// The listener is given references to these same views and lists, so any change it makes
		// to them is seen here too.
		na.setOnClickListener(new ArticlesAnswerClickListener(this,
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
			// Routes the up arrow through onBackPressed so the high-score save and reset run, then
			// applies the slide-out transition.
			this.onBackPressed();
			this.overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// The score is saved when higher but not reset, so returning to the quiz keeps the running
		// total.
		if (ArticlesPractice.score > this.besth4)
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
