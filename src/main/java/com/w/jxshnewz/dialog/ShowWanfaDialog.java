/*
 * Fixed information popup on the text layout: initView sets the title and body text, and OK only
 * dismisses it, with no listener.
 */
package com.w.jxshnewz.dialog;

import android.content.Context;

import com.w.jxshnewz.R;

/**
 * 代理政策（玩法说明）弹窗
 */
public class ShowWanfaDialog extends MyBaseDialog {

    public ShowWanfaDialog(Context context) {
        super(context, R.layout.dl_text);
    }

    @Override
    protected void initView() {
        tvTitle.setText("代理政策");
        tvContent.setText("把邀请码分享给好友，好友填写后成为你的徒弟。徒弟每次看视频领取金币，你都能获得佣金，佣金可在团队页提现。");
        tvOk.setText("我知道了");
    }

    @Override
    protected void onOk() {
        dismiss();
    }
}
