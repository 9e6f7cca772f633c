/*
 * Lists other apps fetched from the server, each row showing an icon, name, label and active
 * percentage, with a button that opens the app when it is installed or otherwise views its href.
 * onCreate starts the list request through initMore, then sets up native ads, setCqp and the
 * banner; rows appear when the response arrives. userinfo here reads the stored user and gives
 * null unless both openId and unionId are non-empty, in which case initMore sends an empty
 * unionId.
 */
package com.w.jxshnewz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.w.jxshnewz.R;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.BaseActivity;
import com.wd.topon.ICallBack;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.MoreBean;
import com.wd.topon.models.UserBean;
import com.wd.topon.utils.ListDataSave;
import com.wd.topon.utils.StatusBarUtil;
import com.wd.topon.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class MoreActivity extends BaseActivity {

    FrameLayout mBannerContainer;
    ATNativeView native_ad_view;
    View native_selfrender_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_more);
        StatusBarUtil.transparencyBar(_activity);
        LinearLayout ll_yxlb = findViewById(R.id.ll_yxlb);
        mBannerContainer = findViewById(R.id.bannerContainer);
        native_ad_view = findViewById(R.id.native_ad_view);
        native_selfrender_view = findViewById(R.id.native_selfrender_view);

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        // The list request goes out before the ad calls; its rows are added later, from the
        // response callback.
        initMore(ll_yxlb);


        AdUtils.getInstance(_activity).initTopOnXinXiLiu(null, native_ad_view, native_selfrender_view);
        AdUtils.getInstance(_activity).setCqp();
        initOpen();
    }

    private void initOpen() {
        AdUtils.getInstance(_activity).setBanner(new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                if (backBean.getStatus() == 2) {
                    mBannerContainer.addView(backBean.getView());
                }
            }
        });
    }

    /**
     * On code 1 clears the container and inflates one nav_item_more row per entry, in server
     * order; other codes toast the server's info text and keep the rows already shown.
     */
    public void initMore(LinearLayout llYqlb) {
        HashMap<String, String> params = new HashMap<>();
        // A missing or incomplete stored user is sent as an empty unionId instead of stopping the
        // request.
        params.put("unionId", userinfo() == null ? "" : userinfo().getUnionId());
        OkUtil.postRequest(Key.HttpUrl + "api/tj/getMoreGameList", this, params, new JsonCallback<ResponseBean<List<MoreBean>>>() {
            @Override
            public void onSuccess(Response<ResponseBean<List<MoreBean>>> response) {
                if (response.body().code == 1) {
                    llYqlb.removeAllViews();
                    for (int i = 0; i < response.body().data.size(); i++) {
                        View mView = LayoutInflater.from(MoreActivity.this).inflate(R.layout.nav_item_more, null);
                        TextView tv_nickname = mView.findViewById(R.id.tv_nickname);
                        TextView tv_tag = mView.findViewById(R.id.tv_tag);
                        TextView tv_bfb = mView.findViewById(R.id.tv_bfb);
                        ProgressBar progressBar1 = mView.findViewById(R.id.progressbar_1);
                        // The bar gets the active value cast to int, while the percentage text
                        // shows the value as returned.
                        progressBar1.setProgress((int) response.body().data.get(i).getActive());
                        tv_bfb.setText(response.body().data.get(i).getActive() + "%");
                        tv_tag.setText(response.body().data.get(i).getLable_name());
                        TextView tv_xz = mView.findViewById(R.id.tv_xz);
                        CircleImageView author_avatar = mView.findViewById(R.id.author_avatar);
                        tv_nickname.setText(response.body().data.get(i).getAppname());
                        Glide.with(MoreActivity.this).load(response.body().data.get(i).getImg()).error(R.mipmap.zhanweitouxiang).into(author_avatar);

                        // Installed state is checked once, when the row is built; the button text
                        // chosen here is what the click handler compares later, so it alone
                        // decides between opening and downloading.
                        if (Utils.isInstalled(_activity, response.body().data.get(i).getPackage_name())) {
                            tv_xz.setText("立即打开");
                        } else {
                            tv_xz.setText("立即下载");
                        }
                        // Copies the loop index into an effectively final local so the listener
                        // can read its own entry.
                        int finalI = i;
                        tv_xz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tv_xz.getText().toString().equals("立即打开")) {
                                    openApp(response.body().data.get(finalI).getPackage_name());
                                } else {
                                    // Hands the entry's href to whichever app handles a VIEW
                                    // intent for that URI.
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(response.body().data.get(finalI).getHref());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            }
                        });
                        llYqlb.addView(mView);

                    }
                } else {
                    TToastNew.show(_activity, response.body().info);
                }
            }

        });
    }

    /**
     * Starts the package's launch activity in a new task, resetting that task if needed; a
     * package that is gone or has no launch activity is not opened.
     */
    public void openApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }

    /**
     * Builds a new ListDataSave on each call and reads the stored user; it returns that user only
     * when openId and unionId are both non-empty, otherwise null.
     */
    protected UserBean userinfo() {
        ListDataSave saveHelper = new ListDataSave(this);
        if (null != saveHelper.getDataList()) {
            UserBean mUserBean = saveHelper.getDataList();
            if (!TextUtils.isEmpty(mUserBean.getOpenId()) && !TextUtils.isEmpty(mUserBean.getUnionId())) {
                return mUserBean;
            }
        }
        return null;
    }

}
