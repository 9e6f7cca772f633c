/*
 * Tests JiangliActivity started through GoTo with class id 1. open builds the started intent into
 * an activity and waits until ll_all has rows from the server. The first test completes an entry
 * with add_zhuanhua and claims it through the countdown dialog and the reward ad. The second
 * checks that a task row opens its task with no dialog, while the red-packet row pays coins.
 */
package com.w.jxshnewz.activity;

import static com.w.jxshnewz.AppUser.click;
import static com.w.jxshnewz.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.w.jxshnewz.AppUser;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ServerTest;
import com.w.jxshnewz.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JiangliActivityTest extends ServerTest {

    /**
     * Returns the controller, not the activity, so a test can pause and resume the screen.
     */
    private static ActivityController<JiangliActivity> open(int classId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JiangliActivity.GoTo(from, classId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<JiangliActivity> c = Robolectric.buildActivity(JiangliActivity.class, intent).setup();
        TestServer.await(() -> rows(c.get()).getChildCount() > 0);
        return c;
    }

    private static ViewGroup rows(JiangliActivity a) {
        return a.findViewById(R.id.ll_all);
    }

    @Test
    public void finishedEntryIsClaimedThroughTheRewardAd() {
        AppUser.login();
        // Number 3 for peizhi_id 111 fills the first row to 3/3, so its bar is at 100 and it
        // offers "领取保底".
        AppUser.post("api/index/add_zhuanhua", "peizhi_id", "111", "number", "3");
        ActivityController<JiangliActivity> c = open(1);
        JiangliActivity a = c.get();
        assertEquals("保底额外奖励", text(a, R.id.tv_title));
        assertEquals(3, rows(a).getChildCount());
        ViewGroup row = (ViewGroup) rows(a).getChildAt(0);
        assertEquals("3/3", text(row.findViewById(R.id.tv_tag2)));
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.progressbar_1)).getProgress());
        assertEquals("领取保底", text(row.findViewById(R.id.tv_next)));

        row.findViewById(R.id.iv_end).performClick();
        Dialog lingqu = ShadowDialog.getLatestDialog();
        assertEquals("1秒后可领取", text(lingqu, R.id.tv_ok));
        // The claim button counts down from "1秒后可领取"; idling for one second lets the countdown end
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        lingqu.findViewById(R.id.tv_ok).performClick();
        // the ad covers the screen: the screen pauses and resumes (and reloads) before the ad closes
        c.pause().resume();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != lingqu);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("+0.3元", text(success, R.id.tv_content));
        click(success, R.id.tv_ok);
        // After the claim the list reloads with the same three rows, and the first now reads
        // "明日再来".
        TestServer.await(() -> rows(a).getChildCount() == 3
                && text(rows(a).getChildAt(0).findViewById(R.id.tv_next)).equals("明日再来"));
    }

    @Test
    public void unfinishedRowGoesToItsTaskAndTheRedPacketTaskPaysCoins() {
        AppUser.login();
        JiangliActivity a = open(1).get();
        ViewGroup reward = (ViewGroup) rows(a).getChildAt(2);
        assertEquals("点击激励视频", text(reward.findViewById(R.id.tv_title)));
        assertEquals("去完成", text(reward.findViewById(R.id.tv_next)));
        // type 2 is a task (任务): it opens the task wall, with no dialog
        Dialog login = ShadowDialog.getLatestDialog();
        rows(a).getChildAt(0).findViewById(R.id.iv_end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login, ShadowDialog.getLatestDialog());
        // type 0 is the red-packet video (激励红包): the video pays coins
        reward.findViewById(R.id.iv_end).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != login);
        assertEquals("恭喜您获得金币奖励", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        assertEquals("+1230金币", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
    }
}
