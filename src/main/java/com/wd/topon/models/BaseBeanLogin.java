/*
 * Read-only Gson model of the user object returned by the login and user-info endpoints, with
 * field names matching the JSON keys. MyBaseActivity turns it back into a JSON tree and copies its
 * fields by name onto the stored UserBean. A field here therefore reaches UserBean only if that
 * class has a field of the same name, since Gson skips unknown keys.
 */
package com.wd.topon.models;

public class BaseBeanLogin {
    /**
     * Numeric user id, stored as UserBean.unionId in text form and sent back as unionId in later
     * requests.
     */
    private int id;
    /**
     * Also written by initYzm from the binding response.
     */
    private String user_pid;
    private String balance;
    private String jinri_fensi;
    private String shouyi_sum_price;
    private String yongjin_sum_price;
    private String y_balance;
    private String day_balance;
    private String day_lingqu_price_baodi;
    private String day_yijng_lingqu_price_baodi;
    private int level_tiixian_baifenbi;
    private String recommend_code;
    /**
     * initYzm writes the same UserBean field with the invite code it bound.
     */
    private String precommend_code;
    /**
     * Primitive ints are never null, so a missing key still yields 0, and that 0 overwrites the
     * stored value during the merge, unlike an absent String field.
     */
    private int level;
    /**
     * Copied into the stored user only on login; refreshes remove it before the merge.
     */
    private String token;
    private String active_value;
    private String recommend_code_link;
    private int teamnumber;
    private int team_all;
    /**
     * Display nickname, written to UserBean.name after the merge.
     */
    private String tap_name;
    private String avatar;
    private String zfb_name;
    private String level_name;
    private String zfb_number;
    private String sum_price;
    private String sum_balance;
    private String sum_zhunhua_price;
    private String p_wx_name;
    private String wx_name;
    private int active_sum;
    private String order_time;
    /**
     * 0 makes the first login on channel 1 show the new-user red-packet dialog.
     */
    private int xinren;

    public int getId() {
        return id;
    }

    public String getUser_pid() {
        return user_pid;
    }

    public String getBalance() {
        return balance;
    }

    public String getJinri_fensi() {
        return jinri_fensi;
    }

    public String getShouyi_sum_price() {
        return shouyi_sum_price;
    }

    public String getYongjin_sum_price() {
        return yongjin_sum_price;
    }

    public String getY_balance() {
        return y_balance;
    }

    public String getDay_balance() {
        return day_balance;
    }

    public String getDay_lingqu_price_baodi() {
        return day_lingqu_price_baodi;
    }

    public String getDay_yijng_lingqu_price_baodi() {
        return day_yijng_lingqu_price_baodi;
    }

    public int getLevel_tiixian_baifenbi() {
        return level_tiixian_baifenbi;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public String getPrecommend_code() {
        return precommend_code;
    }

    public int getLevel() {
        return level;
    }

    public String getToken() {
        return token;
    }

    public String getActive_value() {
        return active_value;
    }

    public String getRecommend_code_link() {
        return recommend_code_link;
    }

    public int getTeamnumber() {
        return teamnumber;
    }

    public int getTeam_all() {
        return team_all;
    }

    public String getTap_name() {
        return tap_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getZfb_name() {
        return zfb_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getZfb_number() {
        return zfb_number;
    }

    public String getSum_price() {
        return sum_price;
    }

    public String getSum_balance() {
        return sum_balance;
    }

    public String getSum_zhunhua_price() {
        return sum_zhunhua_price;
    }

    public String getP_wx_name() {
        return p_wx_name;
    }

    public String getWx_name() {
        return wx_name;
    }

    public int getActive_sum() {
        return active_sum;
    }

    public String getOrder_time() {
        return order_time;
    }

    public int getXinren() {
        return xinren;
    }
}
