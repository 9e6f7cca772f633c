/*
 * Describes one extra-reward item, with its progress counts, claim flag, type, image, titles and
 * price. The fields are read-only through getters.
 */
package com.w.jxshnewz.bean;

/**
 * 保底额外奖励的一项：uid_number 已完成次数，zhuanhua_number 需要次数，is_status 1 为已领取
 */
public class ZhuanhuaListBean {
    private int id;
    private int is_status;
    /**
     * Progress is two ints compared by the caller: uid_number 3 with zhuanhua_number 5 means three
     * of five done.
     */
    private int uid_number;
    /**
     * Both counts are primitives, so a missing value reads as 0.
     */
    private int zhuanhua_number;
    /**
     * Kept as a string, unlike the numeric counts and flag.
     */
    private String zhuanhua_type;
    private String image;
    private String zhuanhua_title;
    private String zhuanhua_title1;
    /**
     * Kept as a string, so any sum or comparison needs a parse.
     */
    private String peizhi_price;

    public int getId() {
        return id;
    }

    public int getIs_status() {
        return is_status;
    }

    public int getUid_number() {
        return uid_number;
    }

    public int getZhuanhua_number() {
        return zhuanhua_number;
    }

    public String getZhuanhua_type() {
        return zhuanhua_type;
    }

    public String getImage() {
        return image;
    }

    public String getZhuanhua_title() {
        return zhuanhua_title;
    }

    public String getZhuanhua_title1() {
        return zhuanhua_title1;
    }

    public String getPeizhi_price() {
        return peizhi_price;
    }
}
