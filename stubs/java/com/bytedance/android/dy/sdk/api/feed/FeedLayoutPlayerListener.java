// Stand-in for the DouYin content SDK's FeedLayoutPlayerListener: playback events of the feed's current video.
package com.bytedance.android.dy.sdk.api.feed;

import java.util.Map;

public interface FeedLayoutPlayerListener {
    void onPlayerStart(String videoId, Map<String, Object> extra);

    void onPlayerResume(String videoId, Map<String, Object> extra);

    void onPlayerStop(String videoId, Map<String, Object> extra);

    void onPlayerRestart(String videoId, Map<String, Object> extra);

    void onPlayerComplete(String videoId, Map<String, Object> extra);

    void onPlayerPause(String videoId, Map<String, Object> extra);
}
