package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import unnamed.fe4
import unnamed.nf4
import unnamed.yyc

/** Bound function reference to [GaiaDeviceFeatureHandler.onSideToneStateChanged]. */
internal class SideToneStateFunction(
    handler: Any
) : nf4(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onSideToneStateChanged",
    "onSideToneStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/SideToneState;)V",
    0
),
    fe4<SideToneState, yyc> {
    /**
     * The state is forwarded unchanged. A wrong receiver type fails with ClassCastException only
     * when invoked, not at construction.
     */
    override fun invoke(state: SideToneState): yyc {
        (this.receiver as GaiaDeviceFeatureHandler).onSideToneStateChanged(state)
        return yyc.a
    }
}
