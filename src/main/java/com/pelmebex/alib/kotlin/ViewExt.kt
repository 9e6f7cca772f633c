/*
 * Kotlin extensions for common view changes, plus ViewPager2 and RecyclerView setup. The
 * visibility helpers use GONE and never INVISIBLE, so hidden views take no layout space. The
 * margin and size helpers assign the layout params back through the setter, which makes the view
 * request a new layout.
 */
package com.pelmebex.alib.kotlin

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun View.click(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setTopMargin(px: Int) {
    // The cast throws when the params are null or carry no margins, so the view needs a parent
    // that gives it margin params.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.topMargin = px
    layoutParams = lp
}

fun View.setPaddingTop(px: Int) {
    setPadding(paddingLeft, px, paddingRight, paddingBottom)
}

fun View.resize(width: Int, height: Int) {
    // A view without params yet gets new ones created at the target size.
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

/**
 * 以 host 的生命周期托管 fragments, 每页一个
 */
fun ViewPager2.setFragments(host: Fragment, fragments: List<Fragment>) {
    // createFragment hands back the caller's instance for that position, and the host's child
    // fragment manager and lifecycle then manage it.
    adapter = object : FragmentStateAdapter(host) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}

/**
 * 竖向列表: 1 为单列, 大于 1 为等宽多列网格
 */
fun RecyclerView.vertical(spanCount: Int) {
    // A spanCount of 0 or below also gives a single-column linear list.
    layoutManager = if (spanCount > 1) GridLayoutManager(context, spanCount) else LinearLayoutManager(context)
}

/**
 * 列表间距(像素): horizontal = [左边, 列间, 右边], vertical = [顶部, 行间, 底部]; 各列宽度相等
 */
fun RecyclerView.space(horizontal: IntArray, vertical: IntArray) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // A view that is being removed or is not yet bound has no adapter position and gets no
            // offsets.
            if (position == RecyclerView.NO_POSITION) return
            // Layout managers other than a grid count as one column.
            val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val column = position % span
            val row = position / span
            // For example, 7 items in 3 columns sit in rows 0 to 2, so lastRow is 2.
            val lastRow = (state.itemCount - 1) / span
            // 每项分到的左右间距之和相同, 列宽才相等
            val share = (horizontal[0] + horizontal[2] + (span - 1) * horizontal[1]) / span
            // With horizontal [16, 8, 16] and 2 columns, share is 20. Column 0 gets left 16 and
            // right 4, and column 1 gets left 4 and right 16, so the gap between them is 4 + 4 =
            // 8.
            outRect.left = horizontal[0] + column * (horizontal[1] - share)
            outRect.right = share - outRect.left
            // Rows after the first get vertical[1] above them, and only the last row adds
            // vertical[2] below, so row gaps are never doubled.
            outRect.top = if (row == 0) vertical[0] else vertical[1]
            outRect.bottom = if (row == lastRow) vertical[2] else 0
        }
    })
}
