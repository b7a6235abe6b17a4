/*
 * Base class for discover list items. Its companion also serves as the DiffObservableList
 * callback, which matches items by itemId.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

abstract class DiscoverItemViewModel {
    abstract val itemId: String
    abstract val priority: Int
    abstract val shouldWiggle: Boolean

    companion object : DiffObservableList.Callback<DiscoverItemViewModel> {
        override fun areItemsTheSame(
            oldItem: DiscoverItemViewModel?,
            newItem: DiscoverItemViewModel?
        ) = oldItem?.itemId == newItem?.itemId

        /**
         * This always returns true, so items whose ids match are never treated as having changed
         * content.
         */
        override fun areContentsTheSame(
            oldItem: DiscoverItemViewModel?,
            newItem: DiscoverItemViewModel?
        ) = true
    }
}
