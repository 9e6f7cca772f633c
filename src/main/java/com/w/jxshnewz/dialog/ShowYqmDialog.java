/*
 * Edit-layout dialog that reads one line of text. On OK, input() either returns the text, after
 * which the dialog closes and passes it to onYqmItemClick, or returns null and the dialog stays
 * open.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;

import com.w.jxshnewz.R;

/**
 * 填写师傅邀请码弹窗：输入为空时只提示（提示即输入框的 hint）
 */
public class ShowYqmDialog extends MyBaseDialog {
    private ItemOnClickInterface itemOnClickInterface;

    public ShowYqmDialog(Context context) {
        super(context, R.layout.dl_edit);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        tvTitle.setText("填写邀请码");
        etInput.setHint("请输入师傅的邀请码");
    }

    @Override
    protected void onOk() {
        // The hint doubles as the empty-input message, so a subclass that sets a different hint
        // also changes this prompt.
        String text = input(etInput, etInput.getHint().toString());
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
