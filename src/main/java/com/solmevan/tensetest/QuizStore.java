package com.solmevan.tensetest;

import java.util.ArrayList;

/**
 * Process-wide raw list, so readers must cast each element they take out.
 */
public class QuizStore {

	public static ArrayList items = new ArrayList();

}
