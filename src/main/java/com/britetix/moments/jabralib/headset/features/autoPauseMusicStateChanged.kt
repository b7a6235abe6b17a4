/*
 * Suspending adapter that hands an auto-pause music state unchanged to the handler's callback.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState

suspend fun autoPauseMusicStateChanged(
    handler: GaiaDeviceFeatureHandler,
    state: AutoPauseMusicState,
) {
    return handler.onAutoPauseMusicStateChanged(state)
}
