/*
 * Passes a fit-test state to the given repository with this device's context and returns that
 * call's result.
 */
package com.britetix.moments.gaialib.repositories

import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository
import unnamed.FitTestState

internal suspend fun GaiaDeviceImpl.setFitTestState(
    repository: FitTestRepository,
    state: FitTestState
) = repository.setFitTestState(context, state)
