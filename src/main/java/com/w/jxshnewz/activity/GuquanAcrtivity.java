/*
 * Opens a screen that shows an equity explanation page in a WebView. The page address is fetched
 * from the app config on every open. The int extra "type" picks both the title and which config
 * field is loaded: 2 selects the friend-circle page, and any other value selects the introduction.
 * The screen's own code does not act on a failed request.
 */
package com.w.jxshnewz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.w.jxshnewz.R;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.Key;
import com.wd.topon.TToastNew;
import com.wd.topon.http.bean.ResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.wd.topon.models.UpdataBean;
import com.wd.topon.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 股权说明网页：type 1 为股权介绍，2 为朋友圈股权；网址来自 api/tj/getAppConfig
 */
public class GuquanAcrtivity extends MyBaseActivity {

    /**
     * The usual way to open this screen: it puts the type into the intent's "type" extra and
     * starts the activity from the given caller.
     */
    public static void GO(Activity activity, int type) {
        Intent intent = new Intent(activity, GuquanAcrtivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_gq_web);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        // A missing extra defaults to 1; a value such as 3 also falls through to the introduction,
        // because only 2 is tested.
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 2 ? "朋友圈股权" : "股权介绍");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webview);
        OkUtil.postRequest(Key.HttpUrl + "api/tj/getAppConfig", this, new HashMap<>(), new JsonCallback<ResponseBean<UpdataBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UpdataBean>> response) {
                if (response.body().code == 1) {
                    // The same type test picks the config field, so the title and the loaded page
                    // always match.
                    String url = type == 2 ? response.body().data.getPyq_website() : response.body().data.getGuquan_website();
                    // An empty or null address loads nothing and leaves the WebView blank.
                    if (!TextUtils.isEmpty(url)) {
                        webView.loadUrl(url);
                    }
                } else {
                    // A non-1 code shows the server's info text and loads no page.
                    TToastNew.show(_activity, response.body().info);
                }
            }
        });
    }
}
