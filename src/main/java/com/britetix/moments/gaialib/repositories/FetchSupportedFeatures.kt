/*
 * Suspending GaiaDeviceImpl extension that returns the result of repository.getSupportedFeatures()
 * unchanged, without reading any of the device's own fields.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.features.FeaturesRepository

internal suspend fun GaiaDeviceImpl.fetchSupportedFeatures(
    repository: FeaturesRepository,
) = repository.getSupportedFeatures()
