package com.solnevia.kxyw.utils;

import android.text.format.DateUtils;

public class SignUtils {
	public static final SignUtils INSTANCE = new SignUtils();

	public boolean isCurrentThree() {
		return isCurrentThree("sign_index", "sign_index_long");
	}

	/** At most three times a day: counted under countKey, the day kept under timeKey. */
	public boolean isCurrentThree(String countKey, String timeKey) {
		int count = DateUtils.isToday(SPUtils.sp().getLong(timeKey, 0)) ? SPUtils.sp().getInt(countKey, 0) : 0;
		SPUtils.sp().edit().putInt(countKey, count + 1).putLong(timeKey, System.currentTimeMillis()).apply();
		return count < 3;
	}
}
