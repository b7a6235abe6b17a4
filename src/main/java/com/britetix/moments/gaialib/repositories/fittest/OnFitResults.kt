package com.britetix.moments.gaialib.repositories.fittest

import unnamed.EarbudsFitResults

/**
 * Holds the results of a fit results event for the listener.
 */
data class OnFitResults(
    val earbudsFitResults: EarbudsFitResults?
)
