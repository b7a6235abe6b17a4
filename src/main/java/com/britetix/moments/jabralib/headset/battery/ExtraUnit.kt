/*
 * Holds units reported beside the earbuds, currently only a charge box level.
 */
package com.britetix.moments.jabralib.headset.battery

sealed class ExtraUnit {
    data class ChargeBox(val level: Int) : ExtraUnit()
}
