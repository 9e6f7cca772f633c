/*
 * Exercises the app's dialogs one by one on a bare Robolectric activity. Each test shows a dialog,
 * fills or taps its views through AppUser.click and text, then checks toasts, visibility and what
 * the dialog hands its listener, recorded in got. Countdown dialogs are driven by advancing the
 * main looper's clock rather than by waiting.
 */
package com.w.jxshnewz.dialog;

import static com.w.jxshnewz.AppUser.click;
import static com.w.jxshnewz.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.w.jxshnewz.R;
import com.w.jxshnewz.activity.MoreActivity;
import com.wd.topon.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit builds a fresh test instance per test, so every test gets its own host activity and an
     * empty got list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> got = new ArrayList<>();

    @Test
    public void alipayDialogsNeedBothFields() {
        ShowZfbDialog bind = new ShowZfbDialog(activity);
        bind.setItemOnClickInterface((name, number) -> got.add(name + "/" + number));
        bind.show();
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        // With only the name filled, OK shows a toast and leaves the dialog open without calling
        // the listener.
        click(bind, R.id.tv_ok);
        assertEquals("请完善支付宝信息", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isShowing());
        ((EditText) bind.findViewById(R.id.et_name2)).setText(" 138 ");
        click(bind, R.id.tv_ok);
        // The number was typed as " 138 " and arrives trimmed; the listener fires once and the
        // dialog closes.
        assertEquals("[张三/138]", got.toString());
        assertFalse(bind.isShowing());

        ShowZfbTextDialog shown = new ShowZfbTextDialog(activity);
        shown.show();
        shown.setData("张三", "");
        // An empty number keeps this dialog open on tv_no; only with both values set does tv_no
        // close it.
        click(shown, R.id.tv_no);
        assertTrue(shown.isShowing());
        shown.setData("张三", "138");
        click(shown, R.id.tv_no);
        assertFalse(shown.isShowing());
    }

    @Test
    public void withdrawalDialogsButtons() {
        TxjlDialog info = new TxjlDialog(activity);
        info.show();
        // tv_back swaps the web view for the plain text and hides itself.
        click(info, R.id.tv_back);
        assertEquals(View.GONE, info.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_text).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_back).getVisibility());
        click(info, R.id.tv_next);
        assertFalse(info.isShowing());
        // tv_no ends the process (System.exit), so it is not pressed here

        TxSuccessDialog success = new TxSuccessDialog(activity);
        success.show();
        click(success, R.id.iv_down);
        assertFalse(success.isShowing());
        assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first dialog is dismissed, so a new one is shown to test the close icon.
        success = new TxSuccessDialog(activity);
        success.show();
        click(success, R.id.iv_close);
        assertFalse(success.isShowing());
    }

    @Test
    public void inputDialogsHandOnTheirText() {
        ShowWxDialog wx = new ShowWxDialog(activity);
        wx.setItemOnClickInterface(got::add);
        wx.show();
        click(wx, R.id.tv_ok);
        // An empty WeChat ID is refused with a toast; the listener only receives typed text.
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());
        ((EditText) wx.findViewById(R.id.et_input)).setText("wx_lisi");
        click(wx, R.id.tv_ok);

        // QQ_NUMBER is static and shared, so it is set before the dialog is shown. The dialog puts
        // it in its label and hands it back on OK.
        BaseApp.QQ_NUMBER = "123456";
        QQEditDialog qq = new QQEditDialog(activity);
        qq.setItemOnClickInterface(got::add);
        qq.show();
        assertEquals("官方QQ群：123456", text(qq, R.id.tv_content));
        click(qq, R.id.tv_ok);
        // Order in got follows the clicks: the WeChat ID first, then the QQ number.
        assertEquals("[wx_lisi, 123456]", got.toString());
        assertFalse(wx.isShowing() || qq.isShowing());
    }

    @Test
    public void claimDialogsWaitForTheirCountdownAndNoticesClose() {
        LingQuDialog red = new LingQuDialog(activity);
        red.setItemOnClickInterface(got::add);
        red.show();
        // setData(3) starts a three-second countdown, during which tv_ok stays disabled.
        red.setData(3);
        assertFalse(red.findViewById(R.id.tv_ok).isEnabled());
        // idleFor advances the main looper's clock and runs the delayed steps that fall due. After
        // 2 of 3 seconds, 1 second is left; one more second turns the button into the claim label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1秒后可领取", text(red, R.id.tv_ok));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("立即领取", text(red, R.id.tv_ok));
        click(red, R.id.tv_ok);
        assertEquals(1, got.size());

        LingQuGameDialog game = new LingQuGameDialog(activity);
        // got is a List<Object>, so the clicked View itself is stored; only the count is checked.
        game.setItemOnClickInterface(new LingQuGameDialog.ItemOnClickInterface() {
            @Override
            public void onItemClick(View view) {
                got.add(view);
            }
        });
        game.show();
        // A one-second countdown, run out by the next idleFor before tv_ok is tapped.
        game.setTime(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(game, R.id.tv_ok);
        assertEquals(2, got.size());
        assertFalse(red.isShowing() || game.isShowing());

        GonggaoDialog notice = new GonggaoDialog(activity);
        notice.show();
        notice.setData("系统维护通知");
        assertEquals("系统维护通知", text(notice, R.id.tv_content));
        click(notice, R.id.tv_close);
        ShowWanfaDialog rules = new ShowWanfaDialog(activity);
        rules.show();
        click(rules, R.id.tv_ok);
        assertFalse(notice.isShowing() || rules.isShowing());
    }
}
