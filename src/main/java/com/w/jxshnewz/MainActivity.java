/*
 * Hosts four tab fragments in one container and switches among them from a bottom bar, with tabs
 * 1–3 gated behind goLogin. onCreate binds the views and restores the tab indices. It then builds
 * or recovers the fragments and starts three things: login, a location-permission request that
 * initializes the short-drama SDK, and a banner ad. mCurrentTabIndex is the tab on screen and
 * mTabIndex the tab requested; clicks and startHome set mTabIndex and call fragEvent, which swaps
 * visibility and brings the two back in line. setSelectorbtn redraws the bar from
 * mCurrentTabIndex, and the same index addresses mFragments, imgs, imgs_xz, txs and icon1.
 */
package com.w.jxshnewz;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmebex.start.LanmeLorFeedVideoAD;
import com.pelmebex.start.MgShortInitSuccess;
import com.pelmebex.start.MgShortPlayRewardListener;
import com.pelmebex.start.MgspSdk;
import com.pelmebex.start.ShowRewardListener;
import com.pelmebex.start.interfaces.MgShortPlayletStatusListener;
import com.w.jxshnewz.fragment.BaodiFragment;
import com.w.jxshnewz.fragment.MineFragment;
import com.w.jxshnewz.fragment.RoadFragment;
import com.w.jxshnewz.fragment.TuanDuiFragment;
import com.wd.topon.AdUtils;
import com.wd.topon.BackBean;
import com.wd.topon.BaseApp;
import com.wd.topon.ICallBack;
import com.wd.topon.TToastNew;
import com.wd.topon.permission.PermissionHandler;
import com.wd.topon.permission.XPermissions;
import com.wd.topon.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends MyBaseMain {
    /**
     * Unselected tab icons, indexed 0–3 like mFragments; the current tab's icon is made INVISIBLE.
     */
    @BindViews({R.id.img1, R.id.img2, R.id.img3, R.id.img4})
    ImageView imgs[];
    /**
     * Selected-state icons with the same indexing; only the current tab's is VISIBLE, and the
     * others are GONE.
     */
    @BindViews({R.id.img1_xz, R.id.img2_xz, R.id.img3_xz, R.id.img4_xz})
    ImageView imgs_xz[];
    /**
     * Tab labels; setSelected(true) marks the current one.
     */
    @BindViews({R.id.tx1, R.id.tx2, R.id.tx3, R.id.tx4})
    TextView txs[];
    /**
     * Single image whose drawable setSelectorbtn swaps to icon1 at the current tab index.
     */
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    /**
     * One bottom image per tab; it must keep four entries because setSelectorbtn indexes it with
     * 0–3.
     */
    private int icon1[] = new int[]{
            R.mipmap.sy_bottom_1,
            R.mipmap.sy_bottom_2,
            R.mipmap.sy_bottom_3,
            R.mipmap.sy_bottom_4,
    };
    /**
     * Non-null only when the activity is being recreated; initFragment reads it to choose between
     * looking fragments up by tag and creating new ones.
     */
    private Bundle mSavedInstanceState;
    /**
     * onKeyDown handles the back key itself only while this is true; otherwise the key goes to the
     * superclass.
     */
    private boolean isNotShow = true;

    /*Banner广告相关*/
    @BindView(R.id.bannerContainer)
    FrameLayout bannerContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarHeiZi(_activity);
        // 需在 initFragment 之前保存，以便恢复时复用已有的 Fragment
        mSavedInstanceState = savedInstanceState;
        // 恢复时先取回保存的标签，initFragment 才会显示它（onRestoreInstanceState 在 initFragment 之后才执行）
        if (savedInstanceState != null) {
            mCurrentTabIndex = savedInstanceState.getInt("current_tab_position");
            mTabIndex = savedInstanceState.getInt("tab_position");
        }
        initFragment();
        // The callback refreshes the second tab only when XApplication.isQudao equals 2. It relies
        // on twoFragment, which initFragment has just set, so this call must stay after it.
        goLogin(new ICallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean event) {
                if (XApplication.isQudao == 2) {
                    twoFragment.shuaxin();
                }
            }
        });
        // The SDK is initialized only when the request reports granted; on denial nothing further
        // happens here.
        PermissionHandler.getInstance(_activity).getLosctaionPermission(new PermissionHandler.OnPermissionCallBack() {
            @Override
            public void getPermissionCallBack(boolean granted) {
                if (granted) {
                    initSDK(_activity);
                }
            }
        }, XPermissions.needPermissionsPhoto);
        /*Banner广告*/
        initOpen();
    }

    /*Banner广告*/
    private void initOpen() {
        // Acts on the reported status: 2 adds the supplied view to the container, 3 or 4 hide the
        // container, 5 shows it again, and any other status is ignored. Each status-2 callback
        // adds one more child.
        AdUtils.getInstance(_activity).setBanner(new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean bean) {
                if (bean.getStatus() == 2) {
                    //展示广告
                    bannerContainer.addView(bean.getView());
                } else if (bean.getStatus() == 3 || bean.getStatus() == 4) {
                    bannerContainer.setVisibility(View.GONE);
                } else if (bean.getStatus() == 5) {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /*激励视频*/
    public String appid = "YOUR_APP_ID";
    /**
     * Also the ID handed to ShowAdView whenever the SDK asks this activity to open a reward ad.
     */
    public String rewardVideoId = "YOUR_REWARD_VIDEO_ID";
    private String drawVideoId = "YOUR_DRAW_VIDEO_ID";

    /**
     * Builds the SDK configuration, attaches a playback-status listener and a reward-ad listener,
     * then passes everything to MgspSdk with the Application. Any exception during setup is caught
     * and printed, so a failure leaves the SDK uninitialized instead of crashing the permission
     * callback.
     */
    public void initSDK(Context context) {
        try {
            LanmeLorFeedVideoAD init = new LanmeLorFeedVideoAD.Builder()
                    .setAppId(appid)//米果申请的 appid
                    .setDouYinAppid("YOUR_DOUYIN_APP_ID")//抖音资讯 appid
                    .setRewardVideoId(rewardVideoId)//米果激励广告的 子 id
                    .setDrawVideoId(drawVideoId)//米果视频信息流广告 子 id
                    .setStartUnLuck(4)//设置多少次广告后 展示 视频
                    .setUnLuckIndex(2)//设置准备几次广告
                    .setUnFeedVideoNum(2)//一次展示多少条短剧合集
                    .setIsDebug(false) //短剧是否是 debug 模式
                    .setDuanJuToVideoFeed(false) //点击短剧是否以视频feed流形式播放
                    .setCanUseIccid(true)
                    .setCanUseImei(true)
                    .setCanUsePhoneState(true)
                    .setCanWifiState(true)
                    .build();
            //设置短剧回传监听
            init.setMgShortPlayletStatusListener(new MgShortPlayletStatusListener() {
                //集数回传 pageSize 是剧的集数
                @Override
                public void onPageSize(int pageSize) {
                    // Like the other callbacks in this listener, it only logs under the "duanju"
                    // tag and changes no activity state.
                    Log.d("duanju", "onPageSize: ");
                }

                //短剧播放页面 当剧集切换时会触发
                @Override
                public void onPlayStart() {
                    Log.d("duanju", "onPlayStart: ");
                }

                //短剧播放页面 当播放暂停时会触发
                @Override
                public void onPause() {
                    Log.d("duanju", "onPause: ");
                }

                //短剧播放页面 当剧播放完时会触发
                @Override
                public void onPlayComplete() {
                    Log.d("duanju", "onPlayComplete: ");
                }

                //短剧返回按钮触发
                @Override
                public void onShortPlayDatialBack() {
                    Log.d("duanju", "onShortPlayDatialBack: ");
                }

                @Override
                public void onCLick() {
                    Log.d("duanju", "onCLick: ");
                }
            });

            //设置短剧激励广告监听
            init.setOnshowAdListener(new MgShortPlayRewardListener() {
                @Override
                public void openAdView(ShowRewardListener showRewardListener) {
                    // Each request builds a fresh map holding a count of 1000 and a reward name,
                    // and passes it with rewardVideoId to ShowAdView.
                    Map<String, Object> map = new HashMap<>();
                    map.put("count", 1000);
                    map.put("name", "欢乐豆");
                    showRewardListener.ShowAdView(rewardVideoId, map);
                }

                @Override
                public void onAdLoad() {
                    // This and the remaining reward callbacks only log; none of them alters
                    // activity state.
                    Log.d("duanju", "onAdLoad: ");
                }

                @Override
                public void onAdShow() {
                    Log.d("duanju", "onAdShow: ");
                }

                @Override
                public void onAdError(String s) {
                    Log.d("duanju", "onAdError: ");
                }

                //视频广告开始播放回调
                @Override
                public void onAdVideoStart() {
                    Log.d("duanju", "onAdVideoStart: ");
                }

                //视频广告播放完成回调
                @Override
                public void onAdVideoComplete(Map<String, Object> map) {
                    Log.d("duanju", "onAdVideoComplete: ");
                }

                //视频广告点击回调
                @Override
                public void onAdVideoClick() {
                    Log.d("duanju", "onAdVideoClick: ");
                }
            });
            // Success and failure are only logged, so nothing in this activity learns whether
            // initialization worked.
            MgspSdk.get().init(getApplication(), init, new MgShortInitSuccess() {
                @Override
                public void onSuccess() {
                    Log.d("duanju", "onSuccess: ");
                }

                @Override
                public void onFailed() {
                    Log.d("duanju", "onFailed: ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 进入过微信授权时，执行在登录接口
         */
        if (!TextUtils.isEmpty(BaseApp.WxCode)) {
            // Runs on every resume while BaseApp.WxCode is non-empty, passing the code to the
            // first tab's fragment.
            oneFragment.requestDataToken(BaseApp.WxCode);
        }
    }

    /**
     * Fragments in tab order 0–3; initFragment fills this array once, and fragEvent indexes it
     * with mCurrentTabIndex and mTabIndex.
     */
    private Fragment[] mFragments;
    private BaodiFragment oneFragment;
    private RoadFragment twoFragment;
    private TuanDuiFragment threeFragment;
    private MineFragment mMineFragment;

    /**
     * On a fresh start, creates all four fragments and adds them to fl_content under fixed tags.
     * On recreation, it recovers them by those tags instead, because the FragmentManager
     * re-attaches added fragments itself and adding new ones would duplicate them. It then shows
     * only the fragment at mCurrentTabIndex and hides the rest, skipping any lookup that returned
     * null.
     */
    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mSavedInstanceState != null) {
            // These tags must match the ones used in the add calls below, or the lookup returns
            // null.
            twoFragment = (RoadFragment) getSupportFragmentManager().findFragmentByTag("xx_home");
            threeFragment = (TuanDuiFragment) getSupportFragmentManager().findFragmentByTag("xs_home");
            oneFragment = (BaodiFragment) getSupportFragmentManager().findFragmentByTag("wy_home");
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine_home");
        } else {
            oneFragment = new BaodiFragment();
            twoFragment = new RoadFragment();
            threeFragment = new TuanDuiFragment();
            mMineFragment = new MineFragment();
            transaction.add(R.id.fl_content, oneFragment, "wy_home");
            transaction.add(R.id.fl_content, twoFragment, "xx_home");
            transaction.add(R.id.fl_content, threeFragment, "xs_home");
            transaction.add(R.id.fl_content, mMineFragment, "mine_home");
        }
        mFragments = new Fragment[]{oneFragment, twoFragment, threeFragment, mMineFragment};
        for (int i = 0; i < mFragments.length; i++) {
            if (i == mCurrentTabIndex && mFragments[i] != null) {
                transaction.show(mFragments[i]);
            } else if (mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        // commitAllowingStateLoss does not throw if the state has already been saved; the change
        // may then be missing after a later restore.
        transaction.commitAllowingStateLoss();

        // Redraws the bar from the same mCurrentTabIndex that chose the visible fragment above.
        setSelectorbtn();
    }

    //双击退出
    private long exitTime;

    //拦截点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With an empty back stack, two presses within 3000 ms finish the activity. For example, a
        // press at t shows the hint and stores t. A press at t+2000 gives 2000, which is not over
        // 3000, so finish runs. A press at t+4000 instead shows the hint again and restarts the
        // window. If the back stack has entries, a press pops one instead.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isNotShow) {
                if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    if (System.currentTimeMillis() - exitTime > 3000) {
                        TToastNew.show("再按一次将退出应用");
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                }
                // Consumes the key in every path of this branch so the default back handling does
                // not also run.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Index of the tab currently shown; 0 by default and restored from the bundle on recreation.
     */
    private int mCurrentTabIndex;
    /**
     * Index of the tab last requested; after each fragEvent call it equals mCurrentTabIndex.
     */
    private int mTabIndex;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both indices are written before super, into the same bundle that onCreate and
        // onRestoreInstanceState read back.
        outState.putInt("current_tab_position", mCurrentTabIndex);
        outState.putInt("tab_position", mTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Log.d("SQY", "onRestoreInstanceState = " + savedInstanceState.toString());
            // Re-reads the values onCreate already loaded, so the fields end up unchanged.
            mCurrentTabIndex = savedInstanceState.getInt("current_tab_position");
            mTabIndex = savedInstanceState.getInt("tab_position");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @OnClick({R.id.img1, R.id.tx1, R.id.view1, R.id.img1_xz,
            R.id.img2, R.id.tx2, R.id.view2, R.id.img2_xz,
            R.id.img3, R.id.tx3, R.id.view3, R.id.img3_xz,
            R.id.img4, R.id.tx4, R.id.view4, R.id.img4_xz,
    })
    public void onClick(View view) {
        // Four view IDs map to each tab. Tab 0 switches with no login check. Tabs 1–3 switch only
        // if goLogin(null) returns true, and each target fragment gets its refresh call before the
        // switch. When login is refused, mTabIndex keeps its value, which after an earlier
        // fragEvent equals mCurrentTabIndex, so fragEvent returns without switching.
        switch (view.getId()) {
            case R.id.img1:
            case R.id.img1_xz:
            case R.id.tx1:
            case R.id.view1:
                mTabIndex = 0;
                oneFragment.initfz();
                break;
            case R.id.img2:
            case R.id.img2_xz:
            case R.id.tx2:
            case R.id.view2:
                if (goLogin(null)) {
                    mTabIndex = 1;
                    twoFragment.shuaxin();
                }
                break;
            case R.id.img3:
            case R.id.img3_xz:
            case R.id.tx3:
            case R.id.view3:
                if (goLogin(null)) {
                    mTabIndex = 2;
                    threeFragment.initfz();
                }
                break;
            case R.id.img4:
            case R.id.img4_xz:
            case R.id.tx4:
            case R.id.view4:
                if (goLogin(null)) {
                    mTabIndex = 3;
                    mMineFragment.initFz();
                }
                break;
        }
        fragEvent();
    }

    @Override
    public void startHome(int mTabIndex) {
        // Switches tabs without the login gate that onClick applies; the index must be 0–3 because
        // fragEvent uses it to index mFragments.
        this.mTabIndex = mTabIndex;
        fragEvent();
    }

    /**
     * Moves the visible fragment from mCurrentTabIndex to mTabIndex in one transaction, adding the
     * target first if it is not yet attached. For example, with current 0 and requested 3, it
     * hides mFragments[0], shows mFragments[3], sets mCurrentTabIndex to 3 and moves the highlight
     * to the fourth tab.
     */
    protected void fragEvent() {
        // The early return keeps taps on the active tab from committing an empty transaction or
        // redrawing the bar.
        if (mCurrentTabIndex == mTabIndex) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mCurrentTabIndex]);
        if (!mFragments[mTabIndex].isAdded()) {
            transaction.add(R.id.fl_content, mFragments[mTabIndex]);
        }
        transaction.show(mFragments[mTabIndex]).commitAllowingStateLoss();
        // Updated right after the commit is queued, so later calls and onSaveInstanceState see the
        // new tab.
        mCurrentTabIndex = mTabIndex;
        setSelectorbtn();
    }

    /**
     * The loop bound of 4 requires every bar array to hold exactly four entries. For the current
     * tab, the label is selected, the selected icon replaces the normal one and iv_bottom takes
     * that tab's icon1 image. All other tabs revert to the normal icon.
     */
    private void setSelectorbtn() {
        for (int i = 0; i < 4; i++) {
            if (i == mCurrentTabIndex) {
                txs[i].setSelected(true);
                imgs[i].setVisibility(View.INVISIBLE);
                imgs_xz[i].setVisibility(View.VISIBLE);
                iv_bottom.setImageResource(icon1[i]);
            } else {
                txs[i].setSelected(false);
                imgs[i].setVisibility(View.VISIBLE);
                imgs_xz[i].setVisibility(View.GONE);
            }
        }
    }
}
