/*
 * Reuses the invite-code dialog's edit layout, empty check and callback, and overrides initView
 * only to change the title and hint. Because the empty-input prompt is taken from the hint, the
 * prompt changes too.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;

/**
 * 绑定微信号弹窗：与填写邀请码弹窗一样，只是标题和提示不同
 */
public class ShowWxDialog extends ShowYqmDialog {

    public ShowWxDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定微信");
        etInput.setHint("请输入微信号");
    }

    public interface ItemOnClickInterface extends ShowYqmDialog.ItemOnClickInterface {
    }
}
