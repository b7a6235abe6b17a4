/*
 * Describes a headset menu row. Its companion is the DiffUtil callback for lists of these rows.
 */
package com.britetix.moments.ui.home.devicepage

import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable

data class HeadsetMenuItemViewModel(
    val id: String = "",
    override var resourceId: Int,
    val title: String?,
    val description: String?,
    private val onItemClicked: () -> Unit,
    val loading: Boolean = false,
    val enabled: Boolean = true
) : Resourcable {

  fun onClicked() {
    onItemClicked.invoke()
  }

  companion object : DiffUtil.ItemCallback<HeadsetMenuItemViewModel>() {
    override fun areItemsTheSame(oldItem: HeadsetMenuItemViewModel, newItem: HeadsetMenuItemViewModel): Boolean {
      // Rows with equal titles, including two null titles, count as the same item even if their
      // ids differ.
      return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: HeadsetMenuItemViewModel, newItem: HeadsetMenuItemViewModel): Boolean {
      // Data-class equality includes the click lambda, so rebuilt rows holding new lambda
      // instances compare as changed.
      return oldItem == newItem
    }
  }
}
