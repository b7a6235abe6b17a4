/*
 * Wraps a handler's hear-through state callback as a one-argument function bound to one receiver.
 * The signature string names a HearThroughState parameter and a void result.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HearThroughStateReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        GaiaDeviceFeatureHandler::class.java,
        "onHearThroughStateChanged",
        "onHearThroughStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/HearThroughState;)V",
        0,
    ),
    Function1<HearThroughState, Any?> {
    /**
     * Passes the state through unchanged; a null or foreign receiver fails the cast.
     */
    override fun invoke(p1: HearThroughState) {
        (receiver as GaiaDeviceFeatureHandler).onHearThroughStateChanged(p1)
    }
}
