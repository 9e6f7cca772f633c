// Stand-in for the DouYin content SDK's FeedLayoutConfig: the feed's listeners and teenager mode.
package com.bytedance.android.dy.sdk.api.feed;

public class FeedLayoutConfig {
    FeedLayoutLoadListener loadListener;
    FeedLayoutPlayerListener playerListener;
    boolean teenagerModel;

    public static class Builder {
        private final FeedLayoutConfig config = new FeedLayoutConfig();

        public Builder loadListener(FeedLayoutLoadListener listener) {
            config.loadListener = listener;
            return this;
        }

        public Builder playerListener(FeedLayoutPlayerListener listener) {
            config.playerListener = listener;
            return this;
        }

        public Builder isTeenagerModel(boolean teenager) {
            config.teenagerModel = teenager;
            return this;
        }

        public FeedLayoutConfig build() {
            return config;
        }
    }

    public FeedLayoutLoadListener getLoadListener() {
        return loadListener;
    }

    public FeedLayoutPlayerListener getPlayerListener() {
        return playerListener;
    }

    public boolean isTeenagerModel() {
        return teenagerModel;
    }
}
