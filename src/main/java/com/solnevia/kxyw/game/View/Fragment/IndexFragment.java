/*
 * Builds the home screen by attaching click handlers to views from layout_index. Two buttons ask
 * the hosting GameMainActivity to open the level list or the random-road screen, and other buttons
 * open a settings dialog or finish the activity. The music icon flips the shared static
 * ValueUtil.toPlayMusic flag, saves it to preferences and sends the new state to MusicService,
 * keeping the three in step.
 */
package com.solnevia.kxyw.game.View.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.solnevia.kxyw.R;
import com.solnevia.kxyw.game.Util.ActivityUtil;
import com.solnevia.kxyw.game.Util.Services.MusicService;
import com.solnevia.kxyw.game.Util.ValueUtil;
import com.solnevia.kxyw.game.Util.ViewUtil;
import com.solnevia.kxyw.game.View.Activity.GameMainActivity;
import com.solnevia.kxyw.utils.ToastUtil;

public class IndexFragment extends GameBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.layout_index;
    }

    @Override
    public boolean initView() {
        findViewById(R.id.btPrimary)
                .setOnClickListener(view -> {
                    // startFragment is reached through a GameMainActivity cast, so this check
                    // sends any other host to the failure toast instead of a ClassCastException.
                    if (getActivity() instanceof GameMainActivity) {
                        ((GameMainActivity) getActivity()).startFragment(DifficultyFragment.class,
                                0, null, null);
                    } else {
                        showToast("跳转失败，请联系开发人员");
                    }
                });
        findViewById(R.id.btRandom)
                .setOnClickListener(view -> {
                    if (getActivity() instanceof GameMainActivity) {
                        ((GameMainActivity) getActivity()).startFragment(RandomRoadFragment.class
                                , 0, null, null);
                    } else {
                        showToast("跳转失败，请联系开发人员");
                    }
                });
        findViewById(R.id.btSetting)
                .setOnClickListener(view -> ViewUtil.getSettingDialog(getPreferencesEditor()));
        findViewById(R.id.btFinsh)
                .setOnClickListener(view -> ActivityUtil.getInstance().finishActivity());

        /**
         * 领取体力值
         */
        TextView tvEnergy = findViewById(R.id.tv_energy);
        findViewById(R.id.img_energy).setOnClickListener(v -> {
            ToastUtil.showToastLong("体力值领取成功");
            // Each tap sets the label to a fixed 5 rather than adding to it, and the value is not
            // stored anywhere.
            tvEnergy.setText("5");
        });
        findViewById(R.id.img_music).setOnClickListener(v -> {
            // Example: music on (true) becomes false with the "closed" toast, and the next tap
            // restores true.
            if (ValueUtil.toPlayMusic) {
                ValueUtil.toPlayMusic = false;
                ToastUtil.showToastLong("已关闭音乐");
            } else {
                ValueUtil.toPlayMusic = true;
                ToastUtil.showToastLong("已开启音乐");
            }
            SharedPreferences.Editor editor = getPreferencesEditor();
            // The key matches the Intent extra name, but here it holds a boolean.
            editor.putBoolean("key_toPlayMusic", ValueUtil.toPlayMusic);
            editor.apply();

            Intent intent = new Intent(getActivity(), MusicService.class);
            //音乐状态
            intent.putExtra("key_toPlayMusic", !ValueUtil.toPlayMusic ? 2 : 0);
            getActivity().startService(intent);
        });
        return true;
    }
}
