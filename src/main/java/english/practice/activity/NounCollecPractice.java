/*
 * Runs a two-option practice quiz using the practise_two_ans layout. onCreate skips the first line
 * of a JSON asset, loads each item's question, options 1 and 2 and correct answer into parallel
 * lists, shows the item at currentIndex, and gives everything to NounCollecAnswerListener on the
 * Next button. It also sets up a banner and an interstitial ad. In review mode the correct option
 * turns blue and the stored choice is checked. The static score is persisted as the best under
 * bestscoreh14 only when it beats the value loaded at creation, from both onBackPressed and
 * onPause.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NounCollecPractice extends Activity {
	final ArrayList  questions = new ArrayList();
	/**
	 * Static, so shared across instances; onCreate and onBackPressed set it back to 0.
	 */
	static int currentIndex = 0;
	static int score = 0;
	int savedBestScore;
	int storedBest;
	private boolean isActive = false;
	Boolean reviewed = false;
	int answeredCount = 0;
	/**
	 * Option chosen per question, 1 or 2, 0 meaning none; filled from the intent's selectedarray
	 * in review mode.
	 */
	int[] cliked_array;
	AdView adView;
	AdRequest adRequest;
    /**
     * Built by InterstitialAdFactory in onCreate; this class only holds the reference.
     */
    InterstitialAd interstitialAd;
    
	
	
	/**
	 * Overwrites the stored best with the current score; only called after the score >
	 * savedBestScore check.
	 */
	public void saveBestScore() {
		SharedPreferences mySharedPreferences = getSharedPreferences("MyPrefsFileGrammar",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("bestscoreh14", score);
		editor.commit();
	}
	
	/**
	 * Stores the parsed question count under total14 next to the best score.
	 */
	public void saveTotal() {
		SharedPreferences mySharedPreferences = getSharedPreferences("MyPrefsFileGrammar",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("total14", questions.size());
		editor.commit();
	}
	
	public void setupAds(){
		adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.setAdListener(new NounCollecAdListener(this,NounCollecPractice.this));
		adView.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		saveTotal();
		currentIndex = 0;
		System.out.println("besth14 = " + savedBestScore);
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
		setContentView(R.layout.practise_two_ans);

		TextView tvTitle = (TextView) this.findViewById(R.id.tvTitle);
		TextView tvQuestion = (TextView) this.findViewById(R.id.tvQuestion);
		TextView tvCurrent = (TextView) this.findViewById(R.id.current_cau);
		TextView tvTotal = (TextView) this.findViewById(R.id.total_cau);
		RadioGroup radioGroup = (RadioGroup) this.findViewById(R.id.radioGroup1);
		final RadioButton rbAnswer1 = (RadioButton) this.findViewById(R.id.radio0);
		final RadioButton rbAnswer2 = (RadioButton) this.findViewById(R.id.radio1);
		Button btNext = (Button) this.findViewById(R.id.btNext);
		
		setupAds();
		// Created after setupAds, once the layout holding the banner is set.
		interstitialAd = InterstitialAdFactory.create(this);
		final List answer1 = new ArrayList();
		final List answer2 = new ArrayList();
		final List correctAnswers = new ArrayList();


		StringBuffer sb = new StringBuffer();
		BufferedReader reader = null;
		try {
			// Content after the first line must form a single JSON object; an IOException leaves
			// sb partly filled and the JSON parse below then fails.
			reader = new BufferedReader(new InputStreamReader(getAssets().open("Practice/Collective Noun.html")));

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
			JSONObject jso_title = new JSONObject(jsondata);
			String titleText = jso_title.getString("Mainhd");
			tvTitle.setText(titleText);
			JSONObject jso_Content = new JSONObject(jsondata);
			// Each Sub item must carry quetn, Answr, optns, 1 and 2; all keys are read before the
			// adds, so a missing key ends the loop without leaving the lists out of step.
			questionList = jso_Content.getJSONArray("Sub");

			for (int i = 0; i < questionList.length(); i++) {
				JSONObject jso_questions;
				jso_questions = questionList.getJSONObject(i);
				String quetn = jso_questions.getString("quetn");
				String Answr = jso_questions.getString("Answr");
				String optns = jso_questions.getString("optns");
				String op2 = jso_questions.getString("2");
				String op1 = jso_questions.getString("1");


				questions.add(jso_questions.getString("quetn"));
				correctAnswers.add(jso_questions.getString("Answr"));
				answer2.add(jso_questions.getString("2"));
				answer1.add(jso_questions.getString("1"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		cliked_array = new int[100];
		if (getIntent().getExtras() != null)
			reviewed = getIntent().getExtras().getBoolean("reviewed");
		// Resetting here means every launch, including review, begins at question 1 with score 0.
		currentIndex = score = 0;
		savedBestScore = score;

		SharedPreferences  mySharedPreferences =getSharedPreferences("MyPrefsFileGrammar",
				Activity.MODE_PRIVATE);
		if(mySharedPreferences!=null){
			savedBestScore = mySharedPreferences.getInt("bestscoreh14", 0);
		}
		// Any extras replace cliked_array with the caller's selectedarray.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			cliked_array = b.getIntArray("selectedarray");
		}


		for(int i=0;i<questions.size();i++)
			System.out.print(cliked_array[i]+" ");

		String[] keys = { "ansA", "ansB", "ansC", "ansD" };

		// Skips rendering when nothing was parsed, avoiding get(0) on empty lists.
		if(questions.size()>0 && currentIndex<questions.size())
		{
			tvQuestion.setText((String)questions.get(currentIndex));
			rbAnswer1.setText((String)answer1.get(currentIndex));
			rbAnswer2.setText((String)answer2.get(currentIndex));
			tvCurrent.setText(new StringBuilder().append((currentIndex + 1)).toString());
			tvTotal.setText(new StringBuilder().append(questions.size()).toString());
			System.out.println("PractiseDemo.onCreate() review = " + reviewed);
			if (reviewed == true) {
				// Answr is numeric text: "2" parses to 2 and tints the second option blue;
				// anything but 1 or 2 tints neither.
				int currentAnswer = Integer.parseInt((String) correctAnswers
						.get(currentIndex));
				switch (currentAnswer) {
				case 1:
					rbAnswer1.setTextColor(Color.BLUE);
					break;
				case 2:
					rbAnswer2.setTextColor(Color.BLUE);
					break;

				}

				// Restores the user's earlier pick so it shows beside the highlighted correct
				// option; 0 checks nothing.
				switch (cliked_array[currentIndex]) {
				case 1:
					rbAnswer1.setChecked(true);
					break;
				case 2:
					rbAnswer2.setChecked(true);
					break;
				}
			}
		}

		// The listener receives its own new array rather than cliked_array.
		final int[] answerArray = new int[100];
		btNext.setOnClickListener(new NounCollecAnswerListener(this, radioGroup, rbAnswer1, answerArray, correctAnswers, rbAnswer2,  tvCurrent, tvQuestion, answer1, answer2, btNext));

	}//end onCreate

	

	@Override
	protected void onPause() {
		// Runs on every pause so results persist even without a back press; score and currentIndex
		// keep their values here.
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
			// Up navigation goes through onBackPressed for the same saves and resets, then applies
			// the right-slide animation.
			onBackPressed();
			 overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right );
			
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}


}//end class
