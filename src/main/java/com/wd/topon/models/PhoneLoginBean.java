/*
 * Carries one int flag, is_phone, with a getter and no setter.
 */
package com.wd.topon.models;

public class PhoneLoginBean {
    private int is_phone;

    public int getIs_phone() {
        return is_phone;
    }
}
