/*
 * Lists the current user's disciples page by page, with pull to refresh and load more. It follows
 * the same pattern as the equity list. onCreate shares one list with TjAdapter and starts loading
 * through onRefresh. getListData posts the user id, Key.NUM and the base class's page number to
 * tudi_list, and the response is parsed into FyBean. The header count comes from the cached user
 * info, not from this response, so it can differ from the number of rows loaded.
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
import com.w.jxshnewz.adapter.TjAdapter;
import com.w.jxshnewz.bean.FyBean;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的徒弟：分页列出徒弟（ID、昵称、拜师时间、贡献的佣金金币）
 */
public class WodetudiActivity extends MyBaseActivity {
    /**
     * The adapter reads this same instance, so rows change only through this list followed by a
     * notify call.
     */
    private List<FyBean.DataDTO> list = new ArrayList<>();
    private TjAdapter adapter;
    SmartRefreshLayout refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_txjl);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("我的徒弟");
        ((TextView) findViewById(R.id.tv_fyjl_text)).setText("已收徒" + userinfo().getTeamnumber() + "人");
        refreshView = findViewById(R.id.refreshView);
        initRefesh(refreshView, true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new TjAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The first page is loaded through the refresh path, so a pull to refresh starts again
        // from an empty list in the same way.
        onRefresh(refreshView);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing before the base refresh stops a reloaded first page from being appended after
        // the old rows.
        list.clear();
        // The guard covers an onRefresh call that arrives before the adapter has been created in
        // onCreate.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The flag is reset after the base onLoadMore runs, and then the next page is requested at
        // once.
        isRefesh = false;
        getListData();
    }

    @Override
    protected void getListData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", userinfo().getUnionId());
        params.put("appid", Key.NUM);
        params.put("page", pageNumber + "");
        OkUtil.postRequestJm(Key.HttpUrl + "api/index/tudi_list", this, params, new JsonCallback<FyBean>() {
            @Override
            public void onSuccess(Response<FyBean> response) {
                // Success is code 1; checkLoadState sees only the new page, and the page is
                // appended afterwards.
                if (response.body().getCode() == 1) {
                    checkLoadState(refreshView, response.body().getData());
                    list.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On other codes the loading state is closed and the server's info is shown as
                    // a toast.
                    checkLoadState(refreshView);
                    TToastNew.show(_activity, response.body().getInfo());
                }
            }

            @Override
            public void onError(Response<FyBean> response) {
                super.onError(response);
                // Errors also close the loading state, so the spinner does not keep running.
                checkLoadState(refreshView);
            }
        });
    }
}
