/*
 * Holds one selectable soundscape row, handing its name and click handler to GenericItemViewModel.
 * Its companion is the DiffUtil callback: any two rows of this type count as the same item, and
 * only a change of name or current selection makes a row redraw.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundscape.items

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.ui.home.GenericItemViewModel
import com.britetix.moments.ui.util.safeLet

data class SoundscapeSelectionItemViewModel(
    val soundScapeName: String,
    val onClick: () -> Unit = {},
    val id: String,
    val selected: ObservableBoolean,
) : GenericItemViewModel(text = soundScapeName, onClicked = onClick) {
    // Accepts Any so that a list holding mixed row types can use it.
    companion object : DiffUtil.ItemCallback<Any>() {

        private fun areSameContent(
            oldItem: SoundscapeSelectionItemViewModel,
            newItem: SoundscapeSelectionItemViewModel,
        ) = oldItem.soundScapeName == newItem.soundScapeName && oldItem.selected.get() == newItem.selected.get()

        /**
         * Only the type is compared, so id plays no part in matching rows.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem is SoundscapeSelectionItemViewModel && newItem is SoundscapeSelectionItemViewModel

        /**
         * Rows of another type fail the safe casts, and if safeLet gives null the answer is false.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            safeLet(
                oldItem as? SoundscapeSelectionItemViewModel, newItem as? SoundscapeSelectionItemViewModel,
            ) { oldModel, newModel ->
                areSameContent(oldModel, newModel)
            } ?: false
    }
}
