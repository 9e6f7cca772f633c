/*
 * Checks the equity record screens, the apprentice list and the equity pages against records the
 * tests first create on the server through AppUser.post. sonWithdraws sets up a master and a bound
 * apprentice, lets the apprentice withdraw, and leaves the master as the saved user. The screens
 * built after it load the master's records.
 */
package com.w.jxshnewz.activity;

import static com.w.jxshnewz.AppUser.post;
import static com.w.jxshnewz.AppUser.row;
import static com.w.jxshnewz.AppUser.rows;
import static com.w.jxshnewz.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.w.jxshnewz.AppUser;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ServerTest;
import com.w.jxshnewz.TestServer;
import com.wd.topon.models.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The equity and apprentice screens the withdrawal screen and the tabs start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class EquityScreensTest extends ServerTest {

    /** master's apprentice withdraws 0.3 yuan; master (saved) gets a withdrawal equity of 300 coins. */
    private static UserBean sonWithdraws() {
        // The second login becomes the saved user, so the posts below run as the son.
        UserBean master = AppUser.login();
        UserBean son = AppUser.login();
        AppUser.bind(son, master);
        // Three posts, in this order, as the son: a red-income order, the zfb account fields, then
        // a withdrawal of 0.3 that shows as a 300-coin equity for the master.
        post("api/tj/AddorderRedIncome", "coin", "-1", "orderNo", "-1");
        post("api/tj/updateZfb", "zfbname", "王五", "zfbnumber", "wangwu@example.com");
        post("api/tj/user_withdrawal", "coin", "0.3", "type", "1", "peizhi_id", "1", "tixian_type", "1");
        // Switching the saved user back makes the screens load the master's records.
        AppUser.use(master);
        return son;
    }

    @Test
    public void equityRecordsListTheApprenticesWithdrawal() {
        UserBean son = sonWithdraws();
        // Both record screens must show the same single row: +300 coins, the son's ID and type
        // "提现股权".
        for (Class<? extends Activity> screen : new Class[]{GqlistActivity.class, GqDhActivity.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            TestServer.await(() -> rows(a) == 1);
            View row = row(a, 0);
            assertEquals("+300金币", text(row.findViewById(R.id.tv_price)));
            assertEquals("ID:" + son.getUnionId(), text(row.findViewById(R.id.tv_id)));
            assertEquals("提现股权", text(row.findViewById(R.id.tv_type)));
        }
        assertEquals("股权兑换记录", text(Robolectric.buildActivity(GqDhActivity.class).setup().get(), R.id.tv_title));
    }

    @Test
    public void apprenticesAreListed() {
        UserBean son = sonWithdraws();
        // The apprentice count is read from the saved user when the screen is created (it is
        // asserted without waiting), so the master is refreshed first.
        AppUser.refresh();
        WodetudiActivity a = Robolectric.buildActivity(WodetudiActivity.class).setup().get();
        assertEquals("已收徒1人", text(a, R.id.tv_fyjl_text));
        TestServer.await(() -> rows(a) == 1);
        assertEquals("ID:" + son.getUnionId(), text(row(a, 0).findViewById(R.id.tv_id)));
        assertEquals(son.getName(), text(row(a, 0).findViewById(R.id.tv_type)));
    }

    @Test
    public void equityPagesShowTheConfiguredPagesAndLeadToTheRecords() {
        AppUser.login();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // GO with 1 opens the intro page, titled "股权介绍", whose web view loads the server URL plus
        // "h5/equity".
        GuquanAcrtivity.GO(from, 1);
        GuquanAcrtivity intro = Robolectric.buildActivity(GuquanAcrtivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("股权介绍", text(intro, R.id.tv_title));
        WebView web = intro.findViewById(R.id.webview);
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(System.getProperty("api.server") + "h5/equity", shadowOf(web).getLastLoadedUrl());

        GuquanHuodeActivity hub = Robolectric.buildActivity(GuquanHuodeActivity.class).setup().get();
        int[] entries = {R.id.tv_js, R.id.tv_pyq, R.id.tv_shlb, R.id.tv_gqdhjl, R.id.tv_gqsyjl};
        // Parallel to entries: the first two both open GuquanAcrtivity.
        Class<?>[] opens = {GuquanAcrtivity.class, GuquanAcrtivity.class, PyqGqlistActivity.class, GqDhActivity.class, GqlistActivity.class};
        for (int i = 0; i < entries.length; i++) {
            AppUser.click(hub, entries[i]);
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
        }
    }
}
