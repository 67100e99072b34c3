/*
 * Runs a two-choice grammar quiz. onCreate reads a JSON question set from an asset and fills
 * parallel lists with the question texts, answer codes and both option texts. It then shows the
 * first question and hands the widgets and lists to IfLessAnswerListener on the submit button. In
 * review mode, set by an intent extra, it also colours the correct option blue and re-checks the
 * choice stored in the "selectedarray" extra. The static index and score are reset on create and
 * on back, and the score is written under "bestscoreh11" only when it beats the best loaded at
 * start.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IfandLessPractice extends Activity {
	private boolean flag = false;

	AdView adView;
	AdRequest adRequest;

	/**
	 * Static, so the position and score belong to the class, not to one activity instance;
	 * onCreate and onBackPressed both set them back to 0.
	 */
	static int currentIndex = 0;
	static int currentScore = 0;
	int[] selectedAnswers;
	Boolean reviewed = false;
	int bestScore, answeredCount = 0, storedBest;

	/**
	 * Raw list of question strings, so each read casts to String. Its size sets how many slots of
	 * selectedAnswers are printed and the total that saveTotal stores.
	 */
	final ArrayList questions = new ArrayList();

	// SAVE BEST SCORE
	public void saveBestScore() {
		// commit() writes synchronously, so the value is stored before the activity goes away.
		SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bestscoreh11", currentScore);
		editor.commit();
	}

	/**
	 * Stores the number of questions read under "total11" in the same preferences file as the best
	 * score. If parsing stops early, only the questions read before the stop are counted.
	 */
	public void saveTotal() {
		SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("total11", questions.size());
		editor.commit();
	}

	public void loadAd() {
		// Look up the AdView as a resource and load a request.
		this.adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		// The emulator is registered as a test device, so requests made from it receive test ads.
		this.adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.setAdListener(new IfLessAdListener(this, this));
		adView.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		saveTotal();
		IfandLessPractice.currentIndex = 0;

		System.out.println("besth11 = " + bestScore);
		// The comparison has to run before currentScore is reset below. When onPause runs after
		// the activity finishes, it then sees 0 and leaves the stored best alone.
		if (currentScore > bestScore)
			saveBestScore();
		IfandLessPractice.currentScore = 0;
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true); // ActionBar

		setContentView(R.layout.practise_two_ans);
		TextView mainhd = (TextView) findViewById(R.id.tvTitle);
		TextView question = (TextView) findViewById(R.id.tvQuestion);
		TextView currentCauHoi = (TextView) findViewById(R.id.current_cau);
		TextView totalCauHoi = (TextView) findViewById(R.id.total_cau);
		RadioGroup rdChoices = (RadioGroup) findViewById(R.id.radioGroup1);
		RadioButton answerA = (RadioButton) findViewById(R.id.radio0);
		RadioButton answerB = (RadioButton) findViewById(R.id.radio1);
		Button submitButton = (Button) findViewById(R.id.btNext);

		loadAd();

		List<String> Answer = new ArrayList<String>();
		List<String> optionA = new ArrayList<String>();
		List<String> optionB = new ArrayList<String>();

		BufferedReader br = null;
		StringBuffer text = new StringBuffer();

		try {
			String sCurrentLine;
			br = new BufferedReader(new InputStreamReader(getAssets().open(
					"Practice/If And Unless.html")));

			// 4 dat de loai bo dong dau tien
			br.readLine();
			// Lines are joined with no separator, so the JSON parses only if no token depends on a
			// line break; for example, the lines {"a": and 1} become {"a":1}.
			while ((sCurrentLine = br.readLine()) != null) {
				text.append(sCurrentLine);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		String fullText = text.toString();
		try {
			// main topic
			mainhd.setText(new JSONObject(fullText).getString("Mainhd"));

			JSONArray subArr = new JSONObject(fullText).getJSONArray("Sub");
			// getString throws JSONException when a key is missing. All five reads come before the
			// adds, so an element lacking one of the keys adds nothing and the lists stay the same
			// length. The exception still ends the loop, so later elements are dropped.
			for (int i = 0; i < subArr.length(); i++) {
				JSONObject obj = subArr.getJSONObject(i);
				String Question = obj.getString("quetn");
				String Ans = obj.getString("Answr");
				String Optns = obj.getString("optns");
				String option2 = obj.getString("2");
				String option1 = obj.getString("1");

				questions.add(obj.getString("quetn"));
				Answer.add(obj.getString("Answr"));
				optionB.add(obj.getString("2"));
				optionA.add(obj.getString("1"));

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Default of 100 zeroed slots, used when no extras arrive. The print loop reads one slot
		// per question, so the question count must not exceed the array length.
		selectedAnswers = new int[100];
		
		if (getIntent().getExtras() != null)
		{
			// getBoolean returns false when the key is absent, so only an explicit true turns on
			// review mode.
			reviewed = getIntent().getExtras().getBoolean(
					"reviewed");
		}

		IfandLessPractice.currentIndex = 0;
		IfandLessPractice.currentScore = 0;

		// Starts at 0, since the score was just reset, and is then replaced by the stored
		// "bestscoreh11" value, which reads as 0 when nothing has been saved yet.
		bestScore = IfandLessPractice.currentScore;

		SharedPreferences pref = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);

		if (pref != null) {
			bestScore = pref.getInt("bestscoreh11", 0);

		}

		Bundle bl = getIntent().getExtras();
		if (bl != null) {

			selectedAnswers = bl.getIntArray("selectedarray");
		}

		for (int i = 0; i < questions.size(); i++) {
			System.out.print(selectedAnswers[i] + " ");
		}

		String[] options = { "ansA", "ansB", "ansC", "ansD" };

		// Skips filling the views when no question was read, for example when the asset failed to
		// parse.
		if (questions.size() > 0 && IfandLessPractice.currentIndex < questions.size()) {

			// setup screen for first question
			question.setText((String) questions
					.get(IfandLessPractice.currentIndex));

			answerA.setText((String) optionA.get(IfandLessPractice.currentIndex));
			answerB.setText((String) optionB.get(IfandLessPractice.currentIndex));

			// Shows the 1-based position, so index 0 displays as "1".
			currentCauHoi
					.setText(new StringBuilder(String.valueOf(IfandLessPractice.currentIndex + 1))
							.toString());
			totalCauHoi.setText(new StringBuilder(String.valueOf(questions.size()))
					.toString());
			
			System.out.println("PractiseDemo.onCreate() review = "+reviewed);
			
			if (reviewed) {
				

				// show which answers are correct and incorrect
				String ca = Answer.get(IfandLessPractice.currentIndex);
				
				// Answr must be a decimal code, or parseInt throws NumberFormatException. "1"
				// marks option A and "2" marks option B, so "2" turns answerB blue; any other
				// number colours nothing.
				int co = Integer.parseInt(ca);


				switch (co) {
				case 1:
					answerA.setTextColor(Color.BLUE);
					break;

				case 2:
					answerB.setTextColor(Color.BLUE);
					break;

				}

				// Restores the earlier choice for this question; 0, the default slot value, checks
				// neither button.
				switch (selectedAnswers[IfandLessPractice.currentIndex]) {
					case 1:
						answerA.setChecked(true);
						break;
	
					case 2:
						answerB.setChecked(true);
						break;
	
				}

			}
		}

		// A separate zeroed 100-slot array, distinct from selectedAnswers, handed to the listener.
		final int[] chosenAnswers = new int[100];
		
		submitButton.setOnClickListener( new IfLessAnswerListener(this, rdChoices, answerA, chosenAnswers, Answer, answerB, currentCauHoi, question, optionA, optionB, submitButton)); 

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// adView is assigned by loadAd during onCreate; onPause, onResume and onDestroy all depend
		// on that.
		adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Treats the action-bar up button like Back, so the total and best score are saved and the
		// static state reset before the slide-out animation.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			this.overridePendingTransition(R.anim.anim_slide_in_right,
					R.anim.anim_slide_out_right);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// Saving here keeps the best score when the screen is left without Back. After
		// onBackPressed has reset currentScore to 0, this check fails.
		saveTotal();

		if (IfandLessPractice.currentScore > bestScore)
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
