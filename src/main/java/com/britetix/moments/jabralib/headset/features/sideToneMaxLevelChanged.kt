/*
 * Suspending adapter passing a side tone maximum level to the handler.
 */
package com.britetix.moments.jabralib.headset.features

suspend fun sideToneMaxLevelChanged(
    handler: GaiaDeviceFeatureHandler,
    level: Int,
) {
    return handler.onSideToneMaxLevelChanged(level)
}
