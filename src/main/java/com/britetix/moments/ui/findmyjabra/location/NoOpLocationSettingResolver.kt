/*
 * Resolver that ignores every settings exception and never calls onResolved.
 */
package com.britetix.moments.ui.findmyjabra.location

class NoOpLocationSettingResolver : LocationSettingsErrorResolver {
    override fun resolve(
        locationSettingsException: Exception,
        onResolved: () -> Unit,
    ) = Unit
}
