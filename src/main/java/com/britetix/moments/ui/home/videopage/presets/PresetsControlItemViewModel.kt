/*
 * Wraps one preset item for a list row. It supplies a fallback icon and an empty name when the
 * item has none, keeps an observable selection flag, and hands row clicks to the callback its
 * owner supplied.
 */
package com.britetix.moments.ui.home.videopage.presets

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.ui.util.getDrawable

data class PresetsControlItemViewModel(
    val index: Int,
    val item: PresetsControlItem,
    private val onItemClicked: (PresetsControlItemViewModel) -> Unit
) {

    val presetIcon = item.icon ?: getDrawable(R.drawable.android_app_notification_fw)

    val presetName = item.name ?: ""

    val selected = ObservableBoolean()

    fun isSelected(): Boolean = selected.get()

    fun setSelected(selected: Boolean) {
        this.selected.set(selected)
    }

    fun onClicked() {
        onItemClicked.invoke(this)
    }

    /**
     * Rows match by preset id. Contents compare by data-class equality, which covers only index,
     * item (a plain class, so compared by reference) and the click callback, and never the
     * selection flag.
     */
    companion object : DiffUtil.ItemCallback<PresetsControlItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: PresetsControlItemViewModel,
            newItem: PresetsControlItemViewModel
        ): Boolean = oldItem.item.id == newItem.item.id

        override fun areContentsTheSame(
            oldItem: PresetsControlItemViewModel,
            newItem: PresetsControlItemViewModel
        ): Boolean = oldItem == newItem
    }
}
