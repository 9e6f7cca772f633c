/*
 * Shows the reward entries for one class id and lets the user either go to the task that earns an
 * entry or claim an entry whose required count is met. onResume calls initJl, which posts the
 * class id and rebuilds zhuanhuaList and the ll_all rows through initFz. Each row's callback
 * either routes through initGo or claims through initLingqu. A successful claim shows a dialog
 * whose button refreshes the user info and reloads the list. initOpen, run once from onCreate,
 * fills the native ad views and adds a banner view when one arrives with status 2.
 */
package com.w.jxshnewz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.w.jxshnewz.ClickUtils;
import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.LingquZhuanhuaBean;
import com.w.jxshnewz.bean.ShouyeBean;
import com.w.jxshnewz.bean.ZhuanhuaBean;
import com.w.jxshnewz.bean.ZhuanhuaListBean;
import com.w.jxshnewz.dialog.LingQuGameDialog;
import com.w.jxshnewz.dialog.QiandaoSuccessDialog;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.w.jxshnewz.view.JiangliListView;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.utils.StatusBarUtil;
import com.wd.topon.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiangliActivity extends MyBaseActivity {


    private TextView tv_jl, tv_title;
    private List<ZhuanhuaListBean> zhuanhuaList = new ArrayList<>();

    /**
     * Read from the "id" extra in onCreate, 0 when the extra is absent, and sent as class_id on
     * every list request, so it selects which entries initJl loads.
     */
    private int classid = 0;
    private boolean isFirst = true;

    /**
     * Starts this screen for the given id; that id becomes classid and decides which entries are
     * fetched.
     */
    public static void GoTo(Activity context, int id) {
        Intent intent = new Intent(context, JiangliActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private LinearLayout ll_all;

    FrameLayout mBannerContainer;
    ATNativeView native_ad_view;
    View native_selfrender_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shouye_list);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        classid = getIntent().getIntExtra("id", 0);
        tv_title = findViewById(R.id.tv_title);
        tv_jl = findViewById(R.id.tv_jl);
        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);

        mBannerContainer = findViewById(R.id.bannerContainer);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        ll_all = findViewById(R.id.ll_all);

        // Only the ads are set up here; the list is loaded in onResume, which follows onCreate, so
        // both the first display and every return to this screen fetch fresh entries.
        initOpen();
    }

    /**
     * Replaced from the bundled json.json asset each time an unearned entry is tapped; initGo
     * searches it by type.
     */
    List<ShouyeBean> shouyeBeanlist = new ArrayList<>();

    /**
     * Adds one JiangliListView per entry in list order, numbered from 1, so the third entry is
     * shown with index 3. Rows are appended, so ll_all must be emptied before this runs or rows
     * would repeat.
     */
    private void initFz() {
        for (int i = 0; i < zhuanhuaList.size(); i++) {
            tv_title.setText("保底额外奖励");
            JiangliListView view = new JiangliListView(_activity);
            ZhuanhuaListBean bean = zhuanhuaList.get(i);
            view.setData(bean, i + 1, new ICallBack<ZhuanhuaListBean>() {
                @Override
                public void onCallBack(ZhuanhuaListBean res) {
                    // Status 1 marks an entry already claimed; only a toast follows and nothing is
                    // sent.
                    if (res.getIs_status() == 1) {
                        TToastNew.show("已经领取过了");
                    } else {
                        // A user count below the required count means the entry is not yet earned:
                        // 2 of 5 routes to a task, while 5 of 5 goes to the claim dialog instead.
                        if (res.getUid_number() < res.getZhuanhua_number()) {
                            String s = Utils.loadJSONFromAsset(_activity, "json.json");
                            shouyeBeanlist = new Gson().fromJson(s, new TypeToken<List<ShouyeBean>>() {
                            }.getType());
                            // the first entry of the comma-separated type list decides where to go
                            switch (res.getZhuanhua_type().split(",")[0]) {
                                // Only the part before the first comma is matched; a first type
                                // not listed here, such as "7" or "12", matches no case and the
                                // tap does nothing.
                                case "1":
                                case "5":
                                case "6":
                                case "11":
                                case "14":
                                case "16":
                                case "17":
                                    initGo("试玩");
                                    break;
                                case "0":
                                    initGo("激励红包");
                                    break;
                                case "4":
                                case "8":
                                case "10":
                                    initGo("搜索");
                                    break;
                                case "2":
                                case "9":
                                case "15":
                                case "20":
                                    initGo("任务");
                                    break;
                                case "3":
                                    initGo("语音红包");
                                    break;
                                case "19":
                                    initGo("愉悦赚");
                                    break;
                            }
                        } else {
                            // Opened only for an earned, unclaimed entry; res is captured so the
                            // claim later names this entry's id.
                            LingQuGameDialog claimDialog = new LingQuGameDialog(_activity);
                            claimDialog.setItemOnClickInterface(new LingQuGameDialog.ItemOnClickInterface() {
                                @Override
                                public void onItemClick(int position) {
                                    // The claim is sent only from initClick's callback with
                                    // request code 102, for the tapped entry; onResume may have
                                    // emptied zhuanhuaList for a reload by the time the ad closes.
                                    initClick(new ICallBack() {
                                        @Override
                                        public void onCallBack(Object mCallBean) {
                                            initLingqu(res.getId() + "");
                                        }
                                    }, 102);
                                }
                            });
                            claimDialog.show();
                            claimDialog.setTime(1);
                        }
                    }
                }
            });
            ll_all.addView(view);
        }
    }

    /**
     * Opens the first shouyeBeanlist entry whose type equals the given label and returns at once;
     * with no match nothing happens. Only for the "激励红包" label does the callback from
     * ClickUtils.GoNext go on to initClick with request code 2.
     */
    private void initGo(String type) {
        for (int i = 0; i < shouyeBeanlist.size(); i++) {
            if (type.equals(shouyeBeanlist.get(i).getType())) {
                ClickUtils.GoNext(_activity, shouyeBeanlist.get(i), new ICallBack<String>() {
                    @Override
                    public void onCallBack(String callBack) {
                        if (type.equals("激励红包")) {
                            initClick(null, 2);
                        }
                    }
                });
                return;
            }
        }

    }


    /**
     * ecpm, ad_id and adType are set to "-1" before the request, so the coin, trans_id and type_of
     * fields sent from here always read "-1". On code 1 the returned data fills a success dialog;
     * any other code toasts the server's info text.
     */
    private void initLingqu(String id) {
        ecpm = "-1";
        ad_id = "-1";
        adType = "-1";
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", userinfo().getUnionId());
        params.put("appid", Key.NUM);
        params.put("peizhi_id", id);
        params.put("coin", ecpm);
        params.put("trans_id", ad_id);
        params.put("type_of", adType);
        OkUtil.postRequestJm(Key.HttpUrl + "api/LeiXing/lingqu_zhuanhua", this, params, new JsonCallback<LingquZhuanhuaBean>() {

            @Override
            public void onSuccess(Response<LingquZhuanhuaBean> response) {
                if (response.body().getCode() == 1) {
                    QiandaoSuccessDialog successDialog = new QiandaoSuccessDialog(_activity);
                    successDialog.setItemOnClickInterface(new QiandaoSuccessDialog.ItemOnClickInterface() {
                        @Override
                        public void onItemQdClick(String msg) {
                            // Refreshes the user info, then reloads the list so the claimed entry
                            // shows its new status.
                            initInfoData("main");
                            initJl();
                        }
                    });
                    // Back presses and outside taps cannot dismiss the dialog, so the reload above
                    // runs only through its button.
                    successDialog.setCanceledOnTouchOutside(false);
                    successDialog.setCancelable(false);
                    successDialog.show();
                    successDialog.setData(response.body().getData());
                } else {
                    TToastNew.show(_activity, response.body().getInfo());
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after a task opened by initGo, so counts
        // and statuses are current.
        initJl();
    }

    /**
     * Empties the list and the rows at once, then posts the class id; a reply with a code other
     * than 1 leaves the screen empty and shows no message.
     */
    private void initJl() {
        zhuanhuaList = new ArrayList<>();
        ll_all.removeAllViews();
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", userinfo().getUnionId());
        params.put("appid", Key.NUM);
        params.put("class_id", classid + "");
        OkUtil.postRequestJm(Key.HttpUrl + "api/LeiXing/zhuanhua_peizhi", this, params, new JsonCallback<ZhuanhuaBean>() {

            @Override
            public void onSuccess(Response<ZhuanhuaBean> response) {
                if (response.body().getCode() == 1) {
                    // Cleared again, so an earlier reload answering late adds no second copy.
                    zhuanhuaList.clear();
                    ll_all.removeAllViews();
                    zhuanhuaList.addAll(response.body().getData());
                    initFz();
                }
            }
        });
    }

    /**
     * Only a banner callback with status 2 adds its view; other statuses leave mBannerContainer
     * unchanged.
     */
    private void initOpen() {
        AdUtils.getInstance(_activity).initTopOnXinXiLiu(null, native_ad_view, native_selfrender_view);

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
