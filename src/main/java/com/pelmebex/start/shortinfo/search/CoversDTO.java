package com.pelmebex.start.shortinfo.search;

/**
 * 搜索结果的一张封面; style 2 为竖图
 */
public class CoversDTO {
    private int style;
    private String url;

    public int getStyle() {
        return style;
    }

    public String getUrl() {
        return url;
    }
}
