/*
 * Shows one road string from RoadValuesUtil: the road argument when arguments exist, otherwise a
 * random index from 0 to size−1. The return button goes back.
 */
package com.solnevia.kxyw.game.View.Fragment;

import android.widget.TextView;

import com.solnevia.kxyw.R;
import com.solnevia.kxyw.game.Util.RoadValuesUtil;

import java.util.Random;

public class RandomRoadFragment extends GameBaseFragment {
	@Override
	public int getLayoutId() {
		return R.layout.layout_road;
	}

	@Override
	public boolean initView() {
		// A Bundle without a road key yields 0.
		int road = getArguments() != null ? getArguments().getInt("road") : new Random().nextInt(RoadValuesUtil.roadValuesList.size());
		((TextView) findViewById(R.id.tv_road)).setText(RoadValuesUtil.roadValuesList.get(road));
		findViewById(R.id.returnButton).setOnClickListener(view -> onBackClick());
		return true;
	}
}
