package com.pelmebex.start.shortinfo.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索结果的一项 (服务器 series_info), id 与集数按文字取
 */
public class SeriesInfoDTO {
    @SerializedName("series_id")
    private String seriesId;
    @SerializedName("series_name")
    private String seriesName;
    private String intro;
    private String tags;
    @SerializedName("seq_count")
    private String shortCount;
    private List<CoversDTO> covers;

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getIntro() {
        return intro;
    }

    public String getTags() {
        return tags;
    }

    public String getShortCount() {
        return shortCount;
    }

    public List<CoversDTO> getCovers() {
        return covers;
    }
}
