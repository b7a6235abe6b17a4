/*
 * Reads device information through a device information repository.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.deviceinfo.DeviceInformationRepository

/**
 * Hands the repository this device's context, and must be called from a coroutine.
 */
internal suspend fun GaiaDeviceImpl.fetchDeviceInformation(repository: DeviceInformationRepository) =
    repository.getDeviceInfo(context)
