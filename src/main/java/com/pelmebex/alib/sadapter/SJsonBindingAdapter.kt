/*
 * Shows a list of JSON elements with one ViewBinding type for every row. onCreateViewHolder builds
 * the binding through the binding class's static inflate and keeps it on the root view's tag.
 * onBindViewHolder reads it back with getBinding and passes it, with the element and position, to
 * update. submit appends and resubmit replaces; both end in one notifyDataSetChanged.
 */
package com.pelmebex.alib.sadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonElement

/**
 * JSON 列表的适配器: 每项用 clazz 的静态 inflate 建视图, 绑定对象存在 itemView 的 tag 上, 由 update 填数据
 */
open class SJsonBindingAdapter<VB : ViewBinding>(
    private val clazz: Class<VB>,
    private val update: (VB, JsonElement, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Read by position; edits made to it directly are not announced to the RecyclerView.
     */
    val data = ArrayList<JsonElement>()

    /**
     * 追加
     */
    fun submit(list: List<JsonElement>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 替换
     */
    fun resubmit(list: List<JsonElement>) {
        data.clear()
        submit(list)
    }

    @Suppress("UNCHECKED_CAST")
    fun getBinding(itemView: View): VB = itemView.tag as VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Looked up by reflection on each call; viewType is ignored, so every row uses the same
        // layout.
        val inflate = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        binding.root.tag = binding
        return BaseViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        update(getBinding(holder.itemView), data[position], position)
    }

    override fun getItemCount(): Int = data.size
}
