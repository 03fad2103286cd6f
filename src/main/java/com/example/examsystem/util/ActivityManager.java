/*
 * Keeps one shared list of the activities that register through the single instance. exit finishes
 * them in the order they were added and then empties the list, so a later exit finishes only
 * screens added after it.
 */
package com.example.examsystem.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every screen that registers itself, so that the whole system can be exited at once.
 */
public class ActivityManager {
	private static ActivityManager instance = null;
	private List<Activity> activityList = new LinkedList<Activity>();

	private ActivityManager() {
	}

	/**
	 * Synchronized so that two threads calling this first cannot each create their own instance
	 * and split the list.
	 */
	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * Finishes every activity that has registered itself and forgets them.
	 */
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
