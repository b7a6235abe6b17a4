/*
 * Suspending adapter forwarding a side tone state unchanged to the handler's callback.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState

suspend fun sideToneStateChanged(
    handler: GaiaDeviceFeatureHandler,
    state: SideToneState,
) {
    return handler.onSideToneStateChanged(state)
}
