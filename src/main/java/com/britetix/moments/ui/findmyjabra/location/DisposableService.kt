/*
 * Handle that DeviceListener stops and whose notification it switches on location settings
 * changes.
 */
package com.britetix.moments.ui.findmyjabra.location

interface DisposableService {
    fun stop()
    fun showErrorNotification()
    fun showStandardNotification()
}
