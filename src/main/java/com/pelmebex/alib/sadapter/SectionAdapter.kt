/*
 * Flattens a list of section headers, each with its child items, into a single row list for a
 * RecyclerView, with one view type for headers and one for items. submit rebuilds mSectionIndexes
 * from mData, and the SMoreAdapter real-row hooks read that index for the row count, the view type
 * and binding. Subclasses fill each row through updateSection and updateItem. Layout ids come from
 * a SectionLayoutId annotation on the concrete class.
 */
package com.pelmebex.alib.sadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

@Keep
abstract class SectionAdapter<T, S> : SMoreAdapter() {

    protected lateinit var mContext: Context
    protected val mData = ArrayList<Pair<T, ArrayList<S>>>()
    val mSectionIndexes = ArrayList<SectionIndex>()
    protected var mLayoutId: Int
    protected var mSectionLayoutId: Int

    init {
        // The annotation is read from the runtime class, so it must sit on the subclass; without
        // it both layout ids stay 0.
        val id = javaClass.getAnnotation(SectionLayoutId::class.java)
        mLayoutId = id?.value ?: 0
        mSectionLayoutId = id?.section ?: 0
    }

    var mSectionClickListener: ((View, T, Int) -> Unit)? = null
    var mItemClickListener: ((View, S, Int) -> Unit)? = null

    fun submit(data: ArrayList<Pair<T, ArrayList<S>>>?) {
        if (data == null) {
            mData.clear()
            mSectionIndexes.clear()
        } else {
            // Non-null data is appended to what is already held, and then the whole index is
            // rebuilt from section 0; resubmit clears first so the data is replaced instead.
            // Example: [(A,[a1,a2]),(B,[])] gives header(0), item(0,0), item(0,1), header(1),
            // which makes four rows.
            mData.addAll(data)
            mSectionIndexes.clear()
            mData.forEachIndexed { sectionIndex, pair ->
                mSectionIndexes.add(SectionIndex(true, sectionIndex, 0))
                pair.second.forEachIndexed { index, entity ->
                    mSectionIndexes.add(SectionIndex(false, sectionIndex, index))
                }
            }
        }
        notifyDataSetChanged()
    }

    fun resubmit(data: ArrayList<Pair<T, ArrayList<S>>>?) {
        mData.clear()
        mSectionIndexes.clear()
        submit(data)
    }

    fun getData(): ArrayList<Pair<T, ArrayList<S>>> {
        return mData
    }

    override fun onCreateRealViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is only set here, so it is not available before the first view holder is
        // created.
        mContext = parent.context
        // viewType 1 means a header row (see getRealItemViewType), and any other value means an
        // item row.
        val layoutId = if (viewType == 0) mLayoutId else mSectionLayoutId
        val itemView =
            LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun getRealItemViewType(position: Int): Int {
        return if (mSectionIndexes[position].isSection) 1 else 0
    }

    override fun getRealItemCount(): Int {
        return mSectionIndexes.size
    }

    override fun onBindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mSectionIndexes[position].apply {
            if (isSection) {
                updateSection(holder.itemView, mData[sectionIndex].first, position)
                // The click listener is only attached if one is set at bind time, and the position
                // it reports is the one this row had when it was bound.
                mSectionClickListener?.let { listener ->
                    holder.itemView.setOnClickListener {
                        listener.invoke(
                            holder.itemView,
                            mData[sectionIndex].first,
                            position
                        )
                    }
                }
            } else {
                updateItem(
                    holder.itemView,
                    mData[sectionIndex].second[index],
                    position
                )
                mItemClickListener?.let { listener ->
                    holder.itemView.setOnClickListener {
                        listener.invoke(
                            holder.itemView,
                            mData[sectionIndex].second[index],
                            position
                        )
                    }
                }
            }
        }
    }

    abstract fun updateSection(holder: View, entity: T, position: Int)

    abstract fun updateItem(holder: View, entity: S, position: Int)

}
