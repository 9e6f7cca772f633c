/*
 * A home screen fragment that shows the user's avatar, ID, balances and a list of earning tiers,
 * or a logged-out header when no user is stored. onResume refreshes the user info through the base
 * fragment and then repaints with initfz, which also reloads the tier list from the server; the
 * shared isCheckUser flag triggers the same repaint. requestDataToken starts a login chain. It
 * exchanges the WeChat code, checks whether a phone record exists, registers the name and avatar
 * if none does, saves the user locally, logs in and then repaints. Server amounts are passed with
 * 10000 to DoubleUtil.div before they are displayed.
 */
package com.w.jxshnewz.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.dankex.plugin.DankeX;

import com.bumptech.glide.Glide;
import com.bytedance.applog.game.GameReportHelper;
import com.lzy.okgo.model.Response;
import com.w.jxshnewz.R;
import com.w.jxshnewz.XApplication;
import com.w.jxshnewz.activity.JiangliActivity;
import com.w.jxshnewz.activity.TxActivity;
import com.w.jxshnewz.bean.BaoDiBean;
import com.w.jxshnewz.dialog.QQEditDialog;
import com.w.jxshnewz.ty.MyBaseFragment;
import com.w.jxshnewz.view.JiangliShouyeView;
import com.w.jxshnewz.view.ScrollingTextView;
import com.wd.topon.BaseApp;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.bean.BaseResponseBean;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.PhoneLoginBean;
import com.wd.topon.models.UserBean;
import com.wd.topon.models.WxLoginBean;
import com.wd.topon.utils.DoubleUtil;
import com.wd.topon.utils.ListDataSave;
import com.wd.topon.utils.StatusBarUtil;
import com.wd.topon.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class BaodiFragment extends MyBaseFragment {

    private ImageView ivJrText;
    private TextView tvSytext;
    private TextView tvId;
    private TextView tvPrice;
    private TextView tvJrzhuan;
    LinearLayout ll_list;
    private TextView tvJrylq;
    private TextView tvJrklq;
    ScrollingTextView textview2;
    CircleImageView authorAvatar;

    @Override
    protected Object getLayoutId() {
        return R.layout.fm_jiangli;
    }

    @Override
    protected void initView(View view) {
        // The views must be bound before the scrolling text is set, because textview2 stays null
        // until initcsh runs.
        initcsh(view);
        StatusBarUtil.StatusBarHeiZi(getActivity());
        // A null or empty value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(XApplication.xingkong_website1)) {
            textview2.setText(XApplication.xingkong_website1);
        }
    }

    private void initcsh(View view) {
        textview2 = view.findViewById(R.id.textview2);
        ivJrText = view.findViewById(R.id.iv_jr_text);
        ll_list = view.findViewById(R.id.ll_list);
        authorAvatar = view.findViewById(R.id.author_avatar);
        tvId = view.findViewById(R.id.tv_id);
        tvJrzhuan = view.findViewById(R.id.tv_jrzhuan);
        tvPrice = view.findViewById(R.id.tv_price);
        tvSytext = view.findViewById(R.id.tv_sytext);
        tvJrylq = view.findViewById(R.id.tv_jrylq);
        tvJrklq = view.findViewById(R.id.tv_jrklq);
        // The join button opens a dialog whose confirm callback starts the group join with
        // BaseApp.QQ_KEY.
        view.findViewById(R.id.tv_jiaqun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQEditDialog dialog = new QQEditDialog(getActivity());
                dialog.setItemOnClickInterface(new QQEditDialog.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(String str) {
                        Utils.joinQQGroup(getActivity(), BaseApp.QQ_KEY);
                    }
                });
                dialog.show();
            }
        });
        // Tapping the avatar or the ID calls goLogin only for its effect; its boolean result is
        // ignored here.
        authorAvatar.setOnClickListener(view1 -> goLogin());
        tvId.setOnClickListener(view12 -> goLogin());
        view.findViewById(R.id.tv_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TxActivity with argument 1 only when goLogin returns true.
                if (goLogin()) {
                    TxActivity.GOTO(getActivity(), 1);
                }
            }
        });
        // Registered last, after every view field is bound, because the observer may fire at once
        // with the flag's current value and initfz writes to those views.
        onCheckUser();
    }

    public void onCheckUser() {
        // The observer is bound to this view's lifecycle, so a recreated view does not add a
        // second one. It repaints the header whenever the flag becomes true.
        BaseApp.getInstance().isCheckUser.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    try {
                        // Any exception from the repaint, such as a balance string that
                        // Double.parseDouble rejects, is swallowed on this path instead of
                        // propagating.
                        initfz();
                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logged-in branch repaints only after initInfoData calls back, so the header uses the
        // refreshed user record. The logged-out branch makes no request.
        if (isLogin()) {
            initInfoData("", new ICallBack<String>() {
                @Override
                public void onCallBack(String o) {
                    initfz();
                }
            });
        } else {
            initWDL();
        }
    }


    /**
     * Each amount is a string parsed with Double.parseDouble and passed with 10000 to
     * DoubleUtil.div. A null or non-numeric string throws partway through, after the avatar and ID
     * are already set.
     */
    public void initfz() {
        if (isLogin()) {
            Glide.with(getActivity()).load(userinfo().getAvatar()).error(R.mipmap.zhanweitouxiang).into(authorAvatar);
            tvId.setText("我的ID：" + userinfo().getUnionId());
            tvPrice.setText("¥" + DoubleUtil.div(Double.parseDouble(userinfo().getBalance()), 10000));
            tvJrzhuan.setText("今日已赚" + DoubleUtil.div(Double.parseDouble(userinfo().getDay_balance()), 10000) + "元");
            tvJrylq.setText(DoubleUtil.div(Double.parseDouble(userinfo().getDay_yijng_lingqu_price_baodi()), 10000) + "元");
            tvJrklq.setText(DoubleUtil.div(Double.parseDouble(userinfo().getDay_lingqu_price_baodi()), 10000) + "元");


            tvPrice.setVisibility(View.VISIBLE);
            tvSytext.setVisibility(View.VISIBLE);
            ivJrText.setVisibility(View.VISIBLE);
            tvJrzhuan.setVisibility(View.VISIBLE);
            // This runs on every repaint, so each onResume or isCheckUser change fetches the tier
            // list again.
            initSyData();
        } else {
            initWDL();
        }
    }


    private void initWDL() {
        // The balance views are hidden rather than cleared, so amounts from an earlier user remain
        // in them but are not visible.
        tvId.setText("点击登录");
        tvPrice.setVisibility(View.GONE);
        tvSytext.setVisibility(View.GONE);
        ivJrText.setVisibility(View.GONE);
        tvJrzhuan.setVisibility(View.GONE);
    }

    /**
     * 收益 列表
     */
    private void initSyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", userinfo().getUnionId());
        map.put("appid", Key.NUM);
        // Posts the user's union ID and the app number with postRequestJm. The list is replaced
        // only when the response code is 1; otherwise the server's info text is shown as a toast
        // and the old rows stay.
        OkUtil.postRequestJm(Key.HttpUrl + "api/LeiXing/zhuanhua_peizhi_fenlei", this, map, new JsonCallback<BaoDiBean>() {
            @Override
            public void onSuccess(Response<BaoDiBean> response) {
                if (response.body().getCode() == 1) {
                    // Cleared first because this runs on every repaint; without it, the rows would
                    // be appended again each time.
                    ll_list.removeAllViews();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        JiangliShouyeView jiangliShouyeView = new JiangliShouyeView(getActivity());
                        // Each row receives its item and position. Its callback opens
                        // JiangliActivity for that item's ID only when is_status is 0, so tapping
                        // a row with any other status does nothing.
                        jiangliShouyeView.setData(response.body().getData().get(i), i, new ICallBack<BaoDiBean.DataDTO>() {
                            @Override
                            public void onCallBack(BaoDiBean.DataDTO dataDTO) {
                                if (dataDTO.getIs_status() == 0) {
                                    //跳转
                                    JiangliActivity.GoTo(getActivity(), dataDTO.getId());
                                }
                            }
                        });
                        ll_list.addView(jiangliShouyeView);
                    }
                } else {
                    TToastNew.show(getActivity(), response.body().getInfo());
                }
            }
        });
    }

    /**
     * 登录 - 用微信授权 code 换取用户信息
     */
    public void requestDataToken(String code) {
        // A null or empty code returns without making any request.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        OkUtil.postRequest(Key.HttpUrl + "api/tj/wx_code", this, map, new JsonCallback<ResponseBean<WxLoginBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<WxLoginBean>> response) {
                // The stored code is cleared on both success and error, so BaseApp.WxCode does not
                // keep this code after one exchange.
                BaseApp.WxCode = "";
                if (response.body().code == 1) {
                    // On code 1, the returned WeChat identity moves on to the phone lookup; any
                    // other code ends the chain with a toast.
                    initCxPhone(response.body().data);
                } else {
                    TToastNew.show(getActivity(), response.body().info);
                }
            }

            @Override
            public void onError(Response<ResponseBean<WxLoginBean>> response) {
                super.onError(response);
                BaseApp.WxCode = "";
            }
        });
    }

    //查询手机号是否存在
    private void initCxPhone(WxLoginBean wxdata) {
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", wxdata.getOpen_id());
        map.put("union_id", wxdata.getUnion_id());
        OkUtil.postRequest(Key.HttpUrl + "api/tj/search_phone", this, map, new JsonCallback<ResponseBean<PhoneLoginBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<PhoneLoginBean>> response) {
                if (response.body().code == 1) {
                    // An is_phone of 0 sends the account through registration in UpDataName. Any
                    // other value skips straight to saving the user and logging in.
                    if (response.body().data.getIs_phone() == 0) {
                        UpDataName(wxdata.getOpen_id(), wxdata.getAvatar(), wxdata.getName(), wxdata.getUnion_id());
                    } else {
                        ListDataSave dataSave = new ListDataSave(getActivity());
                        UserBean bean = new UserBean();
                        bean.setOpenId(wxdata.getOpen_id());
                        bean.setName(wxdata.getName());
                        bean.setAvatar(wxdata.getAvatar());
                        bean.setUnion_id(wxdata.getUnion_id());
                        // The user is saved through ListDataSave before initLoginData is called,
                        // and the repaint happens only in its callback.
                        dataSave.setDataList(bean);
                        initLoginData("", new ICallBack<Boolean>() {
                            @Override
                            public void onCallBack(Boolean o) {
                                XApplication.initSW();
                                initCSJdjLogin(bean);
                            }
                        });
                    }
                } else {
                    TToastNew.show(getActivity(), response.body().info);
                }
            }
        });
    }

    //登录1 - 成功 设置名称头像 上传部分数据
    private void UpDataName(String open_id, String avatar, String name, String unionId) {
        // Whatever the install query yields, the callback calls initTel once, passing an empty
        // string when the code is null or empty.
        new DankeX(BaseApp.getInstance().getApplicationContext(), Key.SHARE).getInstallQuery(code -> {
            if (code != null && !TextUtils.isEmpty(code)) {
                initTel(unionId, open_id, avatar, name, code);
            } else {
                initTel(unionId, open_id, avatar, name, "");
            }
            return null;
        });
    }

    private void initTel(String union_id, String open_id, String avatar, String name, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("openId", open_id);
        map.put("union_id", union_id);
        // This path always sends the phone number as an empty string.
        map.put("phonenumber", "");
        map.put("name", name);
        map.put("avatar", avatar);
        map.put("code", code);
        OkUtil.postRequest(Key.HttpUrl + "api/tj/updateName", this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().code == 1) {
                    // 保存
                    ListDataSave dataSave = new ListDataSave(getActivity());
                    UserBean userBean = new UserBean();
                    userBean.setOpenId(open_id);
                    userBean.setUnion_id(union_id);
                    userBean.setName(name);
                    userBean.setAvatar(avatar);
                    dataSave.setDataList(userBean);
                    // These are the same save-then-login steps as the existing-phone branch in
                    // initCxPhone, ending in initCSJdjLogin.
                    initLoginData("", new ICallBack<Boolean>() {
                        @Override
                        public void onCallBack(Boolean o) {
                            XApplication.initSW();
                            initCSJdjLogin(userBean);
                        }
                    });
                    // 上报
                    GameReportHelper.onEventRegister("wechat", true);
                } else {
                    TToastNew.show(getActivity(), response.body().info);
                }
            }
        });
    }

    /**
     * The bean is not used; this only repaints the header and list through initfz.
     */
    private void initCSJdjLogin(UserBean bean) {
        initfz();
    }


}
