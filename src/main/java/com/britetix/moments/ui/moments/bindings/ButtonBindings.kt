/*
 * Binding adapters that style Buttons and TextViews from state values. bindFormState sets a
 * button's text from the current FormState, blanking it while loading or submitting, and then
 * applies that state's text color and background resources. bindTextStyle switches between a
 * regular and a bold font using an integer code. bindButtonStyle first resets the button to a
 * shared base look with applyButton, then adds the chosen ButtonStyle's background, colors and
 * size on top.
 */
package com.britetix.moments.ui.moments.bindings

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.moments.utils.getColor
import com.britetix.moments.ui.moments.utils.getDrawable
import com.britetix.moments.ui.moments.utils.getTypeFace
import com.britetix.moments.ui.productregistration.FormState
import android.widget.Button

object ButtonBindings {
    @BindingAdapter("formState")
    @JvmStatic
    fun bindFormState(button: Button, formState: FormState) =
        with(button) {
            // Loading and BeingSubmitted clear the text, and the other three handled states show
            // their own buttonText. Any other FormState keeps the current text.
            if (formState is FormState.Loading) {
                text = ""
            } else if (formState is FormState.BeingEdited) {
                text = formState.buttonText
            } else if (formState is FormState.ReadyToSubmit) {
                text = formState.buttonText
            } else if (formState is FormState.AlreadySubmitted) {
                text = formState.buttonText
            } else if (formState is FormState.BeingSubmitted) {
                text = ""
            }
            // The color and background are applied for every state, including states no branch
            // above matched.
            setTextColor(ContextCompat.getColor(context, formState.buttonTextColorRes))
            setBackgroundResource(formState.buttonBackgroundRes)
        }

    @BindingAdapter("textStyle")
    @JvmStatic
    fun bindTextStyle(textView: TextView, style: Int) =
        when (style) {
            // Codes other than 0 (regular) and 1 (bold) leave the typeface as it is.
            0 -> textView.setTypeface(getTypeFace(R.font.gn_elliot_web_regular))
            1 -> textView.setTypeface(getTypeFace(R.font.gn_elliot_web_bold))
            else -> {}
        }

    @BindingAdapter("buttonStyle")
    @JvmStatic
    fun bindButtonStyle(button: Button, buttonStyle: ButtonStyle?) {
        // A null style leaves the button untouched, so applyButton does not run either.
        buttonStyle ?: return
        // applyButton runs first because the text appearance it sets would otherwise replace the
        // color and typeface that each style sets below.
        button.applyButton()
        when (buttonStyle) {
            ButtonStyle.SOLID_PRIMARY -> {
                button.run {
                    applySolid()
                    background = getDrawable(R.drawable.button_solid_primary)
                    setTextColor(getColor(R.color.text_inverse))
                    typeface = getTypeFace(R.font.gn_elliot_web_bold)
                }
            }
            // SOLID_SECONDARY only gets applySolid's size and centering. It keeps the background
            // it already has and takes its color from the Text_Button appearance.
            ButtonStyle.SOLID_SECONDARY -> button.applySolid()
            ButtonStyle.OUTLINED_PRIMARY -> {
                button.background = getDrawable(R.drawable.button_outlined_primary)
                button.setTextColor(getColor(R.color.britetix_yellow))
            }
            ButtonStyle.OUTLINED_SECONDARY -> {
                button.background = getDrawable(R.drawable.button_outlined_secondary)
                button.setTextColor(getColor(R.color.text_default))
            }
            ButtonStyle.OUTLINED_DISABLED -> TODO()
            ButtonStyle.GONE -> {
                // The button is hidden, but applyButton has still run, so its base styling is in
                // place if it is shown again.
                button.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun Button.applySolid() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        gravity = Gravity.CENTER
    }

    private fun Button.applyButton() {
        // Clearing the state list animator removes the default elevation change on press.
        stateListAnimator = null
        isAllCaps = false
        TextViewCompat.setTextAppearance(this, R.style.Text_Button)
    }
}
