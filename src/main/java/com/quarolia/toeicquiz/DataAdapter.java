/*
 * Loads the quiz rows from a SQLite database into raw lists of AnswerRecord and QuestionRecord.
 * Callers must call createDatabase, then openDatabase, then the two getters, then close. The
 * getters need the readable database set by openDatabase. Each getter walks its cursor row by row,
 * building one record per row from the column strings in the listed order.
 */
package com.quarolia.toeicquiz;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class DataAdapter {
	private final Context context;
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	public DataAdapter(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(this.context);
	}

	/**
	 * An IOException from the helper is logged and rethrown as an Error, which ends the app
	 * instead of letting it run without data. It returns this so calls can be chained.
	 */
	public DataAdapter createDatabase() {
		try {
			dbHelper.createDatabase();
		} catch (IOException ioe) {
			Log.e("DataAdapter", ioe.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * The helper is opened and closed once before getReadableDatabase is fetched, so the queries
	 * below run on a database handle obtained after that open.
	 */
	public DataAdapter openDatabase() {
		try {
			dbHelper.openDatabase();
			dbHelper.close();
			database = dbHelper.getReadableDatabase();
		} catch (SQLException sqle) {
			Log.e("DataAdapter", "open >>" + sqle.toString());
			throw sqle;

		}
		return this;
	}

	public void close() {
		dbHelper.close();
	}

	public ArrayList getAnswers() {
		String table = "Answer";
		ArrayList answers = new ArrayList();
		Cursor cursor = null;
		try {
			String[] columnNames = new String[] { "Id", "Q_Id",
					"Answer1", "Answer2", "Answer3", "Answer4", "Answer" };
			// Columns are read by position, so the order of columnNames must match the
			// AnswerRecord constructor arguments. No orderBy is given, so rows keep the order the
			// query returns.
			cursor = database.query(table, columnNames, "Id", null, null, null,
					null);
			// An empty table skips the loop and returns an empty list.
			if (cursor.moveToFirst()) {
				do {
					AnswerRecord answer = new AnswerRecord(
							cursor.getString(0), cursor.getString(1),
							cursor.getString(2), cursor.getString(3),
							cursor.getString(4), cursor.getString(5),
							cursor.getString(6));
					answers.add(answer);
				} while (cursor.moveToNext());
			}

		} catch (SQLException sqle) {
			Log.e("DataAdapter", "getTestData >>" + sqle.toString());
			throw sqle;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return answers;
	}
	
	/**
	 * Works the same way as getAnswers, with three columns passed by position to QuestionRecord.
	 */
	public ArrayList getQuestions() {
		String table = "Question";
		ArrayList questions = new ArrayList();
		Cursor cursor = null;
		try {
			String[] columnNames = new String[] { "ID", "TypeID",
					"Question" };
			cursor = database.query(table, columnNames, "ID", null, null, null,
					null);
			if (cursor.moveToFirst()){
				do {
					QuestionRecord question = new QuestionRecord(
							cursor.getString(0), cursor.getString(1),
							cursor.getString(2));
					questions.add(question);
				} while (cursor.moveToNext());
			}

		} catch (SQLException sqle) {
			Log.e("DataAdapter", "getTestData >>" + sqle.toString());
			throw sqle;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return questions;
	}

}
