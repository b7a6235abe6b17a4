/*
 * Immutable list-row model whose click handler runs only while the row is enabled. Its companion
 * object is the diff callback: rows are matched by text, and their contents are compared with
 * data-class equality.
 */
package com.britetix.moments.ui.moments.home.devicepage

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

data class GenericItemViewModel(
    val id: String = "",
    val icon: Drawable? = null,
    val text: String?,
    val enabled: Boolean = true,
    val highlighted: ObservableBoolean = ObservableBoolean(false),
    val loading: Boolean = false,
    val navigationHidden: Boolean = false,
    private val onItemClicked: () -> Unit
) {

    fun onClicked(view: View) {
        if (enabled) {
            onItemClicked()
        }
    }

    companion object : DiffObservableList.Callback<GenericItemViewModel> {
        /**
         * Rows with equal text count as the same item even if their ids differ, and so do two rows
         * whose text is null.
         */
        override fun areItemsTheSame(
            oldItem: GenericItemViewModel?,
            newItem: GenericItemViewModel?
        ) = oldItem?.text == newItem?.text

        override fun areContentsTheSame(
            oldItem: GenericItemViewModel?,
            newItem: GenericItemViewModel?
        ) = oldItem == newItem
    }
}
