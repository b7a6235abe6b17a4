/*
 * Holds the single shared composable lambda for the up-to-date screen, which passes its mj0
 * argument to FWUIcon along with the UP_TO_DATE icon type.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIcon
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIconType
import unnamed.mj0

// Composable lambdas of the "up to date" screen.
object `ComposableSingletons$FWUUpToDateScreenKt` {
    internal val `lambda$119169415` = composableLambdaInstance(119169415, false) @Composable { it: mj0 ->
        FWUIcon(it, FWUIconType.UP_TO_DATE)
        Unit
    }
}
