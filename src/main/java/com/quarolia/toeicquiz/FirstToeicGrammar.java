/*
 * Runs a one-question-at-a-time grammar quiz screen. onCreate loads all rows into the static
 * QuizData lists and reads the stored best score. refreshView then shuffles and shows the first
 * question. Each answer button records the pick, disables all four and calls checkAnswer, which
 * posts delayed tasks. A correct pick highlights after 800 ms and scores, raises the level and
 * loads the next question after 3000 ms. A wrong pick paints the result after 800 ms and shows a
 * game-over dialog after 2500 ms. The best score is spread over bestScore, savedBest and the
 * "bestscore" preference key, and onPause writes the larger field back.
 */
package com.quarolia.toeicquiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevan.englishgrammar.R;

import java.util.Random;

public class FirstToeicGrammar extends Activity{
	/**
	 * Set from the stored "bestscore" in onCreate and not changed afterwards, so it holds the best
	 * score as it stood at start.
	 */
	private int bestScore;
	TextView scoreText;
	private TextView bestText;
	private TextView questionText;
	private TextView levelText;
	
	/**
	 * The slot 1..4 of the latest pick, compared by checkAnswer against the correct slot.
	 */
	private int pickedAnswer = 0;
	int score = 0;
	int level = 1;
	/**
	 * Position in questionOrder of the shown question; refreshView and loadQuestion reset it to 0
	 * each time, so every question is the first entry of a fresh shuffle.
	 */
	int index = 0;

	LinearLayout a;
	LinearLayout b;
	LinearLayout c;
	LinearLayout d;
	/**
	 * Same 1..4 pick as pickedAnswer; showWrongAnswer reads it to know which option to paint
	 * wrong.
	 */
	int answer_id = 0;
	boolean can_Answer = false;
	MediaPlayer soundPlayer;
	/**
	 * Raised by the exit and replay dialog listeners to the stored best when the score beat it;
	 * starts at 0.
	 */
	int savedBest;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            setContentView(R.layout.play);

            questionText = (TextView)findViewById(R.id.tvcauhoi);
            scoreText = (TextView)findViewById(R.id.txtDiem);
            bestText = (TextView)findViewById(R.id.txtBest);
            levelText = (TextView)findViewById(R.id.txtCau);

            tvA = (TextView)findViewById(R.id.tvA);
            tvB = (TextView)findViewById(R.id.tvB);
            tvC = (TextView)findViewById(R.id.tvC);
            tvD = (TextView)findViewById(R.id.tvD);
            imgHelpA = (ImageView)findViewById(R.id.imgHelpA);
            imgHelpB = (ImageView)findViewById(R.id.imgHelpB);
            imgHelpC= (ImageView)findViewById(R.id.imgHelpC);
            a = (LinearLayout)findViewById(R.id.btA);
            b = (LinearLayout)findViewById(R.id.btB);
            c = (LinearLayout)findViewById(R.id.btC);
            d = (LinearLayout)findViewById(R.id.btD);
            helpA = (LinearLayout)findViewById(R.id.btHelpA);
            helpB = (LinearLayout)findViewById(R.id.btHelpB);
            helpC = (LinearLayout)findViewById(R.id.btHelpC);
            DataAdapter data = new DataAdapter(this);
            data.createDatabase();
            data.openDatabase();
            // QuizData.answers receives the AnswerRecord rows (options and correct text) and
            // QuizData.questions the QuestionRecord rows with the question text. Both lists are
            // indexed by the same questionOrder value.
            QuizData.answers = data.getAnswers();
            QuizData.questions = data.getQuestions();
            data.close();
            // score is still 0 here, so bestScore stays 0 unless the preference read below
            // replaces it.
            bestScore = score;
            // A missing "bestscore" key reads as 0.
            SharedPreferences savedBestScore = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
            if(savedBestScore != null) {
            	bestScore = savedBestScore.getInt("bestscore",0);
            }
            bestText.setText(bestScore+"");
            imgHelpA.setBackgroundResource(R.drawable.helpa_selector);
            imgHelpB.setBackgroundResource(R.drawable.helpb_selector);
            imgHelpC.setBackgroundResource(R.drawable.helpc_selector);
            refreshView();

    }
    
    /**
     * Releasing the previous player first keeps at most one MediaPlayer held, so quick sounds
     * don't pile up native players.
     */
    private void playSound(int resource){
    	if (soundPlayer != null)
    		soundPlayer.release();
        soundPlayer = MediaPlayer.create(this, resource);
        soundPlayer.setVolume(60.0f, 60.0f);
        soundPlayer.start();
    }
	private static Random rng;
	/**
	 * A shuffled order of the row indexes 0..399, each once. Every entry is used as a list index,
	 * so both lists need at least 400 rows.
	 */
	int[] questionOrder = new int[400];
	/**
	 * Refilling 0..399 before each shuffle makes every call independent of the previous order.
	 */
	public void shuffleQuestions(){
		for(int i = 0; i < 400; i++){
			questionOrder[i] = i;
		}
		shuffle(questionOrder);
	}
	/**
	 * Fisher–Yates shuffle: for i from length down to 2, the element at i-1 is swapped with a
	 * random slot in 0..i-1. For 400 entries that is 399 swaps, and each order is equally likely.
	 * The Random is created lazily once and shared.
	 */
	public static void shuffle(int[] array){
		if( rng == null ){
			rng = new Random();
		}
		int count = array.length;
		for(int i = count; i > 1; i--){
			swap(array, i - 1, rng.nextInt(i));
		}
	}
	private static void swap(int[] array, int i, int j){
		int temp = array[i];
		array[i] = array[j];
		array[j] = temp;
	}

	// cho hien thi dap an dung
	public void showCorrectAnswer(int index){
		System.out.println("showCorrectAnswer");

		int ans = 0;
		System.out.println("Answer = "
				+ QuizData.answers.get(questionOrder[index]).correctAnswer);
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer1))
			ans = 1;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer2))
			ans = 2;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer3))
			ans = 3;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer4))
			ans = 4;
		System.out.println("FirstToeicGrammar.showCorrectAnswer() ans = " +ans);
		switch (ans) {
		case 1:
				a.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		case 2:
				b.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		case 3:
				c.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		case 4:
				d.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		}
		playSound(R.raw.correct);
	}
//check dap an dung hay sai
	public boolean isCorrectAnswer(int picked, int index) {
		System.out.println("FirstToeicGrammar.isCorrectAnswer()");
		int mCorrect = 0;
		System.out.println("answer = "
				+ QuizData.answers.get(questionOrder[index]).correctAnswer);
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer1))
			mCorrect = 1;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer2))
			mCorrect = 2;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer3))
			mCorrect = 3;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer4))
			mCorrect = 4;
		
		System.out.println("mCorrect = " + mCorrect + "  correctAns = " + picked);
		if (mCorrect != picked) {
			return false;
		}
			return true;
	}
	public void showCorrectAnswerToast(){
		Toast.makeText(getApplicationContext(),
				"Correct answer is "+ QuizData.answers.get(questionOrder[index]).correctAnswer, Toast.LENGTH_LONG).show();
	}

	/**
	 * Paints the user's pick (answer_id) red and the correct slot green. For example, pick 2 with
	 * correct slot 4 marks b wrong and d correct. If the pick equals the correct slot, only that
	 * option turns green. The wrong sound plays in every case.
	 */
	public void showWrongAnswer(int index) {
		System.out.println("FirstToeicGrammar.showWrongAnswer()");
		int ans = 0;
		System.out.println("answer = "
				+ QuizData.answers.get(questionOrder[index]).correctAnswer);
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer1))
			ans = 1;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer2))
			ans = 2;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer3))
			ans = 3;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer4))
			ans = 4;
		System.out.println("wrong ans = " + ans + "  id_answer = " + answer_id);
		switch (answer_id) {
		case 1:
			if(answer_id==ans)
				a.setBackgroundResource(R.drawable.correct_answer_state);
			else{
				a.setBackgroundResource(R.drawable.wrong_answer_state);
				if(ans == 2)
					b.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 3)
					c.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 4)
					d.setBackgroundResource(R.drawable.correct_answer_state);
			}
			break;
		case 2:
			if(answer_id==ans)
				b.setBackgroundResource(R.drawable.correct_answer_state);
			else{
				b.setBackgroundResource(R.drawable.wrong_answer_state);
				if(ans == 1)
					a.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 3)
					c.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 4)
					d.setBackgroundResource(R.drawable.correct_answer_state);
			}
			
			break;
		case 3:
			if(answer_id==ans)
				c.setBackgroundResource(R.drawable.correct_answer_state);
			else{
				c.setBackgroundResource(R.drawable.wrong_answer_state);
				if(ans == 2)
					b.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 1)
					a.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 4)
					d.setBackgroundResource(R.drawable.correct_answer_state);
			}
			break;
		case 4:
			if(answer_id==ans)
				d.setBackgroundResource(R.drawable.correct_answer_state);
			else{
				d.setBackgroundResource(R.drawable.wrong_answer_state);
				if(ans == 2)
					b.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 3)
					c.setBackgroundResource(R.drawable.correct_answer_state);
				if(ans == 1)
					a.setBackgroundResource(R.drawable.correct_answer_state);
			}
			break;
		}
		playSound(R.raw.wrong);

	}
	// press button answerA
	public void btA(View v) {
		answer_id = 1;
		a.setEnabled(false);
		b.setEnabled(false);
		c.setEnabled(false);
		d.setEnabled(false);
		pickedAnswer = 1;
		checkAnswer();
	}
	// press button answerB
		public void btB(View v) {
			System.out.println("btB");
			answer_id = 2;
			a.setEnabled(false);
			b.setEnabled(false);
			c.setEnabled(false);
			d.setEnabled(false);
			pickedAnswer = 2;
			checkAnswer();
		}

	// btC
	public void btC(View v) {
		answer_id = 3;
		b.setEnabled(false);
		a.setEnabled(false);
		c.setEnabled(false);
		d.setEnabled(false);
		pickedAnswer = 3;
		checkAnswer();

	}
	//btD
	public void btD(View v) {
		answer_id = 4;
		b.setEnabled(false);
		c.setEnabled(false);
		a.setEnabled(false);
		d.setEnabled(false);
		pickedAnswer = 4;
		checkAnswer();
	}
	
	ImageView imgHelpA;
	ImageView imgHelpB;
	ImageView imgHelpC;
	LinearLayout helpA;
	LinearLayout helpB;
	LinearLayout helpC;
	TextView tvA;
	TextView tvB;
	TextView tvC;
	TextView tvD;
	
	/**
	 * Fifty-fifty help: it highlights the correct slot and one fixed other slot, pairing 1 with 4,
	 * 2 with 3, 3 with 1 and 4 with 2. If no slot matches, nothing is highlighted, but the help is
	 * still used up.
	 */
	public void btHelpA(View v) {
		int ans = 0;
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer1))
			ans = 1;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer2))
			ans = 2;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer3))
			ans = 3;
		else
		if(QuizData.answers.get(questionOrder[index]).correctAnswer.equals(QuizData.answers.get(questionOrder[index]).answer4))
			ans = 4;
		switch (ans) {
		case 1:
			a.setBackgroundResource(R.drawable.two_correct_button_selector);
			d.setBackgroundResource(R.drawable.two_correct_button_selector);					
			break;
		case 2:
			b.setBackgroundResource(R.drawable.two_correct_button_selector);
			c.setBackgroundResource(R.drawable.two_correct_button_selector);
			
			break;
		case 3:
			c.setBackgroundResource(R.drawable.two_correct_button_selector);
			a.setBackgroundResource(R.drawable.two_correct_button_selector);
			break;
		case 4:
			d.setBackgroundResource(R.drawable.two_correct_button_selector);
			b.setBackgroundResource(R.drawable.two_correct_button_selector);
			break;
		}
		disableHelpA();
	}
	
	/**
	 * Skips to a fresh question without changing score or level. enableAnswerButtons also resets
	 * the backgrounds, clearing any fifty-fifty highlight.
	 */
	public void btHelpB(View v) {
		loadQuestion();
		disableHelpB();
		enableAnswerButtons();
	}
	
	public void btHelpC(View v) {
		v.playSoundEffect(SoundEffectConstants.CLICK);
		showCorrectAnswerToast();
		disableHelpC();

	}
	
    /**
     * Reshuffles and shows the first entry, like refreshView, but leaves the score, level, best
     * texts and answer button states unchanged.
     */
    public void loadQuestion(){
    	index = 0;
        shuffleQuestions();
        tvA.setText(QuizData.answers.get(questionOrder[index]).answer1); 
        tvB.setText(QuizData.answers.get(questionOrder[index]).answer2); 
        tvC.setText(QuizData.answers.get(questionOrder[index]).answer3); 
        tvD.setText(QuizData.answers.get(questionOrder[index]).answer4); 
        questionText.setText(QuizData.questions.get(questionOrder[index]).question);
    }

	/**
	 * The best label shows the largest known best: for example bestScore 50, savedBest 0, score 30
	 * gives 50; with score 60 the first test fails and 60 is shown; with all zero, savedBest 0 is
	 * shown.
	 */
	public void refreshView(){
        shuffleQuestions();
        
        index = 0;
        enableAnswerButtons();
        if(bestScore > 0 && score <= bestScore && bestScore > savedBest) {
        	bestText.setText(bestScore+"");
        }
        else if(score > savedBest)
        	bestText.setText(score+"");
        else
        	bestText.setText(savedBest+"");
        levelText.setText("level "+level);
        scoreText.setText(score+"");
        tvA.setText(QuizData.answers.get(questionOrder[index]).answer1); 
        tvB.setText(QuizData.answers.get(questionOrder[index]).answer2); 
        tvC.setText(QuizData.answers.get(questionOrder[index]).answer3); 
        tvD.setText(QuizData.answers.get(questionOrder[index]).answer4); 
        questionText.setText(QuizData.questions.get(questionOrder[index]).question);

    }
	
	/**
	 * Each Handler binds to the calling thread's looper, here the UI thread, so the posted tasks
	 * may touch views. On a correct pick, 800 ms after the pick the correct option is highlighted.
	 * At 3000 ms the score rises by 10 and the next question loads.
	 */
	public void checkAnswer(){
		if(isCorrectAnswer(pickedAnswer,index)){
			String diem = "Bạn có " + (score+10) + " nghìn";
			System.out.println("correct index = "+index );
			new Handler().postDelayed(new CorrectAnswerTask(this),800);
			new Handler().postDelayed(new NextQuestionTask(this),3000);
		}
		else{
			System.out.println("wrong");
			// The wrong branch paints the result at 800 ms and shows the dialog at 2500 ms. The
			// dialog can't be cancelled, so only its exit or replay buttons close it.
			new Handler().postDelayed(new WrongAnswerTask(this),800);
			Dialog wrong_dialog = new Dialog(this);
			 wrong_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 wrong_dialog.setContentView(R.layout.wrong_dialog);
			 wrong_dialog.setCancelable(false);
			 TextView diem = (TextView)wrong_dialog.findViewById(R.id.tvDiem);
			 TextView best = (TextView)wrong_dialog.findViewById(R.id.tvBest);
			 TextView tvnew = (TextView) wrong_dialog.findViewById(R.id.tvNew);
			 // For example, score 40, bestScore 30 and savedBest 0 give previousBest 30; the "new"
			 // label appears because 40 > 30, and 40 is shown as best. A tie doesn't count as a
			 // new best.
			 int previousBest = Math.max(bestScore, savedBest);
			 int shownBest = Math.max(score, previousBest);
			 if(score>previousBest){
				 tvnew.setVisibility(View.VISIBLE);
			 }
			 diem.setText("- New Score:  "+score);
			 best.setText("- Best Score:  "+shownBest);
			 
			 Button exit = (Button)wrong_dialog.findViewById(R.id.bt_exit);
			 Button replay = (Button)wrong_dialog.findViewById(R.id.bt_replay);
			 
			 exit.setOnClickListener(new ExitConfirmListener(this,wrong_dialog));
			 replay.setOnClickListener(new ReplayClickListener(this,wrong_dialog));
			 new Handler().postDelayed(new ShowDialogTask(this,wrong_dialog),2500);
		}
		
	}
	
	/**
	 * Restores the default backgrounds as well as enabling, which removes the correct, wrong and
	 * fifty-fifty markings left from the previous question.
	 */
	public void enableAnswerButtons(){
		a.setBackgroundResource(R.drawable.answer_button_selector);
		b.setBackgroundResource(R.drawable.answer_button_selector);
		c.setBackgroundResource(R.drawable.answer_button_selector);
		d.setBackgroundResource(R.drawable.answer_button_selector);
		a.setEnabled(true);
		b.setEnabled(true);
		c.setEnabled(true);
		d.setEnabled(true);
	 }
	/**
	 * Called when a new game starts, so each help is usable once per game.
	 */
	public void enableHelpButtons(){
		helpA.setEnabled(true);
		helpB.setEnabled(true);
		helpC.setEnabled(true);
		helpA.setBackgroundResource(R.drawable.help_button_selector);
		helpB.setBackgroundResource(R.drawable.help_button_selector);
		helpC.setBackgroundResource(R.drawable.help_button_selector);
		imgHelpA.setBackgroundResource(R.drawable.helpa_selector);
		imgHelpB.setBackgroundResource(R.drawable.helpb_selector);
		imgHelpC.setBackgroundResource(R.drawable.helpc_selector);
	 }
	
	
	public void disableHelpA() {
		helpA.setEnabled(false);
		helpA.setBackgroundResource(R.drawable.help_bg_disable);
		imgHelpA.setBackgroundResource(R.drawable.helpa_dim);
	}
	

	public void disableHelpB() {
		helpB.setEnabled(false);
		helpB.setBackgroundResource(R.drawable.help_bg_disable);
		imgHelpB.setBackgroundResource(R.drawable.helpb_dim);
	}
	public void disableHelpC() {
		helpC.setEnabled(false);
		helpC.setBackgroundResource(R.drawable.help_bg_disable);
		imgHelpC.setBackgroundResource(R.drawable.helpc_dim);
	}
	
	public void showExitDialog() {
		 Dialog dg = new Dialog(this);
		 dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dg.setContentView(R.layout.exit_toeic_quiz_dialog);
		 TextView titleView = (TextView) dg.findViewById(R.id.tvDescription);
		 titleView.setText("Do you want to exit?");
		 Button yes = (Button)dg.findViewById(R.id.bt_yes);
		 Button no = (Button)dg.findViewById(R.id.bt_no);
		 // Yes and no are handled by listeners that get this activity and the dialog.
		 yes.setOnClickListener(new ScoreSaveListener(this,dg));
		 no.setOnClickListener(new DialogCancelListener(this,dg));
		 dg.show();
	}
						
	@Override
	    public void onBackPressed() {
		showExitDialog();
	
	    
}
	 @Override
	protected void onResume() {
	    super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Frees the last player created by playSound.
		if (soundPlayer != null)
			soundPlayer.release();
		super.onDestroy();
	}
     
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
        switch (item.getItemId()) {
        // Respond to the action bar's Up/Home button
        case android.R.id.home:
           
           // Up/Home shares the back path, so it also asks before leaving.
           onBackPressed();
           return true;
     }
       return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
    	SharedPreferences savedBestScore = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
    	SharedPreferences.Editor editor = savedBestScore.edit();
    	if(savedBest > bestScore)
    		editor.putInt("bestscore", savedBest);
    	else
    		editor.putInt("bestscore", bestScore);
    	editor.commit();
		super.onPause();
    }
    
}
