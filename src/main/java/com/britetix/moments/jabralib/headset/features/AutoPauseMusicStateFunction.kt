package com.britetix.moments.jabralib.headset.features

import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import kotlin.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

/** Bound function reference to [GaiaDeviceFeatureHandler.onAutoPauseMusicStateChanged]. */
internal class AutoPauseMusicStateFunction(
    handler: Any
) : FunctionReferenceImpl(
    1,
    handler,
    GaiaDeviceFeatureHandler::class.java,
    "onAutoPauseMusicStateChanged",
    "onAutoPauseMusicStateChanged(Lcom/britetix/moments/gaialib/vendor/jabracore/data/AutoPauseMusicState;)V",
    0
),
    Function1<AutoPauseMusicState, Any?> {
    /**
     * The cast runs on every call. The result is always Unit whatever the handler does, unless
     * onAutoPauseMusicStateChanged throws.
     */
    override fun invoke(state: AutoPauseMusicState): Unit {
        (this.receiver as GaiaDeviceFeatureHandler).onAutoPauseMusicStateChanged(state)
        return Unit
    }
}
