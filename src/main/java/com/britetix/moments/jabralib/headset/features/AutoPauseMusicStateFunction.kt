package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import unnamed.fe4
import unnamed.nf4
import unnamed.yyc

/** Bound function reference to [GaiaDeviceFeatureHandler.onAutoPauseMusicStateChanged]. */
internal class AutoPauseMusicStateFunction(
    handler: Any
) : nf4(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onAutoPauseMusicStateChanged",
    "onAutoPauseMusicStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/AutoPauseMusicState;)V",
    0
),
    fe4<AutoPauseMusicState, yyc> {
    /**
     * The cast runs on every call. The result is always yyc.a whatever the handler does, unless
     * onAutoPauseMusicStateChanged throws.
     */
    override fun invoke(state: AutoPauseMusicState): yyc {
        (this.receiver as GaiaDeviceFeatureHandler).onAutoPauseMusicStateChanged(state)
        return yyc.a
    }
}
