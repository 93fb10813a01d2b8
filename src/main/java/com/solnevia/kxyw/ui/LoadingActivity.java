/*
 * Runs the launch flow. On create it fires a login request and shows an agreement popup until the
 * user has accepted it once. nextTodo then logs whether this is the first launch and, after one
 * second, either shows a TT splash ad in the layout's container, hands off to GDTSplashActivity,
 * or opens MainActivity. Both the agreement and first-launch states are SPUtils booleans
 * defaulting to true, so a fresh install takes the first-time branches.
 */
package com.solnevia.kxyw.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.analytics.MobclickAgent;
import com.solnevia.kxyw.R;
import com.solnevia.kxyw.app.App;
import com.solnevia.kxyw.data.AppConfigUtil;
import com.solnevia.kxyw.data.model.MeModel;
import com.solnevia.kxyw.utils.SPUtils;
import com.solnevia.kxyw.view.ad.GDTSplashActivity;
import com.solnevia.kxyw.view.ad.ShowAdUtils;
import com.solnevia.kxyw.view.ad.TTSplashAdView;
import com.solnevia.kxyw.view.dialog.AgreementDialog;

public class LoadingActivity extends FragmentActivity {
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched again while the task was only brought to front: nothing to do here
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        new MeModel().userLogin();
        // nextTodo runs directly here, or otherwise only from the agreement dialog's finish
        // callback.
        if (SPUtils.getBoolean("is_show_agreement", true)) {
            showAgreementDialog();
        } else {
            nextTodo();
        }
    }

    private void showAgreementDialog() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new AgreementDialog(this, new AgreementDialog.onFinishListen() {
                    @Override
                    public void onFinish() {
                        // The flag is cleared before continuing, so later launches take the else
                        // branch in onCreate and skip the dialog.
                        SPUtils.putBoolean("is_show_agreement", false);
                        nextTodo();
                    }
                }))
                .show();
    }

    private void nextTodo() {
        // The flag is cleared on the first pass, so only the first launch logs clickLog(1, 1) and
        // every later one logs clickLog(1, 2).
        if (SPUtils.getBoolean("is_first_load", true)) {
            SPUtils.putBoolean("is_first_load", false);
            MobclickAgent.onEvent(LoadingActivity.this, "is_first_load");
            new MeModel().clickLog(1, 1);
        } else {
            MobclickAgent.onEvent(LoadingActivity.this, "is_login");
            new MeModel().clickLog(1, 2);
        }
        mSplashContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ads need App.isShowAd() and an open config value of exactly 1. Otherwise, or
                // once the TT ad calls gotoMain, MainActivity opens.
                if (App.isShowAd() && AppConfigUtil.getOpenGG() == 1) {
                    // randomShowAd picks between the TT splash drawn into mSplashContainer and the
                    // separate GDT splash activity.
                    if (ShowAdUtils.randomShowAd()) {
                        TTSplashAdView.showTTAd(LoadingActivity.this, mSplashContainer, new TTSplashAdView.TTSplashListener() {
                            @Override
                            public void gotoMain() {
                                goToMainActivity();
                            }
                        });
                    } else {
                        goToGDTSplashActivity();
                    }
                } else {
                    goToMainActivity();
                }
            }
        }, 1000);
    }

    private void goToGDTSplashActivity() {
        Intent intent = new Intent(this, GDTSplashActivity.class);
        intent.putExtra("need_logo", false);
        intent.putExtra("need_start_demo_list", true);
        intent.putExtra("custom_skip_btn", true);
        startActivity(intent);
        // Finishing here means back from the GDT screen does not return to this loading screen.
        finish();
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        startActivity(new Intent(LoadingActivity.this, MainActivity.class));
        // This call must follow startActivity so that the zoom animations apply to this
        // transition.
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        finish();
    }

}
