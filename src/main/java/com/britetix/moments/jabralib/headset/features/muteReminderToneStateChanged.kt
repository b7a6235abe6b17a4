/*
 * Suspending adapter that forwards a mute reminder tone state unchanged to the handler.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState

suspend fun muteReminderToneStateChanged(
    handler: GaiaDeviceFeatureHandler,
    state: MuteReminderState,
) {
    return handler.onMuteReminderToneStateChanged(state)
}
