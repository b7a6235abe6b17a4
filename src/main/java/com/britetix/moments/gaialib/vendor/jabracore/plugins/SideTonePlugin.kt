/*
 * Contract for side-tone control. It can read the level and its maximum, fetch everything at once,
 * set the level, and set a SideToneState.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.SideTonePublisher

interface SideTonePlugin {
    val sideTonePluginPublisher: SideTonePublisher

    fun getSideToneLevel()

    fun getSideToneMaxLevel()

    fun fetchAll()

    fun setSideToneLevel(level: Int)

    fun setSideTonePluginState(state : SideToneState)
}
