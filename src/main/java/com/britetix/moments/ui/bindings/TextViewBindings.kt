/*
 * Data-binding adapters for TextView and TextInputEditText that set text from a StringWrapper, a
 * string resource, a frequency in hertz or a duration in milliseconds, and set visibility, alpha,
 * typeface, fade-ins, link handling and length limits. Adapters sharing "pwv_text" are told apart
 * by the bound value's type.
 */
package com.britetix.moments.ui.bindings

import android.content.Context
import android.text.InputFilter
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getTypeFace
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TextViewBindings {

    /**
     * Created once with the object and reused by every StringWrapper bind.
     */
    private val resourceProvider = ResourceProvider()

    @JvmStatic
    @BindingAdapter("pwv_text")
    fun TextView.bindText(stringWrapper: StringWrapper?) {
        // A null wrapper leaves the current text in place.
        stringWrapper?.get(resourceProvider)?.let { this.text = it }
    }

    @JvmStatic
    @BindingAdapter("pwv_text")
    fun TextView.bindText(textResId: Int) {
        // Zero means no resource, so the existing text is kept instead of passing an invalid id to
        // setText.
        if (textResId != 0) {
            this.setText(textResId)
        }
    }

    @JvmStatic
    @BindingAdapter("pwv_visible")
    fun TextView.bindVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("pwv_bind_alpha")
    fun TextView.bindAlpha(shouldSetAlpha: Boolean) {
        if (shouldSetAlpha) {
            this.alpha = 0.4f
        } else {
            this.alpha = 1f
        }
    }

    /**
     * Scales hz to the largest unit its absolute value reaches (GHz, MHz, kHz, Hz), formats two
     * decimals in the default locale, trims trailing zeros, then fills the matching unit string.
     * Example: 1500 gives "1.50", trimmed to "1.5", for equalizer_values_khz; 440 gives "440.00",
     * trimmed to "440".
     */
    private fun formatHZ(context: Context, hz: Long): String {
        val mhz = 1000000
        val ghz = 1000000000
        val absvalue = abs(hz)
        var freqvalue = when {
            absvalue >= ghz -> String.format(Locale.getDefault(), "%.2f", hz * 1e-9f)
            absvalue >= mhz -> String.format(Locale.getDefault(), "%.2f", hz * 1e-6f)
            absvalue >= 1000 -> String.format(Locale.getDefault(), "%.2f", hz * 0.001f)
            else -> String.format(Locale.getDefault(), "%.2f", hz * 1f)
        }
        // Strip trailing zeros and a dangling decimal separator
        if (freqvalue.matches("^.*[\\D].*".toRegex())) {
            // The test passes whenever the text holds any non-digit, such as the decimal
            // separator, so zeros are removed first and then the separator left dangling.
            freqvalue = freqvalue.replace("0*$".toRegex(), "")
            freqvalue = freqvalue.replace("\\D+$".toRegex(), "")
        }
        return when {
            absvalue >= ghz -> context.getString(R.string.equalizer_values_ghz, freqvalue)
            absvalue >= mhz -> context.getString(R.string.equalizer_values_mhz, freqvalue)
            absvalue >= 1000 -> context.getString(R.string.equalizer_values_khz, freqvalue)
            else -> context.getString(R.string.equalizer_values_hz, freqvalue)
        }
    }

    @JvmStatic
    @BindingAdapter("pwv_text")
    fun TextView.bindHertzText(hertz: Long) {
        // Uses the application context, not this view's context, to look up the unit strings.
        this.text = formatHZ(MomentsApp.context, hertz)
    }

    @JvmStatic
    @BindingAdapter("pwv_font")
    fun TextView.bindCustomFont(useCustomFont: Boolean) {
        if (useCustomFont) {
            // False leaves the current typeface as it is.
            this.typeface = getTypeFace(R.font.gn_elliot_web_regular)
        }
    }

    @JvmStatic
    @BindingAdapter("onTouchListener")
    fun TextView.bindOnTouchListener(onTouchListener: View.OnTouchListener) {
        this.setOnTouchListener(onTouchListener)
    }

    @JvmStatic
    @BindingAdapter("fadein_animationStartOffSet")
    fun TextView.bindFadeInTextViewViewImage(startOffset: Long) {
        // The bound value delays the animation's start, in milliseconds; each bind loads a new
        // Animation.
        val anim = AnimationUtils.loadAnimation(this.context, R.anim.seal_test_fade_in).apply {
            this.startOffset = startOffset
        }
        this.startAnimation(anim)
    }

    @JvmStatic
    @BindingAdapter("selectable")
    fun TextView.bindLinkifiedSelectableText(text: CharSequence?) {
        // Null text becomes an empty string; Linkify then marks web URLs as spans that
        // LinkMovementMethod makes tappable.
        val message = SpannableString.valueOf(text ?: "")
        Linkify.addLinks(message, Linkify.WEB_URLS)
        setText(message)
        // Must come before the movement method is set, because making text selectable installs its
        // own movement method that would replace LinkMovementMethod.
        setTextIsSelectable(true)
        movementMethod = LinkMovementMethod.getInstance()
        linksClickable = true
    }

    @JvmStatic
    @BindingAdapter("showFadein")
    fun TextView.bindshowFadeInTextView(show: Boolean) {
        if (show) {
            val anim = AnimationUtils.loadAnimation(this.context, R.anim.mysound_end_screen_fade_in)
            this.startAnimation(anim)
        }
    }

    @JvmStatic
    @BindingAdapter("txt_style")
    fun TextView.bindTextStyle(style: Int) {
        // Only 0 (regular) and 1 (bold) are handled; other values leave the typeface unchanged.
        when (style) {
            0 -> {
                this.typeface = getTypeFace(R.font.gn_elliot_web_regular)
            }
            1 -> {
                this.typeface = getTypeFace(R.font.gn_elliot_web_bold)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("maxLength")
    fun TextInputEditText.bindOnTouchListener(maxLimit: Int) {
        this.filters = arrayOf(InputFilter.LengthFilter(maxLimit))
    }

    @JvmStatic
    @BindingAdapter("timeText")
    fun TextView.bindTimeText(millis: Long) {
        // Splits millis into whole hours, minutes and seconds, dropping leftover milliseconds.
        // Example: 3725000 gives 1, 2 and 5, shown as "1:02:05"; hours do not wrap at 24.
        val hours = millis / (1000 * 60 * 60)
        val minutes = (millis - TimeUnit.HOURS.toMillis(hours)) / (1000 * 60)
        val seconds = (millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)) / 1000
        this.text = String.format("%01d:%02d:%02d", hours, minutes, seconds)
    }
}
