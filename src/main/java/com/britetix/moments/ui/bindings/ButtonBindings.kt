/*
 * Binding adapters that style Buttons and TextViews from layout attributes. bindButtonStyle first
 * resets every non-null style to a shared base look and then applies a drawable, text colour and,
 * for solid styles, font settings. Separate adapters start a fade-in animation, pick a typeface
 * from an integer code, and set a button's text, colour and background from a product-registration
 * FormState.
 */
package com.britetix.moments.ui.bindings

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.ButtonStyle
import com.britetix.moments.ui.productregistration.FormState
import com.britetix.moments.ui.util.getColor
import com.britetix.moments.ui.util.getDrawable
import com.britetix.moments.ui.util.getTypeFace
import androidx.core.widget.TextViewCompat

/**
 * Binds button to appropriate attributes
 */
object ButtonBindings {
    @JvmStatic
    @BindingAdapter("application:buttonStyle")
    fun bindButtonStyle(button: Button, buttonStyle: ButtonStyle?) {
        // A null style leaves the button untouched.
        buttonStyle?.apply {
            // The base text appearance is applied first, so the text colour, typeface and size set
            // in each branch override it.
            button.applyButton()
            when (buttonStyle) {
                ButtonStyle.SOLID_PRIMARY -> {
                    // Only solid styles force 15sp centred text; outlined styles keep the size
                    // from the base appearance.
                    button.applySolid()
                    button.background =
                        getDrawable(R.drawable.button_solid_primary, button.context)
                    button.setTextColor(getColor(R.color.text_inverse, button.context))
                    button.typeface = getTypeFace(R.font.gn_elliot_web_bold)
                }

                ButtonStyle.SOLID_SECONDARY -> {
                    button.applySolid()
                    button.background =
                        getDrawable(R.drawable.button_solid_secondary, button.context)
                    button.setTextColor(getColor(R.color.britetix_yellow, button.context))
                    button.typeface = getTypeFace(R.font.gn_elliot_web_bold)
                }

                ButtonStyle.SOLID_BLACK -> {
                    button.applySolid()
                    button.background =
                        getDrawable(R.drawable.button_solid_black, button.context)
                    button.setTextColor(getColor(R.color.text_grey, button.context))
                    button.typeface = getTypeFace(R.font.gn_elliot_web_bold)
                }
                // A disabled solid button gets only the base reset, with no drawable or colour
                // change.
                ButtonStyle.SOLID_DISABLED -> {}

                ButtonStyle.OUTLINED_PRIMARY -> {
                    button.background =
                        getDrawable(R.drawable.button_outlined_primary, button.context)
                    button.setTextColor(getColor(R.color.britetix_yellow, button.context))
                }

                ButtonStyle.OUTLINED_SECONDARY -> {
                    button.background =
                        getDrawable(R.drawable.button_outlined_secondary, button.context)
                    button.setTextColor(getColor(R.color.text_default, button.context))
                }

                ButtonStyle.OUTLINED_DISABLED -> {
                    button.background =
                        getDrawable(R.drawable.button_outlined_disabled, button.context)
                    button.setTextColor(getColor(R.color.text_disabled, button.context))
                }
                ButtonStyle.OUTLINED_PRIMARY_DISABLED -> {
                    button.background =
                        getDrawable(R.drawable.button_outlined_primary_disabled, button.context)
                    button.setTextColor(getColor(R.color.text_grey, button.context))
                }
                ButtonStyle.GONE -> {
                    // No branch sets the button back to VISIBLE, so after GONE a later style
                    // change does not show it again.
                    button.visibility = View.GONE
                }
            }
        }
    }

    private fun Button.applyButton() {
        // Clearing the animator removes the default elevation change on press.
        stateListAnimator = null
        isAllCaps = false
        // The Text_Button appearance resets size, colour and font before the branch-specific
        // values are applied.
        TextViewCompat.setTextAppearance(this, R.style.Text_Button)
    }

    private fun Button.applySolid() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        gravity = Gravity.CENTER
    }

    @JvmStatic
    @BindingAdapter("application:showFadeInImageViewImage")
    fun bindShowFadeInImageViewImage(
        buttonn: Button,
        show: Boolean,
    ) {
        // False does nothing, and an animation that is already running is not cancelled.
        if (show) {
            val fadeAnimation =
                AnimationUtils.loadAnimation(buttonn.context, R.anim.mysound_end_screen_fade_in)
            buttonn.startAnimation(fadeAnimation)
        }
    }

    @JvmStatic
    @BindingAdapter("application:textStyle")
    fun bindTextStyle(
        textView: TextView,
        style: Int,
    ) {
        // Only codes 0 and 1 are handled; any other value leaves the typeface unchanged.
        when (style) {
            0 -> {
                // Regular
                textView.typeface = getTypeFace(R.font.gn_elliot_web_regular)
            }
            1 -> {
                // Bold
                textView.typeface = getTypeFace(R.font.gn_elliot_web_bold)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("formState")
    fun bindFormState(button: Button, formState: FormState) {
        // Loading and BeingSubmitted clear the text; the other states show the state's own
        // buttonText.
        when (formState) {
            is FormState.Loading -> {
                button.text = ""
            }
            is FormState.BeingEdited -> {
                button.text = formState.buttonText
            }
            is FormState.BeingSubmitted -> {
                button.text = ""
            }
            is FormState.ReadyToSubmit -> {
                button.text = formState.buttonText
            }
            is FormState.AlreadySubmitted -> {
                button.text = formState.buttonText
            }
        }
        // Colour and background come from the state for every case and are applied after the text.
        button.setTextColor(getColor(formState.buttonTextColorRes, button.context))
        button.setBackgroundResource(formState.buttonBackgroundRes)
    }
}
