/*
 * Adapts a GaiaDevice to the Headset contract and keeps the device module-internal.
 */
package com.britetix.moments.jabralib.model

import com.britetix.moments.gaialib.repositories.GaiaDevice

class GaiaHeadset(
    override val pid: Int,
    internal val sdkDevice: GaiaDevice,
) : Headset
