/*
 * Binds the custom font and the checked state of a RadioButton.
 */
package com.britetix.moments.ui.bindings

import android.widget.RadioButton
import androidx.databinding.BindingAdapter
import com.britetix.moments.R
import com.britetix.moments.ui.util.getTypeFace

object RadioButtonBindings {
    @BindingAdapter(value = ["customFont"])
    @JvmStatic
    fun bindCustomFont(view: RadioButton, useCustomFont: Boolean) {
        // false leaves the current typeface unchanged; it does not restore a default.
        if (useCustomFont) {
            view.typeface = getTypeFace(R.font.gn_elliot_web_regular)
        }
    }

    @BindingAdapter(value = ["checked"])
    @JvmStatic
    fun bindChecked(view: RadioButton, isChecked: Boolean) {
        view.isChecked = isChecked
    }
}
