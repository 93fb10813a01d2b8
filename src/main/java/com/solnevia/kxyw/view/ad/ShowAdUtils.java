/*
 * A fresh coin flip on each call, true about half the time.
 */
package com.solnevia.kxyw.view.ad;

import java.util.Random;

public class ShowAdUtils {
	public static boolean randomShowAd() {
		return new Random().nextBoolean();
	}
}
