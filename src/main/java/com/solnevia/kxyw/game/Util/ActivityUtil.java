/*
 * Singleton that remembers the most recently added activity; each add replaces the last one, and
 * finishActivity needs an activity to have been added first.
 */
package com.solnevia.kxyw.game.Util;

import android.app.Activity;

public class ActivityUtil {
	private static final ActivityUtil INSTANCE = new ActivityUtil();
	private Activity current;

	public static ActivityUtil getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		current = activity;
	}

	public Activity currentActivity() {
		return current;
	}

	public void finishActivity() {
		current.finish();
	}
}
