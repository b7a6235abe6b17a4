/*
 * Carries the outcome of starting the step counter, which is whether Google Fit permission was
 * granted.
 */
package com.britetix.moments.stepcounter

data class StartStepCounterResult(
    val googleFitPermissionGranted: Boolean
)
