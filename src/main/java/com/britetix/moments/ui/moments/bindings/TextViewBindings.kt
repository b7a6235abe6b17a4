/*
 * Binding adapters that set TextView visibility, text and typeface, including formatters that turn
 * a frequency in hertz and a duration in milliseconds into display strings. Text from
 * StringWrapper values is resolved through one ResourceProvider that all calls share.
 */
package com.britetix.moments.ui.moments.bindings

import android.content.Context
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.utils.getTypeFace
import com.britetix.moments.ui.moments.utils.ResourceProvider

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic
import kotlin.math.abs

object TextViewBindings {
    private val resourceProvider = ResourceProvider()

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(textView: TextView, visible: Boolean) {
        textView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("text")
    fun bindText(textView: TextView, @StringRes textResId: Int) {
        // A resource id of 0 is skipped, which leaves the current text in place.
        if (textResId != 0) {
            textView.setText(textResId)
        }
    }

    @JvmStatic
    @BindingAdapter("text")
    fun bindText(textView: TextView, stringWrapper: StringWrapper?) {
        // A null wrapper is ignored and the existing text is kept.
        stringWrapper?.let {
            textView.text = it.get(resourceProvider)
        }
    }

    @JvmStatic
    @BindingAdapter("hertzText")
    fun bindHertzText(textView: TextView, hertz: Long) {
        textView.text = formatHZ(MomentsApp.context, hertz)
    }

    @JvmStatic
    @BindingAdapter("timeText")
    fun bindTimeText(textView: TextView, millis: Long) {
        // Each unit comes from what remains after the larger units are taken out. For example,
        // 3,725,000 ms gives 1 h, 2 min and 5 s and prints as 1:02:05. Hours are not wrapped, so
        // 25 h prints as 25:00:00.
        val hours: Long = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
        textView.text = String.format("%01d:%02d:%02d", hours, minutes, seconds)
    }

    @BindingAdapter("textStyle")
    @JvmStatic
    fun bindTextStyle(textView: TextView, style: Int) {
        // Only NORMAL and BOLD map to fonts; any other style value leaves the typeface unchanged.
        when (style) {
            NORMAL -> textView.typeface = getTypeFace(R.font.gn_elliot_web_regular)
            BOLD -> textView.typeface = getTypeFace(R.font.gn_elliot_web_bold)
        }
    }

    private fun formatHZ(context: Context, hz: Long): String {
        val staticValue: String
        // The thresholds pick a unit and scale the value to it with two decimals in the default
        // locale. For example, 1500 becomes 1.50.
        val dynamicValue: String = when {
            abs(hz) >= 1_000_000_000 -> String.format(Locale.getDefault(), "%.2f", hz * 0.000000001f)
            abs(hz) >= 1_000_000 -> String.format(Locale.getDefault(), "%.2f", hz * 0.000001f)
            abs(hz) >= 1_000 -> String.format(Locale.getDefault(), "%.2f", hz * 0.001f)
            else -> String.format(Locale.getDefault(), "%.2f", hz * 1f)
        }
        // Drop trailing zeros and any trailing decimal separator
        val cleanedValue = if (dynamicValue.matches("^.*[\\D].*".toRegex())) {
            // Trailing zeros are stripped first and then the separator they leave dangling, so
            // 1.50 becomes 1.5 and 1.00 becomes 1. The guard skips this step when the text has no
            // non-digit character.
            dynamicValue.replace("0*$".toRegex(), "").replace("\\D+$".toRegex(), "")
        } else {
            dynamicValue
        }
        // The same thresholds pick the matching unit string, so 1500 pairs the cleaned value 1.5
        // with the kHz resource.
        staticValue = when {
            abs(hz) >= 1_000_000_000 -> context.getString(R.string.equalizer_values_ghz, cleanedValue)
            abs(hz) >= 1_000_000 -> context.getString(R.string.equalizer_values_mhz, cleanedValue)
            abs(hz) >= 1_000 -> context.getString(R.string.equalizer_values_khz, cleanedValue)
            else -> context.getString(R.string.equalizer_values_hz, cleanedValue)
        }
        return staticValue
    }
}
