package com.britetix.moments.gaialib.repositories.fittest

import unnamed.EarbudFitInfo
import unnamed.FitErrorReason

/**
 * Holds the fit info and reason of a fit error event.
 */
data class OnFitError(
    val info: EarbudFitInfo?,
    val reason: FitErrorReason?
)
