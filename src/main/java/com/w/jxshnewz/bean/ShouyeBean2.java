/*
 * Describes one task list entry with two titles, a type and a tag. Unlike the other beans it has
 * setters, so callers can build or change entries in code as well as read them.
 */
package com.w.jxshnewz.bean;

/**
 * 任务列表的一项（ShouyeListActivity），title2 是列表标题
 */
public class ShouyeBean2 {
    private String title;
    private String title2;
    private String type;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Per the class comment this is the text the list shows as its title, separate from title.
     */
    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The setters only assign fields and do no checking, so null values are accepted.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
