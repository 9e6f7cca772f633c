/*
 * Shows a reminder dialog that tells the user to bind an account before withdrawing. Tapping OK
 * closes it.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.w.jxshnewz.R;

/**
 * 提示弹窗（提现前未绑定支付宝等）：setData 的文字为空时显示布局里的默认提示
 */
public class FangchenmiDialog extends MyBaseDialog {

    public FangchenmiDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    @Override
    protected void initView() {
        tvTitle.setText("温馨提示");
        // This default stays unless setData later receives non-empty text.
        tvContent.setText("请先绑定支付宝后再提现");
        tvOk.setText("我知道了");
    }

    /**
     * show() 之后调用
     */
    public void setData(String text) {
        // It must run after show(), because the views are looked up in onCreate; an empty or null
        // text keeps the default.
        if (!TextUtils.isEmpty(text)) {
            tvContent.setText(text);
        }
    }

    @Override
    protected void onOk() {
        // OK only dismisses; there is no callback.
        dismiss();
    }
}
