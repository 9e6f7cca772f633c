/*
 * Shows the current user's equity records as a paged list that can be pulled to refresh and
 * scrolled to load more. onCreate builds the screen, hands one shared list to GqAdapter, then
 * starts the first load through onRefresh. getListData posts the user id, Key.NUM, the base
 * class's pageNumber and the type filter. Each successful page is appended to the shared list, and
 * the adapter is then told to redraw. Subclasses change only the title and type fields, in an
 * instance initializer, so the new values are already set when onCreate reads them.
 */
package com.w.jxshnewz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.game.adapter.GqAdapter;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.TjBean;
import com.wd.topon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 股权收益记录：分页列出股权记录（提现股权、朋友圈股权）
 */
public class GqlistActivity extends MyBaseActivity {
    /**
     * 标题和只看的股权类型（空为全部），子类改写
     */
    protected String title = "股权收益记录";
    /**
     * An empty string is still sent as the type parameter, so the request always carries the key,
     * with no value when no filter is set.
     */
    protected String type = "";

    /**
     * The adapter holds this same list instance, so clearing or appending here changes what it
     * shows once notifyDataSetChanged runs.
     */
    private List<TjBean.DataDTO> list = new ArrayList<>();
    private GqAdapter adapter;
    SmartRefreshLayout refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_txjl);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_fyjl_text)).setText("我的ID:" + userinfo().getUnionId());
        refreshView = findViewById(R.id.refreshView);
        initRefesh(refreshView, true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new GqAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The first page is loaded through onRefresh, so the start of the screen follows the same
        // clear-then-fetch path as a pull to refresh.
        onRefresh(refreshView);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Earlier pages are dropped before the base refresh runs, so a refresh starts again from
        // an empty list and never appends to stale rows.
        list.clear();
        // The null check covers any onRefresh call that arrives before onCreate has created the
        // adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // isRefesh is set to false only after the base onLoadMore has run, and then the next page
        // is fetched directly.
        isRefesh = false;
        getListData();
    }

    @Override
    protected void getListData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", userinfo().getUnionId());
        params.put("appid", Key.NUM);
        params.put("page", pageNumber + "");
        params.put("type", type);
        OkUtil.postRequestJm(Key.HttpUrl + "api/index/guquan_list", this, params, new JsonCallback<ResponseBean<List<TjBean.DataDTO>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<TjBean.DataDTO>>> response) {
                // Only code 1 counts as success; checkLoadState receives the page before it is
                // appended, so it can judge the load from that page alone.
                if (response.body().code == 1) {
                    checkLoadState(refreshView, response.body().data);
                    list.addAll(response.body().data);
                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-1 code the refresh state is still settled, with no data, and the
                    // server's info text is shown as a toast.
                    checkLoadState(refreshView);
                    TToastNew.show(_activity, response.body().info);
                }
            }

            @Override
            public void onError(Response<ResponseBean<List<TjBean.DataDTO>>> response) {
                super.onError(response);
                // A network or parse error also settles the refresh state, so the refresh or
                // load-more spinner does not stay open.
                checkLoadState(refreshView);
            }
        });
    }
}
