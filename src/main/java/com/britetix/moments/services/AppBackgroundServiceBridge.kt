/*
 * Starts and binds the app's background service, then passes its connect and disconnect events to
 * every feature bridge in the list. The serviceBound flag is shared by the connection callbacks
 * and both public methods. It makes a repeated bind call do nothing once a connection has been
 * reported, and it makes unbind do nothing until then.
 */
package com.britetix.moments.services

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.britetix.moments.services.bridges.FeatureServiceBridge

class AppBackgroundServiceBridge(val featureServiceBridges: List<FeatureServiceBridge>) {
    private var serviceBound = false

    private var serviceConnection: ServiceConnection =
        object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                serviceBound = false
                featureServiceBridges.forEach { it.onAppBackgroundServiceDisconnected() }
            }

            // A binder of any other type is ignored, which leaves serviceBound false and the
            // bridges without a connection.
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                (service as? AppBackgroundServiceBinder)?.let {
                    serviceBound = true
                    featureServiceBridges.forEach { bridge ->
                        bridge.onAppBackgroundServiceConnected(
                            it
                        )
                    }
                }
            }
        }

    fun bindAppBackgroundService(context: Context) {
        if (serviceBound)
            return
        AppBackgroundService.start()
        context.bindService(AppBackgroundService.getIntent(context), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun unbindAppBackgroundService(context: Context) {
        if (!serviceBound)
            return
        context.unbindService(serviceConnection)
        // unbindService does not invoke onServiceDisconnected, so the bridges are told here
        // directly.
        featureServiceBridges.forEach { it.onAppBackgroundServiceDisconnected() }
        serviceBound = false
    }
}
