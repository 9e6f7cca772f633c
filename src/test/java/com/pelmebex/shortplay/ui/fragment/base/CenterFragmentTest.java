/*
 * Robolectric tests of the "mine" tab reached from MainFragment and the phone login flow it
 * starts. The click helper does not open the next page; it returns the intent the home activity
 * started, so each navigation is checked by its HostActivity.PARAM_CLASS and extras. The login
 * test then replays those intents in new HostActivity instances. It pauses and resumes the login
 * and home activities so they pick up the phone number stored in AppCache. The last test covers
 * digit filtering, the eleven-digit limit and the agreement tick on the login page.
 */
package com.pelmebex.shortplay.ui.fragment.base;

import static com.pelmebex.shortplay.ShortPlay.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.model.MgShortGlobal;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ShortPlay;
import com.pelmebex.shortplay.ui.activitys.MgVideoDianZanFragment;
import com.pelmebex.shortplay.ui.activitys.SystemSettingFragment;
import com.pelmebex.shortplay.ui.activitys.VideoHistoryFragment;
import com.pelmebex.shortplay.ui.fragment.MainFragment;
import com.pelmebex.shortplay.ui.fragment.PlayDetailFragment;
import com.pelmebex.start.utils.AppCache;
import com.w.jxshnewz.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {
    private ActivityController<HostActivity> home;

    @Before
    public void setUp() {
        ShortPlay.init();
        // A fresh home activity hosting MainFragment is built and driven to resumed for every
        // test.
        home = Robolectric.buildActivity(HostActivity.class, ShortPlay.page(MainFragment.class)).setup();
    }

    /**
     * Only intents started from home are seen here. getNextStartedActivity consumes the intent it
     * returns, so each call reports only what this click started, or null if the click started
     * nothing.
     */
    private Intent click(View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    /**
     * Appends one character at a time so the field's filters and watchers see each keystroke;
     * "13812345678" ends up shown as "138 1234 5678".
     */
    private static void type(EditText field, String digits) {
        for (char c : digits.toCharArray()) field.append(String.valueOf(c));
    }

    @Test
    public void theMineTabShowsTheLogoThePlayedDramasAndOpensItsEntries() {
        View mine = ShortPlay.mineTab(home.get());
        RecyclerView history = mine.findViewById(R.id.rcl_mg_short_history);
        ImageView logo = mine.findViewById(R.id.iv_mg_short_center_logo);
        // The logo loads asynchronously, so the test polls until a drawable is set before checking
        // that the history list is still empty.
        TestServer.await(() -> logo.getDrawable() != null);
        assertEquals(0, history.getAdapter().getItemCount());
        ((MainFragment) (Object) home.get().getHostFragment()).getMBinding().layoutTab.getChildAt(0).performClick();
        String name = ShortPlay.playFirstDrama(home.get());
        long id = MgShortGlobal.getInstance().seriesInfoDTOS.get(0).getSeriesId();
        ShortPlay.mineTab(home.get());                                 // shown again: the played drama is listed
        TestServer.await(() -> history.getChildCount() == 1);
        // A history row reads the drama name, then "全N集|" where N is the series' seqCount; for
        // example, 30 episodes give "全30集|".
        assertEquals(name + "|全" + MgShortGlobal.getInstance().seriesInfoDTOS.get(0).getSeqCount() + "集|", texts(history));

        history.getChildAt(0).performClick();
        Intent play = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(PlayDetailFragment.class, play.getSerializableExtra(HostActivity.PARAM_CLASS));
        // Default 0 makes a missing series id fail the comparison rather than pass by accident.
        assertEquals(id, play.getLongExtra("param_p1", 0));
        assertEquals(VideoHistoryFragment.class, click(mine, R.id.tv_mg_short_history_more).getSerializableExtra(HostActivity.PARAM_CLASS));
        Intent likes = click(mine, R.id.rl_mg_short_user_dianzan);
        assertEquals(MgVideoDianZanFragment.class, likes.getSerializableExtra(HostActivity.PARAM_CLASS));
        assertEquals(1, likes.getIntExtra("shortType", 0));
        // Both entries open the same kind of page; shortType tells them apart, 1 for the like
        // entry and 2 for the other.
        assertEquals(2, click(mine, R.id.rl_mg_short_user_shouchang).getIntExtra("shortType", 0));
        assertEquals(SystemSettingFragment.class, click(mine, R.id.iv_mg_short_center_setting).getSerializableExtra(HostActivity.PARAM_CLASS));
    }

    @Test
    public void loggingInWithTheAgreementKeepsThePhoneClosesBothPagesAndShowsItMasked() {
        View mine = ShortPlay.mineTab(home.get());
        Intent toLogin = click(mine, R.id.tv_mg_short_center_user_phone);
        assertEquals(LoginInfoFragment.class, toLogin.getSerializableExtra(HostActivity.PARAM_CLASS));
        // The login intent runs in its own controller so the test can later pause and resume it.
        ActivityController<HostActivity> login = Robolectric.buildActivity(HostActivity.class, toLogin).setup();
        View page = login.get().getHostFragment().getView();
        EditText phone = page.findViewById(R.id.eit_mg_short_phone);
        type(phone, "13812345678");
        assertEquals("138 1234 5678", phone.getText().toString());

        page.findViewById(R.id.rl_mg_short_login_req_code).performClick();
        // Without the tick, requesting a code only shows a toast; the null that follows proves no
        // code page was started.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        page.findViewById(R.id.iv_mg_short_login_a).performClick();
        page.findViewById(R.id.rl_mg_short_login_req_code).performClick();
        Intent toCode = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(CheckCodeFragment.class, toCode.getSerializableExtra(HostActivity.PARAM_CLASS));
        assertEquals("13812345678", toCode.getStringExtra("phonenumber"));

        HostActivity code = ShortPlay.open(toCode);
        View boxes = code.getHostFragment().getView();
        assertTrue(texts(boxes).contains("验证码已发送至 138****5678|"));
        int[] ids = {R.id.otp_edit_text_1, R.id.otp_edit_text_2, R.id.otp_edit_text_3, R.id.otp_edit_text_4};
        // Filling each of the first three boxes moves focus to the next one and keeps the page
        // open. The fourth digit completes the code, finishes the page and stores the phone.
        for (int i = 0; i < 3; i++) {
            ((EditText) boxes.findViewById(ids[i])).setText(String.valueOf(i));
            assertTrue(boxes.findViewById(ids[i + 1]).isFocused());
            assertTrue(!code.isFinishing());
        }
        ((EditText) boxes.findViewById(ids[3])).setText("3");
        assertTrue(code.isFinishing());
        // The stored number is the eleven bare digits, without the display spaces.
        assertEquals("13812345678", AppCache.getInstance().getValue("userPhoneNumber"));
        // Resuming the login page after the phone is stored makes it finish as well.
        login.pause().resume();
        assertTrue(login.get().isFinishing());

        // Resuming home refreshes the tab, which shows the first three and last four digits with
        // four stars between.
        home.pause().resume();
        assertEquals("138****5678", ((TextView) mine.findViewById(R.id.tv_mg_short_center_user_phone)).getText().toString());
        assertNull(click(mine, R.id.tv_mg_short_center_user_phone));   // logged in: no login page
    }

    @Test
    public void theLoginPageTakesElevenDigitsOnlyAndTheTickToggles() {
        HostActivity login = ShortPlay.open(ShortPlay.page(LoginInfoFragment.class));
        View page = login.getHostFragment().getView();
        EditText phone = page.findViewById(R.id.eit_mg_short_phone);
        // The letter and the dash are dropped, so only 13812 remains, shown as "138 12".
        type(phone, "13a8-12");
        assertEquals("138 12", phone.getText().toString());            // digits only
        page.findViewById(R.id.iv_mg_short_login_a).performClick();
        page.findViewById(R.id.rl_mg_short_login_req_code).performClick();
        // With the tick set, a number shorter than eleven digits gets the phone-number toast
        // instead of the agreement toast.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());            // a short number goes no further

        // Appending to 13812 accepts only 345678, which brings the count to eleven; the trailing
        // 999 is discarded.
        type(phone, "345678999");
        assertEquals("138 1234 5678", phone.getText().toString());      // at most eleven digits
        page.findViewById(R.id.iv_mg_short_login_a).performClick();      // untick
        page.findViewById(R.id.rl_mg_short_login_req_code).performClick();
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        phone.setText("");
        // After clearing the field, the request-code label's text color is checked against
        // 0x80FFFFFF, white at about half alpha.
        assertEquals(0x80FFFFFF, ((TextView) page.findViewById(R.id.tv_mg_short_login_req_code)).getCurrentTextColor());
    }
}
