/*
 * Shows a single-column task list that loads once in onInit from a task_list endpoint on the
 * loopback address. Items come from the response's data array and are passed to updateItem for
 * each row.
 */
package com.pelmebex.shortplay.ui.fragment

import com.google.gson.JsonElement
import com.pelmebex.alib.kotlin.get
import com.pelmebex.alib.kotlin.toList
import com.pelmebex.alib.kotlin.vertical
import com.pelmebex.shortplay.databinding.MgLayoutTaskBinding
import com.pelmebex.shortplay.databinding.MgLviTaskBinding
import com.pelmebex.shortplay.ui.fragment.base.BindingListFragment

class TaskFragment : BindingListFragment<MgLayoutTaskBinding, MgLviTaskBinding>() {

    override fun onInit() {
        super.onInit()
        mLayout.mRecyclerView.vertical(1)
        mLayout.setOnlyOnePage(false)
        mLayout.mJsonConvertCallback = {
            it["data"].toList()
        }
        mLayout.mUrl = "http://127.0.0.1:12345/mgsp/home/task_list"
        // The callback and URL are set before this call so that the one load uses them.
        mLayout.loadData()
    }

    override fun updateItem(
        vb: MgLviTaskBinding,
        entity: JsonElement,
        position: Int
    ) {

    }
}
