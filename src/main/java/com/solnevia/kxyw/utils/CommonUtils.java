/*
 * Resolves a color resource through the application context, so no activity is needed.
 */
package com.solnevia.kxyw.utils;

import androidx.core.content.ContextCompat;

import com.solnevia.kxyw.app.App;

public class CommonUtils {
	public static int getColor(int resId) {
		return ContextCompat.getColor(App.context, resId);
	}
}
