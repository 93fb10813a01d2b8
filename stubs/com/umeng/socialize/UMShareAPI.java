package com.umeng.socialize;

import android.content.*;

/** Stand-in for Umeng's UMShareAPI (not served): no share is ever under way. */
public class UMShareAPI {
	public static UMShareAPI get(Context context) {
		return new UMShareAPI();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
