/*
 * Wraps a moment control item for a list row, with observable selected and relieved flags and a
 * click that passes this row to the owner's callback. The companion compares rows for DiffUtil.
 */
package com.britetix.moments.ui.home.momentspage.momentcontrol

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.ui.util.getDrawable

data class MomentControlItemViewModel(
    val index: Int,
    val item: MomentControlItem,
    private val onItemClicked: ((MomentControlItemViewModel) -> Unit)
) {
    val momentName = item.name ?: ""
    @SuppressLint("DiscouragedApi")
    private val momentIcon: Drawable? = item.icon ?: getDrawable(R.drawable.android_app_notification_fw)
    val selected = ObservableBoolean()
    val relieved = ObservableBoolean()

    fun getMomentIcon(): Drawable? = momentIcon
    fun isSelected() = selected.get()

    fun onClicked() {
        onItemClicked(this)
    }

    fun setSelected(selected: Boolean) {
        this.selected.set(selected)
    }

    fun setRelieved(relieved: Boolean) {
        this.relieved.set(relieved)
    }

    companion object : DiffUtil.ItemCallback<MomentControlItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: MomentControlItemViewModel,
            newItem: MomentControlItemViewModel
        ): Boolean {
            return oldItem.item.id == newItem.item.id
        }

        override fun areContentsTheSame(
            oldItem: MomentControlItemViewModel,
            newItem: MomentControlItemViewModel
        ): Boolean {
            // Data-class equality covers only index, item and the callback. The item is compared
            // by reference, and the selected and relieved flags are ignored.
            return oldItem == newItem
        }
    }
}
