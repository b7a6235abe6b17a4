package com.britetix.moments.ui.home.discoverpage

import androidx.recyclerview.widget.DiffUtil

abstract class DiscoverItemViewModel {
    /**
     * The companion is the DiffUtil callback, so DiscoverItemViewModel itself can be passed where
     * one is expected.
     */
    companion object : DiffUtil.ItemCallback<DiscoverItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: DiscoverItemViewModel,
            newItem: DiscoverItemViewModel
        ): Boolean {
            // Items match by itemId alone.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: DiscoverItemViewModel,
            newItem: DiscoverItemViewModel
        ): Boolean {
            // A view model's content is fixed when it is built, so only the same instance is
            // unchanged
            return oldItem == newItem
        }
    }

    abstract val itemId: String
    abstract val priority: Int
}
