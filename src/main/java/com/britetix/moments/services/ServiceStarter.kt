/*
 * Contract for starting, stopping, binding to and unbinding from services by class, so callers can
 * depend on it instead of on a Context. The two bind methods return a Boolean result.
 */
package com.britetix.moments.services

import android.app.Service
import android.content.ServiceConnection

interface ServiceStarter {

    fun startService(serviceClass: Class<out Service>)

    fun startForegroundService(serviceClass: Class<out Service>)

    fun stopService(serviceClass: Class<out Service>)

    fun bindToService(serviceClass: Class<out Service>, serviceConnection: ServiceConnection): Boolean

    fun unbindFromService(serviceConnection: ServiceConnection)

    fun startServiceAndBindToIt(
        serviceClass: Class<out Service>,
        serviceConnection: ServiceConnection
    ): Boolean
}
