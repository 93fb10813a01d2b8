/*
 * Wraps the user endpoints around the uid kept in preferences: login stores the server's user id
 * and open_gg, click and invite logs are sent with their answers ignored, and user-info answers
 * land in a static field.
 */
package com.solnevia.kxyw.data.model;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.solnevia.kxyw.data.AppConfigUtil;
import com.solnevia.kxyw.data.http.Api;
import com.solnevia.kxyw.utils.SPUtils;

public class MeModel {
	public static JsonObject userInfo;

	public static String uid() {
		return SPUtils.sp().getString("uid", "");
	}

	public void userLogin() {
		// If user_id is missing, get returns null and the call throws; the empty error handler
		// drops it and nothing is stored. open_gg is written only after the uid.
		Api.call(Api.INSTANCE.login(uid()), user -> {
			SPUtils.sp().edit().putString("uid", user.get("user_id").getAsString()).apply();
			AppConfigUtil.setOpenGG(user.get("open_gg").getAsInt());
		});
	}

	public void clickLog(int type, int subtype) {
		Api.call(Api.INSTANCE.clickLog(uid(), type, subtype), answer -> { });
	}

	public void clickLogType(int type) {
		clickLog(type, 0);
	}

	public void upInviteId(String inviteId) {
		Api.call(Api.INSTANCE.upInviteId(uid(), inviteId), answer -> { });
	}

	public void getUserInfo() {
		// This answer and updateUserInfo's both replace userInfo, so whichever arrives last wins.
		Api.call(Api.INSTANCE.userInfo(uid(), null, null), info -> userInfo = info);
	}

	public void updateUserInfo(Context context) {
		Api.call(Api.INSTANCE.userInfo(uid(), Build.MODEL, Build.VERSION.RELEASE),
				info -> userInfo = info);
	}
}
