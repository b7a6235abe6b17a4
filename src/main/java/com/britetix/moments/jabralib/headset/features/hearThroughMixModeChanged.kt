/*
 * Suspending adapter that forwards a hear-through mix mode unchanged to the handler's callback.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode

suspend fun hearThroughMixModeChanged(
    handler: GaiaDeviceFeatureHandler,
    mixMode: HearThroughMixMode,
) {
    return handler.onHearThroughMixModeChanged(mixMode)
}
