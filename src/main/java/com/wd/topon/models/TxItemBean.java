/*
 * One record of price, created_at, zfb_number, tixian_name and message strings plus an int status,
 * readable only through getters.
 */
package com.wd.topon.models;

public class TxItemBean {
    private String price;
    private String created_at;
    private String zfb_number;
    private String tixian_name;
    private String message;
    /**
     * Status is the only numeric field; price is text and needs parsing before any math.
     */
    private int status;

    public String getPrice() {
        return price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getZfb_number() {
        return zfb_number;
    }

    public String getTixian_name() {
        return tixian_name;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
