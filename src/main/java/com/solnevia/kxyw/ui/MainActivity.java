/*
 * Hosts a five-page tab screen. onCreate shows a loading state and, 100 ms later, wires the radio
 * tabs, requests banners, attaches LiveData observers, builds the pager and subscribes to RxBus
 * events. setCurrentItem is the single place that switches pages: it recolors and selects the
 * matching radio button and logs a click type, and taps, bus messages and initial setup all route
 * through it. The static isLaunch and isShow flags tell whether this activity exists and whether
 * it is visible. Delayed tasks afterwards preload TT and GDT videos and request the phone-state
 * permission.
 */
package com.solnevia.kxyw.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.solnevia.kxyw.R;
import com.solnevia.kxyw.app.App;
import com.solnevia.kxyw.bean.PopDialogBean;
import com.solnevia.kxyw.data.model.MeModel;
import com.solnevia.kxyw.databinding.ActivityMainBinding;
import com.solnevia.kxyw.utils.BaseTools;
import com.solnevia.kxyw.utils.CommonUtils;
import com.solnevia.kxyw.utils.SPUtils;
import com.solnevia.kxyw.utils.SignUtils;
import com.solnevia.kxyw.utils.StringFormatUtil;
import com.solnevia.kxyw.utils.UpdateUtil;
import com.solnevia.kxyw.video.gdt.GDTVideoManager;
import com.solnevia.kxyw.video.tt.TTVideoManager;
import com.solnevia.kxyw.view.MyFragmentPagerAdapter;
import com.solnevia.kxyw.view.dialog.ActivityDialog;
import com.solnevia.kxyw.view.dialog.DialogManager;
import com.solnevia.kxyw.view.dialog.Dialog_Exit;
import com.solnevia.kxyw.view.viewpager.NoScrollViewPager;
import com.solnevia.kxyw.viewmodel.MainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jingbin.bymvvm.base.BaseActivity;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> implements View.OnClickListener {

    private NoScrollViewPager vpContent;
    private RadioButton radioFuli;
    private RadioButton radioGonglue;
    private RadioButton radioMianfei;
    private RadioButton radioMe;
    private RadioButton radioLibao;
    private long mLastClickBackTime;
    /**
     * Set true in onCreate and false in onDestroy; it is public and static so other code can test
     * whether this screen has been created.
     */
    public static boolean isLaunch;
    /**
     * True only between onStart and onStop, that is, while the screen is visible.
     */
    public static boolean isShow;

    public static final int PHONE_STATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isLaunch = true;
        showLoading();
        setNoTitle();
        vpContent = bindingView.vpContent;
        // Setup waits 100 ms behind the loading view. initView must come before initObservable and
        // initContentFragment, because both use the radio-button fields it assigns, and
        // setCurrentItem(0) would hit null fields otherwise.
        vpContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                showContentView();
                getClipContent();
                UpdateUtil.check(MainActivity.this, false);
                viewModel.getImgBannerList();
                new MeModel().clickLogType(2);
                initObservable();
                initContentFragment();
                initRxBus();
                initUm();
            }
        }, 100);
    }

    private void initUm() {
        BaseTools.getChannelName(this);
        PushAgent.getInstance(this).onAppStart();
    }

    private void showGiftDialog(List<PopDialogBean.PopupPrizeBean> popupPrize) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new ActivityDialog(this, popupPrize))
                .show();
    }

    private void initView() {
        setSupportActionBar(bindingView.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        vpContent = bindingView.vpContent;
        radioFuli = bindingView.radioFuli;
        radioGonglue = bindingView.radioGonglue;
        radioMianfei = bindingView.radioMianfei;
        radioMe = bindingView.radioMe;
        radioLibao = bindingView.radioLibao;
        bindingView.radioFuli.setOnClickListener(this);
        bindingView.radioGonglue.setOnClickListener(this);
        bindingView.radioMianfei.setOnClickListener(this);
        bindingView.radioMe.setOnClickListener(this);
        bindingView.radioLibao.setOnClickListener(this);
        bindingView.imgGift.setOnClickListener(this);
        // Both delayed tasks are posted on the toolbar, so they run on the main thread: video
        // preloading starts 2 s after initView and the permission check 5 s after it.
        bindingView.toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                TTVideoManager.INSTANCE.loadVideo(MainActivity.this);
                GDTVideoManager.INSTANCE.loadVideo(MainActivity.this);
            }
        }, 2000);
        bindingView.toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermissions();
            }
        }, 5000);
    }

    private void initObservable() {
        // A sign result opens a reward dialog whose button calls doubledReward. That answer
        // arrives on doubledLiveData, which shows twice the award, so 15 points become 30.
        viewModel.signLiveData.observe(this, bean -> DialogManager.INSTANCE.showCommonGoldDialog(MainActivity.this, "签到成功", bean.getAwardPoint(), 12, (flag, index) -> viewModel.doubledReward()));
        viewModel.doubledLiveData.observe(this, bean -> DialogManager.INSTANCE.showCommonRewardDialog(MainActivity.this, bean.getAward_point() * 2));
        viewModel.getBannerList().observe(this, new Observer<PopDialogBean>() {
            @Override
            public void onChanged(PopDialogBean popDialogBean) {
                if (popDialogBean != null) {
                    // Only the exact string "1" shows the libao tab and the gift image; any other
                    // value, null included, hides both.
                    if ("1".equals(popDialogBean.getShow_slot_machine())) {
                        radioLibao.setVisibility(View.VISIBLE);
                        bindingView.imgGift.setVisibility(View.VISIBLE);
                        // The gift popup additionally needs a non-empty prize list and
                        // SignUtils.isCurrentThree on the act_index keys returning true.
                        if (popDialogBean.getPopup_prize().size() > 0 && SignUtils.INSTANCE.isCurrentThree("act_index", "act_index_long")) {
                            showGiftDialog(popDialogBean.getPopup_prize());
                        }
                    } else {
                        radioLibao.setVisibility(View.GONE);
                        bindingView.imgGift.setVisibility(View.GONE);
                    }
                } else {
                    // A null bean counts as a failed load and switches the screen to its error
                    // view.
                    showError();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sign status is rechecked every time the screen becomes visible, not only when it is
        // created.
        viewModel.checkUserSign();
        isShow = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShow = false;
    }

    private void initContentFragment() {
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(myFragmentPagerAdapter);
        vpContent.setScanScroll(false);
        // ViewPager keeps this many pages on each side of the current one, so with five tabs no
        // page is destroyed while switching.
        vpContent.setOffscreenPageLimit(5);
        setCurrentItem(0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The gift image and the libao radio both lead to page 2. Each case skips the call
            // when its page is already showing, which avoids a repeated click log.
            case R.id.img_gift:
            case R.id.radio_libao:
                if (vpContent.getCurrentItem() != 2) {
                    setCurrentItem(2);
                }
                break;
            case R.id.radio_fuli:
                if (vpContent.getCurrentItem() != 0) {
                    setCurrentItem(0);
                }
                break;
            case R.id.radio_gonglue:
                if (vpContent.getCurrentItem() != 3) {
                    setCurrentItem(3);
                }
                break;
            case R.id.radio_mianfei:
                if (vpContent.getCurrentItem() != 1) {
                    setCurrentItem(1);
                }
                break;
            case R.id.radio_me:
                if (vpContent.getCurrentItem() != 4) {
                    setCurrentItem(4);
                }
                break;
        }
    }

    /**
     * 处理菜单
     *
     * @param position page index to show
     */
    private void setCurrentItem(int position) {
        boolean fuliSelected = false;
        boolean gonglueSelected = false;
        boolean mianfeiSelected = false;
        boolean meSelected = false;
        boolean libaoSelected = false;
        // All five buttons are first reset to the normal text color, so that only the chosen one
        // ends up highlighted.
        radioFuli.setTextColor(CommonUtils.getColor(R.color.text_common3));
        radioGonglue.setTextColor(CommonUtils.getColor(R.color.text_common3));
        radioMianfei.setTextColor(CommonUtils.getColor(R.color.text_common3));
        radioMe.setTextColor(CommonUtils.getColor(R.color.text_common3));
        radioLibao.setTextColor(CommonUtils.getColor(R.color.text_common3));
        // Page indices do not follow the field order: 0 fuli, 1 mianfei, 2 libao, 3 gonglue, 4 me.
        // Each case logs its own clickLogType (4, 6, 17, 5, 7). Any other position leaves every
        // button uncolored and unselected but is still passed to the pager.
        switch (position) {
            case 0:
                radioFuli.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                new MeModel().clickLogType(4);
                fuliSelected = true;
                break;
            case 1:
                radioMianfei.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                new MeModel().clickLogType(6);
                mianfeiSelected = true;
                break;
            case 2:
                radioLibao.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                libaoSelected = true;
                new MeModel().clickLogType(17);
                break;
            case 3:
                radioGonglue.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                gonglueSelected = true;
                new MeModel().clickLogType(5);
                break;
            case 4:
                radioMe.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                meSelected = true;
                new MeModel().clickLogType(7);
                break;
        }
        vpContent.setCurrentItem(position);
        radioFuli.setSelected(fuliSelected);
        radioGonglue.setSelected(gonglueSelected);
        radioMianfei.setSelected(mianfeiSelected);
        radioMe.setSelected(meSelected);
        radioLibao.setSelected(libaoSelected);
    }

    private void getClipContent() {
        String clipContent = BaseTools.getClipContent();
        if (!TextUtils.isEmpty(clipContent)) {
            // The text cut by the "#&" markers is uploaded as the invite id. An empty clipboard or
            // an empty cut sends nothing.
            String inviteId = StringFormatUtil.cutString(clipContent, "#&", "#&");
            if (!TextUtils.isEmpty(inviteId)) {
                new MeModel().upInviteId(inviteId);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A non-default font scale calls getResources, whose override puts the default
        // configuration back, so text stays at scale 1.
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    // Always resets the configuration to defaults, ignoring the system font scale
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; leaving goes through
        // Dialog_Exit instead.
        new Dialog_Exit(this).show();
        new MeModel().clickLogType(3);
    }

    private void initRxBus() {
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage message) throws Exception {
                        // Bus tag 0 carries a page index in the message code. Codes 0 to 4 switch
                        // tabs and any other code is ignored.
                        switch (message.getCode()) {
                            case 0:
                                setCurrentItem(0);
                                break;
                            case 1:
                                setCurrentItem(1);
                                break;
                            case 2:
                                setCurrentItem(2);
                                break;
                            case 3:
                                setCurrentItem(3);
                                break;
                            case 4:
                                setCurrentItem(4);
                                break;
                        }
                    }
                }));

        addSubscription(RxBus.getDefault().toObservable(3, Boolean.class)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Tag 3 with true refreshes the user info; false does nothing.
                        if (aBoolean) {
                            new MeModel().getUserInfo();
                        }
                    }
                }));

        // Tag 100101 events are delayed 2 s on the main thread before the sign prompt is
        // considered.
        addSubscription(RxBus.getDefault().toObservable(100101, RxBusBaseMessage.class)
                .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // The sign dialog appears only when App.isSigned is false, the stored sign_ok
                    // flag is false and isCurrentThree() is true. Confirming calls userSign, whose
                    // result reaches signLiveData.
                    if (!App.isSigned) {
                        boolean signOk = SPUtils.getBoolean("sign_ok", false);
                        if (SignUtils.INSTANCE.isCurrentThree() && !signOk) {
                            DialogManager.INSTANCE.showSignDialog(MainActivity.this, (flag, index) -> viewModel.userSign());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isLaunch = false;
        // After clearing the flag, the whole app process is ended rather than only this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void start(Context context) {
        // No extras or flags are added, so the caller's context decides which task the screen
        // opens in.
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @AfterPermissionGranted(PHONE_STATE)
    private void checkPermissions() {
        String[] params = new String[]{"android.permission.READ_PHONE_STATE"};
        // When the permission is already held, the user info is updated at once. Otherwise
        // EasyPermissions asks, and a grant for PHONE_STATE calls this method again through the
        // annotation, which then takes the first branch.
        if (EasyPermissions.hasPermissions(this, params)) {
            new MeModel().updateUserInfo(this);
        } else {
            EasyPermissions.requestPermissions(this, "App需要用到读写权限", PHONE_STATE, params);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the @AfterPermissionGranted
        // re-run of checkPermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI, so that share or login flows started from this
        // activity receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
