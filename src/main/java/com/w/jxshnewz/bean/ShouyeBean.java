/*
 * Describes one home icon, with a title, a type and a tag. XxGridAdapter displays only the title.
 */
package com.w.jxshnewz.bean;

/**
 * 首页图标（assets/json.json）：type 决定点击后去哪里
 */
public class ShouyeBean {
    private String title;
    private String type;
    private String tag;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }
}
