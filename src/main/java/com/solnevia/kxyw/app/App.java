/*
 * Stores the Application in a static context during onCreate for static helpers that have no
 * context of their own, and holds a shared sign flag and a show_ad resource switch.
 */
package com.solnevia.kxyw.app;

import android.app.Application;
import android.content.Context;

import com.solnevia.kxyw.R;

public class App extends Application {
	public static Context context;
	public static boolean isSigned;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	public static boolean isShowAd() {
		return context.getResources().getBoolean(R.bool.show_ad);
	}
}
