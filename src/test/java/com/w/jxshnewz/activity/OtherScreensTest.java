/*
 * Tests three screens against the server. MoreActivity lists apps, opening an installed one and
 * sending the others to a download link. YqmActivity shows the invite code and copies it, saves a
 * poster and shares it. ShouyeListActivity lists the ShouyeBean2 items passed in its start intent
 * and runs a row's reward video.
 */
package com.w.jxshnewz.activity;

import static com.w.jxshnewz.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.w.jxshnewz.AppUser;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ServerTest;
import com.w.jxshnewz.TestServer;
import com.w.jxshnewz.bean.ShouyeBean2;
import com.wd.topon.models.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends ServerTest {

    @Test
    public void moreAppsOpenWhenInstalledAndDownloadOtherwise() {
        AppUser.use(new UserBean());                                    // logged out: the server asks for a login
        Robolectric.buildActivity(MoreActivity.class).setup();
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        AppUser.login();
        // Registering a launcher activity in the shadow package manager makes the app see this
        // package as installed; it matches the second server row.
        ComponentName launcher = new ComponentName("com.example.bubuzhuan", "com.example.bubuzhuan.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);

        MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ViewGroup list = a.findViewById(R.id.ll_yxlb);
        // The four rows arrive from the server, so the test waits for them.
        TestServer.await(() -> list.getChildCount() == 4);
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("金币消消乐", text(first.findViewById(R.id.tv_nickname)));
        assertEquals("86.5%", text(first.findViewById(R.id.tv_bfb)));
        // The row text keeps "86.5%" while the bar shows 86, since a ProgressBar takes whole
        // numbers.
        assertEquals(86, ((ProgressBar) first.findViewById(R.id.progressbar_1)).getProgress());
        assertEquals("立即下载", text(first.findViewById(R.id.tv_xz)));
        first.findViewById(R.id.tv_xz).performClick();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the server URL plus the package's apk path under "h5/download/".
        assertEquals(System.getProperty("api.server") + "h5/download/com.example.xiaoxiaole.apk", download.getDataString());

        ViewGroup installed = (ViewGroup) list.getChildAt(1);
        assertEquals("立即打开", text(installed.findViewById(R.id.tv_xz)));
        installed.findViewById(R.id.tv_xz).performClick();
        // An installed app's button starts that app's launcher component instead of a download.
        assertEquals(launcher, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void inviteCodeScreenCopiesSavesAndSharesThePoster() {
        UserBean user = AppUser.login();
        // Camera permission is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        YqmActivity a = Robolectric.buildActivity(YqmActivity.class).setup().get();
        assertEquals(user.getRecommend_code(), text(a, R.id.tv_yqm));
        // The code image holds a bitmap once the screen is set up.
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_yqm)).getDrawable()).getBitmap());
        AppUser.click(a, R.id.copy);
        assertEquals(user.getRecommend_code(), AppUser.clipboard());

        // the poster goes to the gallery (the host has no media store to keep it, so no success toast here)
        AppUser.click(a, R.id.iv_save);
        // The first insert through the content resolver is the poster; its display name starts
        // with "我的邀请码".
        ContentValues poster = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertTrue(poster.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("我的邀请码"));
        AppUser.click(a, R.id.iv_share);
        // The share is started after asynchronous work, so the test waits; peek leaves the intent
        // in the queue for the next line.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The outer intent carries the send intent in EXTRA_INTENT, as a chooser intent does, and
        // the send intent holds one stream.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void taskListRowsRunTheirTaskAndThenTheRewardVideo() {
        AppUser.login();
        ShouyeBean2 video = new ShouyeBean2();
        video.setTitle("看视频");
        video.setTitle2("赚钱任务");
        video.setType("激励红包");
        // An item with only title2 set; the single row below shows it gets no row, while the
        // screen title comes from title2.
        ShouyeBean2 untitled = new ShouyeBean2();
        untitled.setTitle2("赚钱任务");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShouyeListActivity.GoTo(from, Arrays.asList(video, untitled));
        ShouyeListActivity a = Robolectric.buildActivity(ShouyeListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ViewGroup rows = a.findViewById(R.id.ll_all);
        assertEquals(1, rows.getChildCount());
        assertEquals("赚钱任务", text(a, R.id.tv_title));

        rows.getChildAt(0).findViewById(R.id.iv_end).performClick();
        // The "激励红包" row pays through the reward video, which ends with the coin reward dialog.
        TestServer.await(() -> text(ShadowDialog.getLatestDialog(), R.id.tv_title).equals("恭喜您获得金币奖励"));
        AppUser.click(a, R.id.tv_jl);
        assertEquals(zhuanhuajlActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
