/*
 * Runs a homophones multiple-choice practice screen. onCreate reads the asset
 * Practice/Homophones.html and parses its JSON into index-aligned lists of questions, answers and
 * four options. It shows the first question and, in review mode, marks the correct option in blue
 * and re-checks the option passed in the intent. Next-button clicks go to a HomoAnswerListener
 * built from those views and lists. The static currentIndex and score are reset on create and on
 * back, and onPause and onBackPressed store the question count and, when beaten, the best score in
 * the MyPrefsFileGrammar preferences.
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

public class HomoPractice extends Activity {
    AdRequest adRequest;
    int bestScore;
    private boolean spareFlag = false;
    int storedBest;
    /**
     * Static, so the position and score belong to the class rather than to one screen instance and
     * can outlive it; onCreate and onBackPressed set both back to 0.
     */
    static int currentIndex = 0;

    static int score = 0;
    AdView adView;

    /**
     * Set from the "reviewed" boolean extra; when true, onCreate shows the stored answers for the
     * first question.
     */
    Boolean reviewed = false;

    /**
     * Writes the static score under bestscoreh9. Both callers check score > bestScore first, where
     * bestScore is the value loaded in onCreate, so a lower score never replaces the record.
     */
    public void saveBestScore() {

        SharedPreferences sharedPref = HomoPractice.this.getSharedPreferences(
                "MyPrefsFileGrammar", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("bestscoreh9", score);
        editor.commit();

    }

    int answeredCount = 0;

    final ArrayList<String> questions = new ArrayList<String>();

    /**
     * Stores the number of parsed questions under total9, which is 0 if the asset could not be
     * parsed.
     */
    public void saveTotal() {

        SharedPreferences sharedPref = HomoPractice.this.getSharedPreferences(
                "MyPrefsFileGrammar", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("total9", questions.size());
        editor.commit();

    }

    /**
     * Must run after setContentView, because adView is looked up in the layout, and before
     * onPause, onResume or onDestroy touch adView.
     */
    public void setupAds() {
        adView = (AdView) findViewById(R.id.adView_mainActivity);
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.setAdListener(new HomoAdListener(this, this));
        adView.loadAd(adRequest);
    }

    int[] selectedAnswers;

    /**
     * Saves before calling super so that the count and a better score are written before the
     * activity finishes. It then clears the static position and score so the next session starts
     * fresh.
     */
    @Override
    public void onBackPressed() {
        saveTotal();
        currentIndex = 0;
        System.out.println("besth9 = " + bestScore);

        if (score > bestScore) {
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

        final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        final TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);

        final TextView tvCurrent = (TextView) findViewById(R.id.current_cau);
        final TextView tvTotal = (TextView) findViewById(R.id.total_cau);

        final RadioGroup radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);

        final RadioButton ans0 = (RadioButton) findViewById(R.id.radio0);
        final RadioButton ans1 = (RadioButton) findViewById(R.id.radio1);
        final RadioButton ans2 = (RadioButton) findViewById(R.id.radio2);
        final RadioButton ans3 = (RadioButton) findViewById(R.id.radio3);
        final Button next = (Button) findViewById(R.id.btNext);

        setupAds();

        final List<String> answer = new ArrayList<String>();
        final List<String> ans1s = new ArrayList<String>();
        final List<String> ans2s = new ArrayList<String>();
        final List<String> ans3s = new ArrayList<String>();
        final List<String> ans4s = new ArrayList<String>();

        String itemStr = "";
        StringBuffer strBuf = new StringBuffer();

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open(
                    "Practice/" + "Homophones.html")));
            // Because the first line is discarded, the JSON object must start on the second line
            // of the asset.
            reader.readLine(); // skip Header
            String line = "";
            // Lines are joined with no separator, so text split across two lines loses the
            // whitespace between them.
            while ((line = reader.readLine()) != null) {
                strBuf.append(line);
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
        itemStr = strBuf.toString();

        JSONObject json;
        JSONArray jsonArray;

        try {
            // The top-level object needs "Mainhd" for the title and "Sub" for the question array.
            // A JSONException from any missing key stops parsing at that point, and the entries
            // already added are kept.
            json = new JSONObject(itemStr);
            tvTitle.setText(json.getString("Mainhd"));

            json = new JSONObject(itemStr);
            jsonArray = json.getJSONArray("Sub");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String question = jsonObject.getString("quetn");
                String answ = jsonObject.getString("Answr");
                String option = jsonObject.getString("optns");
                String option4 = jsonObject.getString("4");
                String option3 = jsonObject.getString("3");
                String option2 = jsonObject.getString("2");
                String option1 = jsonObject.getString("1");

                // Entry i of every list describes question i, so one index selects the question,
                // its answer and its four options.
                questions.add(jsonObject.getString("quetn"));
                answer.add(jsonObject.getString("Answr"));
                ans4s.add(jsonObject.getString("4"));
                ans3s.add(jsonObject.getString("3"));
                ans2s.add(jsonObject.getString("2"));
                ans1s.add(jsonObject.getString("1"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Default of 100 zeros when no array is passed. A 0 matches no case in the review switch,
        // so no option gets checked.
        selectedAnswers = new int[100];
        if (getIntent().getExtras() != null) {

            reviewed = getIntent().getExtras().getBoolean("reviewed");

        }

        currentIndex = 0;
        score = 0;
        bestScore = score;
        SharedPreferences sharedPref = this.getSharedPreferences(
                "MyPrefsFileGrammar", MODE_PRIVATE);
        if (sharedPref != null) {
            // bestScore falls back to 0 when the key has never been written.
            bestScore = sharedPref.getInt("bestscoreh9", 0);
        }
        // The "selectedarray" extra holds, per question index, the 1-based option that was chosen.
        final Bundle b = getIntent().getExtras();
        if (b != null) {

            selectedAnswers = b.getIntArray("selectedarray");

        }

        for (int i = 0; i < questions.size(); i++) {
            System.out.print(selectedAnswers[i] + " ");
        }

        final String[] answerKeys = { "ansA", "ansB", "ansC", "ansD" };

        // Guards against empty lists when the asset could not be read or parsed.
        if (questions.size() > 0 && currentIndex < questions.size()) {
            tvQuestion.setText(questions.get(currentIndex));

            ans0.setText(ans1s.get(currentIndex));
            ans1.setText(ans2s.get(currentIndex));
            ans2.setText(ans3s.get(currentIndex));
            ans3.setText(ans4s.get(currentIndex));
            tvCurrent.setText((currentIndex + 1) + "");
            tvTotal.setText(questions.size() + "");

            int selectedIndex;
            System.out.println("PractiseDemo.onCreate() review = " + reviewed);
            if (reviewed) {
                // Answr holds the 1-based option number as text, mapping 1 to ans0 through 4 to
                // ans3. For example, "3" turns ans2 blue, and a number outside 1–4 colors nothing.
                int answerIndex = Integer.parseInt(answer.get(currentIndex));

                switch (answerIndex) {
                case 1:
                    ans0.setTextColor(Color.BLUE);
                    break;
                case 2:
                    ans1.setTextColor(Color.BLUE);
                    break;
                case 3:
                    ans2.setTextColor(Color.BLUE);
                    break;
                case 4:
                    ans3.setTextColor(Color.BLUE);
                    break;
                }
                selectedIndex = selectedAnswers[currentIndex];
                switch (selectedIndex) {
                case 1:
                    ans0.setChecked(true);

                    break;
                case 2:
                    ans1.setChecked(true);

                    break;
                case 3:
                    ans2.setChecked(true);

                    break;
                case 4:
                    ans3.setChecked(true);

                    break;
                }
            }
        }
        // A separate zeroed 100-slot array, handed to the listener together with the views and
        // lists it needs to step through the questions.
        final int chosenAnswers[] = new int[100];
        next.setOnClickListener(new HomoAnswerListener(this, radioGroup1, ans0,
                chosenAnswers, answer, ans1, ans2, ans3, tvCurrent, tvQuestion, ans1s,
                ans2s, ans3s, ans4s, next));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes through onBackPressed so the same saving and reset happen, then the
        // slide animations replace the default transition.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_right);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saving on every pause keeps the count and best score even if the activity is later destroyed
     * without a back press.
     */
    @Override
    protected void onPause() {
        saveTotal();
        if (score > bestScore) {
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

}
