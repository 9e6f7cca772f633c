/*
 * Tests OkUtil's POST helpers against the local TestServer, started once for the class. It covers
 * a plain login post, an encrypted post whose effect is read back through a second login call, and
 * a missing path that must reach onError. Replies arrive on a callback, so each test stores them
 * in an AtomicReference and polls with TestServer.await.
 */
package com.wd.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.model.Response;
import com.w.jxshnewz.TestServer;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.BaseBeanLogin;
import com.wd.topon.models.BaseInfoBean;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.ListDataSave;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class OkUtilTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    // JsonCallback reads the anonymous subclass's type argument, so the generic data comes back typed
    private static ResponseBean<BaseBeanLogin> login(String path) {
        // The holder is written by the callback and polled below; the AtomicReference makes the
        // write visible to the waiting test thread.
        AtomicReference<ResponseBean<BaseBeanLogin>> body = new AtomicReference<>();
        OkUtil.postRequest(Key.HttpUrl + path, "test", new HashMap<>(), new JsonCallback<ResponseBean<BaseBeanLogin>>() {
            @Override
            public void onSuccess(Response<ResponseBean<BaseBeanLogin>> response) {
                body.set(response.body());
            }
        });
        TestServer.await(() -> body.get() != null);
        return body.get();
    }

    @Test
    public void plainPostComesBackAsTheCallersBean() {
        ResponseBean<BaseBeanLogin> body = login("api/user/user_login");
        assertEquals(1, body.code);
        assertTrue(body.data.getId() > 0);
        assertTrue(body.data.getToken().length() > 0);
    }

    @Test
    public void encryptedPostIsDecryptedAndAppliedByTheServer() {
        // A fresh login supplies the id and token that are saved as the current user through
        // ListDataSave before the encrypted call.
        BaseBeanLogin data = login("api/user/user_login").data;
        UserBean user = new UserBean();
        user.setUnionId(data.getId() + "");
        user.setOpenId("11111111");
        user.setToken(data.getToken());
        new ListDataSave(BaseApp.getInstance()).setDataList(user);

        HashMap<String, String> params = new HashMap<>();
        params.put("wx_name", "wx_zhangsan");
        AtomicReference<BaseInfoBean> bound = new AtomicReference<>();
        OkUtil.postRequestJm(Key.HttpUrl + "api/index/binding_wx", "test", params, new JsonCallback<BaseInfoBean>() {
            @Override
            public void onSuccess(Response<BaseInfoBean> response) {
                bound.set(response.body());
            }
        });
        TestServer.await(() -> bound.get() != null);
        // Code 1 only shows the server answered. The check below reads wx_name back from
        // user_login_list to prove the value reached the server's data.
        assertEquals(1, bound.get().getCode());

        assertEquals("wx_zhangsan", login("api/user/user_login_list").data.getWx_name());
    }

    @Test
    public void httpErrorGoesToOnError() {
        AtomicReference<Response<BaseInfoBean>> error = new AtomicReference<>();
        AtomicReference<BaseInfoBean> body = new AtomicReference<>();
        OkUtil.postRequest(Key.HttpUrl + "api/no_such_path", "test", new HashMap<>(), new JsonCallback<BaseInfoBean>() {
            @Override
            public void onSuccess(Response<BaseInfoBean> response) {
                body.set(response.body());
            }

            @Override
            public void onError(Response<BaseInfoBean> response) {
                // super.onError keeps the inherited error handling running before the response is
                // captured.
                super.onError(response);
                error.set(response);
            }
        });
        TestServer.await(() -> error.get() != null);
        // The 404 is read from the raw OkHttp response, and the null body shows onSuccess never
        // ran.
        assertEquals(404, error.get().getRawResponse().code());
        assertNull(body.get());
    }
}
