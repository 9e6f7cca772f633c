package com.pelmebex.start.shortinfo;

/**
 * 剧的一张封面
 */
public class CoversDTO {
    private String url;

    public String getUrl() {
        return url;
    }
}
