/*
 * Keeps the shared composable lambdas of the battery status screen. One draws the update-available
 * icon, and the rest render BatteryText for the left, right and case batteries. Each battery has a
 * pair: one takes the Int level as the string's format argument, and the other shows the
 * unknown-level string with no argument. The screen chooses between these stored lambdas rather
 * than building new ones.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIcon
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIconType
import unnamed.mj0

// Composable lambdas of the battery status screen; the Int parameter is the battery level.
object `ComposableSingletons$FWUBatteryStatusScreenKt` {
    internal val `lambda$1611475427` = composableLambdaInstance(1611475427, false) @Composable { it: mj0 ->
        FWUIcon(it, FWUIconType.UPDATE_AVAILABLE)
        Unit
    }

    internal val `lambda$600015512` = composableLambdaInstance(600015512, false) @Composable {
        BatteryText(R.string.fwu_charge_battery_left_unknown)
        Unit
    }

    /**
     * The level is wrapped in a one-element array as the format argument, so 80 gives arrayOf(80)
     * for R.string.fwu_charge_battery_right.
     */
    internal val `lambda$-1315747018` = composableLambdaInstance(-1315747018, false) @Composable { it: Int ->
        BatteryText(R.string.fwu_charge_battery_right, arrayOf<Any>(it))
        Unit
    }

    internal val `lambda$1448116496` = composableLambdaInstance(1448116496, false) @Composable {
        BatteryText(R.string.fwu_charge_battery_right_unknown)
        Unit
    }

    internal val `lambda$2036244030` = composableLambdaInstance(2036244030, false) @Composable { it: Int ->
        BatteryText(R.string.fwu_charge_battery_left, arrayOf<Any>(it))
        Unit
    }

    internal val `lambda$614132505` = composableLambdaInstance(614132505, false) @Composable {
        BatteryText(R.string.fwu_charge_battery_case_unknown)
        Unit
    }

    internal val `lambda$189464767` = composableLambdaInstance(189464767, false) @Composable { it: Int ->
        BatteryText(R.string.fwu_charge_battery_case, arrayOf<Any>(it))
        Unit
    }
}
