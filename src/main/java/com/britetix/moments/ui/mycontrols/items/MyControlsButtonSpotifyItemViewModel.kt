/*
 * Forwards row clicks to a callback; its companion serves as a DiffUtil callback for list items of
 * any type.
 */
package com.britetix.moments.ui.mycontrols.items

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class MyControlsButtonSpotifyItemViewModel(
    val onItemClicked: () -> Unit,
) {
    fun onClicked() {
        onItemClicked.invoke()
    }

    companion object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any,
        ): Boolean {
            // True when newItem's class equals or extends oldItem's, so rows of one type match
            // whatever their contents.
            return oldItem.javaClass.isAssignableFrom(newItem.javaClass)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
