package com.solnevia.kxyw.video.gdt;

import android.app.Activity;

/** Stand-in for the GDT video ad: no ad SDK here, so nothing loads. */
public class GDTVideoManager {
	public static final GDTVideoManager INSTANCE = new GDTVideoManager();

	public void loadVideo(Activity activity) {
	}
}
