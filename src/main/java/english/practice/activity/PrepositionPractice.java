/*
 * Runs a four-option multiple-choice preposition quiz screen. onCreate reads a JSON question set
 * from a bundled asset, fills parallel lists of question text, correct-answer numbers and option
 * texts, shows the first question, and hands those lists and the views to a
 * PrepositionAnswerListener on the Next button. The static questionIndex and score are reset to
 * zero on entry and on back. When the intent says "reviewed", the first question's correct option
 * turns blue and the recorded choice is checked. On pause and on back, the question count and,
 * when beaten, the best score are written to shared preferences, and the banner ad follows the
 * activity lifecycle.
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

public class PrepositionPractice extends Activity {
    /**
     * Static and package-visible, so every instance of this activity shares one value; onCreate
     * and onBackPressed set it back to 0.
     */
    static int questionIndex = 0;
    /**
     * Static running score; onPause and onBackPressed compare it with bestScore to decide whether
     * to persist it.
     */
    static int score = 0;

    /**
     * These are the variables for google AD
     */
    AdRequest adRequest;
    AdView adView;

    /**
     * bestScore is the highest score achieved by the user
     */
    int bestScore;
    /**
     * Choices for review mode, indexed by question position, where 1 to 4 name an option and any
     * other value selects none.
     */
    int[] user_ans;
    int answeredCount;

    private boolean _initialized = false;
    Boolean reviewed = false;
    int storedBest = 0;

    /**
     * These are all the questions parsed from JSON file
     */
    final ArrayList questions = new ArrayList();

    /**
     * Overwrites the value under "bestscoreh19" with the current score; both callers only call it
     * when score exceeds the bestScore loaded in onCreate.
     */
    public void saveBestScore() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("bestscoreh19", score);
        // commit() writes synchronously on the calling thread, here the UI thread.
        editor.commit();
    }

    /**
     * Stores how many questions were parsed under "total19"; this is 0 when the asset could not be
     * read or parsed.
     */
    public void saveTotal() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("total19", questions.size());
        editor.commit();
    }


    /**
     * Must run after setContentView, because the AdView is looked up in the inflated layout, and
     * before onPause, onResume or onDestroy, which all dereference adView.
     */
    public void setupAds() {

        adView = (AdView) this.findViewById(R.id.adView_mainActivity);

        // Requests made from the emulator are flagged as test requests.
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        adView.setAdListener( new PrepositionAdListener(this,this));

        adView.loadAd(adRequest);
    }

    /**
     * Persists before leaving and resets both static counters, so the next launch starts at
     * question 1 with score 0.
     */
    @Override
    public void onBackPressed() {

        saveTotal();

        questionIndex = 0;
        System.out.println("besth19 = " + bestScore);
        // For example, with a stored best of 7, a score of 9 is saved and a score of 7 is not.
        if (score > bestScore) {
            saveBestScore();
        }
        score = 0;
        super.onBackPressed();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState );
        // The Up arrow's taps arrive in onOptionsItemSelected as android.R.id.home.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        this.setContentView(R.layout.practise);

        final TextView tvTitle = (TextView)this.findViewById(R.id.tvTitle);
        final TextView tvQuestion = (TextView)this.findViewById(R.id.tvQuestion);
        final TextView tv_current_ques = (TextView)this.findViewById(R.id.current_cau);
        final TextView tv_Total_ques = (TextView)this.findViewById(R.id.total_cau);
        final RadioGroup radioGroup = (RadioGroup)this.findViewById(R.id.radioGroup1);
        // Slot i holds option i+1, matching the 1-based numbers used by the Answr field and the
        // review choices.
        final RadioButton[] radioButtons = new RadioButton[4];

        radioButtons[0] = (RadioButton)this.findViewById(R.id.radio0);
        radioButtons[1] = (RadioButton)this.findViewById(R.id.radio1);
        radioButtons[2] = (RadioButton)this.findViewById(R.id.radio2);
        radioButtons[3] = (RadioButton)this.findViewById(R.id.radio3);

        final Button btnNext = (Button)this.findViewById(R.id.btNext);

        this.setupAds();

        // Parallel lists: entry i of each describes question i in questions, so all of them must
        // stay the same length.
        final List answr = new ArrayList();
        final List opt1 = new ArrayList();
        final List opt2 = new ArrayList();
        final List opt3 = new ArrayList();
        final List opt4 = new ArrayList();

       /*
       * Read the json file
       */
        StringBuffer buf = new StringBuffer();
        BufferedReader bufreader = null;
        try {
            bufreader = new BufferedReader(new InputStreamReader(this.getAssets().open("Practice/Preposition.html")));

            // This first read is thrown away, because the loop overwrites line before using it, so
            // the asset's first line never reaches the parser.
            String line = bufreader.readLine();

            while ((line = bufreader.readLine()) != null)

            {
                // Lines are joined with no newline between them, so a string value broken across
                // lines loses its break.
                buf.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufreader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String Str_JSON = buf.toString();

       /*
       * Parse the json file
       * and fill data in questions and answers list
       */

        JSONObject reader;
        try {
            // Any JSONException here or in the loop jumps to the catch, leaving the lists holding
            // only the entries added before it, possibly none.
            reader = new JSONObject(Str_JSON);

            String strName = reader.getString("Mainhd");
            tvTitle.setText(strName);
            reader = new JSONObject(Str_JSON);
            JSONArray arrayResult = reader.getJSONArray("Sub");


            for (int i = 0; i < arrayResult.length(); i++) {

                JSONObject jobject = arrayResult.getJSONObject(i);
                // Every entry must carry all of these keys
                jobject.getString("quetn");
                jobject.getString("Answr");
                jobject.getString("optns");
                jobject.getString("4");
                jobject.getString("3");
                jobject.getString("2");
                jobject.getString("1");

                // Adds happen only after every key has been read, so a missing key throws before
                // any list grows; the lists stay aligned, and that entry and all later ones are
                // dropped.
                questions.add(jobject.getString("quetn"));
                answr.add(jobject.getString("Answr"));
                opt4.add(jobject.getString("4"));
                opt3.add(jobject.getString("3"));
                opt2.add(jobject.getString("2"));
                opt1.add(jobject.getString("1"));

            }

        } catch (JSONException e) {

            e.printStackTrace();
        }


        // Default of 100 zeroed slots, one per question position.
        user_ans = new int[100];

        // getBoolean returns false when the key is absent.
        if (getIntent().getExtras() != null)
            reviewed = getIntent().getExtras().getBoolean("reviewed");

        /**
         * Display The first question along with the options
         */
        questionIndex = 0;
        score = 0;
        bestScore = score;
        SharedPreferences rdr = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);
        // The stored best defaults to 0 when none was saved yet, so any positive score becomes the
        // first best.
        if (rdr != null)
            bestScore = rdr.getInt("bestscoreh19", 0);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Whenever extras exist, this array from the launching intent replaces the 100-slot
            // default.
            user_ans = extras.getIntArray("selectedarray");
        }

        // With no parsed questions, the layout's own texts remain and no review marking happens.
        if (questions.size() > 0
                && questionIndex < questions.size()) {
            tvQuestion.setText((CharSequence) questions.get(questionIndex));
            radioButtons[0].setText((CharSequence) opt1.get(questionIndex));
            radioButtons[1].setText((CharSequence) opt2.get(questionIndex));
            radioButtons[2].setText((CharSequence) opt3.get(questionIndex));
            radioButtons[3].setText((CharSequence) opt4.get(questionIndex));
            // The counter is 1-based: index 0 shows "1".
            tv_current_ques.setText((questionIndex + 1) + "");
            tv_Total_ques.setText(questions.size() + "");

            System.out.println("PractiseDemo.onCreate() review = "+reviewed);


            /**
             * In review mode, highlight the correct answer
             * and check the answer the user selected
             */
            if (reviewed) {

                // Answr must be a decimal integer; 1 to 4 colour radioButtons[0] to [3], and any
                // other number colours nothing.
                switch (Integer.parseInt((String) answr.get(questionIndex))) {
                    case 1:
                        radioButtons[0].setTextColor(Color.BLUE);
                        break;

                    case 2:
                        radioButtons[1].setTextColor(Color.BLUE);
                        break;

                    case 3:
                        radioButtons[2].setTextColor(Color.BLUE);
                        break;

                    case 4:
                        radioButtons[3].setTextColor(Color.BLUE);
                        break;

                }

                // A 0, the value of an untouched slot, leaves every option unchecked.
                switch (user_ans[questionIndex]) {
                    case 1:

                        radioButtons[0].setChecked(true);
                        break;

                    case 2:
                        radioButtons[1].setChecked(true);
                        break;

                    case 3:
                        radioButtons[2].setChecked(true);
                        break;

                    case 4:
                        radioButtons[3].setChecked(true);
                        break;

                }

            }

        }

        // A separate zeroed array goes to the listener, so new choices are kept apart from the
        // user_ans received for review.
        final int[] user_ans2;
        user_ans2 = new int[100];

        // The listener gets the same list objects and views that onCreate filled and displayed.
        btnNext.setOnClickListener(new PrepositionAnswerListener(this,radioGroup,radioButtons[0],user_ans2,answr,radioButtons[1],radioButtons[2],radioButtons[3],tv_current_ques,tvQuestion,opt1,opt2,opt3,opt4,btnNext));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        adView.destroy();
    }

    /**
     * Treats the action bar's Up arrow like Back, then plays the slide-right transition.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Saves on every pause, but unlike onBackPressed it leaves score and questionIndex unchanged.
     */
    @Override
    protected void onPause() {
        saveTotal();

        if (score > bestScore) {
            saveBestScore();
        }
        super.onPause();
        // Pause the AdView.
        adView.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume the AdView.
        adView.resume();
    }



}
