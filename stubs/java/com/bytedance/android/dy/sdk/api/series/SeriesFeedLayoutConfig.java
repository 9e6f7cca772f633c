// Stand-in for the DouYin content SDK's SeriesFeedLayoutConfig: which series to play, from which episode.
package com.bytedance.android.dy.sdk.api.series;

public class SeriesFeedLayoutConfig {
    long seriesId;
    int currentIndex;

    public static class Builder {
        private final SeriesFeedLayoutConfig config = new SeriesFeedLayoutConfig();

        public Builder setSeriesId(long seriesId) {
            config.seriesId = seriesId;
            return this;
        }

        /**
         * 从第几集播放, 从 1 数起; 小于 1 (如 -1) 从第 1 集
         */
        public Builder setCurrentIndex(int currentIndex) {
            config.currentIndex = currentIndex;
            return this;
        }

        public SeriesFeedLayoutConfig build() {
            return config;
        }
    }

    public long getSeriesId() {
        return seriesId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
