package com.w.jxshnewz.dialog;

import android.content.Context;

import com.w.jxshnewz.R;

/**
 * 绑定微信号弹窗：输入为空时只提示
 */
public class ShowWxDialog extends MyBaseDialog {
    private ItemOnClickInterface itemOnClickInterface;

    public ShowWxDialog(Context context) {
        super(context, R.layout.dl_edit);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定微信");
        etInput.setHint("请输入微信号");
    }

    @Override
    protected void onOk() {
        String text = input(etInput, "请输入微信号");
        if (text != null) {
            dismiss();
            if (itemOnClickInterface != null) {
                itemOnClickInterface.onYqmItemClick(text);
            }
        }
    }

    public interface ItemOnClickInterface {
        void onYqmItemClick(String text);
    }
}
