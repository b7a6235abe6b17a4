/*
 * Combines several DiffUtil item callbacks into one, so that a single diff list can hold items of
 * different types. Each comparison asks the registered callbacks in list order and reports a match
 * as soon as any one of them returns true.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundscape

import androidx.recyclerview.widget.DiffUtil

class MultiItemDiffCallback<T : Any>(
    private val itemCallbacks: MutableList<DiffUtil.ItemCallback<T>> = mutableListOf(),
) : DiffUtil.ItemCallback<T>() {

    fun addCallback(callback: DiffUtil.ItemCallback<T>) {
        itemCallbacks += callback
    }

    fun removeCallback(callback: DiffUtil.ItemCallback<T>) {
        itemCallbacks -= callback
    }

    /**
     * The comparison is false only when no callback matches, and also when the list is empty.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        val callbackThatCanHandle = itemCallbacks
            .firstOrNull { it.areItemsTheSame(oldItem, newItem) }

        return callbackThatCanHandle != null
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        val callbackThatCanHandle = itemCallbacks
            .firstOrNull { it.areContentsTheSame(oldItem, newItem) }

        return callbackThatCanHandle != null
    }
}
