/*
 * Wraps a single Material Snackbar, created with an empty message, and fills in its built-in text
 * and action views before it is shown. The builder-style setters return this so calls can be
 * chained, while showError and showMessage set the text and show in one call. setAction makes the
 * action button visible and dismisses the snackbar after running the listener.
 */
package com.britetix.moments.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.britetix.moments.R
import com.britetix.moments.util.ErrorView

/**
 * Error snackbar which displays message and action to correct/ try again.
 * After user has clicked on the "try again" the snackbar is closed.
 */
class ErrorSnackBar(rootLayout: ViewGroup, duration: Int) : ErrorView {
    /**
     * Created once, so every setter edits this same view, and text, colours and action remain in
     * place across repeated show calls.
     */
    private val snackbar: Snackbar = Snackbar.make(rootLayout, "", duration)

    private fun setActionText(@StringRes actionTextResId: Int) {
        // Each lookup uses !!, which throws if the Snackbar layout has no view with that ID.
        val action = snackbar.view.findViewById<Button>(R.id.snackbar_action)!!
        action.text = action.context.getString(actionTextResId)
    }

    private fun setText(@StringRes textResId: Int): ErrorSnackBar {
        val text = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
        text.text = text.context.getString(textResId)
        return this
    }

    override fun removeError() {
        snackbar?.dismiss()
    }

    fun setAction(listener: () -> Unit): ErrorSnackBar {
        // In this class, the action button is made visible only here; showError sets only its
        // text.
        snackbar.view.findViewById<Button>(R.id.snackbar_action)!!.let { button ->
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                listener()
                // Dismisses after the listener has returned, so the listener runs while the
                // snackbar is still shown.
                snackbar.dismiss()
            }
        }
        return this
    }

    fun setBackgroundColor(@ColorRes colorResId: Int): ErrorSnackBar {
        val color = ContextCompat.getColor(snackbar.context, colorResId)
        snackbar.view.setBackgroundColor(color)
        return this
    }

    fun setTextsColor(@ColorRes colorResId: Int): ErrorSnackBar {
        val color = ContextCompat.getColor(snackbar.context, colorResId)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.setTextColor(color)
        snackbar.view.findViewById<Button>(R.id.snackbar_action)!!.setTextColor(color)
        return this
    }

    fun show() {
        snackbar.show()
    }

    override fun showError(@StringRes message: Int, @StringRes actionText: Int) {
        setText(message)
        setActionText(actionText)
        snackbar.show()
    }

    /**
     * Any action text and listener set earlier stay in place.
     */
    fun showMessage(@StringRes message: Int) {
        setText(message)
        snackbar.show()
    }

    /**
     * Sets the text with String instead of String resource ID.
     */
    fun setText(text: CharSequence): ErrorSnackBar {
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.text = text
        return this
    }
}
