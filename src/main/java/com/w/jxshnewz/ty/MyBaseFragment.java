/*
 * An abstract Fragment base that inflates a subclass's layout and gives it shared login,
 * profile-sync and ad-reward helpers. The signed-in user lives in ListDataSave as a UserBean:
 * login and info requests fill it, outlogin blanks it, and login checks need non-empty openId and
 * unionId. A reward runs in steps: initClick starts an AdUtils ad, status 7 stores ecpm, ad id and
 * type in fields, then status 4 makes initJinbi post a signed coin request. The group-join dialog
 * sets ecpm to "-1", which sends initJinbi to the red-packet endpoint. XApplication.isQudao picks
 * endpoints and login paths, and static BaseApp flags stop the first-login extras from running
 * twice.
 */
package com.w.jxshnewz.ty;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.model.Response;
import com.w.jxshnewz.XApplication;
import com.w.jxshnewz.bean.YaoqingBean;
import com.w.jxshnewz.dialog.GonggaoDialog;
import com.w.jxshnewz.dialog.LingQuDialog;
import com.w.jxshnewz.dialog.LingQuGameDialog;
import com.w.jxshnewz.dialog.LoginDialog;
import com.w.jxshnewz.dialog.QiandaoSuccessDialog;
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

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Fragment基类
 */
public abstract class MyBaseFragment extends Fragment {
    /**
     * Comes from the ad callback (status 7), or is set to "-1" by the group-join dialog, where it
     * selects the red-packet endpoint. It is sent as "coin" and goes back to "" after each server
     * reply or error.
     */
    private String ecpm = "";
    /**
     * Sent as "orderNo" in the reward request; the group-join path sets it to "-1".
     */
    private String ad_id = "";
    /**
     * Sent as "type_of". It is never reset, so it keeps the last ad's type until another status 7
     * arrives.
     */
    private String adType = "";
    private String TAG = "login";
    private boolean isD = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化View
        View inflate = null;


        // getLayoutId is called up to twice. An Integer is inflated against container for layout
        // params without attaching. A View is used as is. Any other type leaves inflate null, and
        // initView then receives null.
        if (getLayoutId() instanceof Integer) {
            inflate = inflater.inflate((int) getLayoutId(), container, false);
        } else if (getLayoutId() instanceof View) {
            inflate = (View) getLayoutId();
        }
        // Runs before the root is returned, so subclasses can look up child views here.
        initView(inflate);
        return inflate;
    }

    /**
     * 点击事件处理操作
     */
    protected void initSpClick(int time) {
        // Value 3 (used by initGG for first registration) shows the group-join reward dialog. Any
        // other value shows the game dialog, whose time is always set to 1 whatever was passed in.
        if (time == 3) {
            LingQuDialog redPacketDialog = new LingQuDialog(getActivity());
            redPacketDialog.setItemOnClickInterface(new LingQuDialog.ItemOnClickInterface() {
                @Override
                public void onItemClick(View view) {
                    Utils.joinQQGroup(getActivity(), BaseApp.QQ_KEY);
                    // Setting both to "-1" before initJinbi makes the request go to
                    // AddorderRedIncome, with "-1" as coin and orderNo.
                    ecpm = "-1";
                    ad_id = "-1";
                    initJinbi();
                }
            });
            redPacketDialog.show();
            redPacketDialog.setData(time);
        } else {
            LingQuGameDialog gameDialog = new LingQuGameDialog(getActivity());
            gameDialog.setItemOnClickInterface(new LingQuGameDialog.ItemOnClickInterface() {
                @Override
                public void onItemClick(View view) {
                    // Only when Utils.isFastClick returns true is an ad load started; otherwise a
                    // toast asks the user not to click repeatedly.
                    if (Utils.isFastClick()) {
                        AdUtils.getInstance(getActivity()).initHbLoad(new ICallBack<BackBean>() {
                            @Override
                            public void onCallBack(BackBean backBean) {


                            }
                        });
                    } else {
                        TToastNew.show(getActivity(), "禁止连续点击");
                    }
                }
            });
            gameDialog.show();
            gameDialog.setTime(1);
        }
    }

    /**
     * 获取用户登录信息
     */
    protected UserBean userinfo() {
        // Returns null unless the stored bean has both a non-empty openId and unionId. Callers
        // that dereference the result, such as initJinbi and initYzm, depend on the user already
        // being signed in.
        ListDataSave dataSave = new ListDataSave(getActivity());
        if (dataSave.getDataList() != null) {
            UserBean bean = dataSave.getDataList();
            if (!TextUtils.isEmpty(bean.getOpenId()) && !TextUtils.isEmpty(bean.getUnionId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 判断是否登陆了，未登录时弹出登录
     */
    protected boolean goLogin() {
        // Makes the same check as isLogin, but on failure it also opens the login dialog. A true
        // result means the caller can go ahead at once.
        ListDataSave dataSave = new ListDataSave(getActivity());
        if (dataSave.getDataList() != null) {
            UserBean bean = dataSave.getDataList();
            if (!TextUtils.isEmpty(bean.getOpenId()) && !TextUtils.isEmpty(bean.getUnionId())) {
                return true;
            }
            login();
            return false;
        } else {
            login();
            return false;
        }
    }

    private void taptapLogin() {
        Utils.wxLogin(getActivity());
    }

    /**
     * 登录
     */
    protected void login() {
        LoginDialog dialog = new LoginDialog(getActivity());
        dialog.setItemOnClickInterface(new LoginDialog.ItemOnClickInterface() {
            @Override
            public void onItemClick() {
                // Channel 2 posts the stored profile straight to the server and calls
                // XApplication.initSW when the callback fires. Every other channel hands off to
                // Utils.wxLogin.
                if (XApplication.isQudao == 2) {
                    initLoginData("main", new ICallBack<Boolean>() {
                        @Override
                        public void onCallBack(Boolean loggedIn) {
                            XApplication.initSW();
                        }
                    });

                } else {
                    taptapLogin();
                }
            }
        });
        dialog.show();
    }


    /**
     * 广告按钮点击处理
     */
    protected void initClick() {

        // Status 3 means no ad is available. Status 7 delivers the ad's ecpm, id and type, and
        // status 4 triggers the reward request. Status 7 must come before status 4, or initJinbi
        // sends whatever ecpm holds, which is "" after any earlier reply.
        AdUtils.getInstance(getActivity()).setCsjjhId(2, new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                if (backBean.getStatus() == 3) {
                    TToastNew.show(getActivity(), "暂无广告可看/稍后重试");
                } else if (backBean.getStatus() == 1) {

                } else if (backBean.getStatus() == 4) {
                    initJinbi();
                } else if (backBean.getStatus() == 5) {


                } else if (backBean.getStatus() == 6) {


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
     * 请求接口
     */
    private void initJinbi() {
        // coins always ends up equal to ecpm; the branch below changes only the endpoint.
        String coins = "";
        String url = Key.HttpUrl + "api/tj/AddOrderIncomeNew";
        if (ecpm.equals("-1")) {
            coins = ecpm;
            url = Key.HttpUrl + "api/tj/AddorderRedIncome";
        } else {
            coins = ecpm;
        }
        // The price is derived from the timestamp. For example, "1234567890123" ms is cut to its
        // first 10 chars, "1234567890", which goes to Utils.div with 266.543 and scale 20. This
        // relies on the millisecond string having at least 10 digits.
        String s1 = System.currentTimeMillis() + "";
        Log.v("time1", s1);
        String s2 = s1.substring(0, 10);
        Log.v("time2", s2);
        String s3 = Utils.div(Double.parseDouble(s2), 266.543, 20) + "";
        Log.v("time3", s3);

        // The MD5 sign is built from unionId, Key.NUM, a constant, coins and the derived price, in
        // that order. It has to match the unionId, coin and price values put in the map below.
        String ss = userinfo().getUnionId() + Key.NUM + "SIGN_KEY_PLACEHOLDER" + coins + s3;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("unionId", userinfo().getUnionId());
        maps.put("coin", coins);
        // device_id is always "-1" and black_box is always empty in this request.
        maps.put("device_id", "-1");
        maps.put("orderNo", ad_id);
        maps.put("sign", Utils.stringToMD5(ss));
        maps.put("price", s3);
        maps.put("phone_type", SystemMsgUtil.getDeviceInfo());
        maps.put("type_of", adType);
        maps.put("black_box", "");
        OkUtil.postRequestJm(url, this, maps, new JsonCallback<ResponseBean<BaseBeanJinbi>>() {
            @Override
            public void onSuccess(Response<ResponseBean<BaseBeanJinbi>> response) {
                // Code 1 opens a success dialog that cannot be dismissed from outside. Its button
                // calls initInfoData with a null callback to refresh the stored profile.
                if (response.body().code == 1) {
                    QiandaoSuccessDialog successDialog = new QiandaoSuccessDialog(getActivity());
                    successDialog.setItemOnClickInterface(new QiandaoSuccessDialog.ItemOnClickInterface() {
                        @Override
                        public void onItemQdClick(String msg) {
                            initInfoData("", null);
                        }
                    });
                    successDialog.setCanceledOnTouchOutside(false);
                    successDialog.setCancelable(false);
                    successDialog.show();
                    successDialog.setData(response.body().data, "恭喜您获得金币奖励");
                } else {
                    TToastNew.show(getActivity(), response.body().info);
                }
                // Records the time of the last reward in seconds after any server reply, including
                // failure codes, but not on a network error.
                XApplication.ADTIMESAVE = System.currentTimeMillis() / 1000;
                // Clearing ecpm on both paths keeps one ad's value from being sent again with a
                // later request.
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
     * Must return either an Integer layout resource id or a ready View; see onCreateView.
     */
    protected abstract Object getLayoutId();


    protected abstract void initView(View v);

    /**
     * 判断是否登陆
     */
    protected boolean isLogin() {
        // A stored bean counts as logged in only when both openId and unionId are non-empty. A
        // bean blanked by outlogin fails this check.
        ListDataSave dataSave = new ListDataSave(getActivity());
        if (dataSave.getDataList() != null) {
            UserBean bean = dataSave.getDataList();
            if (!TextUtils.isEmpty(bean.getOpenId()) && !TextUtils.isEmpty(bean.getUnionId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting mRdidType to 1 keeps the first-login block in the login and info callbacks from
     * running again, since that block needs mRdidType == 0.
     */
    public void initTD() {
        BaseApp.mRdidType = 1;
        BaseApp.mRdidMsg = "";
    }


    /**
     * Hashes the first signing certificate with SHA1 and returns it as uppercase hex pairs
     * separated by colons; for example, bytes 0x0A, 0xFF give "0A:FF". It returns null when the
     * package or the algorithm cannot be found.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                String appendString = Integer.toHexString(0xFF & aPublicKey)
                        .toUpperCase(Locale.US);
                // Pads single-digit values, so 0x0A becomes "0A" rather than "A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Strips the trailing colon. A SHA1 digest is always 20 bytes, so the string is never
            // empty here.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 登录接口
     */
    public void initLoginData(String tag, ICallBack<Boolean> callBack) {
        ListDataSave dataSave = new ListDataSave(getActivity());
        // If nothing is stored yet, a new UserBean is used, so the request may send empty or null
        // profile fields.
        UserBean bean = dataSave.getDataList() == null ? new UserBean() : dataSave.getDataList();
        String urlP = "api/tj/login";
        if (XApplication.isQudao == 2) {
            urlP = "api/user/user_login";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", bean.getOpenId());
        params.put("name", bean.getName());
        params.put("avatar", bean.getAvatar());
        params.put("union_id", bean.getUnion_id());
        OkUtil.postRequest(Key.HttpUrl + urlP, this, params, new JsonCallback<ResponseBean<BaseBeanLogin>>() {
            @Override
            public void onSuccess(Response<ResponseBean<BaseBeanLogin>> response) {
                // Only code 1 copies the server profile into the bean. Any other code logs the
                // user out and shows the server's message.
                if (response.body().code == 1) {
                    BaseBeanLogin data = response.body().data;
                    bean.setBalance(data.getBalance());
                    if (XApplication.isQudao == 2) {
                        // On channel 2 openId is set to a fixed non-empty value, so the openId
                        // check in isLogin passes once unionId is filled below.
                        bean.setOpenId("11111111");
                        XApplication.initSW();
                    }
                    // unionId comes from the server's numeric id, which becomes the key that
                    // userinfo and initJinbi rely on.
                    bean.setUnionId(data.getId() + "");
                    bean.setUser_pid(data.getUser_pid() + "");
                    bean.setJinri_fensi(data.getJinri_fensi());
                    bean.setShouyi_sum_price(data.getShouyi_sum_price());
                    bean.setYongjin_sum_price(data.getYongjin_sum_price());
                    bean.setY_balance(data.getY_balance());
                    bean.setDay_balance(data.getDay_balance());
                    bean.setDay_lingqu_price_baodi(data.getDay_lingqu_price_baodi());
                    bean.setDay_yijng_lingqu_price_baodi(data.getDay_yijng_lingqu_price_baodi());
                    bean.setLevel_tiixian_baifenbi(data.getLevel_tiixian_baifenbi());
                    bean.setRecommend_code(data.getRecommend_code());
                    bean.setPrecommend_code(data.getPrecommend_code());
                    bean.setLevel(data.getLevel());
                    bean.setToken(data.getToken());
                    bean.setActive_value(data.getActive_value());
                    bean.setRecommend_code_link(data.getRecommend_code_link());
                    bean.setTeamnumber(data.getTeamnumber());
                    bean.setTeam_all(data.getTeam_all());
                    bean.setName(data.getTap_name());
                    bean.setAvatar(data.getAvatar());
                    bean.setZfb_name(data.getZfb_name());
                    bean.setLevel_name(response.body().data.getLevel_name());

                    bean.setZfb_number(data.getZfb_number());
                    bean.setSum_price(data.getSum_price());

                    bean.setSum_balance(data.getSum_balance());
                    bean.setSum_zhunhua_price(data.getSum_zhunhua_price());
                    bean.setP_wx_name(data.getP_wx_name());
                    bean.setWx_name(data.getWx_name());

                    bean.setActive_sum(data.getActive_sum());
                    // The bean is saved before any callback runs, so listeners that read
                    // ListDataSave see the new profile.
                    dataSave.setDataList(bean);
                    // Runs at most once per process: isFirst is cleared and initTD sets mRdidType
                    // to 1.
                    if (BaseApp.mRdidType == 0 && BaseApp.isFirst) {
                        initTD();
                        BaseApp.isFirst = false;
                        initGG(data);
                    }
                    // Called without a null check, so callers of initLoginData must pass a
                    // callback.
                    callBack.onCallBack(true);
                    initYqtd();
                } else {
                    // The user is logged out by saving a blank UserBean, so isLogin and userinfo
                    // report no user afterwards.
                    outlogin();
                    TToastNew.show(getActivity(), response.body().info);
                }
            }

            @Override
            public void onError(Response<ResponseBean<BaseBeanLogin>> response) {
                super.onError(response);
                outlogin();
                // Shows the HTTP status message when a raw response exists, and a generic network
                // error text otherwise.
                TToastNew.show(getActivity(), response.getRawResponse() != null ? response.getRawResponse().message() : "网络异常，请稍后重试");
            }
        });
    }


    /**
     * 用户信息接口
     */
    public void initInfoData(String tag, ICallBack<String> callBack) {
        // Refreshes the profile much like initLoginData, but it needs a bean already stored. It
        // also stores order_time, keeps the old token and accepts a null callback. A network error
        // here does not log the user out.
        String urlP = "api/tj/app_user_list";
        if (XApplication.isQudao == 2) {
            urlP = "api/user/user_login_list";
        }
        ListDataSave dataSave = new ListDataSave(getActivity());
        UserBean bean = dataSave.getDataList();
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
                    bean.setBalance(data.getBalance());
                    if (XApplication.isQudao == 2) {
                        bean.setOpenId("11111111");
                    }
                    bean.setUnionId(data.getId() + "");
                    bean.setUser_pid(data.getUser_pid() + "");
                    bean.setJinri_fensi(data.getJinri_fensi());
                    bean.setShouyi_sum_price(data.getShouyi_sum_price());
                    bean.setYongjin_sum_price(data.getYongjin_sum_price());
                    bean.setY_balance(data.getY_balance());
                    bean.setDay_balance(data.getDay_balance());
                    bean.setDay_lingqu_price_baodi(data.getDay_lingqu_price_baodi());
                    bean.setDay_yijng_lingqu_price_baodi(data.getDay_yijng_lingqu_price_baodi());
                    bean.setLevel_tiixian_baifenbi(data.getLevel_tiixian_baifenbi());
                    bean.setRecommend_code(data.getRecommend_code());
                    bean.setPrecommend_code(data.getPrecommend_code());
                    bean.setLevel(data.getLevel());
                    bean.setActive_value(data.getActive_value());
                    bean.setRecommend_code_link(data.getRecommend_code_link());
                    bean.setTeamnumber(data.getTeamnumber());
                    bean.setTeam_all(data.getTeam_all());
                    bean.setName(data.getTap_name());
                    bean.setAvatar(data.getAvatar());
                    bean.setZfb_name(data.getZfb_name());
                    bean.setLevel_name(response.body().data.getLevel_name());

                    bean.setZfb_number(data.getZfb_number());
                    bean.setOrder_time(data.getOrder_time());
                    bean.setSum_price(data.getSum_price());

                    bean.setSum_balance(data.getSum_balance());
                    bean.setSum_zhunhua_price(data.getSum_zhunhua_price());
                    bean.setP_wx_name(data.getP_wx_name());
                    bean.setWx_name(data.getWx_name());

                    bean.setActive_sum(data.getActive_sum());
                    dataSave.setDataList(bean);
                    if (BaseApp.mRdidType == 0 && BaseApp.isFirst) {
                        initTD();
                        BaseApp.isFirst = false;
                        initGG(data);
                    }
                    if (callBack != null) {
                        callBack.onCallBack("");
                    }
                    initYqtd();
                } else {
                    outlogin();
                    TToastNew.show(getActivity(), response.body().info);
                }
            }

            @Override
            public void onError(Response<ResponseBean<BaseBeanLogin>> response) {
                super.onError(response);
            }
        });
    }

    private void initYqtd() {
    }

    private void initGG(BaseBeanLogin data) {

        // The notice dialog opens only when BaseApp.GG_NOTICE is non-empty, the channel is 1 and
        // SaveUtils.isGonggaoShow allows it.
        if (!TextUtils.isEmpty(BaseApp.GG_NOTICE)) {
            if (XApplication.isQudao == 1 && SaveUtils.isGonggaoShow(getActivity())) {
                GonggaoDialog dialog = new GonggaoDialog(getActivity());
                dialog.show();
                dialog.setData(BaseApp.GG_NOTICE);
            }
        }

        // A xinren value of 0 on channel 1 opens the group-join reward dialog through
        // initSpClick(3).
        if (data.getXinren() == 0) {
            if (XApplication.isQudao == 1) {
                //首次注册
                initSpClick(3);
            }
        }
    }

    protected void outlogin() {
        ListDataSave dataSave = new ListDataSave(getActivity());
        // This stores a blank bean rather than removing the entry, so getDataList stays non-null
        // while the id checks fail.
        dataSave.setDataList(new UserBean());
    }

    public void initYzm(String code, int time, TextView vv) {
        ListDataSave dataSave = new ListDataSave(getActivity());
        // The bean is read when the call starts and written back on success. Profile changes made
        // in between by other requests would be overwritten.
        UserBean bean = dataSave.getDataList();
        HashMap<String, String> params = new HashMap<>();
        params.put("unionId", userinfo().getUnionId());
        params.put("code", code);
        OkUtil.postRequest(Key.HttpUrl + "api/tj/binding", this, params, new JsonCallback<YaoqingBean>() {
            @Override
            public void onSuccess(Response<YaoqingBean> response) {
                // On code 1 the optional TextView shows the returned parent id, and the stored
                // bean records the bound code and parent id. Other codes show the server's
                // message, and network errors are left to JsonCallback's default handling.
                if (response.body().getCode() == 1) {
                    //师徒绑定成功
                    if (vv != null) {
                        vv.setText("师傅ID:" + response.body().getData().getUser_pid());
                    }
                    bean.setPrecommend_code(code);
                    bean.setUser_pid(response.body().getData().getUser_pid());
                    dataSave.setDataList(bean);
                } else {
                    TToastNew.show(getActivity(), response.body().getInfo());
                }
            }
        });
    }
}
