/*
 * Backs one selectable row in a radio button list. Its selection lives in an ObservableBoolean
 * that the layout observes, and clicks go to a callback given by whoever creates the row.
 */
package com.britetix.moments.ui.headset.buttoncontrol

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil

data class RadioButtonListItemViewModel(
    val id: String = "",
    val icon: Drawable? = null,
    val text: String?,
    var selected: ObservableBoolean,
    val showInfoIcon: Boolean = false,
    val isSpotifyIcon: Boolean = false,
    val showAlexaSettings: Boolean = false,
    private val onItemClicked: (settingButtonClicked: Boolean) -> Unit
) {
    /**
     * Setting the observable notifies bound views, so the row redraws without the list being
     * rebuilt.
     */
    fun setRadioButton(isSelected: Boolean) {
        selected.set(isSelected)
    }

    fun onClicked(settingButtonClicked: Boolean) {
        onItemClicked.invoke(settingButtonClicked)
    }

    companion object : DiffUtil.ItemCallback<RadioButtonListItemViewModel>() {
        /**
         * Rows match by text alone, so rows with equal text, or with null text on both, count as
         * the same row. Their contents compare every constructor property, the callback included.
         */
        override fun areItemsTheSame(
            oldItem: RadioButtonListItemViewModel,
            newItem: RadioButtonListItemViewModel
        ): Boolean = oldItem.text == newItem.text

        override fun areContentsTheSame(
            oldItem: RadioButtonListItemViewModel,
            newItem: RadioButtonListItemViewModel
        ): Boolean = oldItem == newItem
    }
}
