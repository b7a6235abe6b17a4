/*
 * Models a device's battery readings with one subclass per hardware layout. Each subclass passes
 * its own levels to getLowest to produce lowestBatteryLevel. The interfaces let callers read
 * battery, left, right or case without knowing the exact subclass.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.state

sealed class BatteryDataStatus {
    /**
     * Subclasses compute this in a getter, so it is recomputed from their current fields on every
     * read.
     */
    abstract val lowestBatteryLevel: BatteryLevel

    sealed class BatteryLevel {
        object Unknown : BatteryLevel()
        data class Known(val level: PercentValue) : BatteryLevel()
    }

    /**
     * Drops Unknown entries and returns the smallest known value, or Unknown when none is known.
     * For example, (Known(0.9), Known(0.2)) gives Known(0.2), and (Unknown, Known(0.5)) gives
     * Known(0.5). On ties, the first minimal argument wins.
     */
    protected fun getLowest(vararg batterLevels: BatteryLevel): BatteryLevel =
        batterLevels
            .filterIsInstance<BatteryLevel.Known>()
            .minByOrNull { it.level.value } ?: BatteryLevel.Unknown

    interface OneBattery {
        val battery: BatteryLevel
    }

    interface LeftBattery {
        val left: BatteryLevel
    }

    interface RightBattery {
        val right: BatteryLevel
    }

    /**
     * Every layout defaults its levels to Unknown, so a default-constructed instance reports
     * Unknown as its lowest level.
     */
    data class SingleBattery(
        override val battery: BatteryLevel = BatteryLevel.Unknown,
    ) : BatteryDataStatus(), OneBattery {
        override val lowestBatteryLevel: BatteryLevel
            get() = getLowest(battery)
    }

    interface RequiredCaseBattery {
        val case: BatteryLevel
    }

    data class EarbudCaseBattery(
        override val battery: BatteryLevel = BatteryLevel.Unknown,
        override val case: BatteryLevel = BatteryLevel.Unknown,
    ) : BatteryDataStatus(), OneBattery, RequiredCaseBattery {
        override val lowestBatteryLevel: BatteryLevel
            get() = getLowest(battery, case)
    }

    data class LeftRightBattery(
        override val left: BatteryLevel = BatteryLevel.Unknown,
        override val right: BatteryLevel = BatteryLevel.Unknown,
    ) : BatteryDataStatus(), LeftBattery, RightBattery {
        override val lowestBatteryLevel: BatteryLevel
            get() = getLowest(left, right)
    }

    data class LeftRightCaseBattery(
        override val left: BatteryLevel = BatteryLevel.Unknown,
        override val right: BatteryLevel = BatteryLevel.Unknown,
        override val case: BatteryLevel = BatteryLevel.Unknown,
    ) : BatteryDataStatus(), LeftBattery, RightBattery, RequiredCaseBattery {
        override val lowestBatteryLevel: BatteryLevel
            get() = getLowest(left, right, case)
    }
}
