/*
 * Base for list screens: it builds an adapter whose item binding class comes from the subclass's
 * type arguments and puts it in a RecyclerLayout over the page root. Filling each row is left to
 * updateItem.
 */
package com.pelmebex.shortplay.ui.fragment.base

import androidx.viewbinding.ViewBinding
import com.google.gson.JsonElement
import com.pelmebex.alib.sadapter.SSimpleAdapter
import com.pelmebex.alib.ui.fragment.HostBindingFragment
import com.pelmebex.alib.utils.ViewBindingUtils
import com.pelmebex.shortplay.ui.widget.RecyclerLayout

abstract class BindingListFragment<VB:ViewBinding,LVB:ViewBinding> : HostBindingFragment<VB>()
{
    protected lateinit var mAdapter: SSimpleAdapter<LVB>
    protected lateinit var mLayout: RecyclerLayout

    override fun onInit()
    {
        super.onInit()

        // Index 1 selects the second type argument, LVB, as the item binding class.
        val clazz = ViewBindingUtils.getClassVB(javaClass, 1)
        mAdapter = SSimpleAdapter(clazz) { vb, entity, position ->
            updateItem(vb, entity, position)
        }

        mLayout = RecyclerLayout(mBinding.root, mAdapter, false)
    }

    abstract fun updateItem(vb: LVB, entity: JsonElement, position: Int)
}
