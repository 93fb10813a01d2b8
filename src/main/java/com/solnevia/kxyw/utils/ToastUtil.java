/*
 * Shows a long toast on the application context, so callers need no activity.
 */
package com.solnevia.kxyw.utils;

import android.widget.Toast;

import com.solnevia.kxyw.app.App;

public class ToastUtil {
	public static void showToastLong(String text) {
		Toast.makeText(App.context, text, Toast.LENGTH_LONG).show();
	}
}
