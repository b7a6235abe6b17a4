package com.britetix.moments.jabralib.headset.features

import unnamed.fe4
import unnamed.nf4
import unnamed.yyc

/** Bound function reference to [GaiaDeviceFeatureHandler.onSideToneLevelChanged]. */
internal class SideToneLevelFunction(
    handler: Any
) : nf4(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onSideToneLevelChanged",
    "onSideToneLevelChanged(I)V",
    0
),
    fe4<Int, yyc> {
    /**
     * The level is forwarded as-is with no range check, matching the int parameter in the "(I)V"
     * signature string.
     */
    override fun invoke(level: Int): yyc {
        (this.receiver as GaiaDeviceFeatureHandler).onSideToneLevelChanged(level)
        return yyc.a
    }
}
