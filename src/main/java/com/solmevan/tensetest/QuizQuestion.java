/*
 * Carries one quiz row as public Strings set once by the constructor: the question, the four cases
 * A to D, and trueCase. The id is stored as text too.
 */
package com.solmevan.tensetest;

/**
 * One row of the Questionquiz table. trueCase holds the text of the right case.
 */
public class QuizQuestion {
	public String id;
	public String questionText;
	public String caseA;
	public String caseB;
	public String caseC;
	public String caseD;
	public String trueCase;

	public QuizQuestion(String id, String questionText, String caseA, String caseB, String caseC,
			String caseD, String trueCase) {
		this.id = id;
		this.questionText = questionText;
		this.caseA = caseA;
		this.caseB = caseB;
		this.caseC = caseC;
		this.caseD = caseD;
		this.trueCase = trueCase;
	}
}
