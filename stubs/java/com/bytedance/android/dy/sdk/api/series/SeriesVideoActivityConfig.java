// Stand-in for the DouYin content SDK's SeriesVideoActivityConfig: options of the SDK's own series page (built, never opened here).
package com.bytedance.android.dy.sdk.api.series;

public class SeriesVideoActivityConfig {
    long seriesId;
    int currentIndex;

    public static class Builder {
        private final SeriesVideoActivityConfig config = new SeriesVideoActivityConfig();

        public Builder setSeriesId(long seriesId) {
            config.seriesId = seriesId;
            return this;
        }

        public Builder setCurrentIndex(int currentIndex) {
            config.currentIndex = currentIndex;
            return this;
        }

        public SeriesVideoActivityConfig build() {
            return config;
        }
    }
}
