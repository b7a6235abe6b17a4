/*
 * Suspending extension that passes the device's context to getSideToneMaxLevel and returns that
 * call's result unchanged.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository

suspend fun VendorSideToneRepository.sideToneMaxLevel(device: GaiaDeviceImpl) =
    getSideToneMaxLevel(device.context)
