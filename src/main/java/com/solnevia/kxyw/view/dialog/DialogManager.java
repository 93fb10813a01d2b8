/*
 * Singleton that shows sign, coin and reward alert dialogs through one builder. Each dialog has
 * only a positive button, which reports true and the caller's index.
 */
package com.solnevia.kxyw.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogManager {
	public static final DialogManager INSTANCE = new DialogManager();

	public interface OnDialogClickListener {
		void onClick(boolean flag, int index);
	}

	public void showSignDialog(Context context, OnDialogClickListener listener) {
		show(context, "每日签到", "今天还没有签到", "签到", listener, 0);
	}

	public void showCommonGoldDialog(Context context, String title, int point, int index, OnDialogClickListener listener) {
		// For example, point 10 and index 3 show 获得10金币, and pressing the button calls
		// onClick(true, 3).
		show(context, title, "获得" + point + "金币", "翻倍领取", listener, index);
	}

	public void showCommonRewardDialog(Context context, int point) {
		// Acknowledgement only; its listener does nothing.
		show(context, "领取成功", "获得" + point + "金币", "好的", (flag, index) -> { }, 0);
	}

	private void show(Context context, String title, String message, String action,
					  OnDialogClickListener listener, int index) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(action, (dialog, which) -> listener.onClick(true, index)).show();
	}
}
