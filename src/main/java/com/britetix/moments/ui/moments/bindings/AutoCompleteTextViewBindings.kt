/*
 * Lets layouts attach a CountryDropDownAdapter to an AutoCompleteTextView through the "adapter"
 * binding attribute by passing it to setAdapter.
 */
package com.britetix.moments.ui.moments.bindings

import android.widget.AutoCompleteTextView
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.productregistration.CountryDropDownAdapter

object AutoCompleteTextViewBindings {
    @BindingAdapter("adapter")
    @JvmStatic
    fun bindAdapter(autoCompleteTextView: AutoCompleteTextView, adapter: CountryDropDownAdapter) =
        autoCompleteTextView.setAdapter(adapter)
}
