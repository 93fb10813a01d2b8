/*
 * Every preference lives in the private file kxyw. Puts use apply, so reads see the new value at
 * once while the disk write happens later.
 */
package com.solnevia.kxyw.utils;

import android.content.*;

import com.solnevia.kxyw.app.App;

public class SPUtils {
	public static SharedPreferences sp() {
		return App.context.getSharedPreferences("kxyw", Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return sp().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		sp().edit().putBoolean(key, value).apply();
	}
}
