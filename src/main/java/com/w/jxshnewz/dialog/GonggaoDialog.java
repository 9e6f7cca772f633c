/*
 * Shows an announcement dialog whose body text the caller sets after showing it.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;

import com.w.jxshnewz.R;

/**
 * 公告弹窗
 */
public class GonggaoDialog extends MyBaseDialog {

    public GonggaoDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    @Override
    protected void initView() {
        tvTitle.setText("公告");
        tvOk.setText("我知道了");
    }

    /**
     * show() 之后调用
     */
    public void setData(String text) {
        // There is no empty check, so an empty string leaves the body blank; calling this before
        // show() fails because tvContent is still null.
        tvContent.setText(text);
    }

    @Override
    protected void onOk() {
        dismiss();
    }
}
