/*
 * Gson model of the claim response; jinbi is the awarded coins as text.
 */
package com.wd.topon.models;

public class BaseBeanJinbi {
    private String jinbi;

    public String getJinbi() {
        return jinbi;
    }
}
