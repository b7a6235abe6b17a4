package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import unnamed.fe4
import unnamed.nf4
import unnamed.yyc

/** Bound function reference to [GaiaDeviceFeatureHandler.onAutoAnswerCallStateChanged]. */
internal class AutoAnswerCallStateFunction(
    handler: Any
) : nf4(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onAutoAnswerCallStateChanged",
    "onAutoAnswerCallStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/AutoAnswerCallState;)V",
    0
),
    fe4<AutoAnswerCallState, yyc> {
    /**
     * The state is forwarded unchanged. Any exception from onAutoAnswerCallStateChanged propagates
     * to the caller, and yyc.a is then not returned.
     */
    override fun invoke(state: AutoAnswerCallState): yyc {
        (this.receiver as GaiaDeviceFeatureHandler).onAutoAnswerCallStateChanged(state)
        return yyc.a
    }
}
