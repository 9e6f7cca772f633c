/*
 * Holds the open_id, union_id, avatar and name strings for one login result, readable only through
 * getters, with no setters.
 */
package com.wd.topon.models;

public class WxLoginBean {
    private String open_id;
    private String union_id;
    private String avatar;
    private String name;

    public String getOpen_id() {
        return open_id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
