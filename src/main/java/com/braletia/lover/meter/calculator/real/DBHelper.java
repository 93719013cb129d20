package com.braletia.lover.meter.calculator.real;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class DBHelper extends SQLiteOpenHelper {
	private String DB_PATH;
	private static String DB_NAME = "love_db.db";
	private final Context context;
	private SQLiteDatabase db;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to
	 * the application assets and resources.
	 * 
	 * @param context
	 */
	public DBHelper(Context context) {

		// Version 3 is passed, but onCreate and onUpgrade are empty, so every table comes from the
		// database file copied out of the assets.
		super(context, DB_NAME, null, 3);
		this.context = context;

		// This must be the folder SQLiteOpenHelper uses for DB_NAME, so that checkDataBase,
		// copyDataBase and openDataBase all reach the same file.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * 
	 * @throws IOException
	 */

	public boolean createDataBase() throws IOException {
		// Returns whether the file was already there. False means it has just been copied from the
		// assets.
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// This creates the databases folder and an empty file, so the FileOutputStream below
			// has a folder to write into. The copy then overwrites the empty file.
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
		return dbExist;
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			// Any SQLiteException, such as a missing or unreadable file, counts as "not there" and
			// leads to a fresh copy.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException e) {
			// database does't exist yet.
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring byte stream.
	 */
	private void copyDataBase() throws IOException {
		InputStream myInput = context.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1 KB chunks. The loop stops when read returns -1 at end of stream.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// Opened read-only. The writing methods below get their own connection from
		// getWritableDatabase.
		db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);
		Log.e("HELP", "KING" + myPath);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void openDB() {

		try {
			this.openDataBase();
		} catch (SQLException sqle) {
			Toast.makeText(context, "Data Base are not opened" + sqle, Toast.LENGTH_LONG).show();
		}
	}

	public void closeDB() {
		db.close();
	}

	public void get_mydesireresult(int your_tag, int her_tag) {

		// The tags are ints joined into the query text. For example, 3 and 7 give "your_tag=3
		// and her_tag=7".
		String query = "Select * FROM zodic_data where your_tag=" + your_tag
				+ " and her_tag=" + her_tag;

		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {

			do {

			} while (cursor.moveToNext());
		}
		cursor.close();

	}

	public void get_sms_title() {
		String query = "Select * FROM headings";

		Cursor cursor = db.rawQuery(query, null);
		// The list is cleared first, so calling this again does not duplicate titles.
		MyData.sms_title.clear();
		if (cursor.moveToFirst()) {
			do {
				MyData.sms_title.add(cursor.getString(cursor
						.getColumnIndex("hd_title")));
			} while (cursor.moveToNext());
		}
		cursor.close();

	}

	public void get_faverot_messages() {
		String query = "Select * FROM faverot";

		Cursor cursor = db.rawQuery(query, null);
		MyData.fav_list.clear();
		if (cursor.moveToFirst()) {
			do {
				MyData.fav_list.add(cursor.getString(cursor
						.getColumnIndex("messages")));
			} while (cursor.moveToNext());
		}
		cursor.close();

	}

	public int add_fav(String title) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("messages", title);
		// insert returns the new row id, or -1 if the insert fails.
		int id = (int) db.insert("faverot", null, values);
		db.close();
		return id;
	}

	public int delete_fav(String message) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes every row whose text equals message and returns how many were removed.
		return db.delete("faverot", "messages = ?",
				new String[] { String.valueOf(message) });
	}

	/**
	 * Reads column index 3 of the last matching row. It returns 0 when no row matches, and callers
	 * treat that as "not stored yet".
	 */
	public int get_percentage(String y_name, String h_name) {
		String query = "Select * FROM love_data where your_name=? and lover_name=?";
		int percentage=0;
		Cursor cursor = db.rawQuery(query, new String[] { y_name, h_name });
		if (cursor.moveToFirst()) {
			do{
				percentage=cursor.getInt(3);
			}while (cursor.moveToNext());
		}
		cursor.close();
		return percentage;
	}

	public void add_name(String your_name, String lover_name, int ptage) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("your_name", your_name);
		values.put("lover_name", lover_name);
		// Stored under p_tage, which get_percentage reads back by position 3, so the column order
		// matters.
		values.put("p_tage", ptage);
		db.insert("love_data", null, values);
		db.close();

	}
}
