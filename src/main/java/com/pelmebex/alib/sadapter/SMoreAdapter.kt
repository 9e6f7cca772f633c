/*
 * Abstract adapter whose four RecyclerView callbacks pass their arguments unchanged to the
 * matching Real methods that a subclass implements. Nothing is added or reordered between them, so
 * positions, view types and counts mean exactly what the subclass returns.
 */
package com.pelmebex.alib.sadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 子类实现 *Real* 方法, 由这里转给 RecyclerView
 */
abstract class SMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun onCreateRealViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun getRealItemViewType(position: Int): Int

    abstract fun getRealItemCount(): Int

    abstract fun onBindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateRealViewHolder(parent, viewType)

    override fun getItemViewType(position: Int): Int = getRealItemViewType(position)

    override fun getItemCount(): Int = getRealItemCount()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindRealViewHolder(holder, position)
    }
}
