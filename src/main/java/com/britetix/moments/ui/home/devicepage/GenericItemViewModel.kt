/*
 * Row view model for the device page, bound through Resourcable and diffed by its companion
 * DiffUtil callback.
 */
package com.britetix.moments.ui.home.devicepage

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable

data class GenericItemViewModel(
    val id: String = "",
    override var resourceId: Int = -1,
    val icon: Drawable? = null,
    val text: String?,
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val bigIcon: Boolean = false,
    val navigationHidden: Boolean = false,
    private val onItemClicked: (() -> Unit)
) : Resourcable {

    fun onClicked() {
        // Clicks on a disabled row are dropped.
        if (enabled) {
            onItemClicked()
        }
    }

    companion object : DiffUtil.ItemCallback<GenericItemViewModel>() {
        /**
         * Rows are matched by text alone, so two rows with equal text count as the same item.
         */
        override fun areItemsTheSame(oldItem: GenericItemViewModel, newItem: GenericItemViewModel): Boolean =
            oldItem.text == newItem.text

        /**
         * Data-class equality includes the click lambda, so a row rebuilt with a new lambda
         * reports changed contents.
         */
        override fun areContentsTheSame(oldItem: GenericItemViewModel, newItem: GenericItemViewModel): Boolean =
            oldItem == newItem
    }
}
