/*
 * Loads quiz questions from the SQLite database reached through DatabaseHelper; callers run
 * createDatabase, openDatabase, getQuestions and close in that order, and the two setup calls
 * return this so they can be chained.
 */
package com.solmevan.tensetest;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class DataAdapter {

	private DatabaseHelper dbHelper;

	private SQLiteDatabase database;

	private final Context context;

	public DataAdapter(Context context) {
		this.context = context;

		dbHelper = new DatabaseHelper(context);
	}

	public DataAdapter createDatabase() {
		try {
			dbHelper.createDatabase();
		} catch (IOException e) {

			Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
			// A failed create becomes an unchecked Error, ending the app instead of returning.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public DataAdapter openDatabase() {
		try {
			dbHelper.openDatabase();
			dbHelper.close();
			// The helper is closed and then reopened read-only; getQuestions queries this handle.
			database = dbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.e("DataAdapter", "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() {
		dbHelper.close();
	}

	public ArrayList getQuestions() {
		ArrayList questions = new ArrayList();
		try {
			// The selection "_id" keeps rows whose _id is non-zero and non-null in SQLite; columns
			// are read by position, in projection order, into the QuizQuestion constructor.
			Cursor mCur = database.query("Questionquiz", new String[] { "_id",
					"Question", "CaseA", "CaseB", "CaseC", "CaseD",
					"TrueCase" }, "_id", null, null, null, null);

			if (mCur.moveToFirst()) {
				do {
					QuizQuestion qq = new QuizQuestion(mCur.getString(0),
							mCur.getString(1), mCur.getString(2),
							mCur.getString(3), mCur.getString(4),
							mCur.getString(5), mCur.getString(6));
					questions.add(qq);
				} while (mCur.moveToNext());
			}
			mCur.close();
		} catch (SQLException mSQLException) {
			Log.e("DataAdapter", "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questions;
	}

}
