/*
 * Shows the user's withdrawal history as a paged list with pull to refresh and load more, plus the
 * ads set up in initOpen. Paging state such as pageNumber and isRefesh, and the helpers initRefesh
 * and checkLoadState, come from MyBaseActivity. This class supplies getListData, which posts for
 * one page of 40 records and appends them to list. onCreate shows the level name and ID, wires the
 * adapter and starts the first load through onRefresh.
 */
package com.w.jxshnewz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.game.adapter.TxAdapter;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.TxBean;
import com.wd.topon.models.TxItemBean;
import com.wd.topon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxjlActivity extends MyBaseActivity {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    private TxAdapter adapter;
    /**
     * Passed to TxAdapter in onCreate; each change here is followed by notifyDataSetChanged.
     */
    private List<TxItemBean> list = new ArrayList<>();
    TextView tvNickname;
    TextView tv_tab;

    ATNativeView native_ad_view;
    View native_selfrender_view;
    FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_txjl);

        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);

        recyclerView = findViewById(R.id.recyclerView);
        refreshView = findViewById(R.id.refreshView);
        tvNickname = findViewById(R.id.tv_fyjl_text);
        tv_tab = findViewById(R.id.tv_tab);
        tv_tab.setText(userinfo().getLevel_name());
        tvNickname.setText("我的ID:" + userinfo().getUnionId());
        initRefesh(refreshView, true);
        adapter = new TxAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        // Runs after the adapter is set, so the cleared list can be notified; the ad views are
        // looked up afterwards and the load does not use them.
        onRefresh(refreshView);

        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);
        bannerContainer = findViewById(R.id.bannerContainer);
        initOpen();
    }


    private void initOpen() {
        AdUtils.getInstance(_activity).setCqp();
        AdUtils.getInstance(_activity).initTopOnXinXiLiu(null, native_ad_view,
                native_selfrender_view);
        AdUtils.getInstance(_activity).setBanner(new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                if (backBean.getStatus() == 2) {
                    bannerContainer.addView(backBean.getView());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the old records before the base class starts the reload, so a refresh replaces
        // the list instead of appending to it; the null check covers a call before the adapter
        // exists.
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.onRefresh(refreshlayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // isRefesh is cleared after the base call and before the page request is sent.
        isRefesh = false;
        getListData();
    }


    @Override
    protected void getListData() {
        Map<String, String> params = new HashMap<>();
        params.put("unionId", userinfo().getUnionId());
        params.put("page", pageNumber + "");
        // The page number comes from the base class; each page asks for 40 records.
        params.put("limit", "40");
        OkUtil.postRequest(Key.HttpUrl + "api/tj/getwithdrawallist", this, params,
                new JsonCallback<ResponseBean<TxBean>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<TxBean>> response) {
                        if (response.body().code == 1) {
                            // checkLoadState receives only the new page, not the whole list. A
                            // non-1 code or an error calls the form without a list, and list is
                            // left unchanged.
                            checkLoadState(refreshView, response.body().data.getList());
                            list.addAll(response.body().data.getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            checkLoadState(refreshView);
                            TToastNew.show(_activity, response.body().info);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<TxBean>> response) {
                        super.onError(response);
                        checkLoadState(refreshView);
                    }
                });

    }
}
