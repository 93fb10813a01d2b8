package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/** Stand-in for XPopup's builder (not served): shows the popup as it is. */
public class XPopup {
	public static class Builder {
		public Builder(Context context) {
		}

		public Builder popupAnimation(PopupAnimation animation) {
			return this;
		}

		public Builder isCenterHorizontal(boolean center) {
			return this;
		}

		public Builder offsetY(int offsetY) {
			return this;
		}

		public BasePopupView asCustom(BasePopupView popup) {
			return popup;
		}
	}
}
