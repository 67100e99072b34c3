/*
 * Carries one question row as public String fields set once by the constructor, ids included.
 */
package com.quarolia.toeicquiz;

/**
 * One row of the Question table.
 */
public class QuestionRecord {
	public String id;
	public String typeId;
	public String question;

	public QuestionRecord(String id, String typeId, String question) {
		this.id = id;
		this.typeId = typeId;
		this.question = question;
	}
}
