/*
 * Holds one headset step-count reading with its session total and start time.
 */
package com.britetix.moments.ui.moments.widgets.active

data class HeadsetStepCountData(
    val stepCountDelta: Int,
    val stepRate: Int,
    val stepCountSessionTotal: Int,
    val sessionStartMillis: Long
)
