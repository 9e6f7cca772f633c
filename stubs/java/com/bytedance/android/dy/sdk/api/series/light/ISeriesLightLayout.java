// Stand-in for the DouYin content SDK's ISeriesLightLayout: the light player's view, bound to one episode.
package com.bytedance.android.dy.sdk.api.series.light;

import android.view.View;

public interface ISeriesLightLayout {
    View getView();

    void bind(long seriesId, long episodeId, int index);

    void selected();

    void unSelected();

    void unBind();
}
