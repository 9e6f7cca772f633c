/*
 * Holds six values as a mutable bean, in which each private field is read and written only through
 * its own getter and setter, with no checks or conversion. Only the implicit no-argument
 * constructor exists.
 */
package com.wd.topon.models;

public class MoreBean {
    private String lable_name;
    private String package_name;
    /**
     * active is a double, so it reads 0.0 when never set, while the five String fields read null.
     */
    private double active;
    private String img;
    private String appname;
    private String href;

    /**
     * The accessor names keep the field's own spelling, so java.beans introspection sees this
     * property as lable_name.
     */
    public String getLable_name() {
        return lable_name;
    }

    public void setLable_name(String lable_name) {
        this.lable_name = lable_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public double getActive() {
        return active;
    }

    public void setActive(double active) {
        this.active = active;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
