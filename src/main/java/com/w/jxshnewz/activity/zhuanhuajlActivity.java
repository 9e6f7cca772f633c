/*
 * Lists the user's extra-earnings records page by page, under a header total taken from the stored
 * user record, with native and banner ads. The request carries only the user ID, app ID and page
 * number, and each successful page is appended to the list shared with ZhAdapter. onRefresh
 * empties that list before handing off to the base activity, and onLoadMore calls getListData
 * directly for the next page. Pressing Enter in the search box reruns onRefresh.
 */
package com.w.jxshnewz.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.w.jxshnewz.R;
import com.w.jxshnewz.adapter.ZhAdapter;
import com.w.jxshnewz.bean.ZHBean;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 额外记录
 */
public class zhuanhuajlActivity extends MyBaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    private List<ZHBean.DataDTO> list = new ArrayList<>();
    private ZhAdapter adapter;
    FrameLayout bannerContainer;
    ATNativeView native_ad_view;
    View native_selfrender_view;
    EditText search;
    TextView tv_zj;
    private TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_syjl);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        recyclerView = findViewById(R.id.recyclerView);
        tv_zj = findViewById(R.id.tv_zj);
        // The total comes from the cached user record and is not changed by list loads.
        tv_zj.setText("累积额外收益 :"+userinfo().getSum_zhunhua_price()+"金币");
        search = findViewById(R.id.search);
        tv_title=findViewById(R.id.tv_title);
        tv_title.setText("赚动额外收益记录");
        refreshView = this.findViewById(R.id.refreshView);
        initRefesh(refreshView, true);
        adapter = new ZhAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The first load runs after the adapter is attached, so onRefresh can notify it.
        onRefresh(refreshView);
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the up event gives one refresh per Enter press instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    onRefresh(refreshView);
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            finish();
        });
        // The ad views are assigned here, just before initOpen, because initOpen passes them to
        // AdUtils; calling it above this point would hand it nulls.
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
                // Only status 2 carries a view to add; other statuses leave the container empty.
                if (backBean.getStatus() == 2) {
                    bannerContainer.addView(backBean.getView());
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // getListData only appends, so the list is emptied before the base refresh to keep old
        // rows out.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Cleared only after the base call returns and before the next page is requested.
        isRefesh = false;
        getListData();
    }

    @Override
    protected void getListData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Sent as uid with appid from Key.NUM; the search box text is not part of this request.
        map.put("uid", userinfo().getUnionId());
        map.put("appid", Key.NUM);
        map.put("page", pageNumber + "");
        // Goes through postRequestJm, as the commission list does, rather than plain postRequest.
        OkUtil.postRequestJm(Key.HttpUrl + "api/LeiXing/get_zhuanhua_nubmer", zhuanhuajlActivity.this, map, new JsonCallback<ZHBean>() {
            @Override
            public void onSuccess(Response<ZHBean> response) {
                // Code 1 appends the page; any other code keeps the existing rows and toasts the
                // server's info text.
                if (response.body().getCode() == 1) {
                    if (response.body().getCode() == 1) {
                        // checkLoadState is given the page before addAll, and the adapter is told
                        // of the change afterwards.
                        checkLoadState(refreshView, response.body().getData());
                        list.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        checkLoadState(refreshView);
                        TToastNew.show(_activity, response.body().getInfo());
                    }
                } else {
                    checkLoadState(refreshView);
                    TToastNew.show(_activity, response.body().getInfo());
                }

            }

            @Override
            public void onError(Response<ZHBean> response) {
                super.onError(response);
                // A network or parse error only reports the load state and leaves the list
                // unchanged.
                checkLoadState(refreshView);
            }
        });
    }
}
