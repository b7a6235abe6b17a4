/*
 * Represents one radio-button option of a sleep timer and turns its minute count into a localized
 * label once, at construction. The resource strings are read in field initializers that run in
 * declaration order, so they must stay above text, which reads them while it is built. The parent
 * view model creates each option, sets checked and supplies the selection callback.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider

class AutoSleepTimerOptionViewModel(
    val optionValue: Int,
    resourceProvider: ResourceProvider,
    var valueSelected: (Int) -> Unit,
) : BaseViewModel() {
    override val bindingLayoutRes: Int = R.layout.view_radio_button

    private val minutesText: String = resourceProvider.getString(R.string.time_minutes)
    private val hourText: String = resourceProvider.getString(R.string.time_hour)
    private val hoursText: String = resourceProvider.getString(R.string.time_hours)
    private val offText: String = resourceProvider.getString(R.string.sleep_mode_time_never)

    val checked = ObservableBoolean()

    private val sleepMinutes: Int = optionValue
    val text = formatToMinutesOrHours(sleepMinutes)


    /**
     * The label is chosen in order. Zero gives the off text, and whole hours give an hour label.
     * Anything else, including negatives, gives a minute label.
     */
    private fun formatToMinutesOrHours(minutes: Int): String {
        return when {
            minutes == 0 -> offText
            // For example, 120 gives "2" with the plural hour string and 60 gives "1" with the
            // singular one. 90 is not a whole hour, so it gives "90" with the minutes string.
            minutes >= 60 && minutes % 60 == 0 -> toHours(minutes)
            else -> toMinutes(minutes)
        }
    }

    private fun toMinutes(minutes: Int): String {
        return "$minutes $minutesText"
    }

    private fun toHours(minutes: Int): String {
        val hours = minutes / 60
        val byOne: String = if (hours == 1) hourText else hoursText
        return "$hours $byOne"
    }
}
