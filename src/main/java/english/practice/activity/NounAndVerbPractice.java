/*
 * Runs a four-option practice quiz. onCreate skips the first line of a JSON asset, reads the rest
 * into parallel lists (question text, options 1 to 4, correct answer), shows the item at
 * currentIndex, and passes the lists and widgets to NounAndVerbAnswerListener on the Next button.
 * When the intent extras carry reviewed=true, the correct option is tinted blue and the option
 * stored in selectedarray is checked. currentIndex and score are static, and onCreate resets both
 * to zero. onBackPressed and onPause store the question count, and they store score as the best
 * when it beats the saved one.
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

public class NounAndVerbPractice extends Activity {
	/**
	 * Question texts in file order; entry i lines up with entry i of the option and correct-answer
	 * lists built in onCreate, and its size is what saveTotal stores.
	 */
	final ArrayList  questions = new ArrayList();
	/**
	 * Chosen option per question, numbered 1 to 4 with 0 for none; replaced by the intent's
	 * selectedarray whenever extras are present.
	 */
	int[] selectedAnswers;
	static int currentIndex = 0;
	static int score = 0;
	/**
	 * Best score read from preferences in onCreate, used as the threshold score must exceed before
	 * saveBestScore runs.
	 */
	int savedBestScore;
	int storedBest;
	private boolean isActive = false;
	AdView adView;
	AdRequest adRequest;
	Boolean reviewed = false;
	int answeredCount = 0;
	
	/**
	 * Writes score unconditionally; callers check score > savedBestScore first so a weaker run
	 * never replaces the stored best.
	 */
	public void saveBestScore() {
		SharedPreferences mySharedPreferences = getSharedPreferences("MyPrefsFileGrammar",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("bestscoreh13", score);
		editor.commit();
	}
	
	/**
	 * Records how many questions were parsed under total13; commit() writes synchronously, so the
	 * value is on disk when this returns.
	 */
	public void saveTotal() {
		SharedPreferences mySharedPreferences = getSharedPreferences("MyPrefsFileGrammar",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("total13", questions.size());
		editor.commit();
	}
	public void setupAds(){
		adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		// The request lists the emulator as a test device before loading into the banner view.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.setAdListener(new NounAndVerbAdListener(this,NounAndVerbPractice.this));
		adView.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		saveTotal();
		currentIndex = 0;
		System.out.println("besth13 = " + savedBestScore);
		if (score > savedBestScore) {
			saveBestScore();
		}
		score = 0;
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.practise);

		TextView title = (TextView) this.findViewById(R.id.tvTitle);
		TextView txtQuestion = (TextView) this.findViewById(R.id.tvQuestion);
		TextView txtCurrent = (TextView) this.findViewById(R.id.current_cau);
		TextView txtTotal = (TextView) this.findViewById(R.id.total_cau);
		RadioGroup grAnswer = (RadioGroup) this.findViewById(R.id.radioGroup1);
		final RadioButton rA = (RadioButton) this.findViewById(R.id.radio0);
		final RadioButton rB = (RadioButton) this.findViewById(R.id.radio1);
		final RadioButton rC = (RadioButton) this.findViewById(R.id.radio2);
		final RadioButton rD = (RadioButton) this.findViewById(R.id.radio3);
		Button btNext = (Button) this.findViewById(R.id.btNext);
		
		setupAds();

		final List answerA = new ArrayList();
		final List answerB = new ArrayList();
		final List answerC = new ArrayList();
		final List answerD = new ArrayList();
		final List correctAnswers = new ArrayList();


		// The asset has an .html name but its body after the first line is parsed as one JSON
		// object; lines are joined without separators.
		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(getAssets().open("Practice/Nouns to Verb.html")));

			// skip the first line, then read the rest until end of file
			reader.readLine();
			String mLine;
			while ((mLine = reader.readLine()) != null) {
				sb.append(mLine);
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
		String jsondata = sb.toString();
		try {
			JSONArray questionList;
			// Expects a Mainhd title and a Sub array whose items carry quetn, Answr, optns and
			// keys 1 to 4; every key is read before any add, so a missing one throws before that
			// item touches the lists and they stay aligned.
			JSONObject jso_title = new JSONObject(jsondata);
			String titleText = jso_title.getString("Mainhd");
			title.setText(titleText);
			JSONObject jso_Content = new JSONObject(jsondata);
			questionList = jso_Content.getJSONArray("Sub");

			for (int i = 0; i < questionList.length(); i++) {
				JSONObject jso_questions;
				jso_questions = questionList.getJSONObject(i);
				String quetn = jso_questions.getString("quetn");
				String Answr = jso_questions.getString("Answr");
				String optns = jso_questions.getString("optns");
				String op4 = jso_questions.getString("4");
				String op3 = jso_questions.getString("3");
				String op2 = jso_questions.getString("2");
				String op1 = jso_questions.getString("1");


				questions.add(jso_questions.getString("quetn"));
				correctAnswers.add(jso_questions.getString("Answr"));
				answerD.add(jso_questions.getString("4"));
				answerC.add(jso_questions.getString("3"));
				answerB.add(jso_questions.getString("2"));
				answerA.add(jso_questions.getString("1"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Default selections are all 0, which matches no case in the review switch below.
		selectedAnswers = new int[100];
		if (getIntent().getExtras() != null)
			reviewed = getIntent().getExtras().getBoolean("reviewed");
		// Every launch starts at the first question with score 0, review mode included.
		currentIndex = score = 0;
		savedBestScore = score;

		SharedPreferences  mySharedPreferences =getSharedPreferences("MyPrefsFileGrammar",
				Activity.MODE_PRIVATE);
		if(mySharedPreferences!=null){
			// Falls back to 0 when no best has been stored yet.
			savedBestScore = mySharedPreferences.getInt("bestscoreh13", 0);
		}
		Bundle b = getIntent().getExtras();
		if (b != null) {
			selectedAnswers = b.getIntArray("selectedarray");
		}


		for(int i=0;i<questions.size();i++)
			System.out.print(selectedAnswers[i]+" ");

		String[] keys = { "ansA", "ansB", "ansC", "ansD" };

		// Keeps get(currentIndex) in range when the asset failed to load or parse and the lists
		// are empty.
		if(questions.size()>0 && currentIndex<questions.size())
		{
			txtQuestion.setText((String)questions.get(currentIndex));
			rA.setText((String)answerA.get(currentIndex));
			rB.setText((String)answerB.get(currentIndex));
			rC.setText((String)answerC.get(currentIndex));
			rD.setText((String)answerD.get(currentIndex));
			txtCurrent.setText(new StringBuilder().append((currentIndex + 1))
					.toString());
			txtTotal.setText(new StringBuilder().append(questions.size())
					.toString());
			System.out.println("PractiseDemo.onCreate() review = " + reviewed);
			if (reviewed == true) {
				// Answr holds the option number as text: "3" parses to 3 and tints option C blue;
				// a value outside 1 to 4 tints nothing.
				int currentAnswer = Integer.parseInt((String) correctAnswers
						.get(currentIndex));
				switch (currentAnswer) {
				case 1:
					rA.setTextColor(Color.BLUE);
					break;
				case 2:
					rB.setTextColor(Color.BLUE);
					break;
				case 3:
					rC.setTextColor(Color.BLUE);
					break;
				case 4:
					rD.setTextColor(Color.BLUE);
					break;
				}

				// Rechecks the user's pick beside the blue correct option, e.g. 2 checks B; 0
				// leaves every option unchecked.
				switch (selectedAnswers[currentIndex]) {
				case 1:
					rA.setChecked(true);
					break;
				case 2:
					rB.setChecked(true);
					break;
				case 3:
					rC.setChecked(true);
					break;
				case 4:
					rD.setChecked(true);
					break;
				}
			}
		}

		// A new array goes to the listener, separate from selectedAnswers.
		final int[] answerArray = new int[100];
		btNext.setOnClickListener(new NounAndVerbAnswerListener(this, grAnswer, rA, answerArray, correctAnswers, rB, rC, rD, txtCurrent, txtQuestion, answerA, answerB, answerC, answerD, btNext));

	}//end onCreate

	@Override
	protected void onPause() {
		// Saves on every pause so the total and best score survive the activity being stopped
		// without a back press; unlike onBackPressed it leaves score and currentIndex as they are.
		saveTotal();
		if (score > savedBestScore) {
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
	
	 @Override
     public void onDestroy() {
         // Destroy the AdView.
		 super.onDestroy();
		 adView.destroy();
      }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId()==android.R.id.home) {
			// The Up arrow reuses onBackPressed so the same saving and resets run, then swaps the
			// default transition for a slide out to the right.
			onBackPressed();
			 overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right );
			
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}


}//end class
