/*
 * Gson model of the popup config answer: a slot-machine flag kept as a string, and a list of named
 * prizes.
 */
package com.solnevia.kxyw.bean;

import java.util.List;

public class PopDialogBean {
	private String show_slot_machine;
	private List<PopupPrizeBean> popup_prize;

	public String getShow_slot_machine() {
		return show_slot_machine;
	}

	public List<PopupPrizeBean> getPopup_prize() {
		return popup_prize;
	}

	public static class PopupPrizeBean {
		private String name;

		public String getName() {
			return name;
		}
	}
}
