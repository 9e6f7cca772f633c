package com.w.jxshnewz.dialog;

import android.content.Context;
import android.view.View;

import com.w.jxshnewz.R;

/**
 * 看广告领奖励弹窗：按钮倒计时结束后才能领取
 */
public class LingQuGameDialog extends MyBaseDialog {
    private ItemOnClickInterface itemOnClickInterface;

    public LingQuGameDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    @Override
    protected void initView() {
        tvTitle.setText("领取奖励");
        tvContent.setText("观看一段视频即可领取奖励");
        tvOk.setText("立即领取");
    }

    /**
     * show() 之后调用：time 秒后可领取
     */
    public void setTime(int time) {
        countDown(time);
    }

    @Override
    protected void onOk() {
        dismiss();
        if (itemOnClickInterface != null) {
            itemOnClickInterface.onItemClick(tvOk);
        }
    }

    /**
     * 调用方按需实现其中一个：按钮点击先到 onItemClick(View)，它默认转给 onItemClick(0)
     */
    public interface ItemOnClickInterface {
        default void onItemClick(View view) {
            onItemClick(0);
        }

        default void onItemClick(int position) {
        }
    }
}
