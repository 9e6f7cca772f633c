/*
 * Success popup on the text layout. initView sets the default title and button, and one of the
 * setData overloads, called after show(), writes the reward line into tvContent. OK and close take
 * the same path: the dialog dismisses and passes the text now in tvContent to the listener.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;

import com.w.jxshnewz.R;
import com.w.jxshnewz.bean.LingquZhuanhuaBean;
import com.wd.topon.models.BaseBeanJinbi;
import com.wd.topon.utils.DoubleUtil;

/**
 * 领取成功弹窗：两个按钮都经 onItemQdClick 关闭，调用方在那里刷新
 */
public class QiandaoSuccessDialog extends MyBaseDialog {
    private ItemOnClickInterface itemOnClickInterface;

    public QiandaoSuccessDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        tvTitle.setText("领取成功");
        tvOk.setText("我知道了");
    }

    /**
     * 看视频奖励，show() 之后调用
     */
    public void setData(BaseBeanJinbi data, String title) {
        tvTitle.setText(title);
        // The title is replaced as well, so the default "领取成功" only shows when this overload is
        // not used.
        tvContent.setText("+" + data.getJinbi() + "金币");
    }

    /**
     * 保底额外奖励（金币按 10000 折成元），show() 之后调用
     */
    public void setData(LingquZhuanhuaBean.DataDTO data) {
        // The coin string is parsed and divided by 10000 through DoubleUtil.div. A null jinbi
        // makes parseDouble throw NullPointerException, and non-numeric text makes it throw
        // NumberFormatException.
        tvContent.setText("+" + DoubleUtil.div(Double.parseDouble(data.getJinbi()), 10000) + "元");
    }

    @Override
    protected void onOk() {
        dismiss();
        if (itemOnClickInterface != null) {
            // The listener gets whatever tvContent shows, e.g. "+50金币" after the coin overload
            // with jinbi "50".
            itemOnClickInterface.onItemQdClick(tvContent.getText().toString());
        }
    }

    @Override
    protected void onClose() {
        // Closing counts as confirming, so the caller's refresh runs whichever button is used.
        onOk();
    }

    public interface ItemOnClickInterface {
        void onItemQdClick(String msg);
    }
}
