/*
 * Shows a watch-to-claim dialog with LingQuDialog's countdown and OK handling but different texts.
 * Its nested interface extends the parent's interface, so setItemOnClickInterface accepts it. Its
 * defaults turn a tap into onItemClick(0).
 */
package com.w.jxshnewz.dialog;

import android.content.Context;
import android.view.View;

/**
 * 看广告领奖励弹窗：与新人红包弹窗一样倒计时后才能领取，只是文字不同
 */
public class LingQuGameDialog extends LingQuDialog {

    public LingQuGameDialog(Context context) {
        super(context);
    }

    /**
     * Overriding initView replaces the parent's texts, because the base class calls initView
     * during onCreate.
     */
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
        // A new name for the parent's countdown; it has the same after-show() requirement.
        setData(time);
    }

    /**
     * 调用方按需实现其中一个：按钮点击先到 onItemClick(View)，它默认转给 onItemClick(0)
     */
    public interface ItemOnClickInterface extends LingQuDialog.ItemOnClickInterface {
        @Override
        default void onItemClick(View view) {
            // Callers that implement only the int method receive 0 for every tap.
            onItemClick(0);
        }

        default void onItemClick(int position) {
        }
    }
}
