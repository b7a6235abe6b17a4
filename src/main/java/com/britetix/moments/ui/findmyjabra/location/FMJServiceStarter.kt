package com.britetix.moments.ui.findmyjabra.location

/**
 * Starts the Find My Britetix collector service. The service's companion object implements it.
 */
interface FMJServiceStarter {
    fun start()
}
