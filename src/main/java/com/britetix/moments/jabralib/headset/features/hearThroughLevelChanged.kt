/*
 * Suspending adapter passing a hear-through level to the handler unchanged.
 */
package com.britetix.moments.jabralib.headset.features

suspend fun hearThroughLevelChanged(
    handler: GaiaDeviceFeatureHandler,
    level: Int,
) {
    return handler.onHearThroughLevelChanged(level)
}
