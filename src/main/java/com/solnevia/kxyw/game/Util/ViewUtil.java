/*
 * Shows a one-checkbox music setting on ActivityUtil's current activity; each toggle updates
 * ValueUtil.toPlayMusic and applies key_toPlayMusic through the caller's editor.
 */
package com.solnevia.kxyw.game.Util;

import android.app.AlertDialog;
import android.content.SharedPreferences;

public class ViewUtil {
	public static AlertDialog getSettingDialog(SharedPreferences.Editor editor) {
		return new AlertDialog.Builder(ActivityUtil.getInstance().currentActivity()).setTitle("设置")
				.setMultiChoiceItems(new String[]{"背景音乐"}, new boolean[]{ValueUtil.toPlayMusic}, (dialog, which, on) -> {
					ValueUtil.toPlayMusic = on;
					editor.putBoolean("key_toPlayMusic", on).apply();
				}).show();
	}
}
