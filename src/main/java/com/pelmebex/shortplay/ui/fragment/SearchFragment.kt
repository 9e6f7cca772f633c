/*
 * Runs a search screen with a text field, saved history chips and a two-column grid of results
 * filled by the base list layout. A search can start from the keyboard search action, the search
 * button or a history chip. Each search switches layoutSearchContent to child 1, records the query
 * in mHistoryData under "search_history", rebuilds the chips, and sets mLayout.mUrl before calling
 * loadData. Clearing the text switches back to child 0. loadHistory reloads mHistoryData from
 * SpSettings each time, so the saved copy replaces the in-memory one.
 */
package com.pelmebex.shortplay.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pelmebex.alib.appbase.Res
import com.pelmebex.alib.appbase.SpSettings
import com.pelmebex.alib.common.DrawableUtils
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.kotlin.get
import com.pelmebex.alib.kotlin.getColor
import com.pelmebex.alib.kotlin.getDp
import com.pelmebex.alib.kotlin.getDpf
import com.pelmebex.alib.kotlin.nlong
import com.pelmebex.alib.kotlin.number
import com.pelmebex.alib.kotlin.resize
import com.pelmebex.alib.kotlin.showIf
import com.pelmebex.alib.kotlin.space
import com.pelmebex.alib.kotlin.string
import com.pelmebex.alib.kotlin.toList
import com.pelmebex.alib.kotlin.vertical
import com.pelmebex.shortplay.R
import com.pelmebex.shortplay.databinding.MgLayoutSearchBinding
import com.pelmebex.shortplay.databinding.MgLviSearchBinding
import com.pelmebex.shortplay.ui.fragment.base.BindingListFragment
import com.pelmebex.start.MgspSdk

class SearchFragment : BindingListFragment<MgLayoutSearchBinding, MgLviSearchBinding>() {

    /**
     * Kept in insertion order, so the last element is the newest. Adding an existing entry again
     * leaves it where it was.
     */
    private var mHistoryData = LinkedHashSet<String>()

    override fun onInit() {
        super.onInit()
        mLayout.mRecyclerView.vertical(2)
        mLayout.mRecyclerView.space(intArrayOf(16.getDp(), 16.getDp(), 16.getDp()), intArrayOf(12.getDp(), 12.getDp(), 12.getDp()))
        // Pull-to-refresh is turned off, so results change only when a new search is made.
        mLayout.mRefreshLayout.isEnabled = false
        mLayout.setOnlyOnePage(false)
        // Result items come from data.series_info in the response.
        mLayout.mJsonConvertCallback = {
            it["data"]["series_info"].toList()
        }

        mBinding.ivSearchCancel.click {
            mBinding.etSearch.setText("")
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.ivSearchCancel.showIf(mBinding.etSearch.length() > 0)
                // Only an empty field changes the view, back to child 0. Typing text does not show
                // results until a search is made.
                if (mBinding.etSearch.length() == 0) {
                    mBinding.layoutSearchContent.displayedChild = 0
                }
            }
        })

        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClickSearch()
            }
            // Returns false, so the editor action is not reported as handled.
            false
        }

        mBinding.tvSearch.click {
            onClickSearch()
        }

        mBinding.tvClearHistory.click {
            mHistoryData.clear()
            SpSettings.putObject("search_history", mHistoryData)
            loadHistory()
        }

        loadHistory()
    }

    private fun onClickSearch() {
        // Text made only of whitespace is ignored. Other queries are saved untrimmed.
        if (mBinding.etSearch.text.trim().isEmpty()) return
        mBinding.layoutSearchContent.displayedChild = 1
        // A repeated query keeps its old place here, unlike a chip tap, which moves it to the end.
        mHistoryData.add(mBinding.etSearch.text.toString())
        // keep at most 20 entries, dropping the oldest
        while (mHistoryData.size > 20) {
            mHistoryData.remove(mHistoryData.first())
        }
        SpSettings.putObject("search_history", mHistoryData)
        loadHistory()

        // The query is URL-encoded here because getUrl inserts it unchanged.
        val param = Uri.encode(mBinding.etSearch.text.toString())
        mLayout.mUrl = getUrl(param)
        mLayout.loadData()
    }

    private fun loadHistory() {
        mBinding.gdHistory.removeAllViews()
        // When nothing has been saved yet, this falls back to an empty set.
        mHistoryData = SpSettings.getObject<LinkedHashSet<String>>(
            "search_history",
            object : TypeToken<LinkedHashSet<String>>() {}.type
        ) ?: linkedSetOf()
        // Reversed so the newest query shows as the first chip.
        for (text in mHistoryData.reversed()) {
            val view = TextView(mActivity)
            view.apply {
                this.text = text
                setPadding(10.getDp(), 4.getDp(), 10.getDp(), 4.getDp())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(getColor(R.color.mg_color_t1))
                setBackground(
                    DrawableUtils.getRoundSolid(
                        getColor(R.color.mg_color_input),
                        10.getDpf()
                    )
                )
            }
            mBinding.gdHistory.addView(view)
            setWorkClick(view)
        }
    }

    private fun setWorkClick(textView: TextView) {
        textView.click {
            mBinding.etSearch.setText(textView.text)
            // Moves the cursor to the end of the text that was filled in.
            mBinding.etSearch.setSelection(mBinding.etSearch.length())
            mBinding.layoutSearchContent.displayedChild = 1
            val param = Uri.encode(mBinding.etSearch.text.toString())
            mLayout.mUrl = getUrl(param)
            mLayout.loadData()

            // Removing and then adding moves the tapped entry to the end, so it becomes the
            // newest. For example, [a, b, c] becomes [b, c, a] after tapping a, and the chips then
            // show a, c, b.
            mHistoryData.remove(textView.text.toString())
            mHistoryData.add(textView.text.toString())
            SpSettings.putObject("search_history", mHistoryData)
            // This rebuild also removes the tapped chip and makes a new one in its place.
            loadHistory()
        }
    }

    // query is expected to be URL-encoded already
    private fun getUrl(query: String) =
        "https://api.demo-service.example/api/wall/dylist?appId=YOUR_APP_ID&kw=$query"

    override fun updateItem(
        vb: MgLviSearchBinding,
        entity: JsonElement,
        position: Int
    ) {
        vb.tvTitle.text = entity["series_name"].string()
        vb.tvInfo.text = entity["seq_count"].number().toString() + "集全"
        // Splits the screen width, less 48dp, into two columns using integer math. On a 1080px
        // screen at density 3: (1080 - 144) / 2 = 468, and the height is 468 * 16 / 9 = 832.
        val width = (Res.getScreenX() - 48.getDp()) / 2
        vb.ivImage.resize(width, width * 16 / 9)
        // use the cover with the highest style value
        val cover = entity["covers"].toList().maxByOrNull { it["style"].number() }
        // If covers is empty, maxByOrNull gives null and the url is read from an empty JsonObject
        // instead.
        val url = (cover ?: JsonObject())["url"].string()
        Glide.with(this)
            .load(url)
            .placeholder(ColorDrawable(getColor(R.color.mg_color_divider)))
            .transform(CenterCrop(), RoundedCorners(10.getDp()))
            .into(vb.ivImage)

        vb.root.click {
            val seriesId = entity["series_id"].nlong()
            val config = SeriesVideoActivityConfig.Builder()
                .setSeriesId(seriesId)
                .setCurrentIndex(-1)
                .build()
            // The play page opens through MgspSdk, which gets only the series id.
            MgspSdk.get().openPlayletPlayPage(mActivity, seriesId)
        }
    }
}
