/*
 * Wraps a handler's mute reminder tone callback as a one-argument function bound to one receiver,
 * so it can be passed where a (MuteReminderState) -> Any? is expected.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MuteReminderToneStateReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        GaiaDeviceFeatureHandler::class.java,
        "onMuteReminderToneStateChanged",
        "onMuteReminderToneStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/MuteReminderState;)V",
        0,
    ),
    Function1<MuteReminderState, Any?> {
    /**
     * Passes the state through unchanged; a null or foreign receiver fails the cast.
     */
    override fun invoke(p1: MuteReminderState) {
        (receiver as GaiaDeviceFeatureHandler).onMuteReminderToneStateChanged(p1)
    }
}
