/*
 * Backs one radio-button option for the auto sleep timer. It turns the option's minute value into
 * a label once, at construction, and exposes an observable checked flag for binding.
 */
package com.britetix.moments.ui.settings.headsetassistance

import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class AutoSleepTimerOptionViewModel(
    /** Value is in minutes. */
    val optionValue: Int,
    resourceProvider: ResourceProvider,
    var valueSelected: (Int) -> Unit
) : BaseViewModel() {

    override val bindingLayoutRes: Int get() = layoutRes

    private val layoutRes = R.layout.view_radio_button
    private val minutesText = resourceProvider.getString(R.string.time_minutes)
    private val hourText = resourceProvider.getString(R.string.time_hour)
    private val hoursText = resourceProvider.getString(R.string.time_hours)
    private val offText = resourceProvider.getString(R.string.sleep_mode_time_never)

    val checked = ObservableBoolean()
    private val sleepMinutes = optionValue
    /**
     * Must stay below the string fields: properties initialize top to bottom, so reading them
     * earlier would see null.
     */
    val text = formatToMinutesOrHours(optionValue)

    /**
     * Zero shows the off text, and anything under an hour or not a whole number of hours stays in
     * minutes; e.g. 45 gives "45 " plus minutes text, 90 gives "90 " plus minutes text, 120 gives
     * "2 " plus hours text.
     */
    private fun formatToMinutesOrHours(minutes: Int): String {
        return when {
            minutes == 0 -> offText
            minutes < 60 -> toMinutes(minutes)
            minutes % 60 == 0 -> toHours(minutes)
            else -> toMinutes(minutes)
        }
    }

    private fun toHours(minutes: Int): String {
        val hours = minutes / 60
        // Singular only for exactly one hour, so 60 gives "1 " plus the hour text.
        val hourString = if (hours == 1) hourText else hoursText
        return "$hours $hourString"
    }

    private fun toMinutes(minutes: Int): String {
        return "$minutes $minutesText"
    }
}
