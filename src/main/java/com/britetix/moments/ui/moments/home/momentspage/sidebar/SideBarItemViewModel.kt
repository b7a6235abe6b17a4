/*
 * Wraps a SideBarItem with its index and an observable selected flag. A click passes this instance
 * to the owner's callback, which can then change selection through setSelected.
 */
package com.britetix.moments.ui.moments.home.momentspage.sidebar

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableBoolean

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.getDrawable

data class SideBarItemViewModel(val index: Int, val item: SideBarItem, private val onItemClicked: (SideBarItemViewModel) -> Unit) {
    /**
     * A null item icon falls back to the default notification drawable.
     */
    @SuppressLint
    val momentIcon = item.icon ?: getDrawable(R.drawable.android_app_notification_fw)
    /**
     * Declared in the body, so it is excluded from data class equality and copy.
     */
    val selected = ObservableBoolean()

    fun isSelected() = selected.get()

    fun setSelected(selected: Boolean) {
        this.selected.set(selected)
    }

    fun onClicked(view: View) {
        onItemClicked.invoke(this)
    }
}
