/*
 * Shows the group number from BaseApp.QQ_NUMBER in the shared text layout. The OK button closes
 * the dialog and hands that same number, unchanged, to the listener set through
 * setItemOnClickInterface.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.w.jxshnewz.R;
import com.wd.topon.BaseApp;

/**
 * 加 QQ 群弹窗：显示群号，按钮把群号交给调用方
 */
public class QQEditDialog extends MyBaseDialog {
    private ItemOnClickInterface itemOnClickInterface;

    public QQEditDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        tvTitle.setText("加入QQ群");
        // An empty QQ_NUMBER shows a generic invitation line instead of a label followed by
        // nothing.
        tvContent.setText(TextUtils.isEmpty(BaseApp.QQ_NUMBER) ? "加入官方QQ群，获取最新活动" : "官方QQ群：" + BaseApp.QQ_NUMBER);
        tvOk.setText("一键加群");
    }

    @Override
    protected void onOk() {
        dismiss();
        if (itemOnClickInterface != null) {
            itemOnClickInterface.onItemClick(BaseApp.QQ_NUMBER);
        }
    }

    public interface ItemOnClickInterface {
        void onItemClick(String text);
    }
}
