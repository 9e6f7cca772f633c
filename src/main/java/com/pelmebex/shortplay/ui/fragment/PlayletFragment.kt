/*
 * Shows a vertically paged feed of short series, each page bound from a JSON item, and moves one
 * shared series player view into whichever page is selected. loadData fetches pages of series info
 * into the adapter, and updateItem binds each page's text and like/collect toggles. The
 * page-change callback detaches the player from the old page and stores that series' progress. It
 * then attaches the player to the new page and fetches or reuses the series detail before
 * playVideo binds the first episode. The player and UI listeners report progress and load state
 * back onto the page at mCurIndex, and a saved progress is restored by a seek once loading ends.
 */
package com.pelmebex.shortplay.ui.fragment

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager
import com.bytedance.android.dy.sdk.api.series.listener.SeriesLightPlayerListener
import com.bytedance.android.dy.sdk.api.series.listener.SeriesLightUIListener
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelmebex.alib.alib.Async
import com.pelmebex.alib.alib.Logger
import com.pelmebex.alib.appbase.Res
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.kotlin.gone
import com.pelmebex.alib.kotlin.get
import com.pelmebex.alib.kotlin.nlong
import com.pelmebex.alib.kotlin.number
import com.pelmebex.alib.kotlin.setTopMargin
import com.pelmebex.alib.kotlin.show
import com.pelmebex.alib.kotlin.string
import com.pelmebex.alib.kotlin.toList
import com.pelmebex.alib.sadapter.BaseViewHolder
import com.pelmebex.alib.sadapter.SJsonBindingAdapter
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.model.MgShortGlobal
import com.pelmebex.shortplay.R
import com.pelmebex.shortplay.api.Api
import com.pelmebex.shortplay.databinding.MgLayoutTab2Binding
import com.pelmebex.shortplay.databinding.MgLviShortVideoBinding
import com.pelmebex.shortplay.utils.Global
import com.pelmebex.shortplay.utils.SDKHelper
import com.pelmebex.start.MgspSdk
import com.pelmebex.start.server.LanmeLorShortDispatcher
import kotlin.random.Random

class PlayletFragment : HostBindingFragment<MgLayoutTab2Binding>() {

    internal val TAG = "PlayletFragment"
    /**
     * Binds each JSON series item to a page layout through updateItem; its data list is indexed by
     * the same positions the pager reports.
     */
    private val mAdapter = SJsonBindingAdapter(MgLviShortVideoBinding::class.java, ::updateItem)
    /**
     * One player view shared by all pages; it sits inside only one page's layoutContent at a time
     * and is tagged with that page's holder.
     */
    private var mSeriesLayout: ISeriesLightLayout? = null
    internal var mSeriesManager: ISeriesLightManager? = null
    /**
     * Position of the page that holds, or is about to hold, the player. Progress events, the
     * loading callbacks and the progress save on the next page change all read this index.
     */
    internal var mCurIndex = 0

    private var mPlayStatus = -1// 播放状态，0 -- 加载状态 1 -- 播放状态 2 -- 暂停状态 3 -- 暂停消息

    /**
     * Next page number to request. onInit sets it to a random value from 1 to 10, a top reload
     * replaces it with a different value from 1 to 8, and each successful load moves it forward by
     * one.
     */
    private var mLoadPage = 1
    private var mAdView: View? = null

    //防止同一剧集信息重复加载
    internal var mIsLoadDetail = Pair<Long, Boolean>(0, false)
    //保存剧集信息
    internal val mMap = HashMap<Long, OpenSeriesDetail>()
    //保存剧集进度信息，用于用户来回切换显示进度
    internal val mMapProgress = HashMap<Long, Int>()
    //防止重复加载
    private var mIsLoading = false

    /**
     * Order matters here: the player objects are created before the pager registers its page
     * callback, then the first page number is drawn and the flipper gets loadData as its reload
     * callback before it starts the first load.
     */
    override fun onInit() {
        super.onInit()
        mBundle?.let {
            // The back button is shown only when the caller passes param_p1 = true. It is pushed
            // below the status bar. Without a bundle it stays hidden.
            if (it.getBoolean("param_p1")){
                mBinding.ivTitleBack.setTopMargin(Res.getStatusBarHeight())
                mBinding.ivTitleBack.show()
            }else{
                mBinding.ivTitleBack.gone()
            }
        }?:mBinding.ivTitleBack.gone()
        mBinding.viewflipper.show()
        initSeries()
        initPager()
        // nextInt(10) + 1 gives 1 to 10; a draw of 0 requests page 1.
        mLoadPage = Random(System.currentTimeMillis()).nextInt(10) + 1
        mBinding.viewflipper.setMLoadCallback(this::loadData)
        mBinding.viewflipper.loadData()
    }

    /**
     * The lifecycle overrides below forward each callback to the series manager and are skipped
     * while it is null.
     */
    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
        mSeriesManager?.onStart()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        mSeriesManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        mSeriesManager?.onPause()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
        mSeriesManager?.onStop()
    }

    /**
     * Unregisters the page callback before releasing the manager, then clears the player's current
     * series.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewpager.unregisterOnPageChangeCallback(mPageChangeCallback)
        mSeriesManager?.onDestroy()
        mSeriesLayout?.unSelected()
        mSeriesLayout?.unBind()
    }

    private fun initPager() {
        mBinding.viewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        mBinding.viewpager.setAdapter(mAdapter)
        mBinding.viewpager.registerOnPageChangeCallback(mPageChangeCallback)
    }


    /**
     * With top true the feed restarts from a new random page and the adapter's data is replaced;
     * with top false the next page is appended. Each call sends one request for 10 items, and on
     * error the flipper shows its error state while the data stays as it was.
     */
    internal fun loadData(top: Boolean) {
        if (mIsLoading) return
        if (top) {
            var page = mLoadPage
            // Draws from 1 to 8 until the result differs from the current mLoadPage, so a refresh
            // always asks for a different page. Each pass builds a new Random seeded with the
            // current time.
            while (page == mLoadPage) {
                page = Random(System.currentTimeMillis()).nextInt(8) + 1
            }
            mLoadPage = page
            Logger.i("加载第: ${mLoadPage} 页数据")
        }
        mIsLoading = true
        val url = "https://api2.example/api/wall/dylist?appId=${Global.param.appId}&page=${mLoadPage}&pageSize=10"
        Api.get(url) { json, _ ->
            if (json != null && number(json["err_no"]) == 0) {
                Log.d(TAG, "loadData: ")
                mBinding.viewflipper.showContent()
                // Skips 0 to 2 leading items so a refresh does not always start with the same
                // series. A page shorter than 10 keeps its entries up to its end, and at least one.
                if (top) mAdapter.resubmit(json["data"]["series_info"].toList().let { it.subList(Random.nextInt(3).coerceAtMost(maxOf(it.size - 1, 0)), minOf(it.size, 10)) })
                else mAdapter.submit(json["data"]["series_info"].toList())
                // Advanced only on success, so a failed page is asked for again on the next call.
                mLoadPage++
            } else {
                Log.d(TAG, "loadData: error")
                mBinding.viewflipper.showError()
            }
            mIsLoading = false
        }
    }


    /**
     * Called on each bind. The like and collect flags are locals captured by this bind's click
     * handlers, so each toggle flips only its own page's flag and icon, and a rebind reloads both
     * from MgShortGlobal.
     */
    internal fun updateItem(lvi: MgLviShortVideoBinding, entity: JsonElement, position: Int) {
        Log.d(TAG, "updateItem: position:" + position)
        lvi.tvTitle.setText(string(entity["series_name"]))
        lvi.tvInfo.setText("第一集 | " + string(entity["intro"]))
        // Picks the cover with the highest style number; null when the list is empty.
        val cover = entity["covers"].toList().maxByOrNull { number(it["style"]) }
        // Like and collect states start at every bind from what MgShortGlobal keeps for this series,
        // and the icons show them.
        val seriesId = nlong(entity["series_id"])
        var isDianZan = MgShortGlobal.getInstance().dianzanInfoDTOS.any { it.seriesId == seriesId }
        var isShouChang = MgShortGlobal.getInstance().shouchangInfoDTOS.any { it.seriesId == seriesId }
        Glide.with(this).load(if (isDianZan) R.drawable.dianzan_user_red else R.drawable.dianzan_user_white)
            .transform(CenterCrop()).into(lvi.ivShortDianzan)
        Glide.with(this).load(if (isShouChang) R.drawable.soucang_user_red else R.drawable.soucang_user_white_)
            .transform(CenterCrop()).into(lvi.ivShortSoucang)

        string((cover ?: JsonObject())["url"])
        // Tapping the bottom area reports a short_click_info event and opens the play page for
        // this entity through MgspSdk.
        lvi.layoutBottom.click {
            val sid = nlong(entity["series_id"])
            SeriesVideoActivityConfig.Builder()
                .setSeriesId(sid)
                .setCurrentIndex(1).build()
            Log.d(TAG, "updateItem: " + sid)
            LanmeLorShortDispatcher.dispatcherResult("short_click_info", null)
            Log.d(TAG, "updateItem: ")
            MgspSdk.get().openPlayletPlayPageInfo(mActivity, entity)
        }
        lvi.ivShortDianzan.click {
            // The icon is switched first, then the stored like, type 1, is added or removed and
            // the local flag follows.
            if(!isDianZan){
                Glide
                    .with(this@PlayletFragment)
                    .load(R.drawable.dianzan_user_red)
                    .transform(CenterCrop())
                    .into(lvi.ivShortDianzan)
                MgShortGlobal.getInstance().saveDianZan(mActivity,entity,1)
                 isDianZan = true
            }else{
                Glide
                    .with(this@PlayletFragment)
                    .load(R.drawable.dianzan_user_white)
                    .transform(CenterCrop())
                    .into(lvi.ivShortDianzan)
                MgShortGlobal.getInstance().removeDianZan(mActivity,entity,1)
                isDianZan = false
            }
        }
        lvi.ivShortSoucang.click {
            // Collect goes through the same save and remove calls with type 2.
            if(!isShouChang){
                Glide
                    .with(this@PlayletFragment)
                    .load(R.drawable.soucang_user_red)
                    .transform(CenterCrop())
                    .into(lvi.ivShortSoucang)
                MgShortGlobal.getInstance().saveDianZan(mActivity,entity,2)
                isShouChang = true
            }else{
                Glide
                    .with(this@PlayletFragment)
                    .load(R.drawable.soucang_user_white_)
                    .transform(CenterCrop())
                    .into(lvi.ivShortSoucang)
                isShouChang = false
                MgShortGlobal.getInstance().removeDianZan(mActivity,entity,2)
            }
        }
    }

    /**
     * Creates the series manager with a player listener, then the shared player view from
     * mLightViewConfig.
     */
    private fun initSeries() {
        val seriesLightManagerConfig: SeriesLightManagerConfig = SeriesLightManagerConfig.Builder()
            .playerListener(object : SeriesLightPlayerListener {
                override fun onPlayerStart(seriesId: Long, episodeId: Long, extra: MutableMap<String, Any>) {
                    Log.d(TAG, "onPlayerStart: ")
                }

                override fun onPlayerStop(seriesId: Long, episodeId: Long, extra: MutableMap<String, Any>) {
                    Log.d(TAG, "onPlayerStop: ")
                }

                override fun onPlayerResume(seriesId: Long, episodeId: Long, extra: MutableMap<String, Any>) {
                    Log.d(TAG, "onPlayerResume: ")
                }

                // Pause and complete are the only player events passed to LanmeLorShortDispatcher;
                // progress updates the bar and the rest only log.
                override fun onPlayerPause(seriesId: Long, episodeId: Long, extra: MutableMap<String, Any>) {
                    Log.d(TAG, "onPlayerPause: ")
                    Logger.i("onPlayerPause: $seriesId, extra: $extra")
                    LanmeLorShortDispatcher.dispatcherResult("short_pause",null)
                }

                override fun onPlayerComplete(seriesId: Long, episodeId: Long, extra: MutableMap<String, Any>) {
                    Logger.i("onPlayerComplete: $seriesId")
                    LanmeLorShortDispatcher.dispatcherResult("short_complete",null)
                }

                override fun onPlayerRestart(seriesId: Long, episodeId: Long, extra: MutableMap<String, Any>) {
                    Log.d(TAG, "onPlayerRestart: ")
                }

                override fun onPlayerProgress(
                    seriesId: Long,
                    episodeId: Long,
                    progress: Int,
                    extra: MutableMap<String, Any>?
                ) {
                    // Progress events are applied to the page at mCurIndex, once its holder is
                    // laid out.
                    val holder =
                        mBinding.viewpager.findViewHolderForAdapterPosition(mCurIndex) as BaseViewHolder? ?: return
                    val binding = mAdapter.getBinding(holder.itemView)
                    binding.layoutProgress.setProgress(progress)
                }
            }).build()
        mSeriesManager = DouYinSDK.getInstance().initSeriesLight(seriesLightManagerConfig)
        mSeriesLayout = DouYinSDK.getInstance().createSeriesLightView(mLightViewConfig)
    }

    /**
     * Built at construction, before initSeries reads it. The loading UI is off and the pause UI
     * on; the UI listener records play state in mPlayStatus and shows each event name in tvInfo.
     */
    private val mLightViewConfig =
        SeriesLightViewConfig.Builder()
            .showLoadingUI(false)
            .showPauseUI(true)
            .UIListener(object : SeriesLightUIListener {
                override fun onLoadingShow() {
                    mBinding.tvInfo.setText("onLoadingShow")
                    mPlayStatus = 0
                }


                // Loading has ended, so the bar is reset to 0, then a progress saved for this
                // series by onPageSelected is restored by a seek posted through Async.post.
                override fun onLoadingDismiss() {
                    Logger.i("onLoadingDismiss---")
                    mBinding.tvInfo.setText("onLoadingDismiss")
                    mPlayStatus = 1
                    val holder =
                        mBinding.viewpager.findViewHolderForAdapterPosition(mCurIndex) as BaseViewHolder?
                    val binding = holder?.let { mAdapter.getBinding(it.itemView) }
                    binding?.layoutProgress?.setProgress(0)
                    // Reads mAdapter.data at mCurIndex, so this index must still fall inside the
                    // current list.
                    val entity = mAdapter.data[mCurIndex]
                    val sid = nlong(entity["series_id"])
                    if (mMapProgress.containsKey(sid)) {
                        val progress = mMapProgress[sid]!!
                        Logger.i("play start: $progress")
                        Async.post {
                            mSeriesManager?.seekTo(mMapProgress[sid]!!.toInt())
                        }
                    }

                }

                override fun onPauseShow() {
                    mBinding.tvInfo.setText("onPauseShow")
                    mPlayStatus = 2
                }

                override fun onPauseDismiss() {
                    mBinding.tvInfo.setText("onPauseDismiss")
                    mPlayStatus = 3
                }
            })
            .build()


    /**
     * Only the strings show and hide change the manager's hidden state; any other message is
     * ignored.
     */
    override fun onMessage(message: String) {
        if(message == "show"){
            mSeriesManager?.deliverHiddenChanged(false)
        }else if(message == "hide"){
            mSeriesManager?.deliverHiddenChanged(true)
        }
    }

    /**
     * Forwards the fragment's own hidden state to the manager, so the manager learns when the
     * fragment is hidden or shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            mSeriesManager?.deliverHiddenChanged(true)
        }else{
            mSeriesManager?.deliverHiddenChanged(false)
        }
    }

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Moves the shared player to the newly selected page. Selecting the last item first asks
        // for the next page.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Logger.i("onPageSelected: $position")

            if (position == mAdapter.data.size - 1) {
                loadData(false)
            }

            Logger.i("----- 1")
            //保存进度
            val parent = mSeriesLayout?.view?.parent
            // A parent means the player is still on the previous page. It is removed, and that
            // page's progress is saved under its series id, read at mCurIndex before the update,
            // so a later return to that series can seek back.
            if (parent != null) {
                (parent as ViewGroup).removeView((mSeriesLayout!!.view))
                val holder = mSeriesLayout!!.view.getTag(R.id.mg_tag_svideo) as BaseViewHolder?
                val binding = mAdapter.getBinding(holder!!.itemView)
                val entity = mAdapter.data.get(mCurIndex)
                val sid = nlong(entity["series_id"])
                mMapProgress[sid] = binding.layoutProgress.getProgress()
            }


            mCurIndex = position
            // If the new page's holder is not laid out yet, the player stays detached until a
            // later selection.
            val holder = mBinding.viewpager.findViewHolderForAdapterPosition(position) as BaseViewHolder? ?: return
            val binding = mAdapter.getBinding(holder.itemView)
            if (mSeriesLayout?.view != null) {
                mSeriesLayout!!.view.setTag(R.id.mg_tag_svideo, holder)
                binding.layoutContent.addView(mSeriesLayout?.view)

                binding.layoutContent.click {
                    Log.d(TAG, "onPageSelected:" + position)
                }
                // Clears the previous series from the player before the new one is bound.
                mSeriesLayout?.unSelected()
                mSeriesLayout?.unBind()

                Logger.i("----- 5")
                val entity = mAdapter.data.get(position)
                val sid = nlong(entity["series_id"])

                // A cached detail plays at once; a request already pending for this same series
                // returns without sending another.
                if (mMap.containsKey(sid)) {
                    val result = mMap.get(sid)!!
                    if(position == mCurIndex){
                        playVideo(binding, sid, result)
                        LanmeLorShortDispatcher.dispatcherResult("short_page",position)
                    }
                    return
                } else if (mIsLoadDetail.second && mIsLoadDetail.first == sid) {
                    return
                }

                Logger.i("getSeriesDetail begin")
                // Marks the request pending before it is sent. Success and failure both clear the
                // flag, so a failed series is fetched again on its next selection.
                mIsLoadDetail = Pair<Long, Boolean>(sid, true)

                DouYinSDK.getInstance().getSeriesDetail(sid, 0, Global.param.lockIndex, Global.param.unLockNum, SDKHelper.uid, object : VideoCommonCallback<OpenSeriesDetail, String> {
                    override fun onSuccess(result: OpenSeriesDetail) {
                        Logger.i("getSeriesDetail result: " + result.openAlbumInfo.lockIndex)
                        mMap[sid] = result
                        // The callback may come after the user has swiped on, so it plays only if
                        // this page is still current; the detail is cached either way.
                        if(position == mCurIndex){
                            playVideo(binding, sid, result)
                            LanmeLorShortDispatcher.dispatcherResult("short_page",position)
                        }
                        mIsLoadDetail = Pair<Long, Boolean>(sid, false)
                    }

                    override fun onFail(s: String?) {
                        mIsLoadDetail = Pair<Long, Boolean>(sid, false)
                        Toast.makeText(mActivity, "短剧加载失败", Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                Log.d(TAG, "onPageSelected: ")
            }
        }
    }

    /**
     * Binds and starts the series' first episode at index 0, so openEpisodeInfo must hold at least
     * one entry. It then wires the page's progress bar: releasing it seeks the manager to the
     * released value, and dragging shows the time overlay.
     */
    internal fun playVideo(binding: MgLviShortVideoBinding, sid: Long, result: OpenSeriesDetail) {
        Logger.i("play video---")
        mSeriesLayout?.bind(sid, result.openEpisodeInfo[0].episodeId, 0)
        mSeriesLayout?.selected()
        binding.layoutProgress.setMUpCallback {
            mSeriesManager?.seekTo(it)
        }
        val totalTime = result.openEpisodeInfo[0].duration.toInt()
        binding.layoutProgress.setMMoveCallback {
            if (it > 0) {
                mBinding.layoutVideoProgressInfo.show()
                binding.layoutBottom.gone()
                // The moved value is read as a percentage of totalTime: with totalTime 150 and a
                // value of 40, curTime is 40 * 150 / 100 = 60, shown as 01:00 / 02:30. Integer
                // math drops any fraction.
                val curTime = it * totalTime / 100
                mBinding.tvVideoProgressInfo1.setText("${fmtTime(curTime)}")
                mBinding.tvVideoProgressInfo2.setText("/${fmtTime(totalTime)}")
            } else {
                mBinding.layoutVideoProgressInfo.gone()
                binding.layoutBottom.show()
            }
        }
    }

    /**
     * Minutes are not wrapped into hours: 125 gives 02:05 and 3725 gives 62:05. Formatting uses
     * the default locale.
     */
    private fun fmtTime(time: Int): String {
        val min = time / 60
        val sec = time % 60
        return String.format("%02d:%02d", min, sec)
    }


    // ViewPager2的扩展方法，用于获取指定位置的ViewHolder
    fun ViewPager2.findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? {
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the lookup returns null
        // for a position that is not laid out.
        val recyclerView = this.getChildAt(0) as RecyclerView
        return recyclerView.findViewHolderForAdapterPosition(position)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun loadAd() {
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////

    private inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            System.out.println("Double tap detected!双击事件")
            return true
        }
    }
    fun show() {

    }
}
