package com.solnevia.kxyw.video.tt;

import android.app.Activity;

/** Stand-in for the TT video ad: no ad SDK here, so nothing loads. */
public class TTVideoManager {
	public static final TTVideoManager INSTANCE = new TTVideoManager();

	public void loadVideo(Activity activity) {
	}
}
