/*
 * Shows the level-selection screen: a vertical list built by Adapter_difficulty over
 * RoadValuesUtil.roadValuesList, a visible hint label and a return button that calls onBackClick.
 */
package com.solnevia.kxyw.game.View.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevia.kxyw.R;
import com.solnevia.kxyw.game.Adapter.Adapter_difficulty;
import com.solnevia.kxyw.game.Util.RoadValuesUtil;

/**
 * 难度选择
 */

public class DifficultyFragment extends GameBaseFragment {
    TextView difficultyHint;
    View returnButton;
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_difficulty;
    }

    @Override
    public boolean initView() {
        difficultyHint = findViewById(R.id.difficultyHint);
        returnButton = findViewById(R.id.returnButton);
        recyclerView = findViewById(R.id.recyclerView);
        returnButton.setOnClickListener(view -> onBackClick());
        // A RecyclerView lays out no rows until it has a layout manager; this default one stacks
        // entries vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new Adapter_difficulty(RoadValuesUtil.roadValuesList));
        // The hint is forced visible here, whatever the layout's default.
        difficultyHint.setVisibility(View.VISIBLE);
        difficultyHint.setText("选择关卡");
        return true;
    }
}
