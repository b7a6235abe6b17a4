/*
 * Applies the regular custom font to a RadioButton when the bound flag is true; false leaves the
 * current typeface untouched rather than resetting it.
 */
package com.britetix.moments.ui.moments.bindings

import android.widget.RadioButton

import androidx.databinding.BindingAdapter

import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.getTypeFace

import kotlin.jvm.JvmStatic

object RadioButtonBindings {
    @BindingAdapter("customFont")
    @JvmStatic
    fun bindCustomFont(view: RadioButton, useCustomFont: Boolean) {
        if(useCustomFont){
            view.typeface = getTypeFace(R.font.gn_elliot_web_regular)
        }
    }

}
