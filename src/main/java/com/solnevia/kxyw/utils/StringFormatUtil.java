/*
 * Returns the text between the first start and the following end, or "" if either is missing; for
 * example, "a#&b#&c" with #& and #& gives b.
 */
package com.solnevia.kxyw.utils;

public class StringFormatUtil {
	public static String cutString(String text, String start, String end) {
		int from = text.indexOf(start) + start.length();
		int to = from < start.length() ? -1 : text.indexOf(end, from);
		return to < 0 ? "" : text.substring(from, to);
	}
}
