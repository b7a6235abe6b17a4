/*
 * Holds one page of radio button rows and its information text for a data-bound list. The rows are
 * copied into an observable list that the binding adapter watches.
 */
package com.britetix.moments.ui.headset.buttoncontrol

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

data class PageViewListItemViewModel(
    val item: List<RadioButtonListItemViewModel>,
    var informationText: String
) {
    // 4 is the data-binding variable id the item layout binds each entry to
    val itemBinding: ItemBinding<RadioButtonListItemViewModel> =
        ItemBinding.of(4, R.layout.item_generic_radio_button)
    val items: ObservableArrayList<RadioButtonListItemViewModel> = ObservableArrayList()

    /**
     * Rows are copied only once, at construction. The data-class equality uses only item and
     * informationText and leaves items out.
     */
    init {
        item.forEach {
            items.add(it)
        }
    }

    /**
     * Two pages count as the same when their information text matches; their contents are then
     * compared through data-class equality.
     */
    companion object : DiffUtil.ItemCallback<PageViewListItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: PageViewListItemViewModel,
            newItem: PageViewListItemViewModel
        ): Boolean = oldItem.informationText == newItem.informationText

        override fun areContentsTheSame(
            oldItem: PageViewListItemViewModel,
            newItem: PageViewListItemViewModel
        ): Boolean = oldItem == newItem
    }
}
