/*
 * Reads the fit test state from a fit test repository.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository

/**
 * Not an extension on GaiaDeviceImpl, so no device context reaches the repository.
 */
internal suspend fun fetchFitTestState(fitTestRepository: FitTestRepository) =
    fitTestRepository.getFitTestState()
