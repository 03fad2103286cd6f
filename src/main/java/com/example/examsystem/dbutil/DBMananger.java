/*
 * Opens the app's bundled SQLite question database, first copying it out of the raw resources into
 * a folder under the data directory if no file exists there yet. Each call opens a new handle,
 * keeps it in the static field and returns it; any exception is printed and the method returns
 * null.
 */
package com.example.examsystem.dbutil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.example.examsystemshou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DBMananger {
	public final static String PACKAGE_NAME = "com.example.examsystemshou";
	public final static String DATABASE_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;
	public final static String DATABASE_FILENAME = "gsh.db";
	private static SQLiteDatabase database;

	public static SQLiteDatabase openDatabase(Context context) {
		SQLiteDatabase db = null;
		try {
			String databaseFilename = DATABASE_PATH + "/"
					+ DATABASE_FILENAME;
			File dir = new File(DATABASE_PATH);
			// mkdir creates only this last folder, so its parent must already exist for the copy
			// below to succeed.
			if (!dir.exists())
				dir.mkdir();
			// copy the bundled database out of the raw resources on first use
			if (!(new File(databaseFilename)).exists()) {
				InputStream is = context.getResources().openRawResource(
						R.raw.gsh);
				FileOutputStream fos = new FileOutputStream(
						databaseFilename);
				byte[] buffer = new byte[8192];
				int count = 0;
				// The copy runs in 8 KB chunks and ends when read returns -1 at end of stream.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();

			}
			database = SQLiteDatabase.openOrCreateDatabase(
					databaseFilename, null);
			db = database;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return db;
	}
}
