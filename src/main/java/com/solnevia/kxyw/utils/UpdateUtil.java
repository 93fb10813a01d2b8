/*
 * Asks the server for the latest version. When its version_code exceeds the installed one, a
 * dialog offers to open its url; otherwise it can toast that the app is current.
 */
package com.solnevia.kxyw.utils;

import android.app.*;
import android.content.Intent;
import android.net.Uri;

import com.solnevia.kxyw.data.http.Api;

public class UpdateUtil {
	public static void check(Activity activity, boolean isShowToast) {
		Api.call(Api.INSTANCE.latestVersion(), version -> {
			// For example, a server value of 2 against an installed 1 shows the dialog. Errors,
			// including a failed package lookup, are dropped by Api.call.
			if (version.get("version_code").getAsInt() > activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0).versionCode) {
				new AlertDialog.Builder(activity).setTitle("发现新版本")
						.setPositiveButton("更新", (dialog, which) -> activity.startActivity(
								new Intent(Intent.ACTION_VIEW, Uri.parse(version.get("url").getAsString())))).show();
			} else if (isShowToast) {
				ToastUtil.showToastLong("已是最新版本");
			}
		});
	}
}
