package com.umeng.message;

import android.content.Context;

/** Stand-in for Umeng's PushAgent: the served push 4.2.0 fails to load under Robolectric. */
public class PushAgent {
	public static PushAgent getInstance(Context context) {
		return new PushAgent();
	}

	public void onAppStart() {
	}
}
