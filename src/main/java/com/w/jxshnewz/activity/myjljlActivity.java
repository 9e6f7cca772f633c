/*
 * Lists the user's income records in pages of 40, sending whatever is typed in the search box as
 * son_id. The header shows the user's ID, level and a total from the stored user record, and
 * native and banner ads fill the lower containers. Pressing Enter in the search box reruns
 * onRefresh, which empties the shared list behind JlAdapter before handing off to the base
 * activity. onLoadMore calls getListData directly to append the next page, and each response's
 * nested list is added to that shared list before the adapter is notified.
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
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.game.adapter.JlAdapter;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.JlBean;
import com.wd.topon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收益记录
 */
public class myjljlActivity extends MyBaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    private List<JlBean.DataDTO.ListDTO> list = new ArrayList<>();
    private JlAdapter adapter;
    TextView tvNickname;
    FrameLayout bannerContainer;
    ATNativeView native_ad_view;
    View native_selfrender_view;
    EditText search;
    TextView tv_zj;
    TextView tv_tab;
    private TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_syjl);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        recyclerView = findViewById(R.id.recyclerView);
        tvNickname = findViewById(R.id.tv_fyjl_text);
        tv_tab = findViewById(R.id.tv_tab);
        tv_tab.setText(userinfo().getLevel_name());
        tvNickname.setText("我的ID:" + userinfo().getUnionId());
        tv_zj = findViewById(R.id.tv_zj);
        // The header total comes from the cached user record and is not updated by list loads.
        tv_zj.setText(userinfo().getSum_balance()+"金币");
        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);
        bannerContainer = findViewById(R.id.bannerContainer);
        search = findViewById(R.id.search);
        tv_title=findViewById(R.id.tv_title);
        tv_title.setText("收益记录");
        refreshView = this.findViewById(R.id.refreshView);
        initRefesh(refreshView, true);
        adapter = new JlAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The first load runs after the adapter is attached, so onRefresh can notify it.
        onRefresh(refreshView);
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends both a down and an up event; acting only on ACTION_UP gives one
                // refresh per press, and returning true marks that up event as handled.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    onRefresh(refreshView);
                    return true;
                }
                // Any other key is left to the EditText's normal handling.
                return false;
            }
        });
        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            finish();
        });
        // The ad views were looked up above, before this call hands them to AdUtils.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // getListData only appends, so the list is emptied first; otherwise results for an old
        // search would stay above the new ones.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Cleared only after the base call returns, so the base call cannot leave it set for this
        // page load.
        isRefesh = false;
        getListData();
    }

    @Override
    protected void getListData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("unionId", userinfo().getUnionId());
        // Trimmed search text; an empty box sends an empty son_id rather than leaving the key out.
        map.put("son_id", search.getText().toString().trim());
        map.put("page", pageNumber + "");
        // Fixed page size of 40 records per request.
        map.put("limit", "40");
        // This endpoint uses postRequest and the unionId key, unlike the screens that call
        // postRequestJm with uid and appid.
        OkUtil.postRequest(Key.HttpUrl + "api/tj/getincomelist", myjljlActivity.this, map, new JsonCallback<JlBean>() {
            @Override
            public void onSuccess(Response<JlBean> response) {
                if (response.body().getCode() == 1) {
                    // The records sit one level deeper here, under data.list; checkLoadState sees
                    // the page before it is appended.
                    checkLoadState(refreshView, response.body().getData().getList());
                    list.addAll(response.body().getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-1 code keeps the existing rows and toasts the server's info text.
                    checkLoadState(refreshView);
                    TToastNew.show(_activity, response.body().getInfo());
                }
            }

            @Override
            public void onError(Response<JlBean> response) {
                super.onError(response);
                // A network or parse error only reports the load state; the list is left as it
                // was.
                checkLoadState(refreshView);
            }
        });
    }
}
