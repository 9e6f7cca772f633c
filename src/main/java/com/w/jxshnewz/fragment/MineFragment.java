/*
 * Builds the profile screen: initView looks up the header labels and ad views, fills them from the
 * stored user through initFz, and routes each button to onClick. onClick checks the view ID and
 * opens an activity, a dialog or a browser intent, or starts one of two network calls. The header
 * is filled again whenever BaseApp's shared isCheckUser flag turns true; RoadFragment observes the
 * same flag and resets it. initBdWx posts a WeChat name and, on success, writes it into the
 * locally saved user. initQQ fetches the app config and copies its QQ number.
 */
package com.w.jxshnewz.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.anythink.nativead.api.ATNativeView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.w.jxshnewz.R;
import com.w.jxshnewz.activity.GuquanHuodeActivity;
import com.w.jxshnewz.activity.MoreActivity;
import com.w.jxshnewz.activity.TxActivity;
import com.w.jxshnewz.activity.TxjlActivity;
import com.w.jxshnewz.activity.YqjlActivity;
import com.w.jxshnewz.activity.YqmActivity;
import com.w.jxshnewz.dialog.QQEditDialog;
import com.w.jxshnewz.dialog.ShowWanfaDialog;
import com.w.jxshnewz.dialog.ShowWxDialog;
import com.w.jxshnewz.dialog.ShowYqmDialog;
import com.w.jxshnewz.ty.MyBaseFragment;
import com.wd.topon.AdUtils;
import com.wd.topon.BaseApp;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.BaseInfoBean;
import com.wd.topon.models.UpdataBean;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.DoubleUtil;
import com.wd.topon.utils.ListDataSave;
import com.wd.topon.utils.PlatformUtil;
import com.wd.topon.utils.StatusBarUtil;
import com.wd.topon.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Implements OnClickListener so that the fourteen views registered in initOnClick share one
 * handler.
 */
public class MineFragment extends MyBaseFragment implements View.OnClickListener {
    CircleImageView authorAvatar;
    TextView tvNickname, tvId, tv_shifuid, tvPrice, tv_zijiweixin, tv_guquan, tv_setting;
    /**
     * The native ad view and its self-render layout are handed to AdUtils together at the end of
     * initView.
     */
    ATNativeView native_ad_view;
    View native_selfrender_view;
    FrameLayout bannerContainer;

    @Override
    protected Object getLayoutId() {
        return R.layout.ac_mine_new;
    }

    int code = 0;

    @Override
    protected void initView(View view) {
        StatusBarUtil.StatusBarHeiZi(getActivity());
        // A click listener makes the root clickable, even though this one does nothing. Taps on
        // empty areas are therefore consumed here and do not reach views behind this screen.
        view.findViewById(R.id.cl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        authorAvatar = view.findViewById(R.id.author_avatar);
        tvNickname = view.findViewById(R.id.tv_nickname);
        tvId = view.findViewById(R.id.tv_id);
        tv_shifuid = view.findViewById(R.id.tv_shifuid);
        tvPrice = view.findViewById(R.id.tv_jine);
        tv_zijiweixin = view.findViewById(R.id.tv_zijiweixin);
        tv_guquan = view.findViewById(R.id.tv_guquan);
        tv_setting = view.findViewById(R.id.tv_setting);
        native_ad_view = view.findViewById(R.id.native_ad_view);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        native_selfrender_view = view.findViewById(R.id.native_selfrender_view);
        // Fills the header right away instead of waiting for the next isCheckUser signal. It must
        // run after the lookups above, because it writes to those fields.
        initFz();
        initOnClick(view);
        // Refills the header whenever isCheckUser turns true. With the view as owner, delivery
        // stops once the view is destroyed. Exceptions are swallowed, so a bad field such as a
        // non-numeric balance cannot crash the observer. RoadFragment resets the flag to false
        // after its own refresh, and false is ignored here.
        BaseApp.getInstance().isCheckUser.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    try {
                        initFz();
                    } catch (Exception e) {
                    }
                }
            }
        });
        // The label is the prefix followed by getVersion's result, for example "版本v:" plus the
        // versionName from the package manager.
        tv_setting.setText("版本v:" + getVersion());
        // These three taps ignore the boolean that goLogin returns. They exist only to trigger its
        // own handling.
        authorAvatar.setOnClickListener(view1 -> goLogin());
        tvNickname.setOnClickListener(view1 -> goLogin());
        tvId.setOnClickListener(view1 -> goLogin());
        initOpen();
        AdUtils.getInstance(getActivity()).initTopOnXinXiLiu(null, native_ad_view, native_selfrender_view);
        tv_shifuid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A master ID of "0" counts as unbound, the same test initFz uses. Once a real ID
                // is bound, the tap does nothing.
                if (TextUtils.isEmpty(userinfo().getUser_pid()) || userinfo().getUser_pid().equals("0")) {
                    ShowYqmDialog showYqmDialog = new ShowYqmDialog(getActivity());
                    showYqmDialog.setItemOnClickInterface(new ShowYqmDialog.ItemOnClickInterface() {
                        @Override
                        public void onYqmItemClick(String text) {
                            initYzm(text, 1, tv_shifuid);
                        }
                    });
                    showYqmDialog.show();
                }
            }
        });
    }

    /**
     * Reads versionName from this app's own PackageInfo. Any exception returns "1.0", including
     * the NullPointerException thrown when getActivity() is null after the fragment detaches.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0";
    }

    /**
     * Does nothing while logged out, so the labels keep their layout defaults or the last values
     * written. Each field is read through userinfo() at the moment this runs.
     */
    public void initFz() {
        if (isLogin()) {
            // Glide.with(this) ties the load to this fragment's lifecycle. If the avatar URL
            // fails, the zhanweitouxiang mipmap is shown instead.
            Glide.with(this).load(userinfo().getAvatar()).error(R.mipmap.zhanweitouxiang).into(authorAvatar);
            tvNickname.setText(userinfo().getName());
            tvId.setText("我的ID：" + userinfo().getUnionId());
            // "0" and an empty value both show the bind prompt. For example, a pid of "1234" shows
            // "师傅ID：1234".
            if (!TextUtils.isEmpty(userinfo().getUser_pid()) && !userinfo().getUser_pid().equals("0")) {
                tv_shifuid.setText("师傅ID：" + userinfo().getUser_pid());
            } else {
                tv_shifuid.setText("点击绑定师傅");
            }
            // The balance arrives as a numeric string scaled by 10000, so "25000" displays as
            // ¥2.5. A null or non-numeric balance leaves the old text.
            try {
                tvPrice.setText("¥" + DoubleUtil.div(Double.parseDouble(userinfo().getBalance()), 10000));
            } catch (Exception e) {
            }
        }
    }

    private Bitmap createBitmap3(View view) {
        int width = PlatformUtil.dpToPx(380);
        int smallIconWidthHeight = PlatformUtil.dpToPx(380);
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(smallIconWidthHeight, View.MeasureSpec.EXACTLY);
        view.measure(widthMeasure, heightMeasure);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap returnBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnBitmap;
    }

    /**
     * Every view here routes to onClick, so a new button needs both a line here and a matching
     * branch there.
     */
    private void initOnClick(View view) {
        view.findViewById(R.id.tv_fenxiang).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_dailizhengce).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_jine).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_wanfajieshao).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_tuichu).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_more).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_qq).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_guquan).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_zijiweixin).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_shangji).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_fenyong).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_share).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_shouzhi).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_mine_qq).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // The branches compare v.getId() one by one. A registered view with no matching branch is
        // silently ignored.
        if (v.getId() == R.id.iv_share) {
            startActivity(new Intent(getActivity(), YqmActivity.class));
        } else if (v.getId() == R.id.tv_shouzhi) {
            startActivity(new Intent(getActivity(), TxjlActivity.class));
        } else if (v.getId() == R.id.tv_fenxiang) {
            // The configured address is opened only when it is non-empty and contains "http". A
            // blank value or one that is not a link therefore fires no VIEW intent.
            if (!TextUtils.isEmpty(BaseApp.WANFAJIAOCHENG) && BaseApp.WANFAJIAOCHENG.contains("http")) {
                Uri uri = Uri.parse(BaseApp.WANFAJIAOCHENG);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (v.getId() == R.id.tv_wanfajieshao) {
            if (!TextUtils.isEmpty(BaseApp.GUANWANG) && BaseApp.GUANWANG.contains("http")) {
                Uri uri = Uri.parse(BaseApp.GUANWANG);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (v.getId() == R.id.tv_jine) {
            TxActivity.GOTO(getActivity(), 1);
        } else if (v.getId() == R.id.tv_tuichu) {
            // outlogin runs first. System.exit(0) then ends the whole process, not just this
            // screen.
            outlogin();
            System.exit(0);
        } else if (v.getId() == R.id.tv_more) {
            startActivity(new Intent(getActivity(), MoreActivity.class));
        } else if (v.getId() == R.id.tv_qq) {
            initQQ();
        } else if (v.getId() == R.id.tv_guquan) {
            startActivity(new Intent(getActivity(), GuquanHuodeActivity.class));
        } else if (v.getId() == R.id.tv_dailizhengce) {
            new ShowWanfaDialog(getActivity()).show();
        } else if (v.getId() == R.id.tv_zijiweixin) {
            // When a WeChat name is already bound, a tap only shows it. The binding dialog opens
            // only when the name is empty.
            if (!TextUtils.isEmpty(userinfo().getWx_name())) {
                TToastNew.show("当前绑定微信:" + userinfo().getWx_name());
            } else {
                ShowWxDialog wxDialog = new ShowWxDialog(getActivity());
                wxDialog.setItemOnClickInterface(new ShowWxDialog.ItemOnClickInterface() {
                    @Override
                    public void onYqmItemClick(String text) {
                        initBdWx(text);
                    }
                });
                wxDialog.show();
            }
        } else if (v.getId() == R.id.tv_shangji) {
            // The upline's WeChat name is passed to Utils.numCopy before the toast. When the name
            // is empty, only the notice is shown.
            if (!TextUtils.isEmpty(userinfo().getP_wx_name())) {
                Utils.numCopy(userinfo().getP_wx_name(), getActivity());
                TToastNew.show("上级微信:" + userinfo().getP_wx_name() + "已复制,请到微信搜索添加");
            } else {
                TToastNew.show("上级没公开微信账户");
            }
        } else if (v.getId() == R.id.tv_fenyong) {
            startActivity(new Intent(getActivity(), YqjlActivity.class));
        } else if (v.getId() == R.id.tv_mine_qq) {
            QQEditDialog qqEditDialog = new QQEditDialog(getActivity());
            qqEditDialog.setItemOnClickInterface(new QQEditDialog.ItemOnClickInterface() {
                @Override
                public void onItemClick(String text) {
                    // The text typed into the dialog is ignored. The join always uses
                    // BaseApp.QQ_KEY.
                    Utils.joinQQGroup(getActivity(), BaseApp.QQ_KEY);
                }
            });
            qqEditDialog.show();

        }
    }

    /**
     * Posts the name as "wx_name" through the encrypted request helper, with this fragment as the
     * request tag.
     */
    private void initBdWx(String wx) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wx_name", wx);
        OkUtil.postRequestJm(Key.HttpUrl + "api/index/binding_wx", this, params, new JsonCallback<BaseInfoBean>() {
            @Override
            public void onSuccess(Response<BaseInfoBean> response) {
                // Only code 1 updates local state. It reads the saved UserBean, sets the WeChat
                // name and writes it back, so the next tap on tv_zijiweixin can show the bound
                // name without a refetch.
                if (response.body().getCode() == 1) {
                    ListDataSave dataSave = new ListDataSave(getActivity());
                    UserBean userBean = dataSave.getDataList();
                    userBean.setWx_name(wx);
                    dataSave.setDataList(userBean);
                }
                // The server's info message is shown whatever the code, so users also see why a
                // binding was rejected.
                TToastNew.show(getActivity(), response.body().getInfo());
            }

            @Override
            public void onError(Response<BaseInfoBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends an empty parameter map to getAppConfig and uses only the qq field of the reply.
     */
    private void initQQ() {
        HashMap<String, String> params = new HashMap<>();
        OkUtil.postRequest(Key.HttpUrl + "api/tj/getAppConfig", this, params, new JsonCallback<ResponseBean<UpdataBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdataBean>> response) {
                // On code 1 the QQ number is copied and echoed in a toast. Any other code shows
                // the server's info text instead.
                if (response.body().code == 1) {
                    Utils.numCopy(response.body().data.getQq(), getActivity());
                    TToastNew.show("QQ群号:" + response.body().data.getQq() + "已复制");
                } else {
                    TToastNew.show(getActivity(), response.body().info);
                }
            }
        });
    }

    private void initOpen() {
    }


}
