/*
 * Highlights the correct option for the current question; checkAnswer posts it 800 ms after a
 * correct pick.
 */
package com.quarolia.toeicquiz;

class CorrectAnswerTask implements Runnable{
	
	final FirstToeicGrammar quiz;
	CorrectAnswerTask(FirstToeicGrammar quiz){
		this.quiz = quiz;
	}
	@Override
	public void run() {
		System.out.println("correct run() index = "+quiz.index );
		quiz.showCorrectAnswer(quiz.index);
	
	}

}
