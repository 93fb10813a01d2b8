/*
 * Process-wide music flag, true until GameMainActivity loads the saved setting.
 */
package com.solnevia.kxyw.game.Util;

public class ValueUtil {
	public static boolean toPlayMusic = true;
}
