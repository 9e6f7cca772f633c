/*
 * Drives every ad format the app shows (splash, native feed, banner, interstitial and rewarded
 * video through the ad SDK, plus a voice red-packet ad) and reports their outcomes to callers as
 * BackBean objects. Each outcome is a status number, always with code 4. A single shared instance
 * holds the current activity and the last callback passed to topOnAd. The interstitial and
 * rewarded listeners read that callback field when events fire, so a later call redirects events
 * from ads created earlier. Ad clicks are also posted to the server as conversion records, tagged
 * with a kind number per format.
 */
package com.wd.topon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.lzy.okgo.model.Response;
import com.wd.topon.http.bean.BaseResponseBean;
import com.wd.topon.http.callbck.JsonCallback;
import com.wd.topon.http.net.OkUtil;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each public entry point starts one format's load and show chain, and SDK listener callbacks
 * carry it to the end. Callers should obtain the instance through getInstance so the activity is
 * current.
 */
public class TopOnAdUtils {
    /**
     * The one shared instance, created on first use by getInstance and never replaced afterwards.
     */
    private static TopOnAdUtils topOnAdUtils;
    /**
     * Rebuilt on every native-feed request by initATNativeAd. showAd and isAdReady read whichever
     * instance was built last.
     */
    private ATNative mATNative;
    /**
     * The native ad currently rendered. showAd destroys the previous one before storing a new one,
     * so at most one is held here.
     */
    private NativeAd mNativeAd;
    /**
     * Replaced on every splash request. The listener reads this field when the load finishes, so
     * it sees the instance built by the latest call.
     */
    ATSplashAd splashAd;
    /**
     * Created on the first rewarded request and reused afterwards. Later calls only update the
     * local extra and load again.
     */
    ATRewardVideoAd mRewardVideoAd;
    /**
     * Created on the first interstitial request and reused. Each later topOnAd call with type 6
     * just loads it again.
     */
    ATInterstitial mInterstitialAd;
    /**
     * Overwritten on each getInstance call. Every later load, show, size lookup and click report
     * uses the most recently passed activity.
     */
    private Activity activity;
    /**
     * Handler bound to the main looper.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by topOnAd. Listeners that reference this field deliver to whatever callback is
     * stored when the event arrives, not the one stored when the ad was created.
     */
    ICallBack<BackBean> callBack;
    // Shows the native ad requested last, once its load completes.
    private Runnable mShowLoadedNative;


    /**
     * Creates the instance lazily on first call, then always swaps in the given activity before
     * returning the shared object.
     */
    public static TopOnAdUtils getInstance(Activity activity) {
        if (topOnAdUtils == null) {
            topOnAdUtils = new TopOnAdUtils();
        }
        topOnAdUtils.activity = activity;
        return topOnAdUtils;
    }

    /**
     * topon 激励、横幅与插屏
     */
    public void topOnAd(String tenUserId, int type, ICallBack<BackBean> callBack) {
        // Stored before dispatch because the banner, interstitial and rewarded paths read the
        // field rather than a parameter.
        this.callBack = callBack;
        // Type 2 loads a rewarded video, 3 a banner and 6 an interstitial. Any other value stores
        // the callback and starts nothing.
        switch (type) {
            case 2:
                loadAdJL(tenUserId);
                break;
            case 3:
                loadAdBanner();
                break;
            case 6:
                loadAdCp();
                break;

        }

    }

    /**
     * 开屏
     */
    public void topOnAdSplaash(ICallBack<BackBean> callBack, FrameLayout container) {
        // The splash path passes its callback straight through, so it does not replace the shared
        // callback field.
        loadAdSplash(callBack, container);
    }

    /**
     * 红包
     */
    public void hbLoad(ICallBack<BackBean> callBack, String tenUserId) {
        loadHb(callBack, tenUserId);
    }

    private void loadHb(ICallBack<BackBean> callBack, String tenUserId) {
        // The slot carries Key.NUM as media extra, the caller's user id, the red-packet resource
        // id and an empty nickname.
        AdSlot adSlot = new AdSlot.Builder()
                .setMediaExtra(Key.NUM)
                .setUserId(tenUserId)
                .setResourceId(Key.HB_ZYID)
                .setNickname("")
                .build();
        // Loads a voice ad for the current activity. A successful load leads straight to the show
        // step.
        SpeechVoiceSdk.getAdManger().loadVoiceAd(activity, adSlot, new VoiceAdLoadListener() {
            @Override
            public void onAdLoadSuccess(String s) {
                // Shows as soon as the load succeeds; the string passed in is forwarded as is.
                initShowHb(callBack, s);
            }

            @Override
            public void onAdLoadError(int code, String msg) {
                // Load failures only toast the message with its code in brackets: message
                // "timeout" with code 500 shows "timeout(500)". The callback is not invoked.
                TToastNew.show(String.format("%s(%d)", msg, code));
            }

        });

    }

    private void initShowHb(ICallBack<BackBean> callBack, String a) {
        // If the manager is not ready, nothing is shown and no toast or callback follows.
        if (SpeechVoiceSdk.getAdManger().isReady()) {
            // 展示广告
            SpeechVoiceSdk.getAdManger().showVoiceAd(activity, new VoiceAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onRewardVerify(String orderNo, String userId, String extra) {


                }

                @Override
                public void onAdError(int errCode) {
                    // Only the five codes listed map to a toast. Any other error code shows
                    // nothing.
                    if (errCode == 2001) {
                        TToastNew.show("网络异常，请检查网络连接");
                    } else if (errCode == 50001) {
                        TToastNew.show("广告数据已过期，可以重新加载并展示广告");
                    } else if (errCode == 20001) {
                        TToastNew.show("广告数据不存在");
                    } else if (errCode == 50004) {
                        TToastNew.show("无法启动");
                    } else if (errCode == 50005) {
                        TToastNew.show("快速点击导致错误");
                    }
                }
            });
        }

    }

    /**
     * 信息流
     */
    public void topOnAdXinxiliu(ICallBack<BackBean> callBack, ATNativeView mATNativeView, View mATNativeMaterialView) {
        // Builds a fresh native loader for the feed placement on every call, then enters the
        // scenario whose id matches the one used in getATShowConfig.
        initATNativeAd(Key.AD_XINXILIU);
        ATNative.entryAdScenario(Key.AD_XINXILIU, "native_ad_show_1");
        int adWidth;
        // A view that has not been laid out yet reports width 0. In that case the screen width is
        // used instead.
        if (mATNativeView.getWidth() != 0) {
            adWidth = mATNativeView.getWidth();
        } else {
            adWidth = activity.getResources().getDisplayMetrics().widthPixels;
        }
        //本地广告渲染宽度
        int width = adWidth;
        //本地广告渲染高度
        int height = adWidth * 3 / 4;
        // Height is three quarters of the width using integer division. A 1080 px width gives 810
        // px; a 1001 px width gives 750.
        loadAd(width, height, mATNativeView, mATNativeMaterialView, callBack);
    }

    /**
     * Builds the show config passed to getNativeAd. Its scenario id matches the one entered in
     * topOnAdXinxiliu.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        //展示的场景
        builder.scenarioId("native_ad_show_1");
        //展示的自定义透传
        //自定义透传参数
        String showCustomExt = "native_ad_show_custom_ext";
        builder.showCustomExt(showCustomExt);

        return builder.build();
    }

    private void showAd(ICallBack<BackBean> callBack, ATNativeView mATNativeView, View mATNativeMaterialView) {
        ATShowConfig showConfig = getATShowConfig();
        // Takes one ad from the loader's cache; null means nothing is cached yet.
        NativeAd nativeAd = mATNative.getNativeAd(showConfig);
        if (nativeAd != null) {
            // The previously shown ad is destroyed before being replaced, so only the newest ad
            // stays alive.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            //添加广告事件回调
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {
                    Log.i("TopOn信息流", "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("TopOn信息流", "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("TopOn信息流", "native ad onAdClicked:\n" + entity.toString());
                    // A feed ad click is reported as conversion kind 444.
                    ClickAd(444, entity);
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i("TopOn信息流", "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i("TopOn信息流", "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i("TopOn信息流", "native ad onAdVideoProgress:" + progress);
                }
            });

            //自渲染广告设置Dislike点击监听
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    Log.i("TopOn信息流", "native ad onAdCloseButtonClick");
                    // Pressing the close button destroys the ad and collapses the container.
                    exitNativePanel(mATNativeView);
                }
            });

            // Clears the container before rendering so that views from an earlier ad do not stay
            // behind the new one.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                nativePrepareInfo = new ATNativePrepareExInfo();

                // Express ads render themselves into the container. Self-render ads first have
                // their material bound into the caller's material view, which also fills the
                // prepare info, and then render with that view.
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(activity, nativeAd.getAdMaterial(), mATNativeMaterialView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mATNativeMaterialView);
                }

            } catch (Exception e) {
                // An ad that cannot be bound or rendered is dropped and its container hidden.
                e.printStackTrace();
                exitNativePanel(mATNativeView);
                return;
            }

            // Reached only when rendering succeeded. The container is prepared with the filled
            // info and only then made visible.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }
    }

    /**
     * Passes the size as local extra under key_width and key_height before requesting, so the
     * request carries the computed dimensions.
     */
    private void loadAd(int width, int height, ATNativeView mATNativeView, View mATNativeMaterialView, ICallBack<BackBean> callBack) {
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mATNative.setLocalExtra(localMap);
        // An ad already cached when isAdReady runs is shown at once; otherwise the listener shows
        // the one the request loads.
        mShowLoadedNative = () -> showAd(callBack, mATNativeView, mATNativeMaterialView);
        mATNative.makeAdRequest();
        if (isAdReady()) {
            showAd(callBack, mATNativeView, mATNativeMaterialView);
        }
    }


    protected void printLogOnUI(final String msg) {
        Log.v("topon信息流", msg);
    }

    /**
     * Destroys the current native ad and sets the container to GONE, so it takes no layout space.
     */
    private void exitNativePanel(ATNativeView mATNativeView) {
        destroyAd();
        mATNativeView.setVisibility(View.GONE);
    }

    /**
     * Nothing happens when no native ad has been shown yet.
     */
    private void destroyAd() {
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    /**
     * The result is the SDK status's ready flag for the current native loader.
     */
    private boolean isAdReady() {
        ATAdStatusInfo atAdStatusInfo = mATNative.checkAdStatus();
        boolean isReady = atAdStatusInfo.isReady();

        List<ATAdInfo> checkValidAdCaches = mATNative.checkValidAdCaches();
        if (checkValidAdCaches != null) {
            for (ATAdInfo checkValidAdCache : checkValidAdCaches) {
            }
        }

        return isReady;
    }

    /**
     * Replaces the shared loader. Its load listener runs mShowLoadedNative, which connects it to
     * the views of the latest loadAd call.
     */
    private void initATNativeAd(String placementId) {
        mATNative = new ATNative(activity, placementId, new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {
                Log.i("信息流", "onNativeAdLoaded");
                if (mShowLoadedNative != null) {
                    mShowLoadedNative.run();
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i("信息流", "onNativeAdLoadFail, " + adError.getFullErrorInfo());

            }
        });
        // Attaches the logging listener for bidding and load events of each ad source.
        mATNative.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());
    }

    /**
     * 开屏
     */

    private void loadAdSplash(ICallBack<BackBean> callBack, FrameLayout container) {
        // Sizes the container from the current orientation. Landscape gets 90% of the width and
        // the full height. Portrait and any other value request sensor portrait and get the full
        // width and 85% of the height: 1080x2400 gives 1080x2040.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        int requestedOrientation = activity.getResources().getConfiguration().orientation;
        if (requestedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
            layoutParams.height = activity.getResources().getDisplayMetrics().heightPixels;
        } else if (requestedOrientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85);
        }
        // In this listener, all three failure paths (timeout, no ad, and a load without a usable
        // cache) report status 3. Dismissal reports status 4, and clicks are reported as kind 555.
        splashAd = new ATSplashAd(activity, Key.AD_SPLASH, new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i("TopOn开屏", "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {

            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i("TopOn开屏", "onAdLoaded---------isTimeout:" + isTimeout);
                // Rechecks readiness because a load can finish without a usable cached ad; in that
                // case nothing is shown and failure (status 3) is reported.
                if (!splashAd.isAdReady()) {
                    Log.e("TopOn开屏", "onAdLoaded: no cache");
                    goToFail(callBack);
                    return;
                }
                splashAd.show(activity, container);
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i("TopOn开屏", "onAdLoadTimeout---------");
                goToFail(callBack);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i("TopOn开屏", "onNoAdError---------:" + adError.getFullErrorInfo());
                goToFail(callBack);
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                Log.i("TopOn开屏", "onAdShow:\n" + adInfo.toString());
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                Log.i("TopOn开屏", "onAdClick:\n" + adInfo.toString());
                ClickAd(555, adInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.i("TopOn开屏", "onAdDismiss type:" + atSplashAdExtraInfo.getDismissType() + "\n" + adInfo.toString());
                CloseAd(callBack);
            }
        });
        Map<String, Object> localMap = new HashMap<>();
        // The params are set to the full screen size here, after the orientation branch, and these
        // are the values passed as key_width and key_height. A 1080x2400 screen sends 1080 and
        // 2400.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = activity.getResources().getDisplayMetrics().heightPixels;
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localMap);
        ATSplashAd.entryAdScenario(Key.AD_SPLASH, "f628c7999265cd");
        // A cached splash is shown immediately. Otherwise a load is started, and onAdLoaded shows
        // the ad or reports failure.
        if (splashAd.isAdReady()) {
            Log.i("TopOn开屏", "SplashAd is ready to show.");
            splashAd.show(activity, container);
        } else {
            Log.i("TopOn开屏", "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }


    }

    private void loadAdBanner() {
        // Each call creates a new banner view, as wide as the screen and wrapping its content in
        // height.
        ATBannerView mBannerView = new ATBannerView(activity);
        mBannerView.setPlacementId(Key.AD_BANNER);
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Hands the view to the caller with status 2 before loading, so the caller can attach it.
        // Load success or failure is only logged afterwards.
        goViewBanner(callBack, mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e("TopOn banner", "onBannerLoaded");

            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e("TopOn banner", "onBannerFailed:" + adError.getFullErrorInfo());

            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
                Log.e("TopOn banner", "onBannerClicked");
                // A banner click is reported as conversion kind 111.
                ClickAd(111, adInfo);
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                Log.e("TopOn banner", "onBannerShow");
            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                // Closing detaches the banner from whatever parent the caller added it to.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                Log.e("TopOn banner", "onBannerClose");


            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
                Log.e("TopOn banner", "onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError e) {
                Log.e("TopOn banner", "onBannerAutoRefreshFail:" + e.getFullErrorInfo());
            }
        });
        mBannerView.loadAd();

    }

    private void loadAdCp() {
        // The listener is attached only once, when the interstitial is first created. A load
        // success leads to showCpAd; a load failure is only logged.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(activity, Key.AD_CP);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    Log.e("TopOn插屏", "onInterstitialAdLoaded");
                    showCpAd();
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.e("TopOn插屏", "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {
                    Log.e("TopOn插屏", "onInterstitialAdClicked");
                    // An interstitial click is reported as conversion kind 222.
                    ClickAd(222, adInfo);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    Log.e("TopOn插屏", "onInterstitialAdShow");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    Log.e("TopOn插屏", "onInterstitialAdClose");
                    // Closing an interstitial reports status 8, which differs from the 4 that
                    // splash and rewarded closes report.
                    CloseAdCp(callBack);
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                    Log.e("TopOn插屏", "onInterstitialAdVideoStart");

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                    Log.e("TopOn插屏", "onInterstitialAdVideoEnd");
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.e("TopOn插屏", "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    // A video playback error reports status 3.
                    goToFail(callBack);
                }


            });
        }
        mInterstitialAd.load();
    }

    private void showCpAd() {
        // Enters the scenario with no id, then shows only if a cached ad is ready. Otherwise it
        // returns silently.
        ATInterstitial.entryAdScenario(Key.AD_CP, null);
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        }
    }

    private void loadAdJL(String tenUserId) {
        // The rewarded listener is built once. Playback start reports status 5, playback end 1,
        // load or playback failure 3, close 4, and reward 7.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(activity, Key.AD_JL);

            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e("TopOn激励", "onRewardedVideoAdLoaded:");
                    showJlAd();
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    Log.e("TopOn激励", "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                    goToFail(callBack);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayStart:");
                    ShowAd(callBack);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayEnd:");
                    gotoSuccess(callBack);


                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
                    goToFail(callBack);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdClosed:");
                    CloseAd(callBack);
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    // Logs the eCPM and the publisher revenue from the ad info.
                    Log.e("TopOn激励", "onReward金币:" + atAdInfo.getEcpm());
                    Log.e("TopOn激励", "onReward金额:" + atAdInfo.getPublisherRevenue());


                    // Each network id listed picks a type code. It also picks an id: either read
                    // from the ad's extra info map or a fixed label. Ids not listed leave both as
                    // empty strings.
                    String ad_id = "", type = "";

                    switch (atAdInfo.getNetworkFirmId()) {
                        case 8:
                            type = "1";
                            // If the map lacks the key, String.valueOf of the null result yields
                            // the text "null".
                            ad_id = String.valueOf(atAdInfo.getExtInfoMap().get("gdt_trans_id"));
                            break;
                        case 22:
                            type = "4";
                            ad_id = String.valueOf(atAdInfo.getExtInfoMap().get("third_trans_id"));
                            break;
                        case 46:
                            type = "5";
                            ad_id = String.valueOf(atAdInfo.getExtInfoMap().get("transId"));
                            break;
                        case 28:
                            type = "2";
                            ad_id = "kuaishou";
                            break;
                        case 102268:
                            type = "6";
                            ad_id = "youtui";
                            break;
                        case 102269:
                            type = "7";
                            ad_id = "meishu";
                            break;
                    }


                    // Revenue is scaled by 100000 before sending: 0.0123 becomes 1230.0, sent as
                    // "1230.0".
                    goEcpm(callBack, String.valueOf(doublemul(atAdInfo.getPublisherRevenue(), 100000)), ad_id, type);

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    Log.e("TopOn激励", "onRewardedVideoAdPlayClicked:");
                    // A rewarded click is reported as conversion kind 333.
                    ClickAd(333, entity);
                }
            });
        }

        // The user id and Key.NUM are set as local extra before every load, including reloads of
        // the reused ad object.
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", tenUserId);

        extra.put("user_custom_data", Key.NUM);

        mRewardVideoAd.setLocalExtra(extra);


        mRewardVideoAd.load();

    }

    /**
     * Converts each double through its Double.toString text into BigDecimal and multiplies
     * exactly, so 0.0123 times 100000 is exactly 1230 before converting back to double. NaN or
     * infinite input makes the BigDecimal constructor throw NumberFormatException.
     */
    public static double doublemul(double d1, double d2) {

        BigDecimal bd1 = new BigDecimal(Double.toString(d1));

        BigDecimal bd2 = new BigDecimal(Double.toString(d2));

        return bd1.multiply(bd2).doubleValue();

    }

    private void showJlAd() {
        // Enters the scenario with an empty id, then shows only when a cached ad is ready.
        ATRewardVideoAd.entryAdScenario(Key.AD_JL, "");
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity);
        }
    }


    /**
     * Builds a fresh bean for every report. Status 3 is used for all load, timeout and playback
     * failures.
     */
    private void goToFail(ICallBack<BackBean> callBack) {
        BackBean backBean = new BackBean();
        backBean.setStatus(3);
        backBean.setCode(4);
        callBack.onCallBack(backBean);
    }

    /**
     * Status 2 carries the banner view itself so the caller can place it.
     */
    private void goViewBanner(ICallBack<BackBean> callBack, ATBannerView bannerView) {
        BackBean backBean = new BackBean();
        backBean.setStatus(2);
        backBean.setCode(4);
        backBean.setView(bannerView);
        callBack.onCallBack(backBean);
    }

    /**
     * Status 1 is sent when a rewarded video finishes playing.
     */
    private void gotoSuccess(ICallBack<BackBean> callBack) {
        BackBean backBean = new BackBean();
        backBean.setStatus(1);
        backBean.setCode(4);
        callBack.onCallBack(backBean);

    }

    /**
     * Status 4 is shared by splash dismissal and rewarded close.
     */
    private void CloseAd(ICallBack<BackBean> callBack) {
        BackBean backBean = new BackBean();
        backBean.setStatus(4);
        backBean.setCode(4);
        callBack.onCallBack(backBean);

    }

    /**
     * Status 8 is sent only for interstitial close.
     */
    private void CloseAdCp(ICallBack<BackBean> callBack) {
        BackBean backBean = new BackBean();
        backBean.setStatus(8);
        backBean.setCode(4);
        callBack.onCallBack(backBean);

    }

    /**
     * Status 5 is sent when rewarded playback starts.
     */
    private void ShowAd(ICallBack<BackBean> callBack) {
        BackBean backBean = new BackBean();
        backBean.setStatus(5);
        backBean.setCode(4);
        callBack.onCallBack(backBean);

    }

    /**
     * Clicks are recorded only when user info exists. Each record posts the user's union id,
     * Key.NUM as app id, the format's kind number and a count of 1 to the conversion endpoint. The
     * response is ignored.
     */
    private void ClickAd(int adKind, ATAdInfo entity) {
        if (AdUtils.getInstance(activity).userinfo() == null) {
            return;
        } else {
            HashMap<String, String> zhuanHua = new HashMap<>();
            zhuanHua.put("uid", AdUtils.getInstance(activity).userinfo().getUnionId());
            zhuanHua.put("appid", Key.NUM);
            zhuanHua.put("peizhi_id", adKind + "");
            zhuanHua.put("number", "1");
            OkUtil.postRequestJm(Key.HttpUrl + "api/index/add_zhuanhua", this, zhuanHua, new JsonCallback<BaseResponseBean>() {
                @Override
                public void onSuccess(Response<BaseResponseBean> response) {

                }
            });

        }

    }

    /**
     * Status 7 carries the scaled revenue string, the ad id and the type code chosen in onReward.
     */
    private void goEcpm(ICallBack<BackBean> callBack, String publisherRevenue, String ad_id, String type) {
        BackBean backBean = new BackBean();
        backBean.setStatus(7);
        backBean.setCode(4);
        backBean.setEcpm(publisherRevenue);
        backBean.setAd_id(ad_id);
        backBean.setType(type);
        callBack.onCallBack(backBean);

    }


    /**
     * Logs bidding and load events for each ad source on native placements, tagged with this
     * class's simple name.
     */
    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        private final String TAG = getClass().getSimpleName();

        @Override
        public void onAdSourceBiddingAttempt(ATAdInfo entity) {
            Log.i(TAG, "onAdSourceBiddingAttempt: " + entity.toString());
        }

        @Override
        public void onAdSourceBiddingFilled(ATAdInfo entity) {
            Log.i(TAG, "onAdSourceBiddingFilled: " + entity.toString());
        }

        @Override
        public void onAdSourceBiddingFail(ATAdInfo entity, AdError error) {
            Log.i(TAG, "onAdSourceBiddingFail Info: " + entity.toString());
            // The bidding error is logged only when one is present.
            if (error != null) {
                Log.i(TAG, "onAdSourceBiddingFail error: " + error.getFullErrorInfo());
            }
        }

        @Override
        public void onAdSourceAttempt(ATAdInfo entity) {
            Log.i(TAG, "onAdSourceAttempt: " + entity.toString());
        }

        @Override
        public void onAdSourceLoadFilled(ATAdInfo entity) {
            Log.i(TAG, "onAdSourceLoadFilled: " + entity.toString());
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo entity, AdError error) {
            Log.i(TAG, "onAdSourceLoadFail Info: " + entity.toString());
            Log.i(TAG, "onAdSourceLoadFail error: " + error.getFullErrorInfo());
        }
    }

}
