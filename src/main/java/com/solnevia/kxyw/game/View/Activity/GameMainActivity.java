/*
 * Opens the game: registers itself with ActivityUtil, loads the saved music setting, tells
 * MusicService to play (0) or stop (2), and hosts the game fragments in the content view.
 */
package com.solnevia.kxyw.game.View.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solnevia.kxyw.game.Util.*;
import com.solnevia.kxyw.game.Util.Services.MusicService;
import com.solnevia.kxyw.game.View.Fragment.IndexFragment;
import com.solnevia.kxyw.utils.SPUtils;

public class GameMainActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.getInstance().addActivity(this);
		ValueUtil.toPlayMusic = SPUtils.getBoolean("key_toPlayMusic", true);
		startService(new Intent(this, MusicService.class).putExtra("key_toPlayMusic", ValueUtil.toPlayMusic ? 0 : 2));
		// On recreation the fragment manager restores the shown fragment, so adding IndexFragment
		// again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IndexFragment()).commit();
		}
	}

	public void startFragment(Class<? extends Fragment> fragment, int requestCode, Bundle args, String tag) {
		// Replacing by class builds a fresh instance that carries args, and the back-stack entry
		// lets back, or GameBaseFragment.onBackClick, return to the previous fragment.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, args, tag)
				.addToBackStack(tag).commit();
	}
}
