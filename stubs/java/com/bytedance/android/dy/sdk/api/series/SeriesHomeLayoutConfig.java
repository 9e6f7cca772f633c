// Stand-in for the DouYin content SDK's SeriesHomeLayoutConfig: options of the series home view.
package com.bytedance.android.dy.sdk.api.series;

public class SeriesHomeLayoutConfig {
    boolean hideTitle;

    public static class Builder {
        private final SeriesHomeLayoutConfig config = new SeriesHomeLayoutConfig();

        public Builder setHideTitle(boolean hideTitle) {
            config.hideTitle = hideTitle;
            return this;
        }

        public SeriesHomeLayoutConfig build() {
            return config;
        }
    }

    public boolean isHideTitle() {
        return hideTitle;
    }
}
