// Stand-in only (the host's side of episode unlocking in the DouYin content SDK): asked when a locked episode comes up.
package com.bytedance.android.dy.sdk.api.series.listener;

import android.app.Activity;

public interface SeriesUnlockListener {
    /**
     * episode 从 1 数起; 解锁成功调 callback.onUnlocked(), 否则 onFailed
     */
    void onUnlock(Activity activity, long seriesId, int episode, Callback callback);

    interface Callback {
        void onUnlocked();

        void onFailed(String msg);
    }
}
