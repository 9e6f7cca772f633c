/*
 * Shows the login prompt dialog. OK dismisses it and then calls the optional callback with no
 * arguments, while close only dismisses.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;

import com.w.jxshnewz.R;

/**
 * 登录弹窗
 */
public class LoginDialog extends MyBaseDialog {
    /**
     * This may stay null, in which case OK only closes the dialog.
     */
    private ItemOnClickInterface itemOnClickInterface;

    public LoginDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        tvTitle.setText("登录");
        tvContent.setText("登录后即可看视频赚金币、提现");
        // Unlike the red packet dialogs, there is no countdown, so the button works at once.
        tvOk.setText("立即登录");
    }

    @Override
    protected void onOk() {
        // The dismiss happens before the callback, so a login screen opened from it is not covered
        // by this dialog.
        dismiss();
        if (itemOnClickInterface != null) {
            itemOnClickInterface.onItemClick();
        }
    }

    public interface ItemOnClickInterface {
        void onItemClick();
    }
}
