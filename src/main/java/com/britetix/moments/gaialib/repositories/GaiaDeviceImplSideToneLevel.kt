/*
 * Suspending extension that forwards the device's context to getSideToneLevel and returns its
 * result as is.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository

suspend fun VendorSideToneRepository.sideToneLevel(device: GaiaDeviceImpl) =
    getSideToneLevel(device.context)
