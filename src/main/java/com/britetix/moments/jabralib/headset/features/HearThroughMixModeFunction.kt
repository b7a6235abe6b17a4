package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import unnamed.fe4
import unnamed.nf4
import unnamed.yyc

/** Bound function reference to [GaiaDeviceFeatureHandler.onHearThroughMixModeChanged]. */
internal class HearThroughMixModeFunction(
    handler: Any
) : nf4(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onHearThroughMixModeChanged",
    "onHearThroughMixModeChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/HearThroughMixMode;)V",
    0
),
    fe4<HearThroughMixMode, yyc> {
    /**
     * The constructor accepts any handler, so this cast is the first type check: a receiver that
     * is not a GaiaDeviceFeatureHandler throws ClassCastException here.
     */
    override fun invoke(mode: HearThroughMixMode): yyc {
        (this.receiver as GaiaDeviceFeatureHandler).onHearThroughMixModeChanged(mode)
        return yyc.a
    }
}
