/*
 * Models a battery reading as either one level or separate right and left levels, each with a
 * charging flag and optional extra units.
 */
package com.britetix.moments.jabralib.headset.battery

sealed class BatteryState(
    open val extraUnits: List<ExtraUnit>,
) {
    data class SingleBatteryState(
        val level: Int,
        val isCharging: Boolean,
        override val extraUnits: List<ExtraUnit> = emptyList(),
    ) : BatteryState(extraUnits)

    data class DualBatteryState(
        val levelRight: Int,
        val levelLeft: Int,
        val isCharging: Boolean,
        override val extraUnits: List<ExtraUnit> = emptyList(),
    ) : BatteryState(extraUnits)

    /**
     * Empty extraUnits, the default, gives false.
     */
    val hasChargeBox: Boolean
        get() = extraUnits.any { it is ExtraUnit.ChargeBox }
}
