/*
 * Turns a handler into a function object that forwards each SideToneState to
 * GaiaDeviceFeatureHandler.onSideToneStateChanged. Arity 1 and the descriptor given to the
 * super-constructor describe that single-argument call.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/** Bound function reference to [GaiaDeviceFeatureHandler.onSideToneStateChanged]. */
internal class SideToneStateFunction(
    handler: Any
) : FunctionReferenceImpl(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onSideToneStateChanged",
    "onSideToneStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/SideToneState;)V",
    0
),
    Function1<SideToneState, Any?> {
    /**
     * The receiver is cast on every call, and any exception from the handler propagates to the
     * caller.
     */
    override fun invoke(state: SideToneState): Unit {
        (this.receiver as GaiaDeviceFeatureHandler).onSideToneStateChanged(state)
        return Unit
    }
}
