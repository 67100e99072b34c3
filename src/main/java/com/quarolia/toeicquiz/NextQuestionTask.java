/*
 * Awards 10 points, raises the level and loads a fresh question, posted 3000 ms after a correct
 * pick.
 */
package com.quarolia.toeicquiz;

class NextQuestionTask implements Runnable{
	final FirstToeicGrammar quiz;
	NextQuestionTask(FirstToeicGrammar quiz){
		this.quiz = quiz;
	}
	@Override
	public void run() {
		quiz.score += 10;
		quiz.scoreText.setText(quiz.score+"");
		quiz.level++;
		quiz.refreshView();
		
	}

}
