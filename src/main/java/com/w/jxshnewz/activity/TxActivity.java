/*
 * Runs a withdrawal screen that shows one of two balances, loads the selectable amounts into a
 * grid and submits a withdrawal by Alipay or by rb_webchart. formType comes from the "type" extra
 * and defaults to 1. It picks which balance and total are shown, and it is sent as tixian_type
 * with the request. A withdraw tap checks the chosen method and the Alipay binding, then initTxGo
 * checks for an invite code. Next, initGoTx shows an ad through AdUtils, and initTx posts the
 * request only when the ad callback reports status 3 or 4. Binding Alipay goes through
 * ShowZfbDialog, which calls back onZfbItemClick.
 */
package com.w.jxshnewz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeView;
import com.lzy.okgo.model.Response;
import com.w.jxshnewz.R;
import com.w.jxshnewz.XApplication;
import com.w.jxshnewz.adapter.TxNumAdapter;
import com.w.jxshnewz.bean.TxMobel;
import com.w.jxshnewz.dialog.FangchenmiDialog;
import com.w.jxshnewz.dialog.ShowYqmDialog;
import com.w.jxshnewz.dialog.ShowZfbDialog;
import com.w.jxshnewz.dialog.ShowZfbTextDialog;
import com.w.jxshnewz.dialog.TxSuccessDialog;
import com.w.jxshnewz.dialog.TxjlDialog;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.game.MyGridView;
import com.wd.topon.game.bean.TxlistBean;
import com.wd.topon.http.bean.BaseResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.DoubleUtil;
import com.wd.topon.utils.ListDataSave;
import com.wd.topon.utils.StatusBarUtil;
import com.wd.topon.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxActivity extends MyBaseActivity implements ShowZfbDialog.ItemOnClickInterface {

    private TextView ivTx;
    private TextView tvJb;

    private TextView tv_zj;
    private TextView tv_zfb;
    private TextView tv_more;

    RadioButton rb_alipay;
    RadioButton rb_webchart;
    RadioGroup radio_group;

    private TxNumAdapter adapter;
    private MyGridView gridView;
    /**
     * Index of the selected amount in dataList; starts at 0 to match the entry preselected when
     * the list loads.
     */
    private int mPosition = 0;
    /**
     * Set to a new empty list at the start of initGridView and filled only by a successful
     * response.
     */
    private List<TxlistBean.DataDTO> dataList;

    public static void GOTO(Context context, int type) {
        Intent intent = new Intent(context, TxActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    ShowZfbDialog showZfbDialog;
    ShowZfbTextDialog showZfbTextDialog;
    ATNativeView native_ad_view;
    View native_selfrender_view;

    /**
     * 1 shows balance and shouyi_sum_price with no fee note; any other value shows y_balance and
     * yongjin_sum_price, with the fee note when its percentage is above 0.
     */
    int formType = 1;


    TextView tv_shouxufei;
    TextView tv_gq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tx);

        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);

        formType = this.getIntent().getIntExtra("type", 1);
        showZfbDialog = new ShowZfbDialog(this);
        showZfbTextDialog = new ShowZfbTextDialog(this);

        showZfbDialog.setItemOnClickInterface(this);
        StatusBarUtil.StatusBarHeiZi(_activity);

        tvJb = findViewById(R.id.tv_jb);
        tv_shouxufei = findViewById(R.id.tv_shouxufei);
        tv_gq = findViewById(R.id.tv_gq);
        cl_more = findViewById(R.id.cl_more);

        tv_zj = findViewById(R.id.tv_zj);
        tv_zfb = findViewById(R.id.tv_zfb);
        ivTx = findViewById(R.id.iv_tx);
        rb_alipay = findViewById(R.id.rb_alipay);
        rb_webchart = findViewById(R.id.rb_webchart);
        tv_more = findViewById(R.id.tv_more);

        gridView = findViewById(R.id.gridview);
        radio_group = findViewById(R.id.radio_group);
        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);

        // The label text also serves as the binding flag. The tv_zfb and ivTx handlers compare it
        // with "支付宝未绑定", and onZfbItemClick switches it to "我的支付宝", so these literals must stay
        // identical wherever they appear.
        if (TextUtils.isEmpty(userinfo().getZfb_name()) || TextUtils.isEmpty(userinfo().getZfb_number())) {
            tv_zfb.setText("支付宝未绑定");
        } else {
            tv_zfb.setText("我的支付宝");
        }
        if (formType == 1) {
            // Balance strings are parsed as doubles and divided by 10000 for display, so a stored
            // 25000 becomes 2.5 before 元 is appended; a non-numeric string makes parseDouble
            // throw.
            tvJb.setText(DoubleUtil.div(Double.parseDouble(userinfo().getBalance()), 10000) + "元");
            tv_zj.setText("¥" + userinfo().getShouyi_sum_price());
            tv_shouxufei.setVisibility(View.GONE);
        } else {
            tvJb.setText(DoubleUtil.div(Double.parseDouble(userinfo().getY_balance()), 10000) + "元");
            tv_zj.setText("¥" + userinfo().getYongjin_sum_price());
            // A percentage of 5 gives the note "(5%提现手续费)"; 0 or less hides it.
            if (userinfo().getLevel_tiixian_baifenbi() > 0) {
                tv_shouxufei.setVisibility(View.VISIBLE);
                tv_shouxufei.setText("(" + userinfo().getLevel_tiixian_baifenbi() + "%提现手续费)");
            } else {
                tv_shouxufei.setVisibility(View.GONE);
            }
        }


        // Entries in the cl_more overlay: this one and the tv_zfb handler hide the overlay before
        // acting, while the tv_gqdhjl and tv_gqsyjl entries below leave it open.
        findViewById(R.id.tv_txjl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_more.setVisibility(View.GONE);
                startActivity(new Intent(TxActivity.this, TxjlActivity.class));
            }
        });
        findViewById(R.id.tv_gqdhjl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TxActivity.this, GqDhActivity.class));
            }
        });

        findViewById(R.id.tv_gqsyjl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TxActivity.this, GqlistActivity.class));
            }
        });
        tv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unbound opens ShowZfbDialog to enter a name and number; bound shows the saved
                // pair read from userinfo().
                if (tv_zfb.getText().equals("支付宝未绑定")) {
                    showZfbDialog.show();
                } else {
                    showZfbTextDialog.show();
                    showZfbTextDialog.setData(userinfo().getZfb_name(), userinfo().getZfb_number());
                }
                cl_more.setVisibility(View.GONE);
            }
        });
        // Starts the amount-list request; until it succeeds dataList is empty and initGoTx ignores
        // taps.
        initGridView();
        ivTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay needs a bound account, otherwise a FangchenmiDialog shows
                // XApplication.ZFBTISHI. rb_webchart goes straight on with type 2, and with
                // neither checked only a toast is shown. The type, 1 or 2, is later sent as the
                // request's type field.
                if (rb_alipay.isChecked()) {
                    if (tv_zfb.getText().equals("支付宝未绑定")) {
                        FangchenmiDialog zfb = new FangchenmiDialog(_activity);
                        zfb.show();
                        zfb.setData(XApplication.ZFBTISHI);
                    } else {
                        initTxGo(1);
                    }
                } else if (rb_webchart.isChecked()) {
                    initTxGo(2);
                } else {
                    TToastNew.show("请选择提现方式");
                }
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TxjlDialog txjlDialog = new TxjlDialog(TxActivity.this);
                txjlDialog.show();
            }
        });
        initOpen();

        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_more.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_more.setVisibility(View.GONE);
            }
        });


        findViewById(R.id.tv_js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuquanAcrtivity.GO(_activity, 1);
            }
        });

    }

    /**
     * Overlay menu opened by iv_more and closed by tv_close.
     */
    LinearLayout cl_more;

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Posts one withdrawal with the given amount string, payment type and amount id, plus formType
     * as tixian_type and an empty black_box. On code 1 it shows TxSuccessDialog and rewrites
     * tv_price from the returned balance divided by 10000. The server's info message is toasted
     * for every response, success or not.
     */
    public void initTx(TextView tv_price, String money, int type, String peizhi_id) {

        Map<String, String> map = new HashMap<>();
        map.put("unionId", userinfo().getUnionId());
        map.put("coin", money);
        map.put("type", type + "");
        map.put("peizhi_id", peizhi_id);
        map.put("black_box", "");
        map.put("tixian_type", formType + "");
        OkUtil.postRequestJm(Key.HttpUrl + "api/tj/user_withdrawal", this, map, new JsonCallback<TxMobel>() {
            @Override
            public void onSuccess(Response<TxMobel> response) {
                if (response.body().getCode() == 1) {
                    TxSuccessDialog txSuccessDialog = new TxSuccessDialog(_activity);
                    txSuccessDialog.show();
                    tv_price.setText(DoubleUtil.div(Double.parseDouble(response.body().getData().getBalance()), 10000) + "元");
                }
                TToastNew.show(_activity, response.body().getInfo());
            }

        });
    }

    /**
     * setCqp is called before the native ad is set up, both through the AdUtils instance for this
     * activity.
     */
    private void initOpen() {
        AdUtils.getInstance(_activity).setCqp();
        AdUtils.getInstance(_activity).initTopOnXinXiLiu(null, native_ad_view,
                native_selfrender_view);
    }

    /**
     * Without a precommend code, the invite code dialog is shown and its result goes to initYzm
     * with 1 and the dialog. The withdrawal is not carried on from that callback, so the user taps
     * again. With a code, initGoTx runs directly.
     */
    private void initTxGo(int type) {
        if (TextUtils.isEmpty(userinfo().getPrecommend_code())) {
            ShowYqmDialog showYqmDialog = new ShowYqmDialog(_activity);
            showYqmDialog.setItemOnClickInterface(new ShowYqmDialog.ItemOnClickInterface() {
                public void onYqmItemClick(String number) {
                    initYzm(number, 1, showYqmDialog);
                }
            });
            showYqmDialog.show();
        } else {
            initGoTx(type);
        }
    }

    /**
     * Needs the amount list to have loaded with at least one entry. mPosition starts at 0 and
     * dataList is empty until the network call fills it; until then a tap does nothing.
     */
    private void initGoTx(int type) {
        if (dataList.isEmpty()) {
            return;
        }
        // Proceeds only when Utils.isFastClick returns true; otherwise the toast "禁止连续点击" is shown
        // and nothing is sent.
        if (Utils.isFastClick()) {
            // The price is read now, while the amount id is read from mPosition when the ad
            // callback runs.
            String price = dataList.get(mPosition).getPrice();

            // The request is sent only from this callback: status 3 or 4 submits, and status 1, 5,
            // 6 or any other value does nothing.
            AdUtils.getInstance(_activity).setCsjjhId(102, new ICallBack<BackBean>() {
                @Override
                public void onCallBack(BackBean backBean) {
                    if (backBean.getStatus() == 3) {
                        initTx(tvJb, price, type, dataList.get(mPosition).getId());
                    } else {
                        if (backBean.getStatus() != 1) {
                            if (backBean.getStatus() == 4) {
                                initTx(tvJb, price, type, dataList.get(mPosition).getId());
                            } else if (backBean.getStatus() == 5) {

                            } else if (backBean.getStatus() == 6) {

                            } else {

                            }
                        }
                    }
                }
            });
        } else {
            TToastNew.show(_activity, "禁止连续点击");
        }
    }

    private void initGridView() {
        // Replaced before the request, so dataList is empty rather than null while the request is
        // pending.
        dataList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("unionId", userinfo().getUnionId());
        OkUtil.postRequest(Key.HttpUrl + "api/tj/user_withdrawal_list", this, params, new JsonCallback<TxlistBean>() {
            @Override
            public void onSuccess(Response<TxlistBean> response) {
                if (response.body().getCode() == 1) {
                    dataList.addAll(response.body().getData());
                    // Marks the first entry selected to match mPosition's initial 0; an empty
                    // response leaves the grid empty and withdraw taps ignored.
                    if (!dataList.isEmpty()) {
                        dataList.get(0).setC(true);
                    }
                    adapter = new TxNumAdapter(_activity, dataList);
                    gridView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Keeps exactly one entry flagged: tapping position 2 of 4 leaves the
                            // flags false, false, true, false, and mPosition 2 then picks that
                            // entry's price and id in initGoTx.
                            mPosition = position;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (i == position) {
                                    dataList.get(i).setC(true);
                                } else {
                                    dataList.get(i).setC(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

            }

            @Override
            public void onError(Response<TxlistBean> response) {
                super.onError(response);

            }
        });

    }


    /**
     * Called by ShowZfbDialog, which is registered in onCreate. Posts the new name and number; on
     * code 1 the label switches to the bound text, which lets the Alipay withdrawal path through.
     * The info message is toasted either way.
     */
    @Override
    public void onZfbItemClick(String name, String number) {
        Map<String, String> params = new HashMap<>();
        params.put("unionId", userinfo().getUnionId());
        params.put("zfbnumber", number);
        params.put("zfbname", name);
        OkUtil.postRequest(Key.HttpUrl + "api/tj/updateZfb", this, params, new JsonCallback<BaseResponseBean>() {

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().code == 1) {
                    tv_zfb.setText("我的支付宝");
                    // The Alipay name and number are written into the saved UserBean, so the
                    // login and the other fields stay.
                    ListDataSave mListDataSave = new ListDataSave(_activity);
                    UserBean user = mListDataSave.getDataList();
                    user.setZfb_name(name);
                    user.setZfb_number(number);
                    mListDataSave.setDataList(user);

                }
                TToastNew.show(_activity, response.body().info);
            }
        });
    }
}
