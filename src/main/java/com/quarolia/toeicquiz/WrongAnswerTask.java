/*
 * Marks the wrong pick and the correct option, 800 ms after a wrong pick.
 */
package com.quarolia.toeicquiz;

class WrongAnswerTask implements Runnable{
	final FirstToeicGrammar quiz;
	WrongAnswerTask(FirstToeicGrammar quiz){
		this.quiz = quiz;
	}
	@Override
	public void run() {
		quiz.showWrongAnswer(quiz.index);
		
	}

}
