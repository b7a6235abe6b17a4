/*
 * Contract for hear-through control. It has getters for the on/off state, level, maximum level and
 * mix mode, each returning Unit, plus setters for the state, level and mix mode, with a publisher
 * exposed for results.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.HearThroughPublisher

interface HearThroughPlugin {
    val hearThroughPublisher: HearThroughPublisher

    fun getHearThrough()

    fun getHearThroughLevel()

    fun getHearThroughMaxLevel()

    fun getHearThroughMixMode()

    fun setHearThrough(state: HearThroughState)

    fun setHearThroughLevel(level: Int)

    fun setHearThroughMixMode(mode: HearThroughMixMode)
}
