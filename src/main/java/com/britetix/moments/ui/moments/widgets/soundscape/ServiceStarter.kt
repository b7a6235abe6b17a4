/*
 * Starting, stopping and binding services by class, behind an interface. Callers such as the
 * soundscape data provider receive an implementation instead of using a Context directly.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.app.Service
import android.content.ServiceConnection

interface ServiceStarter {
    fun startForegroundService(serviceClass: Class<out Service>)
    fun startService(serviceClass: Class<out Service>)
    fun stopService(serviceClass: Class<out Service>)
    fun startServiceAndBindToIt(
        serviceClass: Class<out Service>,
        serviceConnection: ServiceConnection,
        startAsForegroundService: Boolean = false
    ): Boolean
    fun unbindFromService(serviceConnection: ServiceConnection)
}
