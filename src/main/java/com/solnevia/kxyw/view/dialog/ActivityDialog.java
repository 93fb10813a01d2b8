/*
 * Popup that lists prizes under a 奖品 heading, one name per line, with a single button that
 * dismisses it.
 */
package com.solnevia.kxyw.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.*;

import com.lxj.xpopup.core.BasePopupView;
import com.solnevia.kxyw.R;
import com.solnevia.kxyw.bean.PopDialogBean;

import java.util.List;

public class ActivityDialog extends BasePopupView {
	private final List<PopDialogBean.PopupPrizeBean> prizes;

	public ActivityDialog(Context context, List<PopDialogBean.PopupPrizeBean> prizes) {
		super(context);
		this.prizes = prizes;
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.popup_common;
	}

	@Override
	protected void onCreate() {
		// For example, prizes named a and b give three lines: 奖品, a, b. An empty list leaves only
		// the heading, and a null list throws.
		StringBuilder text = new StringBuilder("奖品");
		for (PopDialogBean.PopupPrizeBean prize : prizes) {
			text.append('\n').append(prize.getName());
		}
		((TextView) findViewById(R.id.popup_text)).setText(text);
		Button close = findViewById(R.id.popup_ok);
		close.setText("知道了");
		close.setOnClickListener(v -> dismiss());
		// The shared popup_common layout has a cancel button this popup does not use, so it is
		// hidden.
		findViewById(R.id.popup_cancel).setVisibility(View.GONE);
	}
}
