/*
 * Shows the new-user red packet dialog. The caller sets a click callback and, after show(), a
 * countdown that keeps the button disabled. When OK is tapped, the dialog dismisses first and then
 * reports the tap to the callback, if one is set.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;
import android.view.View;

import com.w.jxshnewz.R;

/**
 * 新人红包弹窗：按钮倒计时结束后才能领取
 */
public class LingQuDialog extends MyBaseDialog {
    /**
     * This may stay null; a tap then only closes the dialog.
     */
    private ItemOnClickInterface itemOnClickInterface;

    public LingQuDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        tvTitle.setText("新人红包");
        tvContent.setText("加入官方QQ群，即可领取新人红包");
        tvOk.setText("立即领取");
    }

    /**
     * show() 之后调用：time 秒后可领取
     */
    public void setData(int time) {
        // The countdown disables tvOk and restores its label later, so it must run after initView
        // has set "立即领取".
        countDown(time);
    }

    @Override
    protected void onOk() {
        // The dialog is dismissed before the callback runs, so the callback may open other screens
        // or dialogs without this one in the way.
        dismiss();
        if (itemOnClickInterface != null) {
            // The OK view itself is passed, so the callback receives the button that was tapped.
            itemOnClickInterface.onItemClick(tvOk);
        }
    }

    public interface ItemOnClickInterface {
        void onItemClick(View view);
    }
}
