/*
 * Holds a fraction where 1.0 means 100%. The Int constructor takes a percentage and clamps it, so
 * 150 gives 1.0. The Float constructor stores its value unclamped. percentValue rounds back to a
 * percentage, so 0.456 gives 46.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

import kotlin.math.roundToInt

data class PercentValue(val value: Float) {

    constructor(value: Int) : this((value / 100f).coerceIn(0f..1f))

    val percentValue: Int get() = (value * 100f).roundToInt()

    override fun toString(): String {
        return "PercentValue[$value] == $percentValue%"
    }
}
