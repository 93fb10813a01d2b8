/*
 * Persists the integer open_gg in the shared preferences, which reads as 0 until a login stores
 * it.
 */
package com.solnevia.kxyw.data;

import com.solnevia.kxyw.utils.SPUtils;

public class AppConfigUtil {
	public static int getOpenGG() {
		return SPUtils.sp().getInt("open_gg", 0);
	}

	public static void setOpenGG(int openGG) {
		SPUtils.sp().edit().putInt("open_gg", openGG).apply();
	}
}
