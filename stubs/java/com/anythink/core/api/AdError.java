// Stand-in for the TopOn (AnyThink) SDK's AdError: carries one short error text.
package com.anythink.core.api;

public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
