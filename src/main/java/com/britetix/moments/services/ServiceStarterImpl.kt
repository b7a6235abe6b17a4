/*
 * Singleton that builds a fresh explicit Intent for the given service class against the
 * application context on each call and passes it to the matching Context method. Because bindings
 * are made on the application context, the same ServiceConnection object must later be passed to
 * unbindFromService. startServiceAndBindToIt starts the service in the foreground first and then
 * binds with auto-create.
 */
package com.britetix.moments.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.errors.ForegroundServiceNotStartedEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.log

object ServiceStarterImpl : ServiceStarter {

    override fun startService(serviceClass: Class<out Service>) {
        val appContext = MomentsApp.context
        val startAudioServiceIntent = Intent(appContext, serviceClass)
        appContext.startService(startAudioServiceIntent)
    }

    override fun startForegroundService(serviceClass: Class<out Service>) {
        log(this, "Starting foreground service ${serviceClass.simpleName}")
        val appContext = MomentsApp.context
        val startAudioServiceIntent = Intent(appContext, serviceClass)

        try {
            // Below Android O there is no startForegroundService, so a plain start is used;
            // services built on ForegroundService still promote themselves in onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.startForegroundService(startAudioServiceIntent)
            } else {
                appContext.startService(startAudioServiceIntent)
            }
        } catch (exception: Exception) {
            // Failures are logged rather than thrown, so the caller is not told that the service
            // did not start.
            Analytics.logError(ForegroundServiceNotStartedEvent(serviceClass, exception))
        }
    }

    override fun stopService(serviceClass: Class<out Service>) {
        val appContext = MomentsApp.context
        val stopServiceIntent = Intent(appContext, serviceClass)
        appContext.stopService(stopServiceIntent)
    }

    override fun bindToService(serviceClass: Class<out Service>, serviceConnection: ServiceConnection): Boolean {
        val appContext = MomentsApp.context
        val serviceIntent = Intent(appContext, serviceClass)
        // BIND_AUTO_CREATE creates the service if it is not running; the result is false when the
        // system cannot bind.
        return appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun unbindFromService(serviceConnection: ServiceConnection) {
        val appContext = MomentsApp.context
        appContext.unbindService(serviceConnection)
    }

    override fun startServiceAndBindToIt(
        serviceClass: Class<out Service>,
        serviceConnection: ServiceConnection
    ): Boolean {
        // Starting the service before binding keeps it running after the last unbind, until it
        // stops itself or is stopped.
        startForegroundService(serviceClass)
        return bindToService(serviceClass, serviceConnection)
    }
}
