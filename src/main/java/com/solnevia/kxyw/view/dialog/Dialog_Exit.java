/*
 * Confirm-exit dialog: the positive button finishes the given activity, and the negative one just
 * closes the dialog.
 */
package com.solnevia.kxyw.view.dialog;

import android.app.*;

public class Dialog_Exit extends AlertDialog {
	public Dialog_Exit(Activity activity) {
		super(activity);
		setMessage("确定要退出吗？");
		setButton(BUTTON_POSITIVE, "退出", (dialog, which) -> activity.finish());
		setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
	}
}
