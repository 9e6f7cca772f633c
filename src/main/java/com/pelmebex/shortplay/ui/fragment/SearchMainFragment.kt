/*
 * Drives a search screen whose three lists are switched by onKeyword and search: rylMgShortList
 * for the home view, rcySearchKeyword for suggestions while typing, and results inside
 * rlMgShortSearchKeywords. Every edit calls onKeyword. Both paths fetch through load, which keeps
 * each raw series entry by id in mEntities so that open can hand it to MgspSdk. Late responses are
 * dropped when the keyword has changed since the request.
 */
package com.pelmebex.shortplay.ui.fragment

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.kotlin.get
import com.pelmebex.alib.kotlin.gone
import com.pelmebex.alib.kotlin.number
import com.pelmebex.alib.kotlin.show
import com.pelmebex.alib.kotlin.showIf
import com.pelmebex.alib.kotlin.string
import com.pelmebex.alib.kotlin.toList
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.shortplay.api.Api
import com.pelmebex.shortplay.databinding.SearchMainLayoutBinding
import com.pelmebex.shortplay.ui.fragment.adapter.SearchInfoAdapter
import com.pelmebex.shortplay.ui.fragment.adapter.SearchInfoShowAdapter
import com.pelmebex.shortplay.ui.fragment.adapter.SearchMainAdapter
import com.pelmebex.shortplay.utils.Global
import com.pelmebex.start.MgspSdk
import com.pelmebex.start.model.MgShortGlobal
import com.pelmebex.start.shortinfo.search.SeriesInfoDTO

/**
 * 搜索页 (MainTopFragment 的搜索图标打开): 首页是历史搜索、热门前三与热门列表 (SearchMainAdapter),
 * 输入时列出联想 (SearchInfoAdapter), 搜索后列出结果 (SearchInfoShowAdapter). 点一个剧打开播放页并记入观看历史
 */
class SearchMainFragment : HostBindingFragment<SearchMainLayoutBinding>() {

    /**
     * Converts raw series entries to SeriesInfoDTO for the adapters.
     */
    private val mGson = Gson()

    /**
     * 拿到过的剧 (服务器 series_info 的项), 按 series_id 取, 打开播放页时用
     */
    private val mEntities = HashMap<String, JsonElement>()
    /**
     * Null until the first home load returns at least three series; onKeyword skips it until then.
     */
    private var mMainAdapter: SearchMainAdapter? = null
    private lateinit var mInfoAdapter: SearchInfoAdapter
    private lateinit var mShowAdapter: SearchInfoShowAdapter

    override fun onInit() {
        super.onInit()
        mBinding.ivMgShortSearchBack.click { mActivity.finish() }
        mBinding.rylMgShortList.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rcySearchKeyword.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rcySearchKeywordInfo.layoutManager = LinearLayoutManager(mActivity)

        mInfoAdapter = SearchInfoAdapter(mActivity)
        // Starts with an empty list; load fills it later.
        mInfoAdapter.setData(ArrayList())
        mInfoAdapter.setOnCustomClick { _, _, seriesId -> open(seriesId) }
        mBinding.rcySearchKeyword.adapter = mInfoAdapter
        mShowAdapter = SearchInfoShowAdapter(mActivity)
        mShowAdapter.setData(ArrayList())
        mShowAdapter.setOnCustomClick { _, _, seriesId -> open(seriesId) }
        mBinding.rcySearchKeywordInfo.adapter = mShowAdapter

        // Also fires on changes made in code: clearing the box and picking a history word both run
        // onKeyword.
        mBinding.eitMgShortKeyward.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onKeyword()
            }
        })
        mBinding.eitMgShortKeyward.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Consumes only the search action; other IME actions keep their default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        mBinding.ivSearch.click { search() }
        // Empty text makes onKeyword return to the home list.
        mBinding.ivSearchDeleteKeyword.click { mBinding.eitMgShortKeyward.setText("") }

        // 首页: 热门的第一页
        load("") { list ->
            if (list == null || list.size < 3) {
                // Fewer than three series, two for example, count as a failure: a toast shows and
                // the home list gets no adapter.
                Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show()
                return@load
            }
            mMainAdapter = SearchMainAdapter(list)
            mMainAdapter!!.setOnCustomClickListener(object : SearchMainAdapter.CustomClickListener {
                override fun onClick(view: View, position: Int, shortId: String) = open(shortId)

                override fun onClickHistoryKeyword(keyWord: String) {
                    // setText fires onKeyword, which shows suggestions and starts a load. search
                    // then hides them, and the visibility check in onKeyword's callback keeps that
                    // late answer out of the suggestion list.
                    mBinding.eitMgShortKeyward.setText(keyWord)
                    // Puts the cursor at the end of the word.
                    mBinding.eitMgShortKeyward.setSelection(keyWord.length)
                    search()
                }

                override fun onClickRecommend(shortId: String) = open(shortId)
            })
            mBinding.rylMgShortList.adapter = mMainAdapter
        }
    }

    /**
     * Trimmed, so "  ab " and "ab" request the same results.
     */
    private fun keyword() = mBinding.eitMgShortKeyward.text.toString().trim()

    /**
     * 清空时回到首页 (历史搜索重新取), 否则列出名字含关键词的剧
     */
    private fun onKeyword() {
        val kw = keyword()
        // Uses the untrimmed length, so text made only of spaces still shows the delete icon.
        mBinding.ivSearchDeleteKeyword.showIf(mBinding.eitMgShortKeyward.length() > 0)
        // Any edit leaves the results view.
        mBinding.rlMgShortSearchKeywords.gone()
        if (kw.isEmpty()) {
            mBinding.rcySearchKeyword.gone()
            mBinding.rylMgShortList.show()
            // Rebinds row 0 only.
            mMainAdapter?.notifyItemChanged(0)
            return
        }
        mBinding.rylMgShortList.gone()
        mBinding.rcySearchKeyword.show()
        load(kw) { list ->
            // 只认最后一次输入的应答; 已在看搜索结果时不再盖上联想
            if (list == null || kw != keyword() || mBinding.rlMgShortSearchKeywords.visibility == View.VISIBLE) return@load
            mInfoAdapter.setData(list)
            mInfoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 搜索框里的词记入历史搜索 (最新的在前, 最多 10 个), 列出结果
     */
    private fun search() {
        val kw = keyword()
        if (kw.isEmpty()) return
        // Searching "a" with ["b", "a"] gives ["a", "b"]; an eleventh word drops the oldest.
        val words = MgShortGlobal.getInstance().keyWordList
        words.remove(kw)
        words.add(0, kw)
        while (words.size > 10) words.removeAt(words.size - 1)

        mBinding.rylMgShortList.gone()
        mBinding.rcySearchKeyword.gone()
        mBinding.rlMgShortSearchKeywords.show()
        mBinding.tvMgShortKeywords.text = "正在搜索“$kw”"
        // Old results are cleared before the request so they never show under the new heading.
        mShowAdapter.setData(ArrayList())
        mShowAdapter.notifyDataSetChanged()
        load(kw) { list ->
            if (kw != keyword()) return@load
            mShowAdapter.setData(list ?: ArrayList())
            mShowAdapter.notifyDataSetChanged()
            mBinding.tvMgShortKeywords.text = when {
                list == null -> "搜索失败，请重试"
                list.isEmpty() -> "没有找到与“$kw”相关的短剧"
                else -> "“$kw”的搜索结果"
            }
        }
    }

    /**
     * 剧列表 (名字含 kw; kw 为空时为全部) 的第一页; 请求失败时 callback 得到 null
     */
    private fun load(kw: String, callback: (List<SeriesInfoDTO>?) -> Unit) {
        // Uri.encode escapes the keyword, so a space travels as %20; Api.get may still swap the
        // scheme and host for api.server.
        val url = "https://api.demo-service.example/api/wall/dylist?appId=${Global.param.appId}&page=1&pageSize=10&kw=${Uri.encode(kw)}"
        Api.get(url) { json, _ ->
            if (json == null || json["err_no"].number() != 0) {
                callback(null)
                return@get
            }
            val items = json["data"]["series_info"].toList()
            // A later entry with the same series_id overwrites an earlier one.
            items.forEach { mEntities[it["series_id"].string()] = it }
            // The adapters get DTOs, while open needs the raw entries kept above.
            callback(items.map { mGson.fromJson(it, SeriesInfoDTO::class.java) })
        }
    }

    /**
     * 播放页从第 1 集起, 剧记入观看历史
     */
    private fun open(seriesId: String) {
        // An id that load never returned does nothing.
        mEntities[seriesId]?.let { MgspSdk.get().openPlayletPlayPageInfo(mActivity, it) }
    }
}
