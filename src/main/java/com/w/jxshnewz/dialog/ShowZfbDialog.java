/*
 * Collects an Alipay name and account from two edit fields in dl_zfb. Both go to the listener only
 * when input() accepts each field; otherwise the dialog stays open.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;
import android.widget.EditText;

import com.w.jxshnewz.R;

/**
 * 绑定支付宝弹窗：姓名和账号都填了才交给调用方
 */
public class ShowZfbDialog extends MyBaseDialog {
    private ItemOnClickInterface itemOnClickInterface;
    private EditText etName;
    private EditText etNumber;

    public ShowZfbDialog(Context context) {
        super(context, R.layout.dl_zfb);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        etNumber = findViewById(R.id.et_name2);
    }

    @Override
    protected void onOk() {
        String name = input(etName, "请完善支付宝信息");
        // The account is checked only after the name passes, so an empty name produces one prompt,
        // not two. A null name leaves number null, which skips the dismiss and the callback.
        String number = name == null ? null : input(etNumber, "请完善支付宝信息");
        if (number != null) {
            dismiss();
            if (itemOnClickInterface != null) {
                itemOnClickInterface.onZfbItemClick(name, number);
            }
        }
    }

    public interface ItemOnClickInterface {
        void onZfbItemClick(String name, String number);
    }
}
