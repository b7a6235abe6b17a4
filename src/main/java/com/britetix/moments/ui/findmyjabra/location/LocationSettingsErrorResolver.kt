package com.britetix.moments.ui.findmyjabra.location

/**
 * Implementations decide whether onResolved is ever invoked.
 */
interface LocationSettingsErrorResolver {
    fun resolve(
        locationSettingsException: Exception,
        onResolved: () -> Unit,
    )
}
