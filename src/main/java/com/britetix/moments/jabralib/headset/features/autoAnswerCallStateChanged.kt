/*
 * Suspending top-level adapter that passes an auto-answer call state straight to the handler's
 * callback.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState

suspend fun autoAnswerCallStateChanged(
    handler: GaiaDeviceFeatureHandler,
    state: AutoAnswerCallState,
) {
    return handler.onAutoAnswerCallStateChanged(state)
}
