/*
 * Narrows the shared ErrorResolver contract to this package, keeping resolve's
 * exception-and-callback shape.
 */
package com.britetix.moments.ui.findmyjabra.location

interface LocationSettingsErrorResolver : com.britetix.moments.data.sensor.location.ErrorResolver {
    override fun resolve(
        locationSettingsException: Exception,
        onResolved: () -> Unit,
    )
}
