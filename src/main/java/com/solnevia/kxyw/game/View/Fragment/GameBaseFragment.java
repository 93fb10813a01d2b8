/*
 * Base for game screens: a subclass names its layout, which is inflated without attaching, and
 * fills it in initView once the view exists. Helpers cover view lookup, going back, toasts and
 * preferences.
 */
package com.solnevia.kxyw.game.View.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.*;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solnevia.kxyw.utils.SPUtils;

public abstract class GameBaseFragment extends Fragment {
	public abstract int getLayoutId();

	public abstract boolean initView();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(getLayoutId(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs after onCreateView, so findViewById below can use requireView; calling it any
		// earlier throws IllegalStateException.
		initView();
	}

	public <T extends View> T findViewById(int id) {
		return requireView().findViewById(id);
	}

	public void onBackClick() {
		requireActivity().onBackPressed();
	}

	public void showToast(String text) {
		Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
	}

	public SharedPreferences.Editor getPreferencesEditor() {
		return SPUtils.sp().edit();
	}
}
