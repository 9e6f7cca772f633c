package com.pelmebex.start.interfaces;

/**
 * 列表里的一个短剧 (历史、点赞、收藏)
 */
public interface ShortInfo {
    String shortName();

    String shortTitle();

    String shortIntro();

    Long shortSeriesId();

    int shortCount();

    int shortUpdateStatus();

    String coverUrlWidth();

    String coverUrlHeight();
}
