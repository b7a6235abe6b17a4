/*
 * Binding adapters that attach an item decoration and an ItemTouchHelper to a RecyclerView.
 */
package com.britetix.moments.ui.moments.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic

object RecyclerViewBindings {

    /**
     * addItemDecoration appends to the RecyclerView's decoration list, so each call adds another
     * decoration alongside any already present.
     */
    @BindingAdapter("decorator")
    @JvmStatic
    fun bindDecorator(recyclerView: RecyclerView, decor: RecyclerView.ItemDecoration) =
        recyclerView.addItemDecoration(decor)

    @BindingAdapter("itemTouchHelper")
    @JvmStatic
    fun bindItemTouchHelper(recyclerView: RecyclerView, itemTouchHelper: ItemTouchHelper) =
        itemTouchHelper.attachToRecyclerView(recyclerView)
}
