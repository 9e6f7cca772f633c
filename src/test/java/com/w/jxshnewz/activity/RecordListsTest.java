/*
 * Tests the record screens: each test seeds records through AppUser.post, opens a screen, and
 * waits for its first page. AppUser.pullUp then asks for the next page, and the row count must not
 * grow. masterAndSon sets up a bound pair whose income gives the master a commission, and leaves
 * the refreshed master as the saved user.
 */
package com.w.jxshnewz.activity;

import static com.w.jxshnewz.AppUser.click;
import static com.w.jxshnewz.AppUser.post;
import static com.w.jxshnewz.AppUser.row;
import static com.w.jxshnewz.AppUser.rows;
import static com.w.jxshnewz.AppUser.text;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.w.jxshnewz.AppUser;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ServerTest;
import com.w.jxshnewz.TestServer;
import com.wd.topon.BaseApp;
import com.wd.topon.models.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The record screens: each pages through its list on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RecordListsTest extends ServerTest {

    /**
     * A fresh orderNo from System.nanoTime lets repeated calls post separate orders.
     */
    private static void income(String coin) {
        post("api/tj/AddOrderIncomeNew", "coin", coin, "orderNo", "order-" + System.nanoTime());
    }

    /** master, and a son who earned 1230 coins (123 to master); master is the saved user, refreshed. */
    private static UserBean[] masterAndSon() {
        UserBean master = AppUser.login();
        UserBean son = AppUser.login();
        AppUser.bind(son, master);
        income("1230");
        AppUser.use(master);
        // refresh re-reads the master from the server, so its commission and apprentice count are
        // current.
        return new UserBean[]{AppUser.refresh(), son};
    }

    @Test
    public void withdrawalRecordsPageAndCopyTheServiceNumber() {
        UserBean user = AppUser.login();
        post("api/tj/AddorderRedIncome", "coin", "-1", "orderNo", "-1");
        post("api/tj/updateZfb", "zfbname", "李四", "zfbnumber", "lisi@example.com");
        // Same order as the equity tests: red-income order, zfb account, then the 0.3 withdrawal,
        // listed as one row "正在审核".
        post("api/tj/user_withdrawal", "coin", "0.3", "type", "1", "peizhi_id", "1", "tixian_type", "1");
        TxjlActivity a = Robolectric.buildActivity(TxjlActivity.class).setup().get();
        TestServer.await(() -> rows(a) == 1);
        assertEquals("我的ID:" + user.getUnionId(), text(a, R.id.tv_fyjl_text));
        assertEquals("普通会员", text(a, R.id.tv_tab));
        assertEquals("正在审核", text(row(a, 0).findViewById(R.id.tv_status)));
        // A second page adds nothing, so the single row is not repeated.
        AppUser.pullUp(a);
        assertEquals(1, rows(a));

        // Clicking a row copies BaseApp.QQ_NUMBER, so a known value is set first.
        BaseApp.QQ_NUMBER = "87654321";
        row(a, 0).performClick();
        assertEquals("87654321", AppUser.clipboard());
    }

    @Test
    public void commissionRecordsFollowThePickedMonthAndDoNotRepeatOnLoadMore() {
        UserBean son = masterAndSon()[1];
        YqjlActivity a = Robolectric.buildActivity(YqjlActivity.class).setup().get();
        TestServer.await(() -> rows(a) == 1);
        assertEquals("¥0.01", text(a, R.id.tv_yongjin));
        // The 123-coin commission shows as 0.0123 yuan in the total and as ¥0.01 in the headline.
        assertEquals("累计获得佣金 :0.0123元", text(a, R.id.tv_zj));
        assertEquals("+123金币", text(row(a, 0).findViewById(R.id.tv_price)));
        assertEquals("ID:" + son.getUnionId(), text(row(a, 0).findViewById(R.id.tv_id)));
        AppUser.pullUp(a);
        assertEquals(1, rows(a));

        click(a, R.id.tv_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 picks March, shown as "2020年03月"; that month
        // has no commission, so the total is 0 and the list is empty.
        picker.updateDate(2020, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> text(a, R.id.tv_zj).equals("累计获得佣金 :0元"));
        assertEquals("2020年03月", text(a, R.id.tv_time));
        assertEquals(0, rows(a));
    }

    @Test
    public void incomeRecordsAreNarrowedToOneApprentice() {
        UserBean son = masterAndSon()[1];
        // The master earns 2000 coins itself, so the list then has two rows, the son's commission
        // and this income.
        income("2000");
        AppUser.refresh();
        myjljlActivity a = Robolectric.buildActivity(myjljlActivity.class).setup().get();
        TestServer.await(() -> rows(a) == 2);
        assertEquals("2000金币", text(a, R.id.tv_zj));
        EditText search = a.findViewById(R.id.search);
        search.setText(son.getUnionId());
        // The search runs on Enter; both the down and up events are sent, so the list narrows to
        // the son's row.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestServer.await(() -> rows(a) == 1);
        assertEquals("+123金币", text(row(a, 0).findViewById(R.id.tv_price)));
    }

    @Test
    public void extraIncomeRecordsListClaimedEntries() {
        AppUser.login();
        // Completing peizhi_id 555 with number 2 and then claiming it leaves one claimed entry
        // worth 2000 coins.
        post("api/index/add_zhuanhua", "peizhi_id", "555", "number", "2");
        post("api/LeiXing/lingqu_zhuanhua", "peizhi_id", "555");
        AppUser.refresh();
        zhuanhuajlActivity a = Robolectric.buildActivity(zhuanhuajlActivity.class).setup().get();
        TestServer.await(() -> rows(a) == 1);
        assertEquals("累积额外收益 :2000金币", text(a, R.id.tv_zj));
        assertEquals("+2000金币", text(row(a, 0).findViewById(R.id.tv_price)));

        // a refused page ends the loading, so the user can ask again
        UserBean user = AppUser.saved();
        String token = user.getToken();
        // A wrong token makes the server refuse the next page with "请先登录"; after the token is
        // restored a pull works again, which shows the refused load was ended.
        user.setToken("expired");
        AppUser.use(user);
        AppUser.pullUp(a);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        user.setToken(token);
        AppUser.use(user);
        AppUser.pullUp(a);
        assertEquals(1, rows(a));
    }

    @Test
    public void reviewListShowsTheApprenticesBinding() {
        UserBean son = masterAndSon()[1];
        PyqGqlistActivity a = Robolectric.buildActivity(PyqGqlistActivity.class).setup().get();
        TestServer.await(() -> rows(a) == 1);
        assertEquals("审核列表", text(a, R.id.tv_title));
        // This list shows the apprentice's unionId with a "+" in the price column and "成功" as its
        // type.
        assertEquals("+" + son.getUnionId(), text(row(a, 0).findViewById(R.id.tv_price)));
        assertEquals("成功", text(row(a, 0).findViewById(R.id.tv_type)));
    }
}
