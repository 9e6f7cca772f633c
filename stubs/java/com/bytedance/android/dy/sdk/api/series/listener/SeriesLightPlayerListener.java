// Stand-in for the DouYin content SDK's SeriesLightPlayerListener: playback events of the light player.
package com.bytedance.android.dy.sdk.api.series.listener;

import java.util.Map;

public interface SeriesLightPlayerListener {
    void onPlayerStart(long seriesId, long episodeId, Map<String, Object> extra);

    void onPlayerStop(long seriesId, long episodeId, Map<String, Object> extra);

    void onPlayerResume(long seriesId, long episodeId, Map<String, Object> extra);

    void onPlayerPause(long seriesId, long episodeId, Map<String, Object> extra);

    void onPlayerComplete(long seriesId, long episodeId, Map<String, Object> extra);

    void onPlayerRestart(long seriesId, long episodeId, Map<String, Object> extra);

    /**
     * progress: 本集已播放的百分比 (0..100)
     */
    void onPlayerProgress(long seriesId, long episodeId, int progress, Map<String, Object> extra);
}
