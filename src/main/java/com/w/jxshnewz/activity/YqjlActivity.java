/*
 * Shows the user's commission income list for one chosen year and month, with a running total, the
 * user's ID, level and withdrawable balance, plus native and banner ads. onLoadMore calls
 * getListData directly, and onRefresh empties the shared list behind TjAdapter before handing off
 * to the base activity. getListData posts the user, month, year and page number and appends each
 * returned page to that list. The year and yue fields start at the current month and are replaced
 * whenever the month picker fires, after which the list is refreshed so rows from different months
 * never mix.
 */
package com.w.jxshnewz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.w.jxshnewz.R;
import com.w.jxshnewz.adapter.TjAdapter;
import com.w.jxshnewz.bean.FyBean;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.utils.DoubleUtil;
import com.wd.topon.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class YqjlActivity extends MyBaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    /**
     * Backing list shared with TjAdapter by reference; pages are only ever appended to it, so
     * onRefresh is the one place it gets emptied.
     */
    private List<FyBean.DataDTO> list = new ArrayList<>();
    private TjAdapter adapter;
    TextView tvNickname;
    FrameLayout bannerContainer;
    ATNativeView native_ad_view;
    View native_selfrender_view;
    TextView tv_zj;

    TextView tv_tab;
    TextView tv_yongjin;
    TextView tv_time;
    private TextView tv_title;
    /**
     * Year and month kept as strings because they go straight into the request map and the header
     * text.
     */
    private String year;
    private String yue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_yqjl);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        recyclerView = findViewById(R.id.recyclerView);
        tv_zj = findViewById(R.id.tv_zj);
        tvNickname = findViewById(R.id.tv_fyjl_text);
        tv_tab = findViewById(R.id.tv_tab);
        tv_tab.setText(userinfo().getLevel_name());
        tvNickname.setText("我的ID:" + userinfo().getUnionId());
        tv_yongjin = findViewById(R.id.tv_yongjin);
        tv_time = findViewById(R.id.tv_time);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("分佣收益记录");
        refreshView = this.findViewById(R.id.refreshView);
        initRefesh(refreshView, true);
        adapter = new TjAdapter(list, _activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Seeded from the device clock; getMonth already adds one, so March gives "3", while the
        // picker below gives the zero-padded "03", so the month parameter can arrive in either
        // form.
        year = "" + getYear();
        yue = "" + getMonth();
        tv_time.setText(year + "年" + yue + "月");
        // Runs after year and yue are set and the adapter is attached, because getListData reads
        // both fields and onRefresh notifies the adapter only when it exists.
        onRefresh(refreshView);

        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            finish();
        });
        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);
        bannerContainer = findViewById(R.id.bannerContainer);
        // The ad views are looked up just above because initOpen hands them to AdUtils; calling it
        // earlier would pass null views.
        initOpen();
        // The balance string is parsed and passed with 10000.0 to DoubleUtil.div; parseDouble
        // throws if the string is null or not numeric, which would stop onCreate here.
        tv_yongjin.setText("¥" + DoubleUtil.div(Double.parseDouble(userinfo().getY_balance()), 10000.0));
        findViewById(R.id.tv_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TxActivity.GOTO(_activity, 2);
            }
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(_activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only year and month are read, matching the picker, which shows just
                        // those two columns (the first two flags given to setType).
                        SimpleDateFormat formatyear = new SimpleDateFormat("yyyy");
                        SimpleDateFormat formatyue = new SimpleDateFormat("MM");
                        year = formatyear.format(date);
                        yue = formatyue.format(date);
                        tv_time.setText(year + "年" + yue + "月");
                        // Reloads the list for the newly chosen month; onRefresh clears the old
                        // rows first.
                        onRefresh(refreshView);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLineSpacingMultiplier(2.0f)
                        .isAlphaGradient(true)
                        .build();

                pvTime.show();
            }
        });
    }

    private void initOpen() {
        AdUtils.getInstance(_activity).setCqp();
        AdUtils.getInstance(_activity).initTopOnXinXiLiu(null, native_ad_view, native_selfrender_view);
        AdUtils.getInstance(_activity).setBanner(new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                // Only a status of 2 carries a view to add; any other status is ignored and the
                // container stays empty.
                if (backBean.getStatus() == 2) {
                    bannerContainer.addView(backBean.getView());
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing before the base refresh matters because getListData only appends; without it,
        // rows from the previous month would stay above the new ones.
        list.clear();
        // The adapter is still null if this runs before onCreate has created it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Set to false only after super.onLoadMore returns, so whatever the base call does with it
        // is overridden before getListData runs.
        isRefesh = false;
        getListData();
    }

    public static int getYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    /**
     * 获取月份
     *
     * @return 月份
     */
    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January is 0 and the +1 maps months to 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    @Override
    protected void getListData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", userinfo().getUnionId());
        map.put("month", yue);
        map.put("year", year);
        // pageNumber comes from the base activity and is sent as text; month and year are whatever
        // the header currently shows.
        map.put("page", pageNumber + "");
        map.put("appid", Key.NUM);
        OkUtil.postRequestJm(Key.HttpUrl + "api/index/yongjin_liebiao_list", YqjlActivity.this, map, new JsonCallback<FyBean>() {
            @Override
            public void onSuccess(Response<FyBean> response) {
                if (response.body().getCode() == 1) {
                    // On success the info field carries the total shown in the header; on failure
                    // the same field holds the message toasted below.
                    tv_zj.setText("累计获得佣金 :" + response.body().getInfo() + "元");
                    // checkLoadState sees the new page before it is appended, and the adapter is
                    // notified only after addAll.
                    checkLoadState(refreshView, response.body().getData());
                    list.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-1 code keeps the rows already loaded and still reports the load state.
                    checkLoadState(refreshView);
                    TToastNew.show(_activity, response.body().getInfo());
                }
            }

            @Override
            public void onError(Response<FyBean> response) {
                super.onError(response);
                // A network or parse error takes the same single-argument checkLoadState path,
                // leaving the list unchanged.
                checkLoadState(refreshView);
            }
        });
    }
}
