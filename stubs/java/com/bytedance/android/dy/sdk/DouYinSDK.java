// Stand-in for the DouYin content SDK (DouYinSDK): not rebuilt; a plain content host whose views name what plays,
// whose light player runs its listeners on play, pause, progress and completion, and whose series player asks the
// host to unlock locked episodes. failLoads makes every create and load fail.
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager;
import com.bytedance.android.dy.sdk.api.series.listener.SeriesLightPlayerListener;
import com.bytedance.android.dy.sdk.api.series.listener.SeriesLightUIListener;
import com.bytedance.android.dy.sdk.api.series.listener.SeriesUnlockListener;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DouYinSDK {
    /**
     * 每个剧的集数, 每集的秒数
     */
    public static final int EPISODES = 20, EPISODE_SECONDS = 60;
    public static boolean failLoads;

    private static final DouYinSDK sInstance = new DouYinSDK();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mWaiting = new ArrayList<>();
    /**
     * 剧 id -> 免费 (已解锁) 的集数
     */
    private final Map<Long, Integer> mUnlocked = new HashMap<>();
    private Context mContext;
    private boolean mStarted;
    private int mLockIndex, mUnLockNum;
    private SeriesUnlockListener mUnlockListener;
    private LightPlayer mLight;

    public static DouYinSDK getInstance() {
        return sInstance;
    }

    /**
     * lockIndex: 前几集免费; unLockNum: 每次解锁几集; unlockListener: 遇到锁住的集时问宿主
     */
    public void init(Context context, String appId, int lockIndex, int unLockNum, SeriesUnlockListener unlockListener) {
        mContext = context.getApplicationContext();
        mLockIndex = lockIndex;
        mUnLockNum = unLockNum;
        mUnlockListener = unlockListener;
    }

    public void start() {
        mStarted = true;
        for (Runnable r : mWaiting) mHandler.post(r);
        mWaiting.clear();
    }

    /**
     * 启动后在主线程执行 r
     */
    public void runWhenStarted(Runnable r) {
        if (mStarted) mHandler.post(r);
        else mWaiting.add(r);
    }

    private void check() {
        if (failLoads || !mStarted || mContext == null) throw new IllegalStateException("DouYinSDK 未启动");
    }

    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig config) {
        check();
        return new SeriesHome(activity, config);
    }

    public ISeriesFeedLayout createSeriesFeedLayout(Activity activity, SeriesFeedLayoutConfig config) {
        check();
        return new SeriesFeed(activity, config);
    }

    public IFeedLayout createSVideoFeedLayout(Activity activity, FeedLayoutConfig config) {
        check();
        return new Feed(activity, config);
    }

    public ISeriesLightManager initSeriesLight(SeriesLightManagerConfig config) {
        check();
        mLight = new LightPlayer(config.getPlayerListener());
        return mLight;
    }

    public ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig config) {
        check();
        if (mLight == null) throw new IllegalStateException("先 initSeriesLight");
        mLight.mViewConfig = config;
        return mLight;
    }

    /**
     * 回答给定的剧: 每集 EPISODE_SECONDS 秒, 共 EPISODES 集; lockIndex 为这个剧还没解锁过时的免费集数
     */
    public void getSeriesDetail(long seriesId, int index, int lockIndex, int unLockNum, String uid,
                                VideoCommonCallback<OpenSeriesDetail, String> callback) {
        // Answers from memory for any positive id with EPISODES episodes of EPISODE_SECONDS each,
        // where the SDK asks its service; the free count stored for a series on its first request
        // is kept, so later lockIndex values are ignored.
        if (failLoads || !mStarted || seriesId <= 0) {
            mHandler.post(() -> callback.onFail(seriesId <= 0 ? "剧集不存在" : "DouYinSDK 未启动"));
            return;
        }
        if (!mUnlocked.containsKey(seriesId)) mUnlocked.put(seriesId, lockIndex);
        List<OpenSeriesDetail.EpisodeInfo> episodes = new ArrayList<>();
        for (int i = 1; i <= EPISODES; i++) episodes.add(new OpenSeriesDetail.EpisodeInfo(episodeId(seriesId, i), EPISODE_SECONDS));
        OpenSeriesDetail detail = new OpenSeriesDetail(new OpenSeriesDetail.AlbumInfo(mUnlocked.get(seriesId)), episodes);
        mHandler.post(() -> callback.onSuccess(detail));
    }

    private static long episodeId(long seriesId, int episode) {
        // Ids are made up here rather than coming from the service: series 7, episode 3 gives
        // 7003, and series ids equal modulo 1,000,000 share ids.
        return Math.abs(seriesId % 1_000_000) * 1000 + episode;
    }

    private int unlocked(long seriesId) {
        Integer n = mUnlocked.get(seriesId);
        return n == null ? mLockIndex : n;
    }

    private TextView text(Context context, String s, int color) {
        TextView v = new TextView(context);
        v.setText(s);
        v.setTextColor(color);
        v.setGravity(Gravity.CENTER);
        return v;
    }

    /**
     * 黑底竖排居中
     */
    private static LinearLayout column(Context context, View... views) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setBackgroundColor(Color.BLACK);
        for (View v : views) column.addView(v);
        return column;
    }

    private static Button button(Context context, String text, View.OnClickListener click) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(click);
        return button;
    }

    private static String time(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 页面的视图与生命周期, 默认什么都不做
     */
    private abstract static class Page {
        View mView;

        public View getView() {
            return mView;
        }

        public void onStart() {
        }

        public void onResume() {
        }

        public void onPause() {
        }

        public void onStop() {
        }

        public void onDestroy() {
        }

        public boolean onBackPressed() {
            return false;
        }
    }

    /**
     * 剧场: [0] 标题 [1] 推荐 [2] 热播 [3] 底部 tabs
     */
    private class SeriesHome extends Page implements ISeriesHomeLayout {
        /**
         * Shows fixed text lines instead of a fetched catalogue; of the config only isHideTitle is
         * read.
         */
        SeriesHome(Activity activity, SeriesHomeLayoutConfig config) {
            FrameLayout view = new FrameLayout(activity);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            TextView title = text(activity, "抖音短剧剧场", Color.BLACK);
            title.setVisibility(config.isHideTitle() ? View.GONE : View.VISIBLE);
            column.addView(title);
            column.addView(text(activity, "剧场推荐：正在热播的短剧", Color.DKGRAY));
            column.addView(text(activity, "热播榜：重生归来 · 闪婚总裁夫人 · 战神狂婿", Color.DKGRAY));
            column.addView(text(activity, "推荐 | 追剧", Color.GRAY));
            view.addView(column);
            mView = view;
        }
    }

    /**
     * 一个剧的播放页: 显示当前集, "下一集" 往后; 锁住的集先问宿主解锁
     */
    private class SeriesFeed extends Page implements ISeriesFeedLayout {
        private final Activity mActivity;
        private final long mSeriesId;
        private final TextView mState;
        private int mEpisode;
        private boolean mResumed, mAsking;

        SeriesFeed(Activity activity, SeriesFeedLayoutConfig config) {
            mActivity = activity;
            mSeriesId = config.getSeriesId();
            mEpisode = Math.max(1, config.getCurrentIndex());
            mState = text(activity, "", Color.WHITE);
            // Episodes here are only text; the button steps to the next one, capped at EPISODES,
            // where the SDK plays real video.
            mView = column(activity, text(activity, "抖音短剧 " + mSeriesId, Color.WHITE), mState, button(activity, "下一集", v -> {
                if (mEpisode < EPISODES) mEpisode++;
                show();
            }));
            show();
        }

        private void show() {
            if (mEpisode <= unlocked(mSeriesId)) {
                mState.setText("第" + mEpisode + "集 " + (mResumed ? "正在播放" : "已暂停"));
                return;
            }
            mState.setText("第" + mEpisode + "集 未解锁");
            if (mAsking || mUnlockListener == null) return;
            mAsking = true;
            mUnlockListener.onUnlock(mActivity, mSeriesId, mEpisode, new SeriesUnlockListener.Callback() {
                @Override
                public void onUnlocked() {
                    mAsking = false;
                    mUnlocked.put(mSeriesId, unlocked(mSeriesId) + Math.max(1, mUnLockNum));
                    show();
                }

                @Override
                public void onFailed(String msg) {
                    mAsking = false;
                    mState.setText("第" + mEpisode + "集 解锁失败：" + msg);
                }
            });
        }

        @Override
        public void onResume() {
            mResumed = true;
            show();
        }

        @Override
        public void onPause() {
            mResumed = false;
            show();
        }
    }

    /**
     * 短视频流: 显示第几条与是否在播, "下一条" 往后
     */
    private class Feed extends Page implements IFeedLayout {
        private final FeedLayoutConfig mConfig;
        private final TextView mState;
        private int mVideo = 1;
        private boolean mResumed, mHidden, mPlaying;

        Feed(Activity activity, FeedLayoutConfig config) {
            mConfig = config;
            mState = text(activity, "", Color.WHITE);
            mView = column(activity, mState, button(activity, "下一条", v -> {
                if (mPlaying && mConfig.getPlayerListener() != null) mConfig.getPlayerListener().onPlayerComplete(videoId(), null);
                mVideo++;
                mPlaying = false;
                update();
            }));
            update();
            // Load success is posted on the next main-loop turn without any content request.
            mHandler.post(() -> {
                if (mConfig.getLoadListener() != null) mConfig.getLoadListener().onLoadSuccess();
            });
        }

        private String videoId() {
            return "video_" + mVideo;
        }

        private void update() {
            boolean play = mResumed && !mHidden;
            if (play != mPlaying && mConfig.getPlayerListener() != null) {
                if (play) mConfig.getPlayerListener().onPlayerStart(videoId(), null);
                else mConfig.getPlayerListener().onPlayerPause(videoId(), null);
            }
            mPlaying = play;
            mState.setText("抖音视频 第" + mVideo + "条 " + (play ? "播放中" : "已暂停"));
        }

        @Override
        public void onResume() {
            mResumed = true;
            update();
        }

        @Override
        public void onPause() {
            mResumed = false;
            update();
        }

        @Override
        public void onDestroy() {
            onPause();
        }

        @Override
        public void deliverHiddenChanged(boolean hidden) {
            mHidden = hidden;
            update();
        }
    }

    /**
     * 轻量播放器 (一个, 视图在页面间移动): 绑定一集, 选中后播放, 每秒报进度, 播完报完成; 点视图暂停/继续
     */
    private class LightPlayer implements ISeriesLightManager, ISeriesLightLayout {
        private final SeriesLightPlayerListener mListener;
        private final TextView mView;
        private final Runnable mTick = this::tick;
        private SeriesLightViewConfig mViewConfig = new SeriesLightViewConfig.Builder().build();
        private long mSeriesId, mEpisodeId;
        private int mSeconds;
        private boolean mSelected, mStartedOnce, mPlaying, mComplete, mPausedByHost, mHidden, mPausedByUser;

        LightPlayer(SeriesLightPlayerListener listener) {
            mListener = listener;
            mView = text(mContext, "", Color.WHITE);
            mView.setBackgroundColor(Color.BLACK);
            mView.setOnClickListener(v -> {
                if (!mSelected || !mViewConfig.isShowPauseUI()) return;
                mPausedByUser = !mPausedByUser;
                SeriesLightUIListener ui = mViewConfig.getUIListener();
                if (ui != null) {
                    if (mPausedByUser) ui.onPauseShow();
                    else ui.onPauseDismiss();
                }
                update();
            });
            show();
        }

        private void show() {
            mView.setText(mSeriesId == 0 ? "抖音短剧" : "抖音短剧 " + mSeriesId + " 集" + mEpisodeId + " "
                    + (mPlaying ? "播放中 " : "已暂停 ") + time(mSeconds) + "/" + time(EPISODE_SECONDS));
        }

        private void update() {
            boolean play = mSelected && mSeriesId != 0 && !mComplete && !mPausedByHost && !mHidden && !mPausedByUser;
            if (play != mPlaying) {
                mPlaying = play;
                if (play) {
                    if (mStartedOnce) mListener.onPlayerResume(mSeriesId, mEpisodeId, new HashMap<>());
                    else mListener.onPlayerStart(mSeriesId, mEpisodeId, new HashMap<>());
                    mStartedOnce = true;
                    // A one-second timer replaces video playback; each tick reports progress as a
                    // percent of EPISODE_SECONDS, so 15 seconds gives 25.
                    mHandler.postDelayed(mTick, 1000);
                } else {
                    mHandler.removeCallbacks(mTick);
                    if (!mComplete) mListener.onPlayerPause(mSeriesId, mEpisodeId, new HashMap<>());
                }
            }
            show();
        }

        private void tick() {
            if (!mPlaying) return;
            mSeconds++;
            mListener.onPlayerProgress(mSeriesId, mEpisodeId, mSeconds * 100 / EPISODE_SECONDS, new HashMap<>());
            if (mSeconds >= EPISODE_SECONDS) {
                mComplete = true;
                update();
                mListener.onPlayerComplete(mSeriesId, mEpisodeId, new HashMap<>());
            } else {
                mHandler.postDelayed(mTick, 1000);
                show();
            }
        }

        @Override
        public View getView() {
            return mView;
        }

        @Override
        public void bind(long seriesId, long episodeId, int index) {
            mSeriesId = seriesId;
            mEpisodeId = episodeId;
            mSeconds = 0;
            mStartedOnce = mComplete = mPausedByUser = false;
            show();
        }

        @Override
        public void selected() {
            mSelected = true;
            SeriesLightUIListener ui = mViewConfig.getUIListener();
            if (ui != null) ui.onLoadingShow();
            mHandler.post(() -> {
                if (ui != null) ui.onLoadingDismiss();
                update();
            });
        }

        @Override
        public void unSelected() {
            boolean wasPlaying = mPlaying;
            mSelected = false;
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
            if (wasPlaying) mListener.onPlayerStop(mSeriesId, mEpisodeId, new HashMap<>());
            show();
        }

        @Override
        public void unBind() {
            mSeriesId = mEpisodeId = 0;
            show();
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
            mPausedByHost = false;
            update();
        }

        @Override
        public void onPause() {
            mPausedByHost = true;
            update();
        }

        @Override
        public void onStop() {
            onPause();
        }

        @Override
        public void onDestroy() {
            unSelected();
        }

        @Override
        public void deliverHiddenChanged(boolean hidden) {
            mHidden = hidden;
            update();
        }

        @Override
        public void seekTo(int progress) {
            // Seeks only the counter, in percent clamped to the episode: 50 gives 30 seconds, and
            // a running timer goes on from there.
            mSeconds = Math.max(0, Math.min(EPISODE_SECONDS, EPISODE_SECONDS * progress / 100));
            mListener.onPlayerProgress(mSeriesId, mEpisodeId, mSeconds * 100 / EPISODE_SECONDS, new HashMap<>());
            show();
        }
    }
}
