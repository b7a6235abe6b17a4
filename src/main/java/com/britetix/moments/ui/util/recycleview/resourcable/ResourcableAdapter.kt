/*
 * Binds each row exactly as the parent adapter does, then sets the row's root view id to the
 * item's resourceId when the item implements Resourcable. A recycled view bound to any other item
 * keeps whatever id it already had.
 */
package com.britetix.moments.ui.util.recycleview.resourcable

import androidx.databinding.ViewDataBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class ResourcableAdapter<T : Any> : BindingRecyclerViewAdapter<T>() {

    override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        if (item is Resourcable) {
            binding.root.id = item.resourceId
        }
    }
}
