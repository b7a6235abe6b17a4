/*
 * Implements ServiceStarter on the MomentsApp application context, building an explicit Intent for
 * the given service class on each call.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import com.britetix.moments.app.MomentsApp

class ServiceStarterImpl : ServiceStarter {
    /**
     * On O and above, startForegroundService lets a service start from the background, and the
     * service must then call startForeground soon after. Older versions only have startService.
     */
    override fun startForegroundService(serviceClass: Class<out Service>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MomentsApp.context.startForegroundService(Intent(MomentsApp.context, serviceClass))
        } else {
            MomentsApp.context.startService(Intent(MomentsApp.context, serviceClass))
        }
    }

    override fun startService(serviceClass: Class<out Service>) {
        MomentsApp.context.startService(Intent(MomentsApp.context, serviceClass))
    }

    override fun stopService(serviceClass: Class<out Service>) {
        MomentsApp.context.stopService(Intent(MomentsApp.context, serviceClass))
    }

    /**
     * Starting the service before binding keeps it alive after the last client unbinds, and
     * BIND_AUTO_CREATE creates it if needed. The result is bindService's alone, true when the bind
     * was accepted, whatever happened to the start.
     */
    override fun startServiceAndBindToIt(
        serviceClass: Class<out Service>,
        serviceConnection: ServiceConnection,
        startAsForegroundService: Boolean
    ): Boolean {
        if (startAsForegroundService) {
            startForegroundService(serviceClass)
        } else {
            startService(serviceClass)
        }

        return MomentsApp.context.bindService(
            Intent(MomentsApp.context, serviceClass),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Android throws IllegalArgumentException for a connection that is not bound, so callers must
     * track their own bind state.
     */
    override fun unbindFromService(serviceConnection: ServiceConnection) {
        MomentsApp.context.unbindService(serviceConnection)
    }
}
