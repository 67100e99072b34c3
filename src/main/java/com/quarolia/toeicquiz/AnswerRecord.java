/*
 * Carries one answer row in public, changeable String fields that the constructor fills in column
 * order, ids included as text.
 */
package com.quarolia.toeicquiz;

/**
 * One row of the Answer table: the four options and the text of the right one.
 */
public class AnswerRecord {
	public String id;
	public String qId;
	public String answer1;
	public String answer2;
	public String answer3;
	public String answer4;
	public String correctAnswer;

	/**
	 * Because correctAnswer keeps the text of the right option and not its position, finding which
	 * of answer1 to answer4 is right means matching text.
	 */
	public AnswerRecord(String id, String qId, String answer1, String answer2, String answer3,
			String answer4, String correctAnswer) {
		this.id = id;
		this.qId = qId;
		this.answer1 = answer1;
		this.answer2 = answer2;
		this.answer3 = answer3;
		this.answer4 = answer4;
		this.correctAnswer = correctAnswer;
	}
}
