/*
 * Data binding adapters that attach touch helpers, decorations and item animators to a
 * RecyclerView and scroll it to a position.
 */
package com.britetix.moments.ui.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerViewBindings {

    @BindingAdapter("itemTouchHelper")
    @JvmStatic
    fun bindItemTouchHelper(recyclerView: RecyclerView, itemTouchHelper: ItemTouchHelper) {
        // attachToRecyclerView detaches the helper from any RecyclerView it was attached to
        // before.
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    @BindingAdapter("decorator")
    @JvmStatic
    fun bindDecorator(recyclerView: RecyclerView, decor: RecyclerView.ItemDecoration) {
        // Each call adds another decoration; nothing here removes one added earlier.
        recyclerView.addItemDecoration(decor)
    }

    @BindingAdapter("scrollToPosition")
    @JvmStatic
    fun bindScrollToPosition(recyclerView: RecyclerView, position: Int) {
        // Jumps to the position without animation.
        recyclerView.scrollToPosition(position)
    }

    /**
     * Requires the current item animator to be a SimpleItemAnimator; otherwise the cast throws
     * ClassCastException.
     */
    @BindingAdapter("supportChangeAnimations")
    @JvmStatic
    fun bindChangeAnimations(recyclerView: RecyclerView, supported: Boolean = false) {
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = supported
    }

    /**
     * Replaces the item animator; passing null turns item animations off.
     */
    @BindingAdapter("itemAnimator")
    @JvmStatic
    fun bindDecorator(recyclerView: RecyclerView, animator: RecyclerView.ItemAnimator?) {
        recyclerView.itemAnimator = animator
    }
}
