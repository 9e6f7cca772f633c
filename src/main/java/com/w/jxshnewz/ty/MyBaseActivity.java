/*
 * Abstract activity base that keeps login state in the UserBean stored by ListDataSave and runs
 * the app's server flows on top of it. Login goes through LoginDialog, then either calls the login
 * endpoint directly or starts WeChat auth, and initUser merges the server's user fields into the
 * stored bean. A rewarded video started by initClick reports revenue as status 7, which fills
 * ecpm, ad_id and adType, and closing as status 4, which by default calls initJinbi to claim coins
 * with those fields. It also drives SmartRefreshLayout paging through pageNumber and isRefesh,
 * which onRefresh, onLoadMore and checkLoadState keep in step.
 */
package com.w.jxshnewz.ty;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.w.jxshnewz.XApplication;
import com.w.jxshnewz.bean.YaoqingBean;
import com.w.jxshnewz.dialog.GonggaoDialog;
import com.w.jxshnewz.dialog.LingQuDialog;
import com.w.jxshnewz.dialog.LoginDialog;
import com.w.jxshnewz.dialog.QiandaoSuccessDialog;
import com.w.jxshnewz.dialog.ShowYqmDialog;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.BaseApp;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.BaseBeanJinbi;
import com.wd.topon.models.BaseBeanLogin;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.ListDataSave;
import com.wd.topon.utils.SaveUtils;
import com.wd.topon.utils.SystemMsgUtil;
import com.wd.topon.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity基类：登录、看视频领金币、刷新用户信息、绑定师傅，以及列表的下拉刷新和分页
 * （与 MyBaseFragment 做同样的事）
 */
public abstract class MyBaseActivity extends AppCompatActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * This activity itself, used as the Context for dialogs, storage, requests and toasts,
     * including inside anonymous callbacks.
     */
    protected Activity _activity = this;
    /**
     * Filled by the last status-7 ad result and sent by initJinbi. ecpm "-1" switches the claim to
     * the new-user red-packet endpoint, and ecpm is emptied after every claim response.
     */
    protected String ecpm = "";
    protected String ad_id = "";
    protected String adType = "";
    /**
     * 当前页，从 1 开始；isRefesh 为 true 表示这次请求的是第一页
     */
    protected int pageNumber = 1;
    protected boolean isRefesh = true;

    /**
     * 获取用户登录信息：openId 和 unionId 都有才算登录
     */
    protected UserBean userinfo() {
        UserBean bean = new ListDataSave(_activity).getDataList();
        // Both ids must be non-empty; a bean with only one of them counts as logged out.
        if (bean != null && !TextUtils.isEmpty(bean.getOpenId()) && !TextUtils.isEmpty(bean.getUnionId())) {
            return bean;
        }
        return null;
    }

    /**
     * 已登录返回 true；否则弹出登录，登录成功后回调 callBack（可为 null）
     */
    protected boolean goLogin(ICallBack<Boolean> callBack) {
        // When logged in this returns at once. Otherwise it returns false, and the caller should
        // stop and let callBack continue the flow after login.
        if (userinfo() != null) {
            return true;
        }
        login(callBack);
        return false;
    }

    protected void login(ICallBack<Boolean> callBack) {
        LoginDialog dialog = new LoginDialog(_activity);
        dialog.setItemOnClickInterface(new LoginDialog.ItemOnClickInterface() {
            @Override
            public void onItemClick() {
                // Channel 2 logs in straight away with the stored bean and runs
                // XApplication.initSW before forwarding the result. callBack only fires on a
                // successful login, because initUser calls it only in that branch. Other channels
                // start WeChat auth and never call callBack here.
                if (XApplication.isQudao == 2) {
                    initLoginData("main", new ICallBack<Boolean>() {
                        @Override
                        public void onCallBack(Boolean loggedIn) {
                            XApplication.initSW();
                            if (callBack != null) {
                                callBack.onCallBack(loggedIn);
                            }
                        }
                    });
                } else {
                    // 微信授权：code 存到 BaseApp.WxCode，由 MainActivity.onResume 交给 BaodiFragment 完成登录
                    Utils.wxLogin(_activity);
                }
            }
        });
        dialog.show();
    }

    /**
     * 登录接口
     */
    public void initLoginData(String tag, ICallBack<Boolean> callBack) {
        // tag is ignored. isLogin true lets the server's token replace the stored one, and makes a
        // failed request log the user out.
        initUser(XApplication.isQudao == 2 ? "api/user/user_login" : "api/tj/login", true, callBack);
    }

    /**
     * 用户信息接口
     */
    public void initInfoData(String tag) {
        // A refresh keeps the stored token, has no callback, and leaves the user logged in if the
        // request errors.
        initUser(XApplication.isQudao == 2 ? "api/user/user_login_list" : "api/tj/app_user_list", false, null);
    }

    /**
     * 登录或刷新用户：服务器返回的用户字段写进保存的 UserBean（id 为 unionId，tap_name 为昵称；
     * 只有登录时才换 token）。失败时退出登录。
     */
    private void initUser(String urlP, boolean isLogin, ICallBack<Boolean> callBack) {
        ListDataSave dataSave = new ListDataSave(_activity);
        // Without a saved user, an empty bean supplies the request params.
        UserBean bean = dataSave.getDataList() == null ? new UserBean() : dataSave.getDataList();
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", bean.getOpenId());
        params.put("name", bean.getName());
        params.put("avatar", bean.getAvatar());
        params.put("union_id", bean.getUnion_id());
        OkUtil.postRequest(Key.HttpUrl + urlP, this, params, new JsonCallback<ResponseBean<BaseBeanLogin>>() {
            @Override
            public void onSuccess(Response<ResponseBean<BaseBeanLogin>> response) {
                if (response.body().code == 1) {
                    BaseBeanLogin data = response.body().data;
                    Gson gson = new Gson();
                    // The merge goes through Gson trees: each response field overwrites the
                    // same-named field of the stored bean, and stored fields the response lacks
                    // are kept. Gson leaves null fields out of the tree, so a null in the response
                    // does not erase a stored value.
                    JsonObject user = gson.toJsonTree(bean).getAsJsonObject();
                    JsonObject fields = gson.toJsonTree(data).getAsJsonObject();
                    if (!isLogin) {
                        // On refresh the token is removed from the response fields, so the token
                        // saved at login survives.
                        fields.remove("token");
                    }
                    for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                        user.add(e.getKey(), e.getValue());
                    }
                    UserBean saved = gson.fromJson(user, UserBean.class);
                    // unionId becomes the server's numeric id as text, e.g. id 42 gives "42", and
                    // name takes tap_name.
                    saved.setUnionId(data.getId() + "");
                    saved.setName(data.getTap_name());
                    if (XApplication.isQudao == 2) {
                        // Channel 2 has no WeChat login, so a fixed openId fills the field and
                        // lets userinfo() accept the user.
                        saved.setOpenId("11111111");
                    }
                    dataSave.setDataList(saved);
                    // The first time this passes, it clears isFirst and sets mRdidType to 1, so
                    // initGG runs at most once while these statics keep those values.
                    if (BaseApp.mRdidType == 0 && BaseApp.isFirst) {
                        BaseApp.mRdidType = 1;
                        BaseApp.mRdidMsg = "";
                        BaseApp.isFirst = false;
                        initGG(data);
                    }
                    if (callBack != null) {
                        callBack.onCallBack(true);
                    }
                } else {
                    // A code other than 1 logs the user out on both login and refresh, then toasts
                    // the server's info.
                    outlogin();
                    TToastNew.show(_activity, response.body().info);
                }
            }

            @Override
            public void onError(Response<ResponseBean<BaseBeanLogin>> response) {
                super.onError(response);
                // Only a failed login logs out; a failed refresh keeps the stored user.
                if (isLogin) {
                    outlogin();
                    TToastNew.show(_activity, "登录失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 首次登录：公告，以及新用户的新人红包
     */
    private void initGG(BaseBeanLogin data) {
        // The notice needs a non-empty GG_NOTICE, channel 1 and SaveUtils' consent. setData runs
        // after show(), so the dialog's views exist.
        if (!TextUtils.isEmpty(BaseApp.GG_NOTICE) && XApplication.isQudao == 1 && SaveUtils.isGonggaoShow(_activity)) {
            GonggaoDialog dialog = new GonggaoDialog(_activity);
            dialog.show();
            dialog.setData(BaseApp.GG_NOTICE);
        }
        // xinren 0 is treated as a new user. Tapping the packet joins the QQ group and claims
        // through initJinbi with ecpm and ad_id set to "-1".
        if (data.getXinren() == 0 && XApplication.isQudao == 1) {
            LingQuDialog redPacketDialog = new LingQuDialog(_activity);
            redPacketDialog.setItemOnClickInterface(new LingQuDialog.ItemOnClickInterface() {
                @Override
                public void onItemClick(View view) {
                    Utils.joinQQGroup(_activity, BaseApp.QQ_KEY);
                    // "-1" routes initJinbi to the red-packet endpoint and is also sent as coin
                    // and orderNo.
                    ecpm = "-1";
                    ad_id = "-1";
                    initJinbi();
                }
            });
            redPacketDialog.show();
            redPacketDialog.setData(3);
        }
    }

    protected void outlogin() {
        // Logout overwrites the saved user with an empty bean rather than deleting it.
        new ListDataSave(_activity).setDataList(new UserBean());
    }

    /**
     * 看激励视频：callBack 为 null 时看完领金币，否则看完（关闭）后回调 callBack
     */
    protected void initClick(ICallBack<Object> callBack, int code) {
        AdUtils.getInstance(_activity).setCsjjhId(code, new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                // Status 3 is a load failure, 4 the close, and 7 the revenue report; other
                // statuses are ignored here.
                if (backBean.getStatus() == 3) {
                    TToastNew.show(_activity, "暂无广告可看/稍后重试");
                } else if (backBean.getStatus() == 4) {
                    if (callBack != null) {
                        callBack.onCallBack(backBean);
                    } else {
                        // With no callBack, the close claims coins using the revenue fields saved
                        // by the earlier status-7 result.
                        initJinbi();
                    }
                } else if (backBean.getStatus() == 7) {
                    ecpm = backBean.getEcpm();
                    Log.v("金币", ecpm);
                    ad_id = backBean.getAd_id();
                    adType = backBean.getType();
                }
            }
        });
    }

    /**
     * 领取金币：ecpm 为 "-1" 时领新人红包
     */
    private void initJinbi() {
        // ecpm "-1" picks the red-packet endpoint; any other value picks the per-video income
        // endpoint.
        String url = Key.HttpUrl + (ecpm.equals("-1") ? "api/tj/AddorderRedIncome" : "api/tj/AddOrderIncomeNew");
        String coins = ecpm;
        // price is the current time in whole seconds (the first 10 digits of the millisecond
        // string) divided by 266.543 via Utils.div. For example, 1700000000 s gives about
        // 6377957.8.
        String s3 = Utils.div(Double.parseDouble((System.currentTimeMillis() + "").substring(0, 10)), 266.543, 20) + "";
        String unionId = userinfo().getUnionId();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("unionId", unionId);
        maps.put("coin", coins);
        maps.put("device_id", "-1");
        maps.put("orderNo", ad_id);
        // sign is the MD5 of unionId, Key.NUM, a fixed key, coin and price joined in that order,
        // so changing any of these values or their order changes the sign.
        maps.put("sign", Utils.stringToMD5(unionId + Key.NUM + "SIGN_KEY_PLACEHOLDER" + coins + s3));
        maps.put("price", s3);
        maps.put("phone_type", SystemMsgUtil.getDeviceInfo());
        maps.put("type_of", adType);
        maps.put("black_box", "");
        OkUtil.postRequestJm(url, this, maps, new JsonCallback<ResponseBean<BaseBeanJinbi>>() {
            @Override
            public void onSuccess(Response<ResponseBean<BaseBeanJinbi>> response) {
                if (response.body().code == 1) {
                    QiandaoSuccessDialog successDialog = new QiandaoSuccessDialog(_activity);
                    successDialog.setItemOnClickInterface(new QiandaoSuccessDialog.ItemOnClickInterface() {
                        @Override
                        public void onItemQdClick(String msg) {
                            // Closing the success dialog re-fetches the user, so the stored bean
                            // picks up the new totals.
                            initInfoData("");
                        }
                    });
                    // The dialog can only be left through its buttons, and both of them trigger
                    // the refresh.
                    successDialog.setCanceledOnTouchOutside(false);
                    successDialog.setCancelable(false);
                    successDialog.show();
                    successDialog.setData(response.body().data, "恭喜您获得金币奖励");
                } else {
                    TToastNew.show(_activity, response.body().info);
                }
                // The claim time is recorded in seconds whether or not the server accepted the
                // claim.
                XApplication.ADTIMESAVE = System.currentTimeMillis() / 1000;
                // ecpm is emptied after every response, success or error, so a red-packet "-1"
                // does not carry over to the next claim.
                ecpm = "";
            }

            @Override
            public void onError(Response<ResponseBean<BaseBeanJinbi>> response) {
                super.onError(response);
                ecpm = "";
            }
        });
    }

    /**
     * 用邀请码绑定师傅：成功后保存师傅信息；失败时提示并重新打开邀请码弹窗
     */
    public void initYzm(String code, int time, ShowYqmDialog dialog) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unionId", userinfo().getUnionId());
        params.put("code", code);
        OkUtil.postRequest(Key.HttpUrl + "api/tj/binding", this, params, new JsonCallback<YaoqingBean>() {
            @Override
            public void onSuccess(Response<YaoqingBean> response) {
                if (response.body().getCode() == 1) {
                    //师徒绑定成功
                    ListDataSave dataSave = new ListDataSave(_activity);
                    UserBean bean = dataSave.getDataList();
                    bean.setPrecommend_code(code);
                    bean.setUser_pid(response.body().getData().getUser_pid());
                    dataSave.setDataList(bean);
                }
                // The server's info message is toasted on both success and failure.
                TToastNew.show(_activity, response.body().getInfo());
                if (response.body().getCode() != 1 && dialog != null) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * 列表：设置下拉刷新和加载更多的监听
     */
    protected void initRefesh(SmartRefreshLayout refreshLayout, boolean loadMore) {
        // This activity handles both gestures; loadMore only decides whether pull-up is enabled.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(loadMore);
    }

    /**
     * 从第一页重新加载
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        isRefesh = true;
        // Clears the no-more-data state, so a list that ran out of pages can load more again after
        // a refresh.
        refreshLayout.setNoMoreData(false);
        getListData();
    }

    /**
     * 翻到下一页；子类随后自己请求
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the counter moves here; the subclass must send its own request. checkLoadState
        // without a page rolls the counter back if that request fails.
        pageNumber++;
    }

    /**
     * 请求第 pageNumber 页，列表页重写
     */
    protected void getListData() {
    }

    /**
     * 一页到达后结束刷新/加载；空页表示没有更多了
     */
    protected void checkLoadState(SmartRefreshLayout refreshLayout, List<?> page) {
        refreshLayout.finishRefresh();
        // A null or empty page ends paging. For example, if page 3 returns nothing, pull-up shows
        // no more data until onRefresh resets it.
        if (page == null || page.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 请求失败：结束刷新/加载，下次加载更多仍请求这一页
     */
    protected void checkLoadState(SmartRefreshLayout refreshLayout) {
        // A failed load-more goes back to the last good page: if page 3 fails, pageNumber returns
        // to 2, and the next pull-up asks for 3 again.
        if (!isRefesh) {
            pageNumber--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
