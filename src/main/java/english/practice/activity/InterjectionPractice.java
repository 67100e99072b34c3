/*
 * Runs a four-choice grammar quiz on interjections. onCreate parses a JSON asset into parallel
 * lists of questions, answer codes and the texts of options "1" to "4", and puts the first
 * question on screen. It then wires the submit button to InterjectionAnswerListener, passing the
 * widgets and lists. When the "reviewed" extra is true, it colours the correct option and
 * re-checks the answer from "selectedarray". The best score lives under "bestscoreh12" and the
 * question count under "total12"; both are written on back and on pause, the score only when the
 * current one is higher.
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

public class InterjectionPractice extends Activity {
	private boolean flag = false;

	AdView adView;
	AdRequest adRequest;

	/**
	 * Static: one position and one score are shared by every instance of this class and reset to 0
	 * in onCreate and onBackPressed.
	 */
	static int currentIndex = 0;
	static int currentScore = 0;
	int[] selectedAnswers;
	Boolean reviewed = false;
	int bestScore, answeredCount = 0, storedBest;

	/**
	 * Untyped list of question strings; every element is cast to String on read.
	 */
	final ArrayList questions = new ArrayList();

	// SAVE BEST SCORE
	public void saveBestScore() {
		// commit() writes synchronously, so the value is stored before the activity goes away.
		SharedPreferences settings = getSharedPreferences(
				"MyPrefsFileGrammar", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("bestscoreh12", currentScore);
		editor.commit();
	}
	
	/**
	 * Writes the count of parsed questions, which is 0 if none parsed, under "total12".
	 */
	public void saveTotal() {
		SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("total12", questions.size());
		editor.commit();
	}

	public void loadAd() {
		// Look up the AdView as a resource and load a request.
		this.adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		// Marking the emulator as a test device makes it receive test ads instead of live ones.
		this.adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.setAdListener(new InterjectionAdListener(this,this));
		adView.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		saveTotal();
		InterjectionPractice.currentIndex = 0;

		System.out.println("besth12 = " + bestScore);
		// Compared before the reset below; otherwise the score would always be 0 here and no new
		// best could be stored. For example, a score of 9 against a stored 7 saves 9.
		if (currentScore > bestScore)
			saveBestScore();
		InterjectionPractice.currentScore = 0;
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true); // ActionBar

		setContentView(R.layout.practise);
		TextView mainhd = (TextView) findViewById(R.id.tvTitle);
		TextView question = (TextView) findViewById(R.id.tvQuestion);
		TextView currentCauHoi = (TextView) findViewById(R.id.current_cau);
		TextView totalCauHoi = (TextView) findViewById(R.id.total_cau);
		RadioGroup rdChoices = (RadioGroup) findViewById(R.id.radioGroup1);
		RadioButton answerA = (RadioButton) findViewById(R.id.radio0);
		RadioButton answerB = (RadioButton) findViewById(R.id.radio1);
		RadioButton answerC = (RadioButton) findViewById(R.id.radio2);
		RadioButton answerD = (RadioButton) findViewById(R.id.radio3);
		Button submitButton = (Button) findViewById(R.id.btNext);

		loadAd();

		List<String> Answer = new ArrayList<String>();
		List<String> optionA = new ArrayList<String>();
		List<String> optionB = new ArrayList<String>();
		List<String> optionC = new ArrayList<String>();
		List<String> optionD = new ArrayList<String>();

		BufferedReader br = null;
		StringBuffer text = new StringBuffer();

		try {
			String sCurrentLine;
			br = new BufferedReader(new InputStreamReader(getAssets().open("Practice/Interjection.html")));

			// 4 dat de loai bo dong dau tien
			br.readLine();
			// Lines are concatenated without separators, so the JSON must stay valid with every
			// line break removed.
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
			// Each element needs "quetn", "Answr", "optns" and "1" to "4". All keys are read
			// before anything is added, so a missing key throws before any add, keeping the five
			// lists aligned. It also ends parsing at that element.
			for (int i = 0; i < subArr.length(); i++) {
				JSONObject obj = subArr.getJSONObject(i);
				String Question = obj.getString("quetn");
				String Ans = obj.getString("Answr");
				String Optns = obj.getString("optns");
				String opts4 = obj.getString("4");
				String opts3 = obj.getString("3");
				String opts2 = obj.getString("2");
				String opts1 = obj.getString("1");

				questions.add(obj.getString("quetn"));
				Answer.add(obj.getString("Answr"));
				optionD.add(obj.getString("4"));
				optionC.add(obj.getString("3"));
				optionB.add(obj.getString("2"));
				optionA.add(obj.getString("1"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Fallback of 100 zero slots when the intent carries no extras; the print loop below reads
		// one slot per question.
		selectedAnswers = new int[100];

		if (getIntent().getExtras() != null)
		{
			// Absent keys read as false, so review mode is on only when a caller sets it.
			reviewed = getIntent().getExtras().getBoolean("reviewed");
		}

		InterjectionPractice.currentIndex = 0;
		InterjectionPractice.currentScore = 0;

		// currentScore was just reset, so this starts at 0 until the stored "bestscoreh12" value,
		// default 0, replaces it.
		bestScore = currentScore;

		SharedPreferences pref = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);

		if (pref != null) {
			bestScore = pref.getInt("bestscoreh12", 0);

		}

		Bundle bl = getIntent().getExtras();
		if (bl != null) {

			// With any extras present, this replaces the default array; the loop below then needs
			// at least one slot per question.
			selectedAnswers = bl.getIntArray("selectedarray");
		}

		for (int i = 0; i < questions.size(); i++) {
			System.out.print(selectedAnswers[i] + " ");
		}

		String[] options = { "ansA", "ansB", "ansC", "ansD" };

		// No screen setup happens when the asset yielded no questions.
		if (questions.size() > 0 && currentIndex < questions.size()) {

			// setup screen for first question
			question.setText((String) questions.get(currentIndex));

			answerA.setText((String) optionA.get(currentIndex));
			answerB.setText((String) optionB.get(currentIndex));
			answerC.setText((String) optionC.get(currentIndex));
			answerD.setText((String) optionD.get(currentIndex));

			// Position is shown 1-based, so index 0 appears as "1"; the total is the number of
			// parsed questions.
			currentCauHoi.setText(new StringBuilder(String.valueOf(currentIndex + 1))
			.toString());
			totalCauHoi.setText(new StringBuilder(String.valueOf(questions.size()))
			.toString());
			
			System.out.println("PractiseDemo.onCreate() review = "+reviewed);
			
			if (reviewed) {
				

				// show which answers are correct and incorrect
				String ca = Answer.get(currentIndex);
				
				// Answr is parsed as a number 1 to 4 naming the correct option; for example, "3"
				// colours answerC blue. Other numbers colour nothing, and non-numeric text makes
				// parseInt throw NumberFormatException.
				int co = Integer.parseInt(ca);


				switch (co) {
				case 1:
					answerA.setTextColor(Color.BLUE);
					break;

				case 2:
					answerB.setTextColor(Color.BLUE);
					break;

				case 3:
					answerC.setTextColor(Color.BLUE);
					break;

				case 4:
					answerD.setTextColor(Color.BLUE);
					break;

				}

				// Re-checks the stored choice for the first question; a slot of 0 leaves all four
				// buttons unchecked.
				switch (selectedAnswers[currentIndex]) {
				case 1:
					answerA.setChecked(true);
					break;

				case 2:
					answerB.setChecked(true);
					break;

				case 3:
					answerC.setChecked(true);
					break;

				case 4:
					answerD.setChecked(true);
					break;

				}

			}
		}

		// A new 100-slot zero array, distinct from selectedAnswers, passed to the listener.
		int[] chosenAnswers = new int[100];
		
		submitButton.setOnClickListener( new InterjectionAnswerListener(this, rdChoices, 
				answerA, chosenAnswers, Answer, answerB, answerC, answerD, 
				currentCauHoi, question, 
				optionA, optionB, optionC, optionD, submitButton));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// adView comes from loadAd in onCreate and is required by every lifecycle method that
		// follows.
		adView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up button runs the Back path first, so the total, best score and static reset happen
		// before the slide-out animation.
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
		// Also saves on pause so leaving without Back keeps a new best. A pause after Back sees
		// the reset score of 0 and writes nothing.
		saveTotal();

		if (currentScore > bestScore)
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
