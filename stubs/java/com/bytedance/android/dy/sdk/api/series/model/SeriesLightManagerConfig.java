// Stand-in for the DouYin content SDK's SeriesLightManagerConfig: the light player's listener.
package com.bytedance.android.dy.sdk.api.series.model;

import com.bytedance.android.dy.sdk.api.series.listener.SeriesLightPlayerListener;

public class SeriesLightManagerConfig {
    SeriesLightPlayerListener playerListener;

    public static class Builder {
        private final SeriesLightManagerConfig config = new SeriesLightManagerConfig();

        public Builder playerListener(SeriesLightPlayerListener listener) {
            config.playerListener = listener;
            return this;
        }

        public SeriesLightManagerConfig build() {
            return config;
        }
    }

    public SeriesLightPlayerListener getPlayerListener() {
        return playerListener;
    }
}
