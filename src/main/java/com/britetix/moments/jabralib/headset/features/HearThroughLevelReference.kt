/*
 * Wraps a handler's hear-through level callback as an (Int) -> Any? function bound to one
 * receiver.
 */
package com.britetix.moments.jabralib.headset.features

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HearThroughLevelReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        GaiaDeviceFeatureHandler::class.java,
        "onHearThroughLevelChanged",
        "onHearThroughLevelChanged(I)V",
        0,
    ),
    Function1<Int, Any?> {
    /**
     * The cast throws if the receiver is null or of another type.
     */
    override fun invoke(p1: Int) {
        (receiver as GaiaDeviceFeatureHandler).onHearThroughLevelChanged(p1)
    }
}
