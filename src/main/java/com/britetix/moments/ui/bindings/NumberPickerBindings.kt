/*
 * Binds the range, value, wheel wrapping and selection callback of a NumberPicker.
 */
package com.britetix.moments.ui.bindings

import android.widget.NumberPicker
import androidx.databinding.BindingAdapter

object NumberPickerBindings {
    @BindingAdapter(value = ["maxValue", "minValue", "value"], requireAll = true)
    @JvmStatic
    fun bindValues(view: NumberPicker, maxValue: Int, minValue: Int, value: Int) {
        // The range is set before the value, so the new value is checked against the new bounds.
        // NumberPicker clamps a value outside the range: with min 0 and max 10, a value of 15
        // shows as 10.
        view.maxValue = maxValue
        view.minValue = minValue
        view.value = value
    }

    @BindingAdapter(value = ["wrap"], requireAll = false)
    @JvmStatic
    fun bindValues(view: NumberPicker, wrap: Boolean) {
        // wrapSelectorWheel controls whether scrolling past the maximum continues at the minimum
        // and the other way round.
        view.wrapSelectorWheel = wrap
    }

    @BindingAdapter(value = ["valueSelected"], requireAll = false)
    @JvmStatic
    fun bindOnValueSelected(view: NumberPicker, onValueSelected: (Int) -> Unit) {
        view.setOnValueChangedListener { picker, oldVal, newVal ->
            handleValueChanged(onValueSelected, picker, oldVal, newVal)
        }
    }

    /**
     * Only the new value is forwarded; the picker and the old value are dropped.
     */
    private fun handleValueChanged(onValueSelected: (Int) -> Unit, picker: NumberPicker?, oldVal: Int, newVal: Int) {
        onValueSelected.invoke(newVal)
    }
}
