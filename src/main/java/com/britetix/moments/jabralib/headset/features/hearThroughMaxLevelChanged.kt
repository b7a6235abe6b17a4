/*
 * Suspending adapter passing a hear-through maximum level to the handler.
 */
package com.britetix.moments.jabralib.headset.features

suspend fun hearThroughMaxLevelChanged(
    handler: GaiaDeviceFeatureHandler,
    level: Int,
) {
    return handler.onHearThroughMaxLevelChanged(level)
}
