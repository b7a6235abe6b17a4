/*
 * Converts alert times between Date and the string form used in alert directives, and uses that to
 * decide whether a SetAlertDirective should sound now. Both checks parse the directive's
 * scheduledTime again on every call.
 */
package com.britetix.moments.alexalib.audio.alert

import com.britetix.moments.alexalib.network.response.SetAlertDirective

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object AlertUtils {

    private const val AVS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val AVS_TIME_ZONE = "UTS"
    private val AVS_LOCALE = Locale.US

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * callers.
     */
    fun dateToString(date: Date): String {
        val timeZone = TimeZone.getTimeZone(AVS_TIME_ZONE)
        val dateFormat = SimpleDateFormat(AVS_DATE_FORMAT, AVS_LOCALE)
        dateFormat.timeZone = timeZone
        return dateFormat.format(date)
    }

    /**
     * If the string does not match the pattern, this returns null instead of throwing.
     */
    fun getDateFromString(date: String): Date? {
        val timeZone = TimeZone.getTimeZone(AVS_TIME_ZONE)
        val dateFormat = SimpleDateFormat(AVS_DATE_FORMAT, AVS_LOCALE)
        dateFormat.timeZone = timeZone
        try {
            return dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun getTimeMillisFromDateString(dateString: String): Long {
        val date = getDateFromString(dateString)
        // An unparseable string returns 0, which is the same value the epoch itself would give.
        return date?.time ?: 0L
    }

    fun hasAlertExpired(setAlertDirective: SetAlertDirective): Boolean {
        val currentDate = Date()
        val alertDate = getDateFromString(setAlertDirective.scheduledTime)
        if (alertDate != null) {
            val diff = currentDate.time - alertDate.time
            // Example: an alert scheduled at 10:00, checked at 10:31, gives 1,860,000 ms, which is
            // over 1,800,000, so it has expired. At exactly 30 minutes it has not expired, and an
            // unparseable time never counts as expired.
            if (diff > 30 * 60 * 1000) { // 30 minutes since alert
                return true
            }
        }
        return false
    }

    fun shouldAlertSound(setAlertDirective: SetAlertDirective): Boolean {
        if (hasAlertExpired(setAlertDirective)) {
            return false
        }
        val currentDate = Date()
        val alertDate = getDateFromString(setAlertDirective.scheduledTime)
        if (alertDate != null) {
            // True only once the scheduled time has passed and it is still inside the 30-minute
            // window.
            return currentDate.after(alertDate)
        }
        return false
    }
}
