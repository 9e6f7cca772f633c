// Stand-in for the DouYin content SDK's SeriesLightViewConfig: what the light player's view shows and whom it tells.
package com.bytedance.android.dy.sdk.api.series.model;

import com.bytedance.android.dy.sdk.api.series.listener.SeriesLightUIListener;

public class SeriesLightViewConfig {
    boolean showLoadingUI;
    boolean showPauseUI;
    SeriesLightUIListener uiListener;

    public static class Builder {
        private final SeriesLightViewConfig config = new SeriesLightViewConfig();

        public Builder showLoadingUI(boolean show) {
            config.showLoadingUI = show;
            return this;
        }

        public Builder showPauseUI(boolean show) {
            config.showPauseUI = show;
            return this;
        }

        public Builder UIListener(SeriesLightUIListener listener) {
            config.uiListener = listener;
            return this;
        }

        public SeriesLightViewConfig build() {
            return config;
        }
    }

    public boolean isShowLoadingUI() {
        return showLoadingUI;
    }

    public boolean isShowPauseUI() {
        return showPauseUI;
    }

    public SeriesLightUIListener getUIListener() {
        return uiListener;
    }
}
