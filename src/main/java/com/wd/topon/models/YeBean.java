/*
 * Pairs two String amounts, guquanBalance and totalBalance, in a mutable bean; neither is derived
 * from the other, and both stay null until set.
 */
package com.wd.topon.models;

public class YeBean {

    private String guquanBalance;
    private String totalBalance;

    public String getGuquanBalance() {
        return guquanBalance;
    }

    public void setGuquanBalance(String guquanBalance) {
        this.guquanBalance = guquanBalance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }
}
