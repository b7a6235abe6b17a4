package com.britetix.moments.jabralib.model

import com.britetix.sdk.api.BritetixDevice

/**
 * Headset backed by a BritetixDevice; sdkDevice is visible only within this module.
 */
class SdkHeadset(
    override val pid: Int,
    internal val sdkDevice: BritetixDevice,
) : Headset
