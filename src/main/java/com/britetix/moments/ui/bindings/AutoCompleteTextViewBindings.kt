/*
 * Adds the android:adapter attribute for AutoCompleteTextView so a layout can supply its
 * suggestion list.
 */
package com.britetix.moments.ui.bindings

import android.widget.AutoCompleteTextView
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.productregistration.CountryDropDownAdapter

/**
 * Binds country drop down adapter
 */
object AutoCompleteTextViewBindings {
    @JvmStatic
    @BindingAdapter("android:adapter")
    fun bindAdapter(autoCompleteTextView: AutoCompleteTextView, adapter: CountryDropDownAdapter) {
        autoCompleteTextView.setAdapter(adapter)
    }
}
