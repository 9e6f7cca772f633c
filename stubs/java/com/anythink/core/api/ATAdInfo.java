// Stand-in for the TopOn (AnyThink) SDK's ATAdInfo: fixed values (firm 8, revenue 0.0123, ecpm 12.3) and a fresh gdt_trans_id per instance.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    /**
     * The same in every instance here, unlike the SDK's ATAdInfo, whose values describe the ad
     * actually served.
     */
    private final int networkFirmId = 8;
    private final Double publisherRevenue = 0.0123;
    private final double ecpm = 12.3;
    private final Map<String, Object> extInfoMap = new HashMap<>();

    public ATAdInfo() {
        extInfoMap.put("gdt_trans_id", UUID.randomUUID().toString());
    }

    public double getEcpm() {
        return ecpm;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=" + networkFirmId + ", publisherRevenue=" + publisherRevenue
                + ", ecpm=" + ecpm + ", extInfoMap=" + extInfoMap + "}";
    }
}
