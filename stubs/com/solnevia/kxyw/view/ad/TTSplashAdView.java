package com.solnevia.kxyw.view.ad;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the TT splash ad: no ad SDK here, so it hands on at once. */
public class TTSplashAdView {
	public interface TTSplashListener {
		void gotoMain();
	}

	public static void showTTAd(Activity activity, ViewGroup container, TTSplashListener listener) {
		listener.gotoMain();
	}
}
