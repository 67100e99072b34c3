package com.quarolia.toeicquiz;

import java.util.ArrayList;

// represent all the data for the quiz
public class QuizData {
	/**
	 * Static lists, so every user of QuizData shares the same contents.
	 */
	public static ArrayList<AnswerRecord> answers = new ArrayList<AnswerRecord>();
	public static ArrayList<QuestionRecord> questions = new ArrayList<QuestionRecord>();
}
