/*
 * Runs a timed four-choice tense quiz: onCreate reads the questions from the database into
 * QuizStore.items, then loadNextQuestion shows a random one and starts a 16-second QuizTimer. A
 * tap on an answer goes through btA to btD into checkAnswer, which either raises score and level
 * or costs one of three lives, each followed 2.6 s later by the next question. Fields such as
 * score, livesLost, timeUp and isPaused are package-visible because the timer and dialog listener
 * classes read and change them directly. The best score is kept in the "MyPrefsFileTense"
 * preferences under "bestscoretense", read in onCreate and written by the dialogs and onPause.
 */
package com.solmevan.tensetest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevan.englishgrammar.MainActivity;
import com.solmevan.englishgrammar.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class TenseQuizActivity extends Activity {
	private TextView questionText, bestText, levelText,
			answerAText, answerBText, answerCText, answerDText;
	TextView scoreText, timerText;
	private LinearLayout answerLayoutA, answerLayoutB, answerLayoutC,
			answerLayoutD, timerLayout;
	private ImageView life1Icon, life2Icon, life3Icon, newStarIcon;
	private MediaPlayer mediaPlayer;
	/**
	 * Shared by all instances and created lazily on the first shuffle.
	 */
	private static Random random;
	AdView adView;
	AdRequest adRequest;
	CountDownTimer timer;
	Dialog resultDialog;
	/**
	 * Option number 1 to 4 passed to isAnswerCorrect; 0 until the first tap.
	 */
	private int selectedOption = 0;
	int score = 0;
	int level = 1;
	int questionIndex = 0;
	int bestScore;
	/**
	 * Best score read from preferences in onCreate; bestScore is the in-session value set by the
	 * dialog listeners, and display code uses the larger of the two.
	 */
	private int storedBestScore;
	/**
	 * Permutation of question indices 0 to 529, rebuilt by shuffleQuestions; only the slot at
	 * questionIndex is read.
	 */
	private int[] questionOrder = new int[530];
	/**
	 * Lives lost this round, 0 to 3; reaching 3 ends the round and it is reset to 0.
	 */
	int livesLost = 0;
	/**
	 * Holds the same value as selectedOption; showWrongAnswer uses it to pick the tapped option.
	 */
	int chosenAnswer = 0;
	boolean isActive = false;
	/**
	 * Set by QuizTimer: false on every tick, true once the countdown ends.
	 */
	boolean timeUp = false;
	/**
	 * True from creation until onResume and again while the back-press dialog is open;
	 * QuizTimer.onFinish counts no life while it is set.
	 */
	boolean isPaused = true;

	/**
	 * Fisher-Yates shuffle: walking i from the length down to 2, it swaps slot i-1 with a random
	 * slot below i, so each permutation is equally likely; e.g. for {0,1,2}, i=3 swaps slot 2 with
	 * slot 0, 1 or 2, then i=2 swaps slot 1 with slot 0 or 1. Arrays of length 0 or 1 are left
	 * unchanged.
	 */
	public static void shuffle(int[] array) {
		if (random == null)
			random = new Random();
		int count = array.length;
		for (int i = count; i > 1; i--) {
			swap(array, i - 1, random.nextInt(i));
		}
	}

	private static void swap(int[] array, int i, int j) {
		int temp = array[i];
		array[i] = array[j];
		array[j] = temp;
	}

	/**
	 * Releases any previous player before creating one, so at most one MediaPlayer is held at a
	 * time; onDestroy releases the last.
	 */
	private void playSound(int id) {
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, id);
		mediaPlayer.setVolume(60, 60);
		mediaPlayer.start();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.play_new);

		questionText = (TextView) findViewById(R.id.tvcauhoi);

		scoreText = (TextView) findViewById(R.id.txtDiem);

		bestText = (TextView) findViewById(R.id.txtBest);

		levelText = (TextView) findViewById(R.id.txtCau);

		timerText = (TextView) findViewById(R.id.tvTimer);

		answerAText = (TextView) findViewById(R.id.tvA);

		answerBText = (TextView) findViewById(R.id.tvB);

		answerCText = (TextView) findViewById(R.id.tvC);

		answerDText = (TextView) findViewById(R.id.tvD);

		answerLayoutA = (LinearLayout) findViewById(R.id.btA);

		answerLayoutB = (LinearLayout) findViewById(R.id.btB);

		answerLayoutC = (LinearLayout) findViewById(R.id.btC);

		answerLayoutD = (LinearLayout) findViewById(R.id.btD);

		life1Icon = (ImageView) findViewById(R.id.life1);

		life2Icon = (ImageView) findViewById(R.id.life2);

		life3Icon = (ImageView) findViewById(R.id.life3);

		newStarIcon = (ImageView) findViewById(R.id.new_star);

		timerLayout = (LinearLayout) findViewById(R.id.llTimer);

		// The database steps must run in this order; the question list is copied into
		// QuizStore.items and the database closed before any question is shown.
		DataAdapter myDbHelper = new DataAdapter(this);
		myDbHelper = myDbHelper.createDatabase();
		myDbHelper = myDbHelper.openDatabase();
		QuizStore.items = myDbHelper.getQuestions();
		myDbHelper.close();
		// Starts from score, which is 0 here, then takes the saved best score from preferences, 0
		// if none was saved.
		storedBestScore = score;
		SharedPreferences sp = getSharedPreferences("MyPrefsFileTense",
				Context.MODE_PRIVATE);
		if (sp != null)
			storedBestScore = sp.getInt("bestscoretense", 0);
		bestText.setText(storedBestScore + "");

		// Hiệu ứng
		Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.push_down_in);
		timerLayout.startAnimation(slideUp);

		setupAd();
		// Loading the first question also starts its countdown.
		loadNextQuestion();
	}

	/**
	 * Refills questionOrder with 0 to 529 and shuffles it, so slot 0 holds a random question
	 * index; the question list needs at least 530 entries for every index to be valid.
	 */
	public void shuffleQuestions() {
		for (int i = 0; i < 530; i++) {
			questionOrder[i] = i;
		}
		this.shuffle(questionOrder);
	}

	/**
	 * The correct option number comes from comparing trueCase with caseA to caseD in that order,
	 * the first match winning; with no match the result is 0 and no option is highlighted, while
	 * the sound still plays.
	 */
	public void highlightCorrectAnswer(int questionIndex) {
		switch (QuizStore.items.get(questionOrder[questionIndex]).trueCase
				.equals(QuizStore.items.get(questionOrder[questionIndex]).caseA) ? 1
				: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
						.equals(QuizStore.items.get(questionOrder[questionIndex]).caseB) ? 2
						: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
								.equals(QuizStore.items.get(questionOrder[questionIndex]).caseC) ? 3
								: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
										.equals(QuizStore.items.get(questionOrder[questionIndex]).caseD) ? 4
										: 0)))) {
		case 1:
			answerLayoutA.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		case 2:
			answerLayoutB.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		case 3:
			answerLayoutC.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		case 4:
			answerLayoutD.setBackgroundResource(R.drawable.correct_answer_state);
			break;
		}

		playSound(R.raw.correct);
	}

	/** Show Game Result Dialog(). */
	public void showResultDialog(Context context) {
		// Builds the non-cancelable end-of-round dialog; sb is the higher of the saved and session
		// best scores and the new label shows only when score beats it, e.g. saved 10, bestScore
		// 0, score 12 shows the label and High Score 12.
		System.out.println("Main.showDialogTimer()");
		resultDialog = new Dialog(context);
		resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		resultDialog.setContentView(R.layout.timer_dialog);
		resultDialog.setCancelable(false);

		TextView tvDiem = (TextView) resultDialog.findViewById(R.id.tvDiem);
		TextView tvBest = (TextView) resultDialog.findViewById(R.id.tvBest);
		TextView tvNew = (TextView) resultDialog.findViewById(R.id.tvNew);
		int sb = Math.max(storedBestScore, bestScore);
		int newSb = Math.max(score, sb);
		if (score > sb) {
			tvNew.setVisibility(View.VISIBLE);
		}
		tvDiem.setText("- New Score:   " + score);
		tvBest.setText("- High Score:   " + newSb);

		Button btn_exit = (Button) resultDialog.findViewById(R.id.bt_exit);
		Button btn_replay = (Button) resultDialog.findViewById(R.id.bt_replay);
		final Intent i = new Intent(TenseQuizActivity.this, MainActivity.class);
		// Stops the timer, closes this dialog and saves the score before going home.
		btn_exit.setOnClickListener(new ExitDialogListener(this, i));
		btn_replay.setOnClickListener(new ReplayClickListener(this));

		resultDialog.show();
	}

	/** Check the answer and return TRUE or FALSE(). */
	public boolean isAnswerCorrect(int answer, int questionIndex) {
		// Maps trueCase to 1 to 4 as highlightCorrectAnswer does and compares it with answer; e.g.
		// trueCase equal to caseC gives 3, so only answer 3 returns true, and with no match the
		// value 0 makes every answer from 1 to 4 false.
		int rightAnswer = QuizStore.items.get(questionOrder[questionIndex]).trueCase
				.equals(QuizStore.items.get(questionOrder[questionIndex]).caseA) ? 1
				: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
						.equals(QuizStore.items.get(questionOrder[questionIndex]).caseB) ? 2
						: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
								.equals(QuizStore.items.get(questionOrder[questionIndex]).caseC) ? 3
								: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
										.equals(QuizStore.items.get(questionOrder[questionIndex]).caseD) ? 4
										: 0)));
		return rightAnswer == answer;
	}

	/** Starts the countdown timer for the current question(). */
	public void runCountTimer() {
		// Creates a 16-second countdown with one-second ticks and keeps it in timer so answer taps
		// and LeaveQuizListener can cancel it.
		System.out.println("Main.runCountTimer()");
		timer = new QuizTimer(this, 16000L, 1000L);
		timer.cancel();
		timer.start();

	}

	/** Show option correct or wrong (). */
	public void showWrongAnswer(int questionIndex) {
		// Marks the tapped option, taken from chosenAnswer, as right or wrong and, when wrong,
		// also marks the right option; the wrong sound plays on every call.
		int rightAnswer = QuizStore.items.get(questionOrder[questionIndex]).trueCase
				.equals(QuizStore.items.get(questionOrder[this.questionIndex]).caseA) ? 1
				: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
						.equals(QuizStore.items.get(questionOrder[this.questionIndex]).caseB) ? 2
						: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
								.equals(QuizStore.items.get(questionOrder[this.questionIndex]).caseC) ? 3
								: (QuizStore.items.get(questionOrder[questionIndex]).trueCase
										.equals(QuizStore.items.get(questionOrder[this.questionIndex]).caseD) ? 4
										: 0)));
		switch (chosenAnswer) {
		case 1:
			if (chosenAnswer == rightAnswer) {
				answerLayoutA
						.setBackgroundResource(R.drawable.correct_answer_state);
			} else {
				answerLayoutA
						.setBackgroundResource(R.drawable.wrong_answer_state);
				if (rightAnswer == 2) {
					answerLayoutB
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 3) {
					answerLayoutC
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 4) {
					answerLayoutD
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
			}
			break;
		case 2:
			if (chosenAnswer == rightAnswer) {
				answerLayoutB
						.setBackgroundResource(R.drawable.correct_answer_state);
			} else {
				answerLayoutB
						.setBackgroundResource(R.drawable.wrong_answer_state);
				if (rightAnswer == 1) {
					answerLayoutA
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 3) {
					answerLayoutC
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 4) {
					answerLayoutD
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
			}
			break;
		case 3:
			if (chosenAnswer == rightAnswer) {
				answerLayoutC
						.setBackgroundResource(R.drawable.correct_answer_state);
			} else {
				answerLayoutC
						.setBackgroundResource(R.drawable.wrong_answer_state);
				if (rightAnswer == 2) {
					answerLayoutB
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 1) {
					answerLayoutA
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 4) {
					answerLayoutD
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
			}
			break;
		case 4:
			if (chosenAnswer == rightAnswer) {
				answerLayoutD
						.setBackgroundResource(R.drawable.correct_answer_state);
			} else {
				answerLayoutD
						.setBackgroundResource(R.drawable.wrong_answer_state);
				if (rightAnswer == 2) {
					answerLayoutB
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 1) {
					answerLayoutA
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
				if (rightAnswer == 3) {
					answerLayoutC
							.setBackgroundResource(R.drawable.correct_answer_state);
				}
			}
			break;
		}
		playSound(R.raw.wrong);
	}

	// **** Cách giải quyết button trả lời có hiệu ứng ****
	public void btA(View v) {
		// Accepts a tap while the countdown runs or while isPaused is set; disabling all four
		// options stops a second tap from answering twice, and resetAnswerButtons enables them
		// again on the next question.
		if (!timeUp || isPaused) {
			chosenAnswer = 1;
			answerLayoutA.setEnabled(false);
			answerLayoutB.setEnabled(false);
			answerLayoutC.setEnabled(false);
			answerLayoutD.setEnabled(false);
			selectedOption = 1;
			checkAnswer();
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	public void btB(View v) {
		// Same steps as btA for option 2.
		if (!timeUp || isPaused) {
			chosenAnswer = 2;
			answerLayoutA.setEnabled(false);
			answerLayoutB.setEnabled(false);
			answerLayoutC.setEnabled(false);
			answerLayoutD.setEnabled(false);
			selectedOption = 2;
			checkAnswer();
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	public void btC(View v) {
		// Same steps as btA for option 3.
		if (!timeUp || isPaused) {
			chosenAnswer = 3;
			answerLayoutA.setEnabled(false);
			answerLayoutB.setEnabled(false);
			answerLayoutC.setEnabled(false);
			answerLayoutD.setEnabled(false);
			selectedOption = 3;
			checkAnswer();
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	public void btD(View v) {
		// Same steps as btA for option 4.
		if (!timeUp || isPaused) {
			chosenAnswer = 4;
			answerLayoutA.setEnabled(false);
			answerLayoutB.setEnabled(false);
			answerLayoutC.setEnabled(false);
			answerLayoutD.setEnabled(false);
			selectedOption = 4;
			checkAnswer();
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	/** LoadQuestion Items (). */
	public void loadNextQuestion() {
		// Starts a fresh countdown and reshuffles so questionIndex 0 points at a random question;
		// since each call shuffles the full set again, a question can come up more than once.
		runCountTimer();
		shuffleQuestions();
		questionIndex = 0;
		resetAnswerButtons();
		// The label shows the saved best while the score has not passed it and it beats the
		// session best; e.g. saved 10, session 0, score 4 shows 10, while score 11 shows 11.
		if (storedBestScore > 0 && score <= storedBestScore
				&& storedBestScore > bestScore) {
			// SET BEST SCORE
			bestText.setText(storedBestScore + "");
		} else if (score > bestScore) {
			bestText.setText(score + "");
		} else {
			bestText.setText(bestScore + "");
		}

		// SET NEW STAR ICON
		int sb = Math.max(storedBestScore, bestScore);
		int newSb = Math.max(score, sb);

		Animation rotize = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.clockwise);
		// The star spins only while the score is above both the saved and the session best.
		if (score > sb) {
			if (newStarIcon != null) {
				newStarIcon.startAnimation(rotize);
			}
		}

		levelText.setText(getResources().getString(R.string.level) + " "
				+ level);
		scoreText.setText(score + "");
		answerAText.setText(QuizStore.items.get(questionOrder[questionIndex]).caseA);
		answerBText.setText(QuizStore.items.get(questionOrder[questionIndex]).caseB);
		answerCText.setText(QuizStore.items.get(questionOrder[questionIndex]).caseC);
		answerDText.setText(QuizStore.items.get(questionOrder[questionIndex]).caseD);
		questionText.setText(QuizStore.items.get(questionOrder[questionIndex]).questionText);

	}

	/**
	 * Hides the icon matching the number of lives lost, 1 to 3, with an upward animation; any
	 * other number changes nothing, and icons stay hidden until showLifeIcons.
	 */
	public void updateLifeIcons(int countLife) {

		final Animation toTop = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.push_up_out);
		switch (countLife) {
		case 1:
			if (life1Icon != null) {
				life1Icon.setVisibility(View.GONE);
				life1Icon.startAnimation(toTop);
			}
			break;
		case 2:
			if (life2Icon != null) {
				life2Icon.setVisibility(View.GONE);
				life2Icon.startAnimation(toTop);
			}
			break;
		case 3:
			if (life3Icon != null) {
				life3Icon.setVisibility(View.GONE);
				life3Icon.startAnimation(toTop);
			}
			break;
		}
	}

	/**
	 * A right answer highlights the correct option after 800 ms and, at 2600 ms, adds one to score
	 * and level and loads the next question; a wrong answer costs a life at once, shows the
	 * colours after 800 ms and loads the next question at 2600 ms while fewer than three lives are
	 * lost.
	 */
	public void checkAnswer() {
		if (isAnswerCorrect(selectedOption, questionIndex)) {
			System.out.println("correct");
			new Handler().postDelayed(new Runnable() {
				public void run() {
					highlightCorrectAnswer(questionIndex);

				}
			}, 800);

			new Handler().postDelayed(new Runnable() {
				public void run() {
					score++;
					level++;
					loadNextQuestion();
				}
			}, 2600);

		} else {
			livesLost++;
			System.out.println("wrong countLife = " + livesLost);
			new Handler().postDelayed(new Runnable() {
				public void run() {
					showWrongAnswer(questionIndex);
				}
			}, 800);
			updateLifeIcons(livesLost);
			if (livesLost < 3) {
				new Handler().postDelayed(new Runnable() {
					public void run() {
						loadNextQuestion();
					}
				}, 2600);
			}

			// The game-over dialog is built on every wrong answer but shown only on the third lost
			// life, 2600 ms later, after livesLost is reset to 0.
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.result_dialog);
			dialog.setCancelable(false);

			TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem);
			TextView tvBest = (TextView) dialog.findViewById(R.id.tvBest);
			TextView tvNew = (TextView) dialog.findViewById(R.id.tvNew);
			int sb = Math.max(storedBestScore, bestScore);
			int newSb = Math.max(score, sb);

			if (score > sb) {
				tvNew.setVisibility(View.VISIBLE);
			}

			tvDiem.setText("- New Score:   " + score);
			tvBest.setText("- High Score:   " + newSb);
			Button btn_exit = (Button) dialog.findViewById(R.id.bt_exit); // Luu
			// score
			Button btn_replay = (Button) dialog.findViewById(R.id.bt_replay);
			final Intent i = new Intent(TenseQuizActivity.this,
					MainActivity.class);
			// Exit stores the score in preferences the same way LeaveQuizListener does before
			// returning to MainActivity.
			btn_exit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					dialog.cancel();
					dialog.dismiss();
					// LUU score
					SharedPreferences sp = getSharedPreferences(
							"MyPrefsFileTense", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putInt("bestscoretense", score);
					editor.commit();
					sp = getSharedPreferences("MyPrefsFileTense",
							Context.MODE_PRIVATE);
					if (sp != null) {
						if (score > bestScore) {
							bestScore = sp.getInt("bestscoretense", 0);
						}
					}
					startActivity(i);
					overridePendingTransition(R.anim.anim_slide_in_right,
							R.anim.anim_slide_out_right);
					TenseQuizActivity.this.finish();
				}
			});
			btn_replay.setOnClickListener(new ResetScoreListener(this, dialog));
			// **** Hien thi dialog sau 2,6s ****
			if (livesLost >= 3) {
				livesLost = 0;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						dialog.show();
					}
				}, 2600);
			}
		}
	}

	/** RESET Selected Button(). */
	public void resetAnswerButtons() {
		// Restores the default selector background and re-enables the four options that an answer
		// tap disabled.
		answerLayoutA.setBackgroundResource(R.drawable.answer_button_selector);
		answerLayoutB.setBackgroundResource(R.drawable.answer_button_selector);
		answerLayoutC.setBackgroundResource(R.drawable.answer_button_selector);
		answerLayoutD.setBackgroundResource(R.drawable.answer_button_selector);
		answerLayoutA.setEnabled(true);
		answerLayoutB.setEnabled(true);
		answerLayoutC.setEnabled(true);
		answerLayoutD.setEnabled(true);
	}

	/** ShowIcons() */
	public void showLifeIcons() {
		if (life1Icon != null) {
			life1Icon.setVisibility(View.VISIBLE);
		}
		if (life2Icon != null) {
			life2Icon.setVisibility(View.VISIBLE);
		}
		if (life3Icon != null) {
			life3Icon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads a banner ad with the emulator as a test device; a failed load shows a toast naming the
	 * error category, and onDestroy, onPause and onResume forward to adView, so this must run in
	 * onCreate first.
	 */
	public void setupAd() {
		// load ads
		adView = (AdView) this.findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}

			public void onAdFailedToLoad(int errorCode) {
				String message;
				switch (errorCode) {
				case AdRequest.ERROR_CODE_INTERNAL_ERROR:
					message = "Internal error";
					break;
				case AdRequest.ERROR_CODE_INVALID_REQUEST:
					message = "Invalid request";
					break;
				case AdRequest.ERROR_CODE_NETWORK_ERROR:
					message = "Network Error";
					break;
				case AdRequest.ERROR_CODE_NO_FILL:
					message = "No fill";
					break;
				default:
					message = "Unknown";
					break;
				}
				Toast.makeText(TenseQuizActivity.this, "Error loading ad: " + message,
						Toast.LENGTH_LONG).show();
			}
		});
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		// Releases the ad view and the last MediaPlayer from playSound.
		super.onDestroy();
		adView.destroy();
		if (mediaPlayer != null)
			mediaPlayer.release();
	}

	/**
	 * Opens a pause dialog instead of leaving: isPaused keeps an ending countdown from costing a
	 * life, bt_exit resumes through ContinueClickListener and bt_replay saves and leaves through
	 * LeaveQuizListener.
	 */
	@Override
	public void onBackPressed() {
		isPaused = true;
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.exit_dialog);
		dialog.setCancelable(false);

		TextView tvDiem = (TextView) dialog.findViewById(R.id.tvDiem);
		TextView tvBest = (TextView) dialog.findViewById(R.id.tvBest);
		TextView tvNew = (TextView) dialog.findViewById(R.id.tvNew);
		TextView tvRule = (TextView) dialog.findViewById(R.id.tvDescription);
		int sb = Math.max(storedBestScore, bestScore);
		int newSb = Math.max(score, sb);

		if (score > sb) {
			tvNew.setVisibility(View.VISIBLE);
		}

		tvDiem.setText("- New Score:   " + score);
		tvBest.setText("- High Score:   " + newSb);

		Button btn_continue = (Button) dialog.findViewById(R.id.bt_exit);
		Button btn_save_exit = (Button) dialog.findViewById(R.id.bt_replay);
		final Intent i = new Intent(TenseQuizActivity.this, MainActivity.class);
		btn_continue.setOnClickListener(new ContinueClickListener(this, dialog));
		btn_save_exit.setOnClickListener(new LeaveQuizListener(this, dialog, i));
		dialog.show();
	}

	@Override
	protected void onPause() {
		// Saves the higher of the session and stored best scores, overwriting the plain score that
		// the dialog listeners store under the same key.
		System.out.println("Main.onPause()");
		SharedPreferences sp = getSharedPreferences("MyPrefsFileTense",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (bestScore > storedBestScore)
			editor.putInt("bestscoretense", bestScore);
		else
			editor.putInt("bestscoretense", storedBestScore);
		editor.commit();
		super.onPause();
		adView.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		// Clears isPaused, so a countdown that ends from here on costs a life again.
		System.out.println("Main.onResume()");
		isPaused = false;
		super.onResume();
		adView.resume();

	}

}
