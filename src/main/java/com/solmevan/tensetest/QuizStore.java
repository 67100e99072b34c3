package com.solmevan.tensetest;

import java.util.ArrayList;

/**
 * Process-wide list of the quiz questions, shared by every reader.
 */
public class QuizStore {

	public static ArrayList<QuizQuestion> items = new ArrayList<QuizQuestion>();

}
