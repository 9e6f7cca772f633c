/*
 * Shows a list of items handed over by GoTo, one ShouyeListView2 row for each item that has a
 * title, plus a native ad and a banner. GoTo serializes the list into the "json" extra, and
 * onCreate parses it back. onCreate then copies it into shouyeBeanlist2 and builds the rows from
 * that copy. A row's callback runs ClickUtils.GoNext for its own item and, when that reports back,
 * calls initClick(null, 2). The header button opens zhuanhuajlActivity and the back button
 * finishes.
 */
package com.w.jxshnewz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.anythink.nativead.api.ATNativeView;
import com.w.jxshnewz.ClickUtils;
import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.ShouyeBean2;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.w.jxshnewz.view.ShouyeListView2;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ShouyeListActivity extends MyBaseActivity {
    /**
     * Filled in onCreate by parsing the "json" extra; shouyeBeanlist2 holds a copy that the rows
     * and their callbacks read from.
     */
    private List<ShouyeBean2> shouyeBeanlist = new ArrayList<>();
    private List<ShouyeBean2> shouyeBeanlist2 = new ArrayList<>();

    private TextView tv_title;
    private TextView tv_jl;
    private LinearLayout ll_all;

    ATNativeView native_ad_view;
    View native_selfrender_view;
    FrameLayout mBannerContainer;

    /**
     * The list is sent as one JSON string under the key "json", which onCreate reads back with
     * JSON.parseArray into ShouyeBean2 objects.
     */
    public static void GoTo(Activity activity, List<ShouyeBean2> shouyeBeanlist) {
        String json = JSON.toJSONString(shouyeBeanlist);
        Intent intent = new Intent(activity, ShouyeListActivity.class);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shouye_list);

        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);

        tv_title = findViewById(R.id.tv_title);
        tv_jl = findViewById(R.id.tv_jl);

        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);
        mBannerContainer = findViewById(R.id.bannerContainer);

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        ll_all = findViewById(R.id.ll_all);
        // Requires the activity to be started through GoTo, since that is where the "json" extra
        // is put in place.
        shouyeBeanlist = JSON.parseArray(getIntent().getStringExtra("json"), ShouyeBean2.class);
        shouyeBeanlist2.addAll(shouyeBeanlist);
        initFz();
        initOpen();
        tv_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(_activity, zhuanhuajlActivity.class));
            }
        });
    }

    /**
     * Items with an empty title are skipped, but the number passed to setData is i + 1, the index
     * in the full list: with items 0 and 2 titled and item 1 empty, the rows receive 1 and 3. The
     * header is set from the first item's getTitle2 whenever a row is built, so it stays unchanged
     * if no item has a title.
     */
    private void initFz() {
        for (int i = 0; i < shouyeBeanlist2.size(); i++) {
            if (!TextUtils.isEmpty(shouyeBeanlist2.get(i).getTitle())) {
                tv_title.setText(shouyeBeanlist2.get(0).getTitle2());
                ShouyeListView2 shouyeListView2 = new ShouyeListView2(_activity);
                // Copied into an effectively final local so the callback picks this row's item
                // rather than a loop variable.
                int finalI = i;
                shouyeListView2.setData(shouyeBeanlist2.get(i), i + 1, new ICallBack<String>() {
                    @Override
                    public void onCallBack(String s) {
                        ClickUtils.GoNext(_activity, shouyeBeanlist2.get(finalI), new ICallBack<String>() {
                            @Override
                            public void onCallBack(String s) {
                                initClick(null, 2);
                            }
                        });
                    }
                });

                ll_all.addView(shouyeListView2);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initOpen() {
        AdUtils.getInstance(_activity).initTopOnXinXiLiu(null, native_ad_view,
                native_selfrender_view);

        // Only a status of 2 carries a banner view to add; any other status leaves the container
        // empty.
        AdUtils.getInstance(_activity).setBanner(new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                if (backBean.getStatus() == 2) {
                    mBannerContainer.addView(backBean.getView());
                }
            }
        });
    }
}
