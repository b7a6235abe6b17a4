package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/** Bound function reference to [GaiaDeviceFeatureHandler.onAutoAnswerCallStateChanged]. */
internal class AutoAnswerCallStateFunction(
    handler: Any
) : FunctionReferenceImpl(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onAutoAnswerCallStateChanged",
    "onAutoAnswerCallStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/AutoAnswerCallState;)V",
    0
),
    Function1<AutoAnswerCallState, Any?> {
    /**
     * The state is forwarded unchanged. Any exception from onAutoAnswerCallStateChanged propagates
     * to the caller, and Unit is then not returned.
     */
    override fun invoke(state: AutoAnswerCallState): Unit {
        (this.receiver as GaiaDeviceFeatureHandler).onAutoAnswerCallStateChanged(state)
        return Unit
    }
}
