package com.pelmebex.shortplay.ui.widget

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.pelmebex.alib.sadapter.SJsonBindingAdapter
import com.pelmebex.alib.ui.widget.RefreshLoadLayout
import com.pelmebex.shortplay.R
import com.pelmebex.shortplay.api.Api

/**
 * root 里的列表: refresh (下拉刷新, 滑到底加载下一页), recyclerview, viewflipper (加载中 / 空 / 出错).
 * 数据: GET mUrl (不只一页时加上 page=1,2,...), 由 mJsonConvertCallback 从应答取出各行; autoLoad 为 true 时马上加载
 */
class RecyclerLayout(root: View, private val mAdapter: SJsonBindingAdapter<*>, autoLoad: Boolean)
{
    @JvmField
    val mRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerview)!!
    @JvmField
    val mRefreshLayout: RefreshLoadLayout = root.findViewById<RefreshLoadLayout>(R.id.refresh)!!
    private val mStateLayout: Stateful2Layout = root.findViewById<Stateful2Layout>(R.id.viewflipper)!!
    @JvmField
    var mUrl: String? = null
    @JvmField
    var mJsonConvertCallback: ((JsonElement) -> List<JsonElement>)? = null
    private var mOnlyOnePage = true
    private var mPage = 1
    /**
     * 每次加载加一, 旧的应答晚到时丢掉
     */
    private var mRequest = 0

    init
    {
        mRecyclerView.adapter = mAdapter
        mRefreshLayout.setOnRefreshListener { load(true) }
        mRefreshLayout.setOnLoadListener { load(false) }
        mStateLayout.setMLoadCallback(::load)
        if (autoLoad) loadData()
    }

    fun setMUrl(url: String)
    {
        mUrl = url
    }

    fun setMJsonConvertCallback(callback: (JsonElement) -> List<JsonElement>)
    {
        mJsonConvertCallback = callback
    }

    fun setOnlyOnePage(onlyOnePage: Boolean)
    {
        mOnlyOnePage = onlyOnePage
    }

    /**
     * 显示加载中, 从第一页重新加载
     */
    fun loadData()
    {
        mStateLayout.loadData()
    }

    private fun load(top: Boolean)
    {
        val url = mUrl ?: return
        val page = if (top) 1 else mPage + 1
        val request = ++mRequest
        mRefreshLayout.setFooterLoading(true)
        val pageUrl = if (mOnlyOnePage) url else Uri.parse(url).buildUpon().appendQueryParameter("page", page.toString()).build().toString()
        Api.get(pageUrl) { json, _ ->
            if (request != mRequest) return@get
            mRefreshLayout.setLoading(false)
            val rows = json?.let { mJsonConvertCallback?.invoke(it) }
            if (rows == null) {
                // 下一页失败时列表留着, 可再滑到底重试
                if (top) mStateLayout.showError()
                return@get
            }
            mPage = page
            if (top) mAdapter.resubmit(rows) else mAdapter.submit(rows)
            mRefreshLayout.setNoMore(mOnlyOnePage || rows.isEmpty())
            if (mAdapter.itemCount == 0) mStateLayout.showEmpty() else mStateLayout.showContent()
        }
    }
}
