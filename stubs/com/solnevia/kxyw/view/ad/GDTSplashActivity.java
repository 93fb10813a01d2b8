package com.solnevia.kxyw.view.ad;

import android.app.Activity;
import android.os.Bundle;

import com.solnevia.kxyw.ui.MainActivity;

/** Stand-in for the GDT splash ad: no ad SDK here, so it goes on to the main screen at once. */
public class GDTSplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.start(this);
		finish();
	}
}
