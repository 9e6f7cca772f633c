/*
 * Shows a paged list of review entries with pull-to-refresh and load-more, plus native, setCqp and
 * banner ads. The base class drives paging: onRefresh empties list, notifies the adapter and hands
 * off to the superclass, while onLoadMore sets isRefesh to false and calls getListData.
 * getListData posts the current pageNumber, lets checkLoadState update the refresh layout from the
 * returned page, and appends the rows to the list the adapter shares.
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
import com.wd.topon.game.adapter.PyqShAdapter;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.PyqGqBean;
import com.wd.topon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PyqGqlistActivity extends MyBaseActivity {

    private PyqShAdapter adapter;
    private TextView tv_title;

    private List<PyqGqBean.DataDTO> list = new ArrayList<>();

    FrameLayout bannerContainer;
    ATNativeView native_ad_view;
    View native_selfrender_view;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_txjl);
        StatusBarUtil.transparencyBar(_activity);
        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("审核列表");
        refreshView = findViewById(R.id.refreshView);
        initRefesh(refreshView, true);
        // The adapter is given this same list object, so later clear and addAll calls appear after
        // notifyDataSetChanged; reassigning list would leave the adapter showing the old one.
        adapter = new PyqShAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Starts the first load by hand, before the ad views are looked up.
        onRefresh(refreshView);

        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);
        bannerContainer = findViewById(R.id.bannerContainer);
        initOpen();
    }

    private void initOpen() {
        AdUtils.getInstance(_activity).setCqp();
        AdUtils.getInstance(_activity).initTopOnXinXiLiu(null, native_ad_view, native_selfrender_view);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        list.clear();
        // The null check covers a refresh that fires before the adapter has been created.
        if (null != adapter)
            adapter.notifyDataSetChanged();
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        isRefesh = false;
        getListData();
    }

    @Override
    protected void getListData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", userinfo().getUnionId());
        params.put("appid", Key.NUM);
        // pageNumber is kept by the base class; this method only reads it.
        params.put("page", pageNumber + "");
        OkUtil.postRequestJm(Key.HttpUrl + "api/index/pyq_application_list", this, params, new JsonCallback<PyqGqBean>() {
            @Override
            public void onSuccess(Response<PyqGqBean> response) {
                if (response.body().getCode() == 1) {
                    // checkLoadState sees the page before it is appended; a code-1 reply with an
                    // empty page still passes through it and adds no rows.
                    checkLoadState(refreshView, response.body().getData());
                    list.addAll(response.body().getData());

                    adapter.notifyDataSetChanged();
                } else {
                    checkLoadState(refreshView);
                    TToastNew.show(_activity, response.body().getInfo());
                }
            }

            @Override
            public void onError(Response<PyqGqBean> response) {
                super.onError(response);
                checkLoadState(refreshView);
            }
        });
    }
}
