/*
 * Holds one shared composable lambda for the update-available screen, which passes its mj0
 * argument to FWUIcon with the UPDATE_AVAILABLE type.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIcon
import com.britetix.moments.ui.composev2.firmwareupdate.components.FWUIconType
import unnamed.mj0

// Composable lambdas of the "update available" screen, created once and reused.
object `ComposableSingletons$FWUAvailableScreenKt` {
    /**
     * The first argument is the key the Compose runtime uses to identify this lambda.
     */
    internal val `lambda$-1002342949` = composableLambdaInstance(-1002342949, false) @Composable { it: mj0 ->
        FWUIcon(it, FWUIconType.UPDATE_AVAILABLE)
        Unit
    }
}
