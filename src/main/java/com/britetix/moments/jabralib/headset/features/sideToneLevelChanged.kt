/*
 * Suspending adapter passing a side tone level to the handler unchanged.
 */
package com.britetix.moments.jabralib.headset.features

suspend fun sideToneLevelChanged(
    handler: GaiaDeviceFeatureHandler,
    level: Int,
) {
    return handler.onSideToneLevelChanged(level)
}
