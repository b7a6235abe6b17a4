package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import unnamed.fe4
import unnamed.nf4
import unnamed.yyc

/** Bound function reference to [GaiaDeviceFeatureHandler.onAutoMuteMicStateChanged]. */
internal class AutoMuteMicStateFunction(
    handler: Any
) : nf4(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onAutoMuteMicStateChanged",
    "onAutoMuteMicStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/AutoMuteMicState;)V",
    0
),
    fe4<AutoMuteMicState, yyc> {
    /**
     * The name and signature strings passed to the superclass describe onAutoMuteMicStateChanged.
     * Keep them matching if that method is renamed or retyped.
     */
    override fun invoke(state: AutoMuteMicState): yyc {
        (this.receiver as GaiaDeviceFeatureHandler).onAutoMuteMicStateChanged(state)
        return yyc.a
    }
}
