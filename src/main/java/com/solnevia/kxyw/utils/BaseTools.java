/*
 * Reads the channel string resource, and reads the clipboard's first item as text, returning an
 * empty string when there is no clip.
 */
package com.solnevia.kxyw.utils;

import android.content.*;

import com.solnevia.kxyw.R;
import com.solnevia.kxyw.app.App;

public class BaseTools {
	public static String getChannelName(Context context) {
		return context.getString(R.string.channel);
	}

	public static String getClipContent() {
		ClipData clip = ((ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		return clip == null ? "" : String.valueOf(clip.getItemAt(0).coerceToText(App.context));
	}
}
