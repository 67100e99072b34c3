/*
 * Runs a four-choice quiz screen for the second adjectives practice set. onCreate reads a bundled
 * asset, discards its first line and parses the rest as JSON into parallel lists of question text,
 * correct-answer numbers and four option texts, then shows the first question. With "reviewed"
 * true in the intent, it colors the correct option blue and checks the option recorded in
 * "selectedarray". It also loads a banner, creates an interstitial through InterstitialAdFactory
 * and hands the Next button to an AdjectiveBAnswerListener with the views, the four option lists
 * and a fresh answer array. The static currentQuestion and score hold progress; back, home and
 * pause store score under "bestscoreh2" when it beats the loaded best.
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

public class AdjectiveBPractice extends Activity {
    private boolean unusedFlag = false;
    /**
     * Starts false, so a launch without extras opens in plain quiz mode; it is auto-unboxed in the
     * review check.
     */
    Boolean reviewed = false;
    /**
     * Assigned only in loadBannerAd, while onPause, onResume and onDestroy dereference it, so
     * loadBannerAd must run in onCreate first.
     */
    AdView adView;

    /**
     * Filled with a fresh InterstitialAdFactory result on each onCreate and held for the life of
     * this activity.
     */
    InterstitialAd interstitialAd;
    int answeredCount = 0;
    /**
     * These are static, so every instance of this class shares them and they survive recreation.
     * onCreate resets both, so a recreated screen starts over.
     */
    static int currentQuestion = 0;
    static int score = 0;

    AdRequest adRequest;

    /**
     * Indexed by question position and holds an option number from 1 to 4, or 0 for none; replaced
     * by the intent's array when extras exist.
     */
    int[] selectedAnswers;

    int storedBest;
    /**
     * Read from preferences in onCreate but not raised after saving, so each later pause with a
     * higher score writes again.
     */
    int bestScore;

    // ArrayList that stores questions
    final ArrayList questions = new ArrayList();

    /**
     * Writes the static score under "bestscoreh2", a key separate from the other practice screens'
     * keys in the same preferences file. Callers check score > bestScore first, and commit writes
     * synchronously.
     */
    public void saveBestScore() {
        SharedPreferences settings = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("bestscoreh2", score);
        // Commit the edits!
        editor.commit();
    }

    /**
     * 加载广告
     * */
    public void loadBannerAd(){
        // Depends on the layout from setContentView, so this method is called only after it.
        adView = (AdView) this.findViewById(R.id.adView_mainActivity); //Load Banner Ad
        // The emulator is marked as a test device, so requests from it get test ads.
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.setAdListener(new AdjectiveBAdListener(this, this));
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The score is zeroed only after the save, because saveBestScore writes the static score
        // and would store 0 if the steps ran in the other order.
        currentQuestion = 0;
        System.out.println("besth2 = " + bestScore);
        if ( score > bestScore) {
            saveBestScore();
        }
        score = 0;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the findViewById calls below and before loadBannerAd.
        setContentView(R.layout.practise);

        // Xac dinh cac thanh phan tren man hinh
        TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
        final TextView tvCauhoi = (TextView)findViewById(R.id.tvQuestion);
        final TextView current_cau = (TextView)findViewById(R.id.current_cau);
        final TextView total_cau = (TextView)findViewById(R.id.total_cau);
        final RadioGroup radioGroup=(RadioGroup) findViewById(R.id.radioGroup1);
        final RadioButton rad0 = (RadioButton)findViewById(R.id.radio0);
        final RadioButton rad1 = (RadioButton)findViewById(R.id.radio1);
        final RadioButton rad2 = (RadioButton)findViewById(R.id.radio2);
        final RadioButton rad3 = (RadioButton)findViewById(R.id.radio3);
        final Button btNext = (Button)findViewById(R.id.btNext);

        loadBannerAd();

        // Created after loadBannerAd and stored in a field.
        interstitialAd = InterstitialAdFactory.create(this);

        // A list that stores correct answers' indices
        final List correctAnswers = new ArrayList();
        // Texts of the answer options
        final List option1Texts = new ArrayList();
        final List option2Texts = new ArrayList();
        final List option3Texts = new ArrayList();
        final List option4Texts = new ArrayList();

        String Key = "quetn";
        String Key2 = "Sub";
        String Mainhd="Mainhd";
        String result=null;

        String line = null;
        StringBuffer jsonPageContents =  new StringBuffer ();
        BufferedReader reader = null;

        try {
            // The bare readLine drops the asset's first line. The other lines are joined with no
            // separators, which is harmless for JSON because line breaks are whitespace. An
            // IOException partway through is printed, and the lines read so far are still parsed.
            reader = new BufferedReader(new InputStreamReader(getAssets().open("Practice/Adjectives Part Two.html")));
            reader.readLine();

            while ( (line=reader.readLine()) != null)
                jsonPageContents.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        result = jsonPageContents.toString();

        try{
            // Expects an object with a "Mainhd" title and a "Sub" array whose elements each hold
            // "quetn", "Answr", "optns" and option keys "1" to "4". Empty or malformed text throws
            // JSONException, caught below, which leaves the lists empty and the title unchanged.
            JSONObject jobj = new JSONObject(result);
            tvTitle.setText(jobj.getString(Mainhd));
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jArray = jsonObject.getJSONArray(Key2);
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject obj = jArray.getJSONObject(i);
                // Reading all seven keys before any add means an element missing one throws before
                // touching the lists, so all six lists keep equal lengths. Earlier elements are
                // kept and later ones are skipped.
                String str_que = obj.getString(Key);
                String str_answer = obj.getString("Answr");
                String str_option = obj.getString("optns");
                String str_option4 = obj.getString("4");
                String str_option3 = obj.getString("3");
                String str_option2 = obj.getString("2");
                String str_option1 = obj.getString("1");

                questions.add(obj.getString(Key));
                // Kept as a string and later passed to Integer.parseInt, so it must be a plain
                // integer from 1 to 4 to match an option.
                correctAnswers.add(obj.getString("Answr"));
                // Option key "4" fills option4Texts, which is shown in rad3, down to key "1",
                // which fills option1Texts and is shown in rad0.
                option4Texts.add(obj.getString("4"));
                option3Texts.add(obj.getString("3"));
                option2Texts.add(obj.getString("2"));
                option1Texts.add(obj.getString("1"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 100 zeros by default; zero matches no review case, so nothing is checked.
        selectedAnswers = new int[100];

        if (getIntent().getExtras() != null) {
            // getBoolean returns false when "reviewed" is missing.
            reviewed = getIntent().getExtras().getBoolean("reviewed");
        }

        currentQuestion = 0;
        score = 0;
        // The stored best is used, or 0 when none exists.
        bestScore = score;
        SharedPreferences settings2 = getSharedPreferences("MyPrefsFileGrammar", MODE_PRIVATE);
        if (settings2 != null){
            bestScore = settings2.getInt("bestscoreh2", 0);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedAnswers = extras.getIntArray("selectedarray");
        }
        // Prints one stored pick per parsed question, so the array must have at least as many
        // entries as there are questions.
        for (int i=0; i<questions.size(); i++)
            System.out.print(selectedAnswers[i] + " ");

        final String[] answerKeys = {"ansA", "ansB", "ansC", "ansD", };

        // Views are filled only when at least one question parsed; with none, the layout's own
        // texts and counters remain.
        if (questions.size() > 0 && currentQuestion < questions.size()) {
            tvCauhoi.setText((String) questions.get(currentQuestion));
            rad0.setText((String) option1Texts.get(currentQuestion));
            rad1.setText((String) option2Texts.get(currentQuestion));
            rad2.setText((String) option3Texts.get(currentQuestion));
            rad3.setText((String) option4Texts.get(currentQuestion));
            // 1-based display: index 0 shows "1", beside the total count of parsed questions.
            current_cau.setText(String.valueOf(currentQuestion+1));
            total_cau.setText(String.valueOf(questions.size()));
            System.out.println("PractiseDemo.onCreate() review = " + reviewed);
            if (reviewed && currentQuestion < questions.size()) {
                // Example: Answr "3" with selectedAnswers[0] = 3 turns rad2 blue and checks it,
                // marking a correct pick. A selectedAnswers entry of 1 instead would check rad0
                // while rad2 stays blue.
                switch (Integer.parseInt((String)correctAnswers.get(currentQuestion))) {
                    case 1:
                        rad0.setTextColor(Color.BLUE);
                        break;
                    case 2:
                        rad1.setTextColor(Color.BLUE);
                        break;
                    case 3:
                        rad2.setTextColor(Color.BLUE);
                        break;
                    case 4:
                        rad3.setTextColor(Color.BLUE);
                        break;
                }

                switch (selectedAnswers[currentQuestion]) {
                    case 1:
                        rad0.setChecked(true);
                        break;
                    case 2:
                        rad1.setChecked(true);
                        break;
                    case 3:
                        rad2.setChecked(true);
                        break;
                    case 4:
                        rad3.setChecked(true);
                        break;
                }
            }
        }

        // A new 100-slot array for the Next listener. It is separate from selectedAnswers, which
        // feeds only the review display above.
        final int[] chosenAnswers = new int[100];

        // Event Listener for the NEXT button
        btNext.setOnClickListener(
				new AdjectiveBAnswerListener(this, radioGroup, rad0, chosenAnswers, correctAnswers,
						rad1, rad2, rad3, current_cau, tvCauhoi, option1Texts, option2Texts,
						option3Texts, option4Texts, btNext));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow runs the same save-and-reset path as back. The transition set after
        // finishing gives the slide-out animation, and true marks the event handled.
        if (id == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {

        // Saves a higher score even when the user leaves without pressing back.
        if ( score > bestScore) {
            saveBestScore();
        }

        super.onPause();
        // The banner pauses after the activity and resumes after super.onResume below.
        adView.pause();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner with the activity.
        adView.destroy();
    }
}
