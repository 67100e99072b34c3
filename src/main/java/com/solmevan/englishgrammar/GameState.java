/*
 * Static progress shared across screens: question number, points, and loaded question list.
 */
package com.solmevan.englishgrammar;

import java.util.ArrayList;

public class GameState {
	public static int currentQuestion;
	public static int score;
	public static ArrayList questionList = new ArrayList();
}
