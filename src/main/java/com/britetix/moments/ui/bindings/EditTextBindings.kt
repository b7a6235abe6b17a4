/*
 * Binding adapters for text inputs that toggle a TextInputLayout error message, request focus, or
 * request focus and the soft keyboard after the view is posted.
 */
package com.britetix.moments.ui.bindings

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

object EditTextBindings {

    @BindingAdapter("inputError", "inputErrorText")
    @JvmStatic
    fun bindErrorText(input: TextInputLayout, errorVisible: Boolean, errorText: String) {
        if (errorVisible) {
            input.error = errorText
        } else {
            // Setting null clears the error text shown under the field.
            input.error = null
        }
    }

    @BindingAdapter("requestFocus")
    @JvmStatic
    fun requestFocus(view: EditText, requestFocus: Boolean) {
        if (requestFocus) {
            // Needed for requestFocus to succeed while the device is in touch mode.
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }
    }

    @BindingAdapter("showKeyboard")
    @JvmStatic
    fun bindFocus(editText: EditText, focus: Boolean) {
        // Posting defers focus and the keyboard request until after the current binding pass.
        editText.post {
            editText.showKeyboard()
        }
    }

    private fun EditText.showKeyboard() {
        this.requestFocus()
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
