/*
 * Feeds a pager five placeholder pages, each a TextView showing the tabs array entry for its
 * position.
 */
package com.solnevia.kxyw.view;

import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.*;

import com.solnevia.kxyw.R;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	public MyFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Fragment getItem(int position) {
		// The position travels in arguments because the framework re-creates fragments through
		// their empty constructor and keeps their arguments.
		Fragment page = new PageFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		page.setArguments(args);
		return page;
	}

	public static class PageFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			TextView name = new TextView(getContext());
			// The tabs array needs at least five entries.
			name.setText(getResources().getStringArray(R.array.tabs)[requireArguments().getInt("position")]);
			return name;
		}
	}
}
