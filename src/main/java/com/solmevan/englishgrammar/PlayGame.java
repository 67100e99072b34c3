/*
 * Runs a letter puzzle. Each question shows a hint text, one empty answer slot per answer
 * character, and sixteen letter tiles holding the answer's letters among random filler. Slot taps,
 * tile taps, the help button and the end of the rotate animation are handled by listener objects
 * that receive this activity and work on its package-visible fields. checkAnswer compares the
 * filled slots with the answer; a match adds 20 points, advances GameState.currentQuestion, saves
 * progress and starts a WinDelayThread. Score and current question live in static GameState
 * fields.
 */
package com.solmevan.englishgrammar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PlayGame extends Activity {

    LinearLayout answerRow1;
    LinearLayout answerRow2;
    LinearLayout hintRow1;
    LinearLayout hintRow2;
    private Button helpButton;

    private TextView questionText;
    TextView scoreText;
    TextView levelText;

    private List hintTiles;
    List<LetterButton> answerTiles;

    Animation rotateAnimation;

    MediaPlayer passSound;
    MediaPlayer wrongSound;

    String answer = "";
    boolean helpMode;

    private boolean answerFilled = false;
    int filledSlots = 0;

    private boolean soundEnabled = true;
    private String questionHint = "";
    DatabaseHelper questionLoader;

    /**
     * Builds the tile letters: sixteen random uppercase letters from A to X (codes 65 to 88), then
     * each answer character overwrites a distinct position from 0 to 14. For CAT with positions 3,
     * 11 and 0, tiles 3, 11 and 0 become C, A and T, and the rest stay filler.
     */
    private ArrayList shuffleLetters(String correctAnswer) {
        Random random = new Random();
        ArrayList puzzleLetters = new ArrayList();

        for (int i = 0; i < 16; i++) {
            puzzleLetters.add((char) (random.nextInt(24) + 65));
        }

        List randomPositions = new ArrayList();
        char[] answerArray = correctAnswer.toCharArray();
        for (char c : answerArray) {
            int pos;
            do {
                pos = random.nextInt(15);
            } while (randomPositions.contains(pos)); //while there's collisions

            // Recording the position stops a later answer letter from overwriting an earlier one,
            // so repeated letters each get their own tile.
            randomPositions.add(pos);
            puzzleLetters.set(pos, c);
        }
        return puzzleLetters;
    }

    /**
     * Rebuilds the board for GameState.currentQuestion. It finds the entry with the matching
     * numeric id, clears the old tiles, creates the slots and tiles, and shows the hint. The first
     * call comes from onCreate after the views are bound.
     */
    final void loadQuestion() {
        QuestionEntry entry = null;
        answer = "";
        filledSlots = 0;
        helpMode = false;
        questionHint = "";

        for (Iterator it = GameState.questionList.iterator(); it.hasNext(); ) {
            QuestionEntry candidate = (QuestionEntry) it.next();
            // Ids are stored as text and parsed here, so each id must be a decimal integer.
            if (Integer.parseInt(candidate.id) == GameState.currentQuestion) {
                entry = candidate;
                break;
            }
        }

        answer = entry.answer;
        questionHint = entry.hint;

        // Both lists are null on the first call, so there are no old views to remove then.
        if (answerTiles != null && hintTiles != null) {
            answerRow1.removeAllViews();
            answerRow2.removeAllViews();
            hintRow1.removeAllViews();
            hintRow2.removeAllViews();
        }

        answerTiles = new ArrayList();
        hintTiles = new ArrayList();

        levelText.setText("" + GameState.currentQuestion);
        scoreText.setText("" + GameState.score);

        answerTiles = new ArrayList();
        for (int i = 0; i < answer.length(); i++) {
            LetterButton dapan = new LetterButton(this, "", answer.charAt(i) + "");
            answerTiles.add(dapan);
            dapan.setOnClickListener(answerClickListener);
        }

        // Slots 0 to 7 go on the first row and the rest on the second; a 10-letter answer puts 8
        // slots above and 2 below.
        for (int i = 0; i < answer.length(); i++) {
            if (i < 8) {
                answerRow1.addView(answerTiles.get(i));
            } else {
                answerRow2.addView(answerTiles.get(i));
            }

        }

        hintTiles = new ArrayList();
        for (Object puzzleLetter : shuffleLetters(answer)) {
            HintButton goiy = new HintButton(this, puzzleLetter + "");

            hintTiles.add(goiy);
            goiy.setOnClickListener(hintClickListener);
        }
        // Fixed at 16 because shuffleLetters always returns sixteen letters, eight per row.
        for (int i = 0; i < 16; i++) {

            if (i < 8) {
                hintRow1.addView((View) hintTiles.get(i));
            } else {
                hintRow2.addView((View) hintTiles.get(i));
            }
        }

        // Update Question Mark text
        questionText.setText(questionHint);

        // Question 55 shows a victory dialog that back and outside taps cannot dismiss, so the
        // player must pick exit or play again.
        if (GameState.currentQuestion == 55) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Victory");
            alertDialogBuilder
                    .setMessage("Congratulations!!!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new ExitGameListener(this))
                    .setNegativeButton("Play again", new ResetGameListener(this));

            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();

        }

    }

    View.OnClickListener answerClickListener = new CellClickListener(this);
    View.OnClickListener hintClickListener = new OptionClickListener(this);

    public boolean checkAnswer() {
        boolean isRightAnswer = false;
        String userAnswer = "";

        // Empty slots contribute empty strings, so a partly filled board gives a shorter string
        // that cannot match.
        for (Object answerTile : answerTiles) {
            userAnswer += ((LetterButton) answerTile).getLabelText();
        }
        isRightAnswer = userAnswer.equals(answer);

        if (isRightAnswer == true) {
            // Each correct answer is worth 20 points.
            GameState.score += 20;
            GameState.currentQuestion++;
            questionLoader.saveProgress();
            if (passSound.isPlaying()) {
                passSound.pause();
                passSound.seekTo(0);
                passSound.start();
            }
            passSound.start();
            for (Object answerTile : answerTiles) {
                ((LetterButton) answerTile).startAnimation(rotateAnimation);
            }
            new WinDelayThread(this).start();

            return false;
        } else {
            if (wrongSound.isPlaying()) {
                wrongSound.pause();
                wrongSound.seekTo(0);
                wrongSound.start();
            } else {
                wrongSound.start();
            }
            // A wrong answer only recolours and spins the slots; the score and the question stay
            // unchanged.
            for (Object answerTile : answerTiles) {
                ((LetterButton) answerTile).label.setTextColor(Color.RED);
                ((LetterButton) answerTile).startAnimation(rotateAnimation);
            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Finishes without a custom transition; the up-button path adds the slide-right transition
        // itself.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_play_game);

        answerRow1 = (LinearLayout) findViewById(R.id.layoutDapAnDongMot);
        answerRow2 = (LinearLayout) findViewById(R.id.layoutDapAnDongHai);
        hintRow1 = (LinearLayout) findViewById(R.id.layoutGoiYDongMot);
        hintRow2 = (LinearLayout) findViewById(R.id.layoutGoiYDongHai);

        questionText = (TextView) findViewById(R.id.imgCauHoi);
        helpButton = (Button) findViewById(R.id.btnHelp);

        scoreText = (TextView) findViewById(R.id.txtDiem);
        levelText = (TextView) findViewById(R.id.txtCau);

        // Saved progress is loaded before loadQuestion builds the board for the current question.
        questionLoader = new DatabaseHelper(this);
        questionLoader.loadProgress(this);
        // get animations ready
        rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

        // init sounds
        passSound = MediaPlayer.create(this, R.raw.pass);
        wrongSound = MediaPlayer.create(this, R.raw.no);

        helpButton.setOnClickListener(new HelpClickListener(this));
        // Attached before the first board is built, ahead of any answer check that starts this
        // animation.
        rotateAnimation.setAnimationListener(new AnimationEndListener(this));
        loadQuestion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        boolean ret = false;
        if (id == android.R.id.home) {
            this.onBackPressed();
            overridePendingTransition(R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_right);
            ret = true;
        } else
            ret = super.onOptionsItemSelected(menuItem);
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees both players, so no sound can be played after this.
        passSound.release();
        wrongSound.release();
    }
}
