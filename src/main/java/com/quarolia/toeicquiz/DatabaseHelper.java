/*
 * Gives read-only access to a database file shipped in the assets. createDatabase copies that file
 * into the app's database folder, and openDatabase then opens the copy, so the two must run in
 * that order: with no copy present the open fails. close shuts both that connection and any the
 * helper opened itself. The version is fixed at 1, onUpgrade is empty and an existing copy is
 * kept, so a newer asset file never reaches a device that already has one.
 */
package com.quarolia.toeicquiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt quiz database, copied once from the app's assets to the app's database
 * folder. onCreate is empty, so the tables always come from that file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "toeic_quiz.db";
	private final Context context;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Copies the asset database when the app has no copy yet; an existing copy is kept.
	 */
	public void createDatabase() throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		// On a fresh install the databases folder may not exist yet, and FileOutputStream would
		// fail without it.
		dbFile.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
		// bytes just read, e.g. 2348 bytes arrive as 1024, 1024 and 300.
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		if (database != null) {
			database.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
