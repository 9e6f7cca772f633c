/*
 * Shows a paged list of series cards. The base list layout fetches a URL, and the convert callback
 * turns data.series_info into the item list. updateItem fills each card with a name, an episode
 * count and a cover loaded through Glide, and a tap opens the play page through MgspSdk with the
 * card's series id. The URL and converter are set before loadData, which uses them.
 */
package com.pelmebex.shortplay.ui.fragment

import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pelmebex.alib.appbase.Res
import com.pelmebex.alib.kotlin.click
import com.pelmebex.alib.kotlin.get
import com.pelmebex.alib.kotlin.getColor
import com.pelmebex.alib.kotlin.getDp
import com.pelmebex.alib.kotlin.nlong
import com.pelmebex.alib.kotlin.number
import com.pelmebex.alib.kotlin.resize
import com.pelmebex.alib.kotlin.space
import com.pelmebex.alib.kotlin.string
import com.pelmebex.alib.kotlin.toList
import com.pelmebex.alib.kotlin.vertical
import com.pelmebex.shortplay.R
import com.pelmebex.shortplay.databinding.MgLayoutOneMetaBinding
import com.pelmebex.shortplay.databinding.MgLviSearchBinding
import com.pelmebex.shortplay.ui.fragment.base.BindingListFragment
import com.pelmebex.start.MgspSdk

class OneMetaFragment : BindingListFragment<MgLayoutOneMetaBinding, MgLviSearchBinding>() {

    override fun onInit() {
        super.onInit()
        mLayout.mRecyclerView.vertical(2)
        mLayout.mRecyclerView.space(
            intArrayOf(getDp(16),getDp(16),getDp(16)),
            intArrayOf(getDp(12),getDp(12),getDp(12))
        )
        mLayout.setOnlyOnePage(false)
        mLayout.setMJsonConvertCallback {
            // Maps the raw response to the items that updateItem receives one at a time.
            it["data"]["series_info"].toList()
        }
        mLayout.setMUrl("https://api.host.example/api/wall/dylist?appId=YOUR_APP_ID")
        mLayout.loadData()
    }

    override fun updateItem(vb: MgLviSearchBinding, entity: JsonElement, position: Int) {
        vb.tvTitle.text = entity["series_name"].string()
        vb.tvInfo.text = "${entity["seq_count"].number()}集全"
        // Each image is half the screen width after 48dp is removed, with a 16:9 portrait height.
        // For example, a 1080px screen at density 3 gives w = (1080 - 144) / 2 = 468 and h = 468 *
        // 16 / 9 = 832.
        val w = (Res.getScreenX()-getDp(48))/2
        val h = w*16/9
        vb.ivImage.resize(w,h)
        // The cover with the highest numeric style is chosen. maxByOrNull gives null when covers
        // is empty.
        val maxCover = entity["covers"].toList().maxByOrNull { it["style"].number() }
        // When no cover is found, an empty JsonObject stands in, so the url lookup still has an
        // object to read from.
        val url = (maxCover ?: JsonObject())["url"].string()
        Glide.with(this)
            .load(url)
            .placeholder(ColorDrawable(getColor(R.color.mg_color_divider)))
            .transform(CenterCrop(), RoundedCorners(getDp(10)))
            .into(vb.ivImage)
        vb.root.click {
            // The series id is read when the card is tapped, from the entity bound to this card.
            val seriesId = entity["series_id"].nlong()
            val builder = SeriesVideoActivityConfig.Builder()
            builder.setSeriesId(seriesId)
            builder.setCurrentIndex(-1)
            val config = builder.build()
            MgspSdk.get().openPlayletPlayPage(mActivity, seriesId)
        }
    }
}
