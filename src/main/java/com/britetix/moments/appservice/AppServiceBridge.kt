/*
 * Manages one binding to the app service and passes its connect and disconnect events to every
 * feature bridge in the list. The connection callback casts the binder and gives it to each
 * bridge. The serviceBound flag is set by the callbacks and cleared on unbind, so a bind or unbind
 * call that finds the flag already in that state does nothing. Starting the service in the
 * foreground is separate from binding to it.
 */
package com.britetix.moments.appservice

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.britetix.moments.appservice.bridges.FeatureServiceBridge
import com.britetix.moments.services.ServiceStarterImpl

/**
 * Binds to [AppService] and forwards its connection events to the feature service bridges.
 */
class AppServiceBridge(
    val featureServiceBridges: List<FeatureServiceBridge>,
) {
    private var serviceBound = false

    @Suppress("UNUSED")
    private var serviceStarted = false
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? AppServiceBinder)?.let {
                serviceBound = true
                featureServiceBridges.forEach { featureServiceBridge ->
                    featureServiceBridge.onAppServiceConnected(it)
                }
            }
        }

        // Android calls this when a live connection is lost, not after unbindService, which is why
        // unbindAppService notifies the bridges itself.
        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            featureServiceBridges.forEach {
                it.onAppServiceDisconnected()
            }
        }
    }

    fun bindAppService(context: Context) {
        if (serviceBound) {
            return
        }
        context.bindService(
            AppService.getIntent(context),
            serviceConnection,
            Context.BIND_AUTO_CREATE,
        )
    }

    fun startAppService() {
        ServiceStarterImpl.startForegroundService(AppService::class.java)
    }

    fun unbindAppService(context: Context) {
        if (!serviceBound) {
            return
        }
        context.unbindService(serviceConnection)
        featureServiceBridges.forEach {
            it.onAppServiceDisconnected()
        }
        serviceBound = false
    }
}
