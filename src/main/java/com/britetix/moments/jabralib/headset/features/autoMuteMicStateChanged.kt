/*
 * Suspending adapter forwarding an auto-mute microphone state unchanged to the handler's callback.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState

suspend fun autoMuteMicStateChanged(handler: GaiaDeviceFeatureHandler, state: AutoMuteMicState) {
    return handler.onAutoMuteMicStateChanged(state)
}
