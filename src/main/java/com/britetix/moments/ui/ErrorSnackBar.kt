/*
 * Wraps one Material Snackbar, created at construction with an empty message, and edits its
 * built-in text and action views in place. The public setters return the same instance, so calls
 * can be chained before show(). showError and showMessage fill the text from string resources and
 * show the bar at once. setAction makes the action button visible and dismisses the bar after its
 * listener runs.
 */
package com.britetix.moments.ui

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

class ErrorSnackBar(
    rootLayout: ViewGroup,
    duration: Int,
) : ErrorView {

    /**
     * Created once; every setter edits this same Snackbar, so settings made before one show()
     * still apply to each later show.
     */
    private val snackbar = Snackbar.make(rootLayout, "", duration)

    fun setText(text: CharSequence): ErrorSnackBar {
        // The !! throws if the Snackbar view has no snackbar_text child.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.apply { this.text = text }
        return this
    }

    private fun setText(
        @StringRes
        textResId: Int,
    ): ErrorSnackBar {
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.apply {
            this.text = context.getString(
                textResId
            )
        }
        return this
    }

    private fun setActionText(
        @StringRes
        actionTextResId: Int,
    ) {
        snackbar.view.findViewById<Button>(R.id.snackbar_action)!!.apply {
            this.text = context.getString(
                actionTextResId
            )
        }
    }

    fun setAction(listener: () -> Unit): ErrorSnackBar {
        with(snackbar.view.findViewById<Button>(R.id.snackbar_action)!!) {
            visibility = View.VISIBLE
            // The listener runs first and the bar is dismissed after it, so each tap closes it.
            setOnClickListener {
                listener.invoke()
                snackbar.dismiss()
            }
        }
        return this
    }

    fun setBackgroundColor(
        @ColorRes
        colorResId: Int,
    ): ErrorSnackBar {
        snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, colorResId))
        return this
    }

    fun setTextsColor(
        @ColorRes
        colorResId: Int,
    ): ErrorSnackBar {
        val color = ContextCompat.getColor(snackbar.context, colorResId)
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.setTextColor(color)
        // The action button gets the same color as the message.
        snackbar.view.findViewById<Button>(R.id.snackbar_action)!!.setTextColor(color)
        return this
    }

    /**
     * Sets only the action's label; the button's visibility and click listener come from
     * setAction.
     */
    override fun showError(message: Int, action: Int) {
        setText(message)
        setActionText(action)
        show()
    }

    fun showMessage(@StringRes message: Int) {
        setText(message)
        show()
    }

    fun show() {
        snackbar.show()
    }

    override fun removeError() {
        snackbar.dismiss()
    }
}
