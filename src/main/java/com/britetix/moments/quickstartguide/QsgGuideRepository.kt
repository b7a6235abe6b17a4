/*
 * Declares the check for whether a given Device supports the guide.
 */
package com.britetix.moments.quickstartguide

import com.britetix.moments.jabralib.devices.Device

interface QsgGuideRepository {
    fun isQsgSupportedForDevice(device: Device): Boolean
}
