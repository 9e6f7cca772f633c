// Stand-in for the DouYin content SDK's OpenSeriesDetail: a series' album info and its episodes.
package com.bytedance.android.dy.sdk.api.series.model;

import java.util.List;

public class OpenSeriesDetail {
    private final AlbumInfo openAlbumInfo;
    private final List<EpisodeInfo> openEpisodeInfo;

    public OpenSeriesDetail(AlbumInfo openAlbumInfo, List<EpisodeInfo> openEpisodeInfo) {
        this.openAlbumInfo = openAlbumInfo;
        this.openEpisodeInfo = openEpisodeInfo;
    }

    public AlbumInfo getOpenAlbumInfo() {
        return openAlbumInfo;
    }

    public List<EpisodeInfo> getOpenEpisodeInfo() {
        return openEpisodeInfo;
    }

    public static class AlbumInfo {
        private final int lockIndex;

        public AlbumInfo(int lockIndex) {
            this.lockIndex = lockIndex;
        }

        /**
         * 第一个要解锁的集 (从 0 数起)
         */
        public int getLockIndex() {
            return lockIndex;
        }
    }

    public static class EpisodeInfo {
        private final long episodeId;
        private final long duration;

        public EpisodeInfo(long episodeId, long duration) {
            this.episodeId = episodeId;
            this.duration = duration;
        }

        public long getEpisodeId() {
            return episodeId;
        }

        /**
         * 秒
         */
        public long getDuration() {
            return duration;
        }
    }
}
