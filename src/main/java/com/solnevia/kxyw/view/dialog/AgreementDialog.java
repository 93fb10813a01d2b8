/*
 * Agreement popup: agreeing removes it and then calls the listener, while disagreeing finishes the
 * hosting activity, so its context must be an Activity.
 */
package com.solnevia.kxyw.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.*;

import com.lxj.xpopup.core.BasePopupView;
import com.solnevia.kxyw.R;

public class AgreementDialog extends BasePopupView {
	private final onFinishListen listener;

	/**
	 * Single callback, fired when the user agrees.
	 */
	public interface onFinishListen {
		void onFinish();
	}

	public AgreementDialog(Context context, onFinishListen listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.popup_common;
	}

	@Override
	protected void onCreate() {
		((TextView) findViewById(R.id.popup_text)).setText(R.string.agreement);
		Button agree = findViewById(R.id.popup_ok);
		agree.setText("同意");
		// Dismissing first means the listener runs with the popup already gone.
		agree.setOnClickListener(v -> {
			dismiss();
			listener.onFinish();
		});
		Button disagree = findViewById(R.id.popup_cancel);
		disagree.setText("不同意");
		disagree.setOnClickListener(v -> ((Activity) getContext()).finish());
	}
}
