/*
 * Runs a two-choice quiz on noun forms. onCreate reads JSON from the asset Practice/Correct Form
 * of Nouns.html and fills parallel lists of questions, correct-answer numbers and the two option
 * texts. It then shows the first question and hands the views and lists to a
 * FormOfNounAnswerListener on the Next button. The best score lives in the preferences file
 * MyPrefsFileGrammar under bestscoreh6, and onBackPressed and onPause write it only when the
 * static score beats the value loaded at creation. When launched with a true reviewed extra, the
 * first question shows its correct option in blue and the earlier choice checked.
 */
package english.practice.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

@SuppressLint("DefaultLocale")
public class FormOfNounPractice extends Activity {

    int attempts = 0;
    int storedBest = 0;
    private boolean unusedFlag = false;
    Boolean reviewed = false;
    /**
     * Static, so one value is shared by every instance of this activity. That is why onCreate and
     * onBackPressed reset it explicitly instead of relying on a fresh object.
     */
    static int currentIndex = 0;
    static int score = 0;
    /**
     * Holds the 1-based choice for each question. In review, 0 or any value other than 1 or 2
     * leaves both options unchecked.
     */
    int[] selectedAnswers;
    final ArrayList questions = new ArrayList();
    AdView adView;
    AdRequest adRequest;

    /**
     * Writes the static score unconditionally, so callers must compare it with bestScore first.
     * commit writes synchronously before returning.
     */
    public void saveBestScore() {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putInt("bestscoreh6", score);
        editor.commit();
    }

    /**
     * Must run after setContentView, because the AdView is looked up in the inflated layout. The
     * emulator is registered as a test device, so requests from it get test ads.
     */
    public void loadAds() {
        adView = (AdView) this.findViewById(R.id.adView_mainActivity);
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.setAdListener(new FormOfNounAdListener(this, this));
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Compares before zeroing score, and zeroes it afterwards so the onPause that follows
        // finishing sees 0 and skips a second write. Example: loaded best 3, score 5 gives 5
        // saved, then score becomes 0.
        currentIndex = 0;
        System.out.println("besth6 = " + bestScore);
        if (score > bestScore)
            saveBestScore();
        score = 0;
        super.onBackPressed();
    }

    /**
     * Set from preferences in onCreate and not refreshed after saveBestScore. Every later save
     * check therefore still compares against the originally loaded value.
     */
    int bestScore;

    @SuppressLint({"NewApi", "DefaultLocale"})
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.practise_two_ans);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        final TextView tvQuestion = (TextView) findViewById(R.id.tvQuestion);
        final TextView tvCurrent = (TextView) findViewById(R.id.current_cau);
        final TextView tvTotal = (TextView) findViewById(R.id.total_cau);
        final RadioGroup rbgroup = (RadioGroup) findViewById(R.id.radioGroup1);
        // Index k holds option k+1, matching the 1-based numbers in Answr and selectedAnswers.
        final RadioButton[] rb = new RadioButton[2];
        rb[0] = (RadioButton) findViewById(R.id.radio0);
        rb[1] = (RadioButton) findViewById(R.id.radio1);

        Button next = (Button) findViewById(R.id.btNext);
        loadAds();

        // Entry i of anses, ans1 and ans2 belongs to entry i of questions.
        List anses = new ArrayList();
        List ans1 = new ArrayList();
        List ans2 = new ArrayList();

        StringBuffer sbuff = new StringBuffer();
        String json;

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open("Practice/Correct Form of Nouns.html")));

            // do reading, usually loop until end of file reading
            String mLine;
            // The first line of the asset is dropped and the rest are concatenated without
            // newlines, which JSON whitespace rules tolerate.
            reader.readLine();// ko lay dong dau` tien`
            while ((mLine = reader.readLine()) != null) {
                //process line

                sbuff.append(mLine);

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
        json = sbuff.toString();


        try {
            //Create JSONObject
            JSONObject Jobj = new JSONObject(json);
            // Expected shape: an object with a string Mainhd shown as the title, and an array Sub
            // whose items each carry quetn, Answr, optns, 1 and 2.
            String strH = Jobj.getString("Mainhd");
            tvTitle.setText(strH);
            //Create JSONArray with key Sub
            JSONObject Jobj1 = new JSONObject(json);
            JSONArray jArr = Jobj1.getJSONArray("Sub");
            for (int i = 0; i < jArr.length(); i++) {
                // Every getString for an item runs before any add, so an item missing a key throws
                // before touching the lists and they stay the same length. Earlier items are kept;
                // later ones are skipped.
                JSONObject obj = jArr.getJSONObject(i);
                String question = obj.getString("quetn");
                String answer = obj.getString("Answr");
                String options = obj.getString("optns");
                String sans2 = obj.getString("2");
                String sans1 = obj.getString("1");
                questions.add(obj.getString("quetn"));
                anses.add(obj.getString("Answr"));
                ans2.add(obj.getString("2"));
                ans1.add(obj.getString("1"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Stays 100 zeros when there are no extras. With extras it is replaced by selectedarray,
        // which the print loop then indexes up to questions.size() - 1, so that extra must be at
        // least that long.
        selectedAnswers = new int[100];
        if (getIntent().getExtras() != null) {
            reviewed = getIntent().getExtras().getBoolean("reviewed");
        }
        currentIndex = 0;
        score = 0;
        bestScore = score;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFileGrammar", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            bestScore = sharedPreferences.getInt("bestscoreh6", 0);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedAnswers = bundle.getIntArray("selectedarray");
        }

        for (int i = 0; i < questions.size(); i++) {
            System.out.print(selectedAnswers[i] + " ");
        }
        String[] ansnames = new String[]{"ansA", "ansB", "ansC", "ansD"};
        // With no parsed questions the layout keeps its default texts, yet the Next listener is
        // still attached below.
        if (questions.size() > 0 && currentIndex < questions.size()) {
            tvQuestion.setText((CharSequence) questions.get(currentIndex));
            rb[0].setText((CharSequence) ans1.get(currentIndex));
            rb[1].setText((CharSequence) ans2.get(currentIndex));
            tvCurrent.setText(String.valueOf(currentIndex + 1));
            tvTotal.setText(String.valueOf(questions.size()));
            System.out.println("PractiseDemo.onCreate() review = " + reviewed);
            // in review mode, mark the correct answer in blue and check the chosen one
            if (reviewed && currentIndex < questions.size()) {
                // Answr must be a decimal integer string, since a NumberFormatException from
                // parseInt is not caught here. Example: Answr "2" turns rb[1] blue.
                switch (Integer.parseInt((String) anses.get(currentIndex))) {
                    case 1:
                        rb[0].setTextColor(Color.BLUE);
                        break;
                    case 2:
                        rb[1].setTextColor(Color.BLUE);
                        break;

                }
                switch (selectedAnswers[currentIndex]) {
                    //attempt
                    case 1:
                        rb[0].setChecked(true);
                        break;
                    case 2:
                        rb[1].setChecked(true);
                        break;

                    default:
                        break;
                }
            }

        }

        final int[] attempt = new int[100];

        next.setOnClickListener(new FormOfNounAnswerListener(this, rbgroup, rb[0], attempt, anses, rb[1],
                tvCurrent, tvQuestion, ans1, ans2, next));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up (home) item goes through onBackPressed, so the same save and reset happen before
        // the slide-right transition. Other items return the superclass result.
        boolean itemSelected = true;
        int ID = menuItem.getItemId();
        switch (ID) {
            case android.R.id.home:
                onBackPressed();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                break;
            default:
                itemSelected = super.onOptionsItemSelected(menuItem);
        }
        return itemSelected;
    }

    @Override
    protected void onPause() {

        // Covers leaving without Back, such as switching apps, where onBackPressed never runs.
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
};
