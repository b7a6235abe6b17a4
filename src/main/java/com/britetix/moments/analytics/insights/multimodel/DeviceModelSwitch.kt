/*
 * One recorded change of connected product id, with the day it happened.
 */
package com.britetix.moments.analytics.insights.multimodel

import java.time.LocalDate

data class DeviceModelSwitch(
    val date: LocalDate,
    val device: Int
)
