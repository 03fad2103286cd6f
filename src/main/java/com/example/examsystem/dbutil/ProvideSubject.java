/*
 * Loads every question of one course chapter into seven parallel maps that share one running key
 * starting at 1: type, question text, options a to d and answer. getSubject must run before the
 * getters, which return null until then; each call replaces all seven maps and closes the database
 * when it is done.
 */
package com.example.examsystem.dbutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class ProvideSubject {
	private SQLiteDatabase stuDb = null;
	private String table = null;
	private Map<Integer, String> mapSubject = null;

	private Map<Integer, String> mapAnswer = null;
	private Map<Integer, String> mapA = null;
	private Map<Integer, String> mapB = null;
	private Map<Integer, String> mapC = null;
	private Map<Integer, String> mapD = null;
	private Map<Integer, String> mapType = null;

	/**
	 * Course 0 to 3 picks the table; any other value keeps the table from the previous call, and
	 * on a first call leaves it null.
	 */
	public void getSubject(int course, int chapter, Context context) {
		mapSubject = new HashMap<Integer, String>();
		mapAnswer = new HashMap<Integer, String>();
		mapA = new HashMap<Integer, String>();
		mapB = new HashMap<Integer, String>();
		mapC = new HashMap<Integer, String>();
		mapD = new HashMap<Integer, String>();
		mapType = new HashMap<Integer, String>();
		stuDb = DBMananger.openDatabase(context);
		switch (course) {
		case 0:
			table = "marxism";
			break;
		case 1:
			table = "mzdsxhzgteshzylltx";
			break;
		case 2:
			table = "sxddxyyfljc";
			break;
		case 3:
			table = "zgjdsgy";
			break;
		default:
			break;
		}
		// The chapter is joined into the SQL text as a number, and rows are numbered in the order
		// the query returns them.
		String sql = "select type,subject,a,b,c,d,answer from " + table
				+ " where chapter=" + chapter;
		Cursor cursor = stuDb.rawQuery(sql, null);
		cursor.moveToFirst();
		// Keys start at 1, so a chapter with 40 rows fills keys 1 to 40 in every map, the same
		// 1-based range that RandomSubject.getRandomNumber draws from.
		int num = 1;
		while (!cursor.isAfterLast()) {
			String mType = cursor.getString(cursor.getColumnIndex("type"));
			String subject = cursor
					.getString(cursor.getColumnIndex("subject"));
			String a = cursor.getString(cursor.getColumnIndex("a"));
			String b = cursor.getString(cursor.getColumnIndex("b"));
			String c = cursor.getString(cursor.getColumnIndex("c"));
			String d = cursor.getString(cursor.getColumnIndex("d"));
			String answer = cursor.getString(cursor.getColumnIndex("answer"));
			mapType.put(num, mType);
			mapSubject.put(num, subject);
			mapA.put(num, a);
			mapB.put(num, b);
			mapC.put(num, c);
			mapD.put(num, d);
			mapAnswer.put(num, answer);
			num++;
			cursor.moveToNext();
		}
		cursor.close();
		// This also closes the handle held in DBMananger's static field, so later callers must
		// reopen it through openDatabase.
		stuDb.close();
	}

	public Map<Integer, String> getMapSubject() {
		return mapSubject;
	}

	public Map<Integer, String> getMapAnswer() {
		return mapAnswer;
	}

	public Map<Integer, String> getMapA() {
		return mapA;
	}

	public Map<Integer, String> getMapB() {
		return mapB;
	}

	public Map<Integer, String> getMapC() {
		return mapC;
	}

	public Map<Integer, String> getMapD() {
		return mapD;
	}

	public Map<Integer, String> getMapType() {
		return mapType;
	}
}
