/*
 * Robolectric tests that drive the app's activities against a local BackendServer, started before
 * and stopped after each test. Answers arrive through the paused main looper, so the helpers
 * advance it: launch idles 100 ms after setup, click idles after each click, and waitFor polls a
 * condition while running the looper. Each test checks screens, dialogs, toasts and preferences,
 * and what the server recorded: users, click logs, invite ids and user-info parameters.
 */
package com.solnevia.kxyw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solnevia.kxyw.backend.BackendServer;
import com.solnevia.kxyw.data.AppConfigUtil;
import com.solnevia.kxyw.data.model.MeModel;
import com.solnevia.kxyw.game.Util.*;
import com.solnevia.kxyw.game.View.Activity.GameMainActivity;
import com.solnevia.kxyw.ui.*;
import com.solnevia.kxyw.utils.SPUtils;
import com.solnevia.kxyw.view.ad.GDTSplashActivity;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import me.jingbin.bymvvm.rxbus.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = BackendServer.start(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static <T extends Activity> T launch(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		idle(100);
		return activity;
	}

	/**
	 * Runs the main-looper tasks due within millis of simulated time; 0 runs only what is already
	 * due.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	/**
	 * Up to 250 rounds of a 20 ms real pause plus a looper run, about 5 s, because answers come
	 * from io threads; the final assert fails the test on timeout.
	 */
	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			LockSupport.parkNanos(20_000_000);
			idle(0);
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Short class name of the next activity the given one started, such as .ui.MainActivity;
	 * reading it removes that entry.
	 */
	static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Waits for a dialog other than before, presses its positive button and returns whichever
	 * dialog is latest afterwards, which is a newer one if the click opened another.
	 */
	static AlertDialog clickDialogAfter(AlertDialog before) {
		waitFor(() -> getLatestAlertDialog() != before);
		getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return getLatestAlertDialog();
	}

	@Test
	public void agreementShowsOnceAndLaunchesLogFirstLoadThenLogin() {
		click(launch(LoadingActivity.class), R.id.popup_ok);
		assertNull(launch(LoadingActivity.class).findViewById(R.id.popup_ok));
		Intent toFront = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
		assertTrue(Robolectric.buildActivity(LoadingActivity.class, toFront.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get().isFinishing());
		waitFor(() -> server.users == 1 && server.clickLogs.size() == 2);
		Collections.sort(server.clickLogs);
		assertTrue(server.clickLogs.get(0).endsWith(" 1 1") && server.clickLogs.get(1).endsWith(" 1 2"));
	}

	@Test
	public void mainOpensAfterOneSecondOrAfterEitherAd() {
		SPUtils.putBoolean("is_show_agreement", false);
		Activity loading = launch(LoadingActivity.class);
		idle(900);
		assertEquals(".ui.MainActivity", next(loading));
		server.openGG = 1;
		Set<String> ads = new TreeSet<>();
		for (int i = 0; i < 30 && ads.size() < 2; i++) {
			loading = launch(LoadingActivity.class);
			waitFor(() -> AppConfigUtil.getOpenGG() == 1);
			idle(1000);
			ads.add(next(loading));
		}
		assertEquals("[.ui.MainActivity, .view.ad.GDTSplashActivity]", ads.toString());
		assertEquals(".ui.MainActivity", next(launch(GDTSplashActivity.class)));
	}

	@Test
	public void tabsAndBusShowOnePageAndLogItOnce() {
		RuntimeEnvironment.setFontScale(2f);
		MainActivity main = launch(MainActivity.class);
		assertTrue(MainActivity.isLaunch && MainActivity.isShow && main.getResources().getConfiguration().fontScale == 1);
		click(main, R.id.radio_me);
		click(main, R.id.radio_me);
		assertTrue(main.findViewById(R.id.radio_me).isSelected() && !main.findViewById(R.id.radio_fuli).isSelected());
		click(main, R.id.img_gift);
		ViewPager pager = main.findViewById(R.id.vp_content);
		assertEquals(2, pager.getCurrentItem());
		RxBus.getDefault().post(0, new RxBusBaseMessage(3, null));
		RxBus.getDefault().post(0, new RxBusBaseMessage(5, null));
		assertEquals(3, pager.getCurrentItem());
		MeModel.userInfo = null;
		RxBus.getDefault().post(3, true);
		waitFor(() -> server.clickLogs.size() >= 5 && MeModel.userInfo != null);
		assertEquals(1, Collections.frequency(server.clickLogs, " 7 0"));
		assertTrue(server.clickLogs.containsAll(Arrays.asList(" 2 0", " 4 0", " 17 0", " 5 0")));
	}

	@Test
	public void popupConfigShowsOrHidesTheGiftAndFailingShowsTheError() {
		MainActivity shown = launch(MainActivity.class);
		waitFor(() -> shown.findViewById(R.id.popup_text) != null);
		assertTrue(text(shown, R.id.popup_text).contains(server.prize));
		server.showSlotMachine = "0";
		MainActivity hidden = launch(MainActivity.class);
		waitFor(() -> !hidden.findViewById(R.id.img_gift).isShown() && shown.findViewById(R.id.img_gift).isShown());
		server.stop();
		MainActivity failed = launch(MainActivity.class);
		waitFor(() -> !failed.findViewById(R.id.vp_content).isShown());
	}

	@Test
	public void signInShowsTheAwardThenTwiceIt() {
		launch(MainActivity.class);
		waitFor(() -> SPUtils.sp().contains("sign_ok"));
		AlertDialog before = getLatestAlertDialog();
		RxBus.getDefault().post(100101, new RxBusBaseMessage(100101, null));
		idle(2000);
		AlertDialog gold = clickDialogAfter(clickDialogAfter(before));
		assertEquals("获得10金币", shadowOf(gold).getMessage());
		assertEquals("获得20金币", shadowOf(clickDialogAfter(gold)).getMessage());
	}

	@Test
	public void inviteIdIsUploadedAndANewerVersionOffered() {
		((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("", "快来#&A7x9#&玩"));
		server.latestVersion = 2;
		launch(MainActivity.class);
		waitFor(() -> server.inviteIds.contains("A7x9") && getLatestAlertDialog() != null);
		assertEquals("发现新版本", shadowOf(getLatestAlertDialog()).getTitle());
	}

	@Test
	public void grantedPhoneStateUploadsThePhoneInfo() {
		MainActivity main = launch(MainActivity.class);
		idle(5000);
		String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
		shadowOf(main.getApplication()).grantPermissions(asked);
		main.onRequestPermissionsResult(MainActivity.PHONE_STATE, asked, new int[]{0});
		waitFor(() -> server.userInfo.containsKey("model"));
	}

	@Test
	public void backAsksThenExits() {
		MainActivity main = launch(MainActivity.class);
		main.onBackPressed();
		getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(main.isFinishing());
		waitFor(() -> server.clickLogs.contains(" 3 0"));
	}

	@Test
	public void levelRowAndRandomOpenARoadWithAWayBack() {
		Activity game = launch(GameMainActivity.class);
		click(game, R.id.btPrimary);
		assertEquals("选择关卡", text(game, R.id.difficultyHint));
		((ViewGroup) game.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
		idle(0);
		assertEquals(RoadValuesUtil.roadValuesList.get(2), text(game, R.id.tv_road));
		click(game, R.id.returnButton);
		click(game, R.id.returnButton);
		click(game, R.id.btRandom);
		assertTrue(RoadValuesUtil.roadValuesList.contains(text(game, R.id.tv_road)));
	}

	@Test
	public void energySettingsAndFinish() {
		Activity game = launch(GameMainActivity.class);
		click(game, R.id.img_energy);
		assertEquals("体力值领取成功", getTextOfLatestToast());
		assertEquals("5", text(game, R.id.tv_energy));
		click(game, R.id.btSetting);
		shadowOf(getLatestAlertDialog()).clickOnItem(0);
		assertFalse(SPUtils.getBoolean("key_toPlayMusic", true));
		click(game, R.id.btFinsh);
		assertTrue(game.isFinishing());
	}

	@Test
	public void musicButtonStopsTheMusicAndTheNextStartKeepsItOff() {
		click(launch(GameMainActivity.class), R.id.img_music);
		assertEquals("已关闭音乐", getTextOfLatestToast());
		ValueUtil.toPlayMusic = true;
		launch(GameMainActivity.class);
		assertFalse(ValueUtil.toPlayMusic);
		List<Intent> music = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
		for (int i = 0; i < 3; i++) {
			assertEquals(i == 0 ? 0 : 2, music.get(i).getIntExtra("key_toPlayMusic", -1));
		}
	}
}
