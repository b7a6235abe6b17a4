/*
 * Forwards an Int side-tone level to GaiaDeviceFeatureHandler.onSideToneLevelChanged through a
 * bound function reference. The "(I)V" signature names a primitive int parameter.
 */
package com.britetix.moments.jabralib.headset.features

import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/** Bound function reference to [GaiaDeviceFeatureHandler.onSideToneLevelChanged]. */
internal class SideToneLevelFunction(
    handler: Any
) : FunctionReferenceImpl(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onSideToneLevelChanged",
    "onSideToneLevelChanged(I)V",
    0
),
    Function1<Int, Any?> {
    /**
     * No range check happens here, so any Int, including negatives, reaches the handler.
     */
    override fun invoke(level: Int): Unit {
        (this.receiver as GaiaDeviceFeatureHandler).onSideToneLevelChanged(level)
        return Unit
    }
}
