/*
 * Suspending adapter forwarding a hear-through state unchanged to the handler's callback.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState

suspend fun hearThroughStateChanged(handler: GaiaDeviceFeatureHandler, state: HearThroughState) {
    return handler.onHearThroughStateChanged(state)
}
