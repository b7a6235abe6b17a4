/*
 * Suspending extension that passes the device's context to getSecondaryStatus and returns that
 * call's result unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.secondarystatus.VendorSecondaryStatusRepository

suspend fun VendorSecondaryStatusRepository.secondaryStatus(device: GaiaDeviceImpl) =
    getSecondaryStatus(device.context)
