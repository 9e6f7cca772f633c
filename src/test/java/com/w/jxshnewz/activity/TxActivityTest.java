/*
 * Drives the withdrawal screen through Robolectric against the test server. Each test signs users
 * in through AppUser, opens TxActivity the way the app launches it, and checks labels, dialogs,
 * toasts and started activities as server replies arrive. The first test follows a coin withdrawal
 * from an unbound Alipay account through binding, an invite code, the withdrawal, its record and a
 * refused amount list. The second checks the commission screen's figures and its menu. Server
 * replies land asynchronously, so checks that depend on them poll with TestServer.await.
 */
package com.w.jxshnewz.activity;

import static com.w.jxshnewz.AppUser.click;
import static com.w.jxshnewz.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.w.jxshnewz.AppUser;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ServerTest;
import com.w.jxshnewz.TestServer;
import com.w.jxshnewz.XApplication;
import com.w.jxshnewz.dialog.FangchenmiDialog;
import com.w.jxshnewz.dialog.ShowYqmDialog;
import com.w.jxshnewz.dialog.ShowZfbDialog;
import com.w.jxshnewz.dialog.ShowZfbTextDialog;
import com.w.jxshnewz.dialog.TxSuccessDialog;
import com.wd.topon.models.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TxActivityTest extends ServerTest {

    /**
     * Starts TxActivity from the Intent that TxActivity.GOTO actually fires from a throwaway host
     * activity, so the screen gets exactly the extras GOTO puts in. It then waits for the amount
     * grid's adapter, which is not set right away, and requires five amounts.
     */
    private static TxActivity open(int type) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TxActivity.GOTO(from, type);
        TxActivity a = Robolectric.buildActivity(TxActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        GridView grid = a.findViewById(R.id.gridview);
        TestServer.await(() -> grid.getAdapter() != null);
        assertEquals(5, grid.getAdapter().getCount());
        return a;
    }

    /**
     * Fails unless the latest dialog is of the given type and still showing, naming the latest
     * dialog's class in the message; callers then read its views.
     */
    private static Dialog latest(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.getClass().getSimpleName(), type.isInstance(d) && d.isShowing());
        return d;
    }

    @Test
    public void coinsAreWithdrawnToTheBoundAlipayAfterTheRewardAd() throws InterruptedException {
        AppUser.login();
        AppUser.earn();
        AppUser.earn();
        UserBean user = AppUser.earn();
        TxActivity a = open(1);
        // Three earn calls leave 0.37元. The withdrawal below takes the 0.3元 shown in its record,
        // leaving 0.07元.
        assertEquals("0.37元", text(a, R.id.tv_jb));
        assertEquals("支付宝未绑定", text(a, R.id.tv_zfb));

        // Without a bound Alipay account, the withdraw button opens a prompt instead of
        // withdrawing.
        click(a, R.id.iv_tx);
        TestServer.await(() -> !XApplication.ZFBTISHI.isEmpty());
        assertEquals("提现前请先绑定支付宝账户", text(latest(FangchenmiDialog.class), R.id.tv_content));

        click(a, R.id.tv_zfb);
        Dialog zfb = latest(ShowZfbDialog.class);
        ((EditText) zfb.findViewById(R.id.et_name)).setText("张三");
        ((EditText) zfb.findViewById(R.id.et_name2)).setText("13800000000");
        click(zfb, R.id.tv_ok);
        TestServer.await(() -> text(a, R.id.tv_zfb).equals("我的支付宝"));
        // Binding Alipay must not change the stored session token.
        assertEquals(user.getToken(), AppUser.saved().getToken());

        // Once bound, the same label opens a dialog showing the stored name and number, not the
        // binding form.
        click(a, R.id.tv_zfb);
        Dialog shown = latest(ShowZfbTextDialog.class);
        assertEquals("张三", text(shown, R.id.et_name));
        assertEquals("13800000000", text(shown, R.id.et_name2));
        click(shown, R.id.tv_no);

        // no inviter yet: the invite-code dialog binds one first
        click(a, R.id.iv_tx);
        Dialog yqm = latest(ShowYqmDialog.class);
        ((EditText) yqm.findViewById(R.id.et_input)).setText("888888");
        click(yqm, R.id.tv_ok);
        TestServer.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.iv_tx);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof TxSuccessDialog);
        // 0.37 − 0.3 leaves 0.07元.
        TestServer.await(() -> text(a, R.id.tv_jb).equals("0.07元"));
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        // the record names the Alipay account number
        click(a, R.id.iv_more);
        click(a, R.id.tv_txjl);
        // The record screen is built from the Intent the menu started, so it opens with whatever
        // extras TxActivity passed.
        Intent records = shadowOf(a).getNextStartedActivity();
        TxjlActivity r = Robolectric.buildActivity(TxjlActivity.class, records).setup().get();
        TestServer.await(() -> AppUser.rows(r) == 1);
        View row = ((androidx.recyclerview.widget.RecyclerView) r.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("13800000000", text(row.findViewById(R.id.tv_tel)));
        assertEquals("0.3元", text(row.findViewById(R.id.tv_price)));

        // the server refuses the amount list: withdrawing has no amount to take
        UserBean expired = AppUser.saved();
        expired.setToken("expired");
        AppUser.use(expired);
        // A second screen, built from the first one's Intent, loads its amounts with the expired
        // token. With no amount to take, tapping withdraw must leave the screen open rather than
        // finish it.
        TxActivity refused = Robolectric.buildActivity(TxActivity.class, a.getIntent()).setup().get();
        TestServer.settle();
        Thread.sleep(1000);                                              // past the double-tap guard
        click(refused, R.id.iv_tx);
        assertFalse(refused.isFinishing());
    }

    @Test
    public void commissionScreenShowsTheFeeAndItsMenuLeadsToTheRecords() {
        UserBean master = AppUser.login();
        UserBean son = AppUser.login();
        AppUser.bind(son, master);
        AppUser.earn();
        AppUser.use(master);
        AppUser.refresh();
        // Type 2 opens the commission view for the master after the bound son has earned once.
        TxActivity a = open(2);
        assertEquals("0.01元", text(a, R.id.tv_jb));
        assertEquals("¥0.0123", text(a, R.id.tv_zj));
        assertEquals("(10%提现手续费)", text(a, R.id.tv_shouxufei));

        click(a, R.id.iv_more);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_more).getVisibility());
        click(a, R.id.tv_gqdhjl);
        // getNextStartedActivity pops started Intents in order, so each check sees only the
        // activity the preceding tap launched.
        assertEquals(GqDhActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_gqsyjl);
        assertEquals(GqlistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_js);
        Intent intro = shadowOf(a).getNextStartedActivity();
        assertEquals(GuquanAcrtivity.class.getName(), intro.getComponent().getClassName());
        // getIntExtra's default 0 would show up here if the intro screen got no type extra.
        assertEquals(1, intro.getIntExtra("type", 0));
        click(a, R.id.tv_close);
        assertEquals(View.GONE, a.findViewById(R.id.cl_more).getVisibility());
    }
}
