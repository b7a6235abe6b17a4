/*
 * Spinner adapters: one reports the adapter item at each newly selected position to a callback,
 * the other selects the first adapter item equal to a bound value.
 */
package com.britetix.moments.ui.bindings

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.BindingAdapter

object SpinnerBindings {

    @JvmStatic
    @BindingAdapter("onValueSelected")
    fun Spinner.bindOnValueSelected(onValueSelected: (Any) -> Unit) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // Hands over the adapter's item rather than the position; a null parent, adapter
                // or item skips the callback.
                parent?.adapter?.getItem(position)?.also { selectedValue ->
                    onValueSelected.invoke(selectedValue)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
    }

    @JvmStatic
    @BindingAdapter("selectedItem")
    fun Spinner.bindSelectedItem(item: Any) {
        val numberOfItems = adapter.count
        for (spinnerItemIndex in 0 until numberOfItems) {
            val spinnerItem = adapter.getItem(spinnerItemIndex)
            // Compared with equals; when nothing matches, the current selection stays unchanged.
            if (spinnerItem == item) {
                this.setSelection(spinnerItemIndex)
                break
            }
        }
    }
}
