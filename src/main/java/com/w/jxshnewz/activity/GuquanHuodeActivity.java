/*
 * Presents the equity hub, a screen of links that each open another screen. Two links open
 * GuquanAcrtivity with type 1 or 2. The other three start the review list, the exchange record
 * list or the full equity record list, and no data is passed to any of them.
 */
package com.w.jxshnewz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.w.jxshnewz.R;
import com.w.jxshnewz.ty.MyBaseActivity;
import com.wd.topon.utils.StatusBarUtil;

/**
 * 获得股权：说明两种股权的来历，并通往股权说明、朋友圈审核列表和股权记录
 */
public class GuquanHuodeActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_gq_huode);
        StatusBarUtil.transparencyBar(_activity);
        StatusBarUtil.StatusBarHeiZi(_activity);
        ((TextView) findViewById(R.id.tv_title)).setText("获得股权");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Type 1 opens the introduction page and type 2 opens the friend-circle page, because
        // GuquanAcrtivity tests for the value 2.
        findViewById(R.id.tv_js).setOnClickListener(v -> GuquanAcrtivity.GO(_activity, 1));
        findViewById(R.id.tv_pyq).setOnClickListener(v -> GuquanAcrtivity.GO(_activity, 2));
        findViewById(R.id.tv_shlb).setOnClickListener(v -> startActivity(new Intent(_activity, PyqGqlistActivity.class)));
        findViewById(R.id.tv_gqdhjl).setOnClickListener(v -> startActivity(new Intent(_activity, GqDhActivity.class)));
        findViewById(R.id.tv_gqsyjl).setOnClickListener(v -> startActivity(new Intent(_activity, GqlistActivity.class)));
    }
}
