/*
 * Shows the logged-in user's team counts and balance in a layout, and wires its buttons to other
 * screens. initView binds the text views, loads a native ad into the two ad views and sets the
 * click handlers. onResume then calls initfz every time the fragment returns to the foreground, so
 * the numbers are re-read from userinfo(). The text views must be bound in initView before initfz
 * runs.
 */
package com.w.jxshnewz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeView;
import com.w.jxshnewz.R;
import com.w.jxshnewz.activity.TxActivity;
import com.w.jxshnewz.activity.WodetudiActivity;
import com.w.jxshnewz.activity.YqmActivity;
import com.w.jxshnewz.ty.MyBaseFragment;
import com.wd.topon.AdUtils;
import com.wd.topon.BaseApp;
import com.wd.topon.utils.DoubleUtil;
import com.wd.topon.utils.StatusBarUtil;

public class TuanDuiFragment extends MyBaseFragment {

    TextView tv_tdrs;
    TextView tv_jrfs;
    TextView tv_yongjin;
    TextView tv_tudirenshu;
    TextView tv_ztrs;
    TextView tv_yxzt;

    ATNativeView native_ad_view;
    View native_selfrender_view;

    @Override
    protected Object getLayoutId() {
        return R.layout.ac_tuandui;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.transparencyBar(getActivity());
        view.findViewById(R.id.cl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consumes clicks so they don't reach the views underneath
            }
        });
        tv_tdrs = view.findViewById(R.id.tv_tdrs);
        tv_jrfs = view.findViewById(R.id.tv_jrfs);
        tv_yongjin = view.findViewById(R.id.tv_yongjin);
        tv_tudirenshu = view.findViewById(R.id.tv_tudirenshu);
        tv_ztrs = view.findViewById(R.id.tv_ztrs);
        tv_yxzt = view.findViewById(R.id.tv_yxzt);

        native_selfrender_view = view.findViewById(R.id.native_selfrender_view);
        native_ad_view = view.findViewById(R.id.native_ad_view);
        // The native ad is requested once per view creation, with null as the first argument and
        // both the container and the self-render view passed in.
        AdUtils.getInstance(getActivity()).initTopOnXinXiLiu(null, native_ad_view, native_selfrender_view);

        view.findViewById(R.id.tv_chakan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the tap does nothing.
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), WodetudiActivity.class));
                }
            }
        });
        view.findViewById(R.id.tv_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // The constant 2 is passed through to TxActivity unchanged.
                    TxActivity.GOTO(getActivity(), 2);
                }
            }
        });


        view.findViewById(R.id.tv_kefu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is opened only when it is non-empty and contains "http", so blank or
                // non-web values are ignored.
                if (!TextUtils.isEmpty(BaseApp.wxImg) && BaseApp.wxImg.contains("http")) {
                    Uri uri = Uri.parse(BaseApp.wxImg);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.iv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), YqmActivity.class));

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in initView picks up user info that changed while another
        // activity was in front.
        initfz();
    }

    public void initfz() {
        // When not logged in, the text views keep whatever they showed before.
        if (isLogin()) {
            tv_tdrs.setText(userinfo().getTeam_all() + "");
            tv_ztrs.setText(userinfo().getTeamnumber() + "");
            tv_yxzt.setText(userinfo().getActive_sum() + "");
            tv_jrfs.setText(userinfo().getJinri_fensi() + "");
            // The balance string is parsed and divided by 10000, so "25000" becomes 25000.0 and is
            // passed with 10000 to DoubleUtil.div; a null or non-numeric string makes parseDouble
            // throw.
            tv_yongjin.setText("¥" + DoubleUtil.div(Double.parseDouble(userinfo().getY_balance()), 10000d));
            tv_tudirenshu.setText("已收徒" + userinfo().getTeamnumber() + "人");
        }
    }
}
