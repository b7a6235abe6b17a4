/*
 * Adapts a handler into a one-argument function that passes each HearThroughMixMode to
 * GaiaDeviceFeatureHandler.onHearThroughMixModeChanged. The signature string given to
 * FunctionReferenceImpl must match that method's parameter type, or the reference describes a
 * method that does not exist.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/** Bound function reference to [GaiaDeviceFeatureHandler.onHearThroughMixModeChanged]. */
internal class HearThroughMixModeFunction(
    handler: Any
) : FunctionReferenceImpl(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onHearThroughMixModeChanged",
    "onHearThroughMixModeChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/HearThroughMixMode;)V",
    0
),
    Function1<HearThroughMixMode, Any?> {
    /**
     * Nothing is checked or converted; the mode object reaches the handler as received.
     */
    override fun invoke(mode: HearThroughMixMode): Unit {
        (this.receiver as GaiaDeviceFeatureHandler).onHearThroughMixModeChanged(mode)
        // Unit serves as the Any? result that Function1 requires.
        return Unit
    }
}
