package com.britetix.moments.ui.findmyjabra.devicemap

import android.text.format.DateUtils

import com.britetix.moments.app.MomentsApp

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Formats as a numeric date with year and time in the device locale. The value is interpreted in
 * the system default zone.
 */
internal fun LocalDateTime.toLongDateString(): String =
    DateUtils.formatDateTime(
        MomentsApp.context,
        toMillis(),
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
            DateUtils.FORMAT_SHOW_TIME or
            DateUtils.FORMAT_NUMERIC_DATE
    )

private fun LocalDateTime.toMillis() =
    this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
