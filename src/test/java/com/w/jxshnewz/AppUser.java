package com.w.jxshnewz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.BaseApp;
import com.wd.topon.Key;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.BaseInfoBean;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.ListDataSave;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Users for the screen tests, logged in through MyBaseActivity's own login dialog (isQudao 2: the server login)
 * and saved as the app saves them; plus small helpers to read and touch what a screen shows.
 */
public final class AppUser {

    /** A screen on the app's base activity, for its login and reward flows. */
    public static class Host extends MyBaseActivity {
        boolean login() {
            return goLogin(null);
        }

        void watchAd() {
            initClick(null, 2);
        }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** A fresh user: the login dialog's button logs in on the server; the user is saved and returned. */
    public static UserBean login() {
        use(new UserBean());
        int qudao = BaseApp.isQudao;
        BaseApp.isQudao = 2;
        assertTrue(!host().login());
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        TestServer.await(() -> saved().getToken() != null);
        BaseApp.isQudao = qudao;
        return saved();
    }

    public static UserBean saved() {
        return new ListDataSave(BaseApp.getInstance()).getDataList();
    }

    public static void use(UserBean user) {
        new ListDataSave(BaseApp.getInstance()).setDataList(user);
    }

    /** The saved user watches one reward video (1230 coins), closes the success dialog and is refreshed. */
    public static UserBean earn() {
        String balance = saved().getBalance();
        host().watchAd();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog(), R.id.tv_ok);
        TestServer.await(() -> !saved().getBalance().equals(balance));
        return saved();
    }

    /** The saved user refreshed from the server. */
    public static UserBean refresh() {
        UserBean before = saved();
        before.setLevel_name(null);
        use(before);
        host().initInfoData("");
        TestServer.await(() -> saved().getLevel_name() != null);
        return saved();
    }

    /** An encrypted post as the saved user (setup of server state), answering code and info. */
    public static BaseInfoBean post(String path, String... kv) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        AtomicReference<BaseInfoBean> body = new AtomicReference<>();
        OkUtil.postRequestJm(Key.HttpUrl + path, "test", params, new JsonCallback<BaseInfoBean>() {
            @Override
            public void onSuccess(Response<BaseInfoBean> response) {
                body.set(response.body());
            }
        });
        TestServer.await(() -> body.get() != null);
        return body.get();
    }

    /** son becomes master's apprentice through the invite code; son stays the saved user. */
    public static void bind(UserBean son, UserBean master) {
        use(son);
        BaseInfoBean answer = post("api/tj/binding", "code", master.getRecommend_code());
        assertTrue(answer.getInfo(), answer.getCode() == 1);
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.findViewById(id));
    }

    public static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount();
    }

    /** The list's row i as laid out on screen. */
    public static View row(Activity activity, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    /** Scrolls to the list's end and drags it up, as a user asks for more; returns when the next page has come. */
    public static void pullUp(Activity activity) {
        SmartRefreshLayout v = activity.findViewById(R.id.refreshView);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollBy(0, 100_000);
        long t = System.currentTimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        assertTrue("loading more", v.isLoading());
        TestServer.await(() -> !v.isLoading());
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
