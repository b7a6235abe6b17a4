/*
 * Wraps a handler object as a one-argument function that passes each AutoMuteMicState to
 * GaiaDeviceFeatureHandler.onAutoMuteMicStateChanged. The super-constructor records arity 1,
 * receiver, owner class, name and JVM signature for comparing and describing the reference.
 */
package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/** Bound function reference to [GaiaDeviceFeatureHandler.onAutoMuteMicStateChanged]. */
internal class AutoMuteMicStateFunction(
    handler: Any
) : FunctionReferenceImpl(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onAutoMuteMicStateChanged",
    "onAutoMuteMicStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/AutoMuteMicState;)V",
    0
),
    Function1<AutoMuteMicState, Any?> {
    /**
     * The handler is typed Any, so a receiver of the wrong type fails here with
     * ClassCastException, not at construction.
     */
    override fun invoke(state: AutoMuteMicState): Unit {
        (this.receiver as GaiaDeviceFeatureHandler).onAutoMuteMicStateChanged(state)
        return Unit
    }
}
