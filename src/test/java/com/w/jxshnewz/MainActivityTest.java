/*
 * Drives MainActivity under Robolectric the way a user would: each test launches it from the
 * package's launch intent, taps tabs and views, and checks tab selection, dialogs, toasts, started
 * intents and the user record AppUser reads back. Requests go to the TestServer that starts once
 * per class, and TestServer.await runs the main looper until answers from okhttp's threads have
 * landed. BaseApp statics carry state between tests, so freshProcess resets isFirst and mRdidType
 * before each test. wechatChannel waits out in-flight requests and puts isQudao back to 1 after
 * each test. The controller field keeps the current activity so a test can pause, resume or
 * recreate it.
 */
package com.w.jxshnewz;

import static com.w.jxshnewz.AppUser.click;
import static com.w.jxshnewz.AppUser.clipboard;
import static com.w.jxshnewz.AppUser.saved;
import static com.w.jxshnewz.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerView;
import com.daldebex.xiaozhuanbang.XZBSdkTest;
import com.daldebex.xiaozhuanbang.ui.activity.XZBWebActivity;
import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.shortplay.ui.fragment.MainFragment;
import com.pelmebex.start.MgspSdk;
import com.w.jxshnewz.activity.GqDhActivity;
import com.w.jxshnewz.activity.GuquanHuodeActivity;
import com.w.jxshnewz.activity.JiangliActivity;
import com.w.jxshnewz.activity.MoreActivity;
import com.w.jxshnewz.activity.TxActivity;
import com.w.jxshnewz.activity.TxjlActivity;
import com.w.jxshnewz.activity.WodetudiActivity;
import com.w.jxshnewz.activity.YqjlActivity;
import com.w.jxshnewz.activity.YqmActivity;
import com.w.jxshnewz.activity.myjljlActivity;
import com.w.jxshnewz.dialog.GonggaoDialog;
import com.w.jxshnewz.dialog.LingQuDialog;
import com.w.jxshnewz.dialog.LoginDialog;
import com.w.jxshnewz.dialog.QQEditDialog;
import com.w.jxshnewz.dialog.QiandaoSuccessDialog;
import com.w.jxshnewz.dialog.ShowWanfaDialog;
import com.w.jxshnewz.dialog.ShowWxDialog;
import com.w.jxshnewz.dialog.ShowYqmDialog;
import com.w.jxshnewz.ty.MyBaseFragment;
import com.wd.topon.BaseApp;
import com.wd.topon.models.UserBean;
import com.wd.topon.permission.XPermissions;
import com.wd.topon.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The program as a user meets it: the manifest's launcher, its four tabs, login and the short-drama SDK's init.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by launch; after recreate the controller hands out a new instance, so tests must re-read
     * controller.get() rather than keep the old reference.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Static and class-wide, so the server starts once; TestServer.start also re-points
     * Key.HttpUrl at it for this sandbox.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void freshProcess() {
        // Static fields outlive a single test, so every test starts from these two values whatever
        // the previous one left.
        BaseApp.isFirst = true;
        BaseApp.mRdidType = 0;
    }

    @After
    public void wechatChannel() {
        // Settling first means no answer from this test runs after it ends; isQudao is reset
        // afterwards because serverLoginFromAFreshInstall sets it to 2.
        TestServer.settle();
        BaseApp.isQudao = 1;
    }

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the intent through the package manager gives the activity the same intent the
        // home screen would send, taken from the manifest.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // setup runs create, start and resume; waiting until GG_NOTICE is non-empty means the
        // notice request fired at startup has answered, so later assertions don't race it.
        TestServer.await(() -> !BaseApp.GG_NOTICE.isEmpty());
        return controller.get();
    }

    /**
     * Tabs are found by their fragment tags ("wy_home", "xx_home", "xs_home", "mine_home"); a tag
     * that was never added gives null.
     */
    private static Fragment tab(MainActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /**
     * Idling the main looper after the click lets posted work such as dialogs and started intents
     * finish before the caller asserts.
     */
    private static void tap(Fragment f, int id) {
        view(f, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the newest dialog is of the given type and still showing; the message is the
     * dialog's toString, so a failure names what showed instead, or "null".
     */
    private static Dialog latest(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), type.isInstance(d) && d.isShowing());
        return d;
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so consecutive calls check
     * consecutive starts; with nothing started, next is null and the check throws.
     */
    private static void started(MainActivity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /**
     * For links handed to a browser or another app: checks the next started intent is ACTION_VIEW
     * and returns its data URI as a string.
     */
    private static String opened(MainActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    /**
     * Home starts selected with its banner; logged out, tapping view2 only shows LoginDialog and
     * leaves tab 1 selected with xx_home hidden.
     */
    @Test
    public void opensOnHomeAndTheOtherTabsAskForLoginFirst() {
        MainActivity a = launch();
        assertTrue(a.findViewById(R.id.tx1).isSelected());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img1_xz).getVisibility());
        assertTrue(a.bannerContainer.getChildAt(0) instanceof ATBannerView);
        assertFalse(tab(a, "wy_home").isHidden());

        click(a, R.id.view2);
        latest(LoginDialog.class);
        assertTrue(a.findViewById(R.id.tx1).isSelected());
        assertTrue(tab(a, "xx_home").isHidden());

        // The login is saved without relaunching, and the next click passes, so the tab switch
        // reads the saved user when clicked, not at launch.
        AppUser.login();
        click(a, R.id.tx2);
        assertTrue(a.findViewById(R.id.tx2).isSelected());
        assertFalse(a.findViewById(R.id.tx1).isSelected());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img2_xz).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.img1_xz).getVisibility());
        assertFalse(tab(a, "xx_home").isHidden());
        assertTrue(tab(a, "wy_home").isHidden());

        // Two back presses with no time advanced in between: the first only shows the toast, the
        // second finishes the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theChosenTabSurvivesRecreation() {
        UserBean user = AppUser.login();
        // The mine tab must still fill the nickname although it cannot read the balance.
        user.setBalance(null);                                          // a balance the mine tab cannot read
        AppUser.use(user);
        launch();
        click(controller.get(), R.id.view4);
        assertEquals(user.getName(), text(view(tab(controller.get(), "mine_home"), R.id.tv_nickname)));
        // No request from the old instance may still be pending when recreate destroys it.
        TestServer.settle();
        controller.recreate();
        MainActivity a = controller.get();
        // Idling lets the restored state be applied to the new instance before the tab checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.tx4).isSelected());
        assertFalse(tab(a, "mine_home").isHidden());
        assertTrue(tab(a, "wy_home").isHidden());
        click(a, R.id.view1);
        assertTrue(tab(a, "mine_home").isHidden());
        assertFalse(tab(a, "wy_home").isHidden());
    }

    @Test
    public void serverLoginFromAFreshInstall() {
        // Channel 2 logs in through the server without WeChat: the home tab's ID opens
        // LoginDialog, and OK yields a saved user with token, openId "11111111" and a numeric
        // unionId.
        BaseApp.isQudao = 2;
        MainActivity a = launch();
        tap(tab(a, "wy_home"), R.id.tv_id);
        click(latest(LoginDialog.class), R.id.tv_ok);
        TestServer.await(() -> saved() != null && saved().getToken() != null);
        assertEquals("11111111", saved().getOpenId());
        // parseInt throws on a non-numeric unionId, so this also checks the ID is a number.
        assertTrue(Integer.parseInt(saved().getUnionId()) > 10001);
        TestServer.await(() -> text(view(tab(a, "wy_home"), R.id.tv_id)).equals("我的ID：" + saved().getUnionId()));
    }

    @Test
    public void wechatLoginRegistersTheUserAndGreetsIt() throws Exception {
        MainActivity a = launch();
        click(a, R.id.view3);
        click(latest(LoginDialog.class), R.id.tv_ok);
        // Under the default channel 1, OK sets WxCode with the "wx_" prefix.
        assertTrue(BaseApp.WxCode.startsWith("wx_"));
        // Pausing and resuming, as when coming back from WeChat, lets the login go on; afterwards
        // WxCode is empty again.
        controller.pause().resume();
        TestServer.await(() -> saved() != null && saved().getToken() != null);
        assertEquals("", BaseApp.WxCode);
        assertTrue(saved().getOpenId().startsWith("o"));
        // Searched among all shown dialogs, since LingQuDialog is shown after GonggaoDialog and is
        // the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GonggaoDialog));
        TestServer.await(() -> text(tab(a, "wy_home").getView().findViewById(R.id.tv_id)).startsWith("我的ID："));
        latest(LingQuDialog.class).dismiss();
        // Earning gives the user a balance, so the second login can be checked against it.
        UserBean first = AppUser.earn();

        // logout ("退出" then ends the process with System.exit): the code's outlogin empties the saved user
        java.lang.reflect.Method outlogin = MyBaseFragment.class.getDeclaredMethod("outlogin");
        // outlogin is private and declared on MyBaseFragment, so it is reached by reflection and
        // invoked on the mine tab.
        outlogin.setAccessible(true);
        outlogin.invoke(tab(a, "mine_home"));
        // The saved user is still present, but its unionId is empty.
        assertEquals(null, saved().getUnionId());

        // the same WeChat user signs in again: the returning user, with its balance
        click(a, R.id.view3);
        click(latest(LoginDialog.class), R.id.tv_ok);
        controller.pause().resume();
        TestServer.await(() -> saved().getToken() != null);
        // The same unionId and balance come back, so the server treats the second WeChat login as
        // the returning user.
        assertEquals(first.getUnionId(), saved().getUnionId());
        assertEquals(first.getBalance(), saved().getBalance());
    }

    /**
     * Logs in and earns before launching, so the home tab opens with ¥0.12, "今日已赚0.12元" and two
     * list rows; its entries lead to JiangliActivity, TxActivity and a QQ link.
     */
    @Test
    public void homeTabShowsBalanceAndTheBaodiList() {
        AppUser.login();
        AppUser.earn();
        MainActivity a = launch();
        Fragment home = tab(a, "wy_home");
        ViewGroup list = (ViewGroup) view(home, R.id.ll_list);
        // The list is filled from a server answer, so the test waits for both rows.
        TestServer.await(() -> list.getChildCount() == 2);
        assertEquals("¥0.12", text(view(home, R.id.tv_price)));
        assertEquals("今日已赚0.12元", text(view(home, R.id.tv_jrzhuan)));

        list.getChildAt(0).findViewById(R.id.iv_end).performClick();
        started(a, JiangliActivity.class);
        tap(home, R.id.tv_tx);
        started(a, TxActivity.class);
        tap(home, R.id.tv_jiaqun);
        click(latest(QQEditDialog.class), R.id.tv_ok);
        // Only the link's scheme and path are checked; the query depends on the group data.
        assertTrue(opened(a).startsWith("mqqopensdkapi://bizAgent/qm/qr?"));
    }

    @Test
    public void taskTabBindsTheMasterAndCreditsTheRewardVideo() {
        UserBean master = AppUser.login();
        // The second login replaces the saved user, so the tab runs as the apprentice; master is
        // only a record whose recommend code is typed into the dialog.
        AppUser.login();
        MainActivity a = launch();
        click(a, R.id.view2);
        Fragment road = tab(a, "xx_home");
        assertEquals("点击绑定师傅", text(view(road, R.id.tv_nickname_shifu)));
        tap(road, R.id.tv_nickname_shifu);
        Dialog yqm = latest(ShowYqmDialog.class);
        ((android.widget.EditText) yqm.findViewById(R.id.et_input)).setText(master.getRecommend_code());
        click(yqm, R.id.tv_ok);
        // After binding, the label changes from "点击绑定师傅" to "师傅ID:" plus the master's unionId.
        TestServer.await(() -> text(view(road, R.id.tv_nickname_shifu)).equals("师傅ID:" + master.getUnionId()));

        GridView grid = (GridView) view(road, R.id.grid_view_icon);
        assertEquals(6, grid.getAdapter().getCount());
        // The adapter's row 0 view is built and clicked directly; its answer shows
        // QiandaoSuccessDialog.
        grid.getAdapter().getView(0, null, grid).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof QiandaoSuccessDialog);
        click(latest(QiandaoSuccessDialog.class), R.id.tv_ok);
        // After OK, the saved balance becomes "1230".
        TestServer.await(() -> "1230".equals(saved().getBalance()));
        // The label is compared with Utils.numWw("1230") rather than a literal, so the app's
        // number format decides the text.
        TestServer.await(() -> text(view(road, R.id.tv_jb)).equals(Utils.numWw("1230")));

        // Each tap is checked against the next started intent in turn.
        tap(road, R.id.iv_qq1);
        started(a, GqDhActivity.class);
        tap(road, R.id.iv_qq2);
        started(a, myjljlActivity.class);
        tap(road, R.id.tv_tixian);
        started(a, TxActivity.class);
    }

    @Test
    public void taskEntriesOpenTheTaskWallAndTheShortDramaHome() throws Exception {
        // Both permissions and ANDROID_ID are set before launch so the task wall and the SDK see
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(XPermissions.needPermissionsPhoto);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        UserBean user = AppUser.login();
        MainActivity a = launch();
        click(a, R.id.view2);
        GridView grid = (GridView) view(tab(a, "xx_home"), R.id.grid_view_icon);
        grid.getAdapter().getView(3, null, grid).performClick();       // 任务
        // The started intent is built into a real XZBWebActivity so the URL its web view loaded
        // can be read.
        XZBWebActivity wall = Robolectric.buildActivity(XZBWebActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String url = shadowOf(XZBSdkTest.webView(wall.findViewById(android.R.id.content))).getLastLoadedUrl();
        // The URL carries the user's unionId as mediaUserId and the ANDROID_ID set above as oaid.
        assertTrue(url, url.contains("&mediaUserId=" + user.getUnionId() + "&oaid=a1b2c3d4"));
        grid.getAdapter().getView(1, null, grid).performClick();       // 试玩
        started(a, XZBWebActivity.class);
        grid.getAdapter().getView(5, null, grid).performClick();       // 愉悦赚
        // Entry 5 starts HostActivity with MainFragment as its PARAM_CLASS extra.
        assertEquals(MainFragment.class, shadowOf(a).getNextStartedActivity().getSerializableExtra(HostActivity.PARAM_CLASS));
        Field config = MgspSdk.class.getDeclaredField("config");       // permissions refused: no SDK config
        config.setAccessible(true);
        // The SDK's config is kept in given and put back right after the click, so the singleton
        // is as before.
        Object given = config.get(MgspSdk.get());
        config.set(MgspSdk.get(), null);
        grid.getAdapter().getView(5, null, grid).performClick();
        config.set(MgspSdk.get(), given);
        // The intent from the first entry-5 click was already consumed, so null means the click
        // with no config started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * A fresh login has no apprentices or commission, and the native ad view gets a child; the
     * buttons start their screens or open BaseApp.wxImg.
     */
    @Test
    public void teamTabShowsTheTeamAndItsButtons() {
        AppUser.login();
        MainActivity a = launch();
        click(a, R.id.view3);
        Fragment team = tab(a, "xs_home");
        assertEquals("已收徒0人", text(view(team, R.id.tv_tudirenshu)));
        assertEquals("¥0", text(view(team, R.id.tv_yongjin)));
        assertTrue(((ViewGroup) view(team, R.id.native_ad_view)).getChildCount() > 0);

        tap(team, R.id.tv_chakan);
        started(a, WodetudiActivity.class);
        tap(team, R.id.tv_tixian);
        // getIntExtra defaults to 0, so a missing "type" extra fails the check for 2.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("type", 0));
        tap(team, R.id.tv_kefu);
        assertEquals(BaseApp.wxImg, opened(a));
        tap(team, R.id.iv_top);
        started(a, YqmActivity.class);
    }

    @Test
    public void mineTabMenu() {
        UserBean user = AppUser.login();
        MainActivity a = launch();
        click(a, R.id.view4);
        Fragment mine = tab(a, "mine_home");
        assertEquals("我的ID：" + user.getUnionId(), text(view(mine, R.id.tv_id)));
        assertEquals("版本v:1.0.0", text(view(mine, R.id.tv_setting)));

        // Pairs of view id and expected screen, tapped in order; each tap's intent is taken off
        // the queue before the next.
        Object[][] screens = {{R.id.iv_share, YqmActivity.class}, {R.id.tv_shouzhi, TxjlActivity.class},
                {R.id.tv_jine, TxActivity.class}, {R.id.tv_more, MoreActivity.class},
                {R.id.tv_guquan, GuquanHuodeActivity.class}, {R.id.tv_fenyong, YqjlActivity.class}};
        for (Object[] s : screens) {
            tap(mine, (Integer) s[0]);
            started(a, (Class<?>) s[1]);
        }
        tap(mine, R.id.tv_fenxiang);
        assertEquals(BaseApp.WANFAJIAOCHENG, opened(a));
        tap(mine, R.id.tv_wanfajieshao);
        assertEquals(BaseApp.GUANWANG, opened(a));

        tap(mine, R.id.tv_qq);
        // The toast comes after the QQ group answer, so the test waits for it; then the clipboard
        // must hold BaseApp.QQ_NUMBER.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("QQ群号"));
        assertEquals(BaseApp.QQ_NUMBER, clipboard());
        tap(mine, R.id.tv_dailizhengce);
        latest(ShowWanfaDialog.class);
        tap(mine, R.id.tv_mine_qq);
        latest(QQEditDialog.class);
        tap(mine, R.id.tv_shangji);
        // The saved user has no master with a public WeChat, so a toast shows instead of a dialog.
        assertEquals("上级没公开微信账户", ShadowToast.getTextOfLatestToast());

        tap(mine, R.id.tv_zijiweixin);
        Dialog wx = latest(ShowWxDialog.class);
        ((android.widget.EditText) wx.findViewById(R.id.et_input)).setText("wx_wangwu");
        click(wx, R.id.tv_ok);
        TestServer.await(() -> "wx_wangwu".equals(saved().getWx_name()));
        // Once a WeChat name is saved, the same button shows the bound name in a toast instead of
        // the dialog.
        tap(mine, R.id.tv_zijiweixin);
        assertEquals("当前绑定微信:wx_wangwu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortDramaSdkStartsOnceThePermissionIsGranted() {
        // With the photo permissions granted at launch, the short-drama SDK's init must log
        // "onSuccess: " under the tag "duanju".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(XPermissions.needPermissionsPhoto);
        launch();
        assertTrue(ShadowLog.getLogsForTag("duanju").stream().anyMatch(l -> l.msg.equals("onSuccess: ")));
    }
}
