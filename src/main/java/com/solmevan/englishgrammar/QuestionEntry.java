/*
 * One puzzle: a numeric id as text, the hint shown, the expected answer.
 */
package com.solmevan.englishgrammar;

class QuestionEntry {
	public String id;
	public String hint;
	public String answer;

	public QuestionEntry(String id, String hint, String answer) {
		this.id = id;
		this.hint = hint;
		this.answer = answer;
	}
}
