/*
 * Shows the list of grammar practice sections with each one's question total and best score, and
 * opens the matching practice activity when a row is tapped. onCreate loads the titles and calls
 * setupList, which builds the adapter and registers MainTestItemClickListener with one intent per
 * section. onResume reads the 22 best scores from shared preferences under "bestscoreh0" to
 * "bestscoreh21", copies them into the scores array and sets a new adapter. This refreshes each
 * row after a practice screen stores a new best.
 */
package english.practice.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solmevan.englishgrammar.R;

public class MainTest extends Activity {

    // dung cho hien thi list
    private ListView listView;
    private ArrayAdapter adapter;
    String titles[];

    private Boolean reviewed = false;

    // Best Score for individual pratice
    private int bestScore0;
    private int bestScore1;
    private int bestScore2;
    private int bestScore3;
    private int bestScore4;
    private int bestScore5;
    private int bestScore6;
    private int bestScore7;
    private int bestScore8;
    private int bestScore9;
    private int bestScore10;
    private int bestScore11;
    private int bestScore12;
    private int bestScore13;
    private int bestScore14;
    private int bestScore15;
    private int bestScore16;
    private int bestScore17;
    private int bestScore18;
    private int bestScore19;
    private int bestScore20;
    private int bestScore21;

    /**
     * Filled when the instance is built, while every bestScore field is still 0. ints are copied
     * by value, so later writes to the fields do not reach this array, and onResume copies them in
     * one by one.
     */
    int[] scores = {bestScore0, bestScore1, bestScore2, bestScore3, bestScore4, bestScore5,
            bestScore6, bestScore7, bestScore8, bestScore9, bestScore10, bestScore11,
            bestScore12, bestScore13, bestScore14, bestScore15, bestScore16, bestScore17,
            bestScore18, bestScore19, bestScore20, bestScore21};

    // so cau hoi cua tung phan grammar
    int[] singleTotals = {7, 35, 23, 8, 26, 19, 24, 99, 25, 24,
            15, 25, 15, 15, 15, 25, 50, 12, 25, 25, 17, 10};

    public void setupList() {

        // setup cho ListView
        listView = (ListView) findViewById(R.id.lvPractice);

        // This first adapter shows the zero-filled scores until onResume replaces it with stored
        // values.
        adapter = new PracticeListAdapter(this,
                R.layout.interpractice,
                titles,
                singleTotals,
                scores
        );

        listView.setAdapter(adapter);

        // dinh nghia cac intent tuong ung voi tung phan grammar
        final Intent i0 = new Intent(MainTest.this, AdverbsPractice.class);
        final Intent i1 = new Intent(MainTest.this, AdjectiveAPractice.class);
        final Intent i2 = new Intent(MainTest.this, AdjectiveBPractice.class);
        final Intent i3 = new Intent(MainTest.this, AppropriatePractice.class);
        final Intent i4 = new Intent(MainTest.this, ArticlesPractice.class);
        final Intent i5 = new Intent(MainTest.this, CorrectWordPractice.class);
        final Intent i6 = new Intent(MainTest.this, FormOfNounPractice.class);
        final Intent i7 = new Intent(MainTest.this, GeneralQuestPractice.class);
        final Intent i8 = new Intent(MainTest.this, GerundsPractice.class);
        final Intent i9 = new Intent(MainTest.this, HomoPractice.class);
        final Intent i10 = new Intent(MainTest.this, IdiomsPractice.class);
        final Intent i11 = new Intent(MainTest.this, IfandLessPractice.class);
        final Intent i12 = new Intent(MainTest.this, InterjectionPractice.class);
        final Intent i13 = new Intent(MainTest.this, NounAndVerbPractice.class);
        final Intent i14 = new Intent(MainTest.this, NounCollecPractice.class);
        final Intent i15 = new Intent(MainTest.this, ParticiplePractice.class);
        final Intent i16 = new Intent(MainTest.this, PhrasesPractice.class);
        final Intent i17 = new Intent(MainTest.this, PhraseWordPractice.class);
        final Intent i18 = new Intent(MainTest.this, PluralPractice.class);
        final Intent i19 = new Intent(MainTest.this, PrepositionPractice.class);
        final Intent i20 = new Intent(MainTest.this, PronounPractice.class);
        final Intent i21 = new Intent(MainTest.this, VerbsPractice.class);

        // dang ky listener cho list
        listView.setOnItemClickListener(
                new MainTestItemClickListener(this,
                    i0,
                    i1,
                    i2,
                    i3,
                    i4,
                    i5,
                    i6,
                    i7,
                    i8,
                    i9,
                    i10,
                    i11,
                    i12,
                    i13,
                    i14,
                    i15,
                    i16,
                    i17,
                    i18,
                    i19,
                    i20,
                    i21
        ));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is set after super.onBackPressed so it applies to this exit.
        this.overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true); // ActionBar
        setContentView(R.layout.list_practice);

        titles = getResources().getStringArray(R.array.test_array);

        // Runs before onResume, so listView is already found when onResume sets a new adapter on
        // it.
        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes through onBackPressed so the up button gets the same slide-out animation.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        System.out.println("First.onResume() ");
        SharedPreferences pref = getSharedPreferences(
                "MyPrefsFileGrammar", MODE_PRIVATE);

        if (pref != null) {
            // Keys never written read as 0, so a section not yet practiced shows a best of 0.
            bestScore0 = pref.getInt("bestscoreh0", 0);
            bestScore1 = pref.getInt("bestscoreh1", 0);
            bestScore2 = pref.getInt("bestscoreh2", 0);
            bestScore3 = pref.getInt("bestscoreh3", 0);
            bestScore4 = pref.getInt("bestscoreh4", 0);
            bestScore5 = pref.getInt("bestscoreh5", 0);
            bestScore6 = pref.getInt("bestscoreh6", 0);
            bestScore7 = pref.getInt("bestscoreh7", 0);
            bestScore8 = pref.getInt("bestscoreh8", 0);
            bestScore9 = pref.getInt("bestscoreh9", 0);
            bestScore10 = pref.getInt("bestscoreh10", 0);
            bestScore11 = pref.getInt("bestscoreh11", 0);
            bestScore12 = pref.getInt("bestscoreh12", 0);
            bestScore13 = pref.getInt("bestscoreh13", 0);
            bestScore14 = pref.getInt("bestscoreh14", 0);
            bestScore15 = pref.getInt("bestscoreh15", 0);
            bestScore16 = pref.getInt("bestscoreh16", 0);
            bestScore17 = pref.getInt("bestscoreh17", 0);
            bestScore18 = pref.getInt("bestscoreh18", 0);
            bestScore19 = pref.getInt("bestscoreh19", 0);
            bestScore20 = pref.getInt("bestscoreh20", 0);
            bestScore21 = pref.getInt("bestscoreh21", 0);
        }

        // Needed because scores holds copies taken at construction; for example, a stored
        // "bestscoreh12" of 14 reaches row 12 only through this assignment.
        scores[0] = bestScore0;
        scores[1] = bestScore1;
        scores[2] = bestScore2;
        scores[3] = bestScore3;
        scores[4] = bestScore4;
        scores[5] = bestScore5;
        scores[6] = bestScore6;
        scores[7] = bestScore7;
        scores[8] = bestScore8;
        scores[9] = bestScore9;
        scores[10] = bestScore10;
        scores[11] = bestScore11;
        scores[12] = bestScore12;
        scores[13] = bestScore13;
        scores[14] = bestScore14;
        scores[15] = bestScore15;
        scores[16] = bestScore16;
        scores[17] = bestScore17;
        scores[18] = bestScore18;
        scores[19] = bestScore19;
        scores[20] = bestScore20;
        scores[21] = bestScore21;

        // A fresh adapter on every resume picks up scores saved while a practice screen was open.
        // This one uses the application context, while setupList passed the activity.
        adapter = new PracticeListAdapter(
                getApplicationContext(),
                R.layout.interpractice,
                titles,
                singleTotals,
                scores
        );

        // Setting the adapter already rebinds the rows; the notify and invalidate calls request
        // another redraw on top of that.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.invalidate();

        super.onResume();
    }
}
