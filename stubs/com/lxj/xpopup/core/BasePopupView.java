package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for XPopup's base of popups (not served): shows its layout over the activity. */
public abstract class BasePopupView extends FrameLayout {
	public BasePopupView(Context context) {
		super(context);
	}

	protected abstract int getImplLayoutId();

	protected void onCreate() {
	}

	public BasePopupView show() {
		inflate(getContext(), getImplLayoutId(), this);
		((Activity) getContext()).<ViewGroup>findViewById(android.R.id.content).addView(this);
		onCreate();
		return this;
	}

	public void dismiss() {
		((ViewGroup) getParent()).removeView(this);
	}
}
