package com.pelmebex.start.shortinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务器 series_info 的一项
 */
public class SeriesInfoDTO {
    @SerializedName("series_id")
    private Long seriesId;
    @SerializedName("series_name")
    private String seriesName;
    private String intro;
    @SerializedName("seq_count")
    private int seqCount;
    @SerializedName("update_status")
    private int updateStatus;
    private List<CoversDTO> covers;

    public Long getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getIntro() {
        return intro;
    }

    public int getSeqCount() {
        return seqCount;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public List<CoversDTO> getCovers() {
        return covers;
    }
}
