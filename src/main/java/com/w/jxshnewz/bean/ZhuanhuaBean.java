/*
 * Wraps the list of extra-reward items with a status code only; this response has no info field.
 */
package com.w.jxshnewz.bean;

import java.util.List;

/**
 * 保底额外奖励列表（api/LeiXing/zhuanhua_peizhi）
 */
public class ZhuanhuaBean {
    private int code;
    /**
     * Each element is a ZhuanhuaListBean.
     */
    private List<ZhuanhuaListBean> data;

    public int getCode() {
        return code;
    }

    public List<ZhuanhuaListBean> getData() {
        return data;
    }
}
