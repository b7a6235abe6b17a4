/*
 * Converts SDK OtaProgress into FirmwareUpdateProgress, collapsing multi-item uploads into one
 * overall percentage.
 */
@file:JvmName("FirmwareUpdateProgressKt")

package com.britetix.moments.jabralib.headset.firmwareupdate

import com.cylarex.jabraservice.OtaProgress

fun OtaProgress.toFirmwareUpdateProgress(): FirmwareUpdateProgress {
    return when (status) {
        OtaProgress.Status.ALL_UPLOADS_COMPLETED -> FirmwareUpdateProgress.Completed
        OtaProgress.Status.ERROR -> FirmwareUpdateProgress.Error(Exception("OtaProgress.Status.ERROR"))
        else -> {
            return try {
                // Example: progressPct 40, itemCount 2 and itemNumber 1 give 40/2 = 20, plus
                // 1/2*100 = 50, for InProgress(70).
                val uploadPercentage = progressPct / itemCount
                val completedMultiUploadsPercentage = itemNumber.toFloat() / itemCount * 100
                FirmwareUpdateProgress.InProgress((uploadPercentage + completedMultiUploadsPercentage).toInt())
            } catch (e: ArithmeticException) {
                FirmwareUpdateProgress.Idle
            }
        }
    }
}
