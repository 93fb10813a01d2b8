/*
 * Plays the looping bgm while started with any key_toPlayMusic value except 2. A 2, or no extra at
 * all, stops the service, and its onDestroy then releases the player.
 */
package com.solnevia.kxyw.game.Util.Services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.solnevia.kxyw.R;

public class MusicService extends Service {
	private MediaPlayer player;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent.getIntExtra("key_toPlayMusic", 2) == 2) {
			stopSelf();
		} else if (player == null) {
			player = MediaPlayer.create(this, R.raw.bgm);
			player.setLooping(true);
			player.start();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
