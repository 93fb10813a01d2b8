package com.lxj.xpopup.enums;

/** Stand-in for XPopup's animations (not served). */
public enum PopupAnimation {
	ScaleAlphaFromCenter
}
