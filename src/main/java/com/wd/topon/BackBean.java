/*
 * Plain holder that ad code fills and passes through ICallBack<BackBean>. Which fields are set
 * depends on status, e.g. view for a banner, and ecpm, ad_id and type for the status-7 revenue
 * report that MyBaseActivity.initClick reads.
 */
package com.wd.topon;

import android.view.View;

/**
 * 广告回调结果：code 4 表示广告；status 1 播放完成、2 横幅视图、3 失败、4 关闭、5 开始播放、7 收益、8 插屏关闭
 */
public class BackBean {
    private int code;
    private int status;
    private View view;
    /**
     * Kept as text and sent unchanged as the coin value of the claim request.
     */
    private String ecpm;
    private String ad_id;
    private String type;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
