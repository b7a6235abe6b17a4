/*
 * Binds to StepCounterService only while the connected device supports step counting and the
 * Active widget is enabled. It publishes the bound service instance, or null after the service
 * disconnects. Both source values are cached, and each emission re-runs updateValue, which does
 * nothing until both have arrived. The support check runs in a coroutine on the given dispatcher.
 * The bind or unbind decision is made under a lock on serviceConnection, so it cannot interleave
 * with onInactive.
 */
package com.britetix.moments.stepcounter.livedata

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.services.ServiceStarter
import com.britetix.moments.stepcounter.StepCounterService
import com.britetix.moments.widgets.EnabledWidgetsLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/* This LiveData starts the StepCounterService on connect and stops it on disconnect. */
class StepCounterServiceLiveData(
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    enabledWidgetsLiveData: EnabledWidgetsLiveData,
    private val serviceStarter: ServiceStarter,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : MediatorLiveData<StepCounterService?>() {
    private var deviceConnectionState: DeviceConnectionState? = null
    private var enabledWidgets: Set<Widget>? = null
    /**
     * Holds the result of startServiceAndBindToIt; it is read and written only inside
     * synchronized(serviceConnection) blocks.
     */
    private var serviceBound = false

    private val serviceConnection =
        object : ServiceConnection {

            override fun onServiceConnected(className: ComponentName, serviceBinder: IBinder) {
                val binder = serviceBinder as StepCounterService.ServiceBinder
                // The binder is cast to StepCounterService's ServiceBinder; any other binder type
                // throws ClassCastException here.
                value = binder.service
            }

            override fun onServiceDisconnected(name: ComponentName) {
                value = null
            }
        }

    init {
        addSource(deviceConnectionStateLiveData) { deviceConnectionState: DeviceConnectionState ->
            this.deviceConnectionState = deviceConnectionState

            updateValue()
        }

        addSource(enabledWidgetsLiveData) { enabledWidgets: Set<Widget> ->
            this.enabledWidgets = enabledWidgets

            updateValue()
        }
    }

    private fun updateValue() {
        val deviceConnectionState = deviceConnectionState
        val enabledWidgets = enabledWidgets
        // Waits until both sources have emitted at least once before deciding anything.
        if (deviceConnectionState == null || enabledWidgets == null) {
            return
        }

        CoroutineScope(dispatcher).launch {
            // A disconnected state, a missing device or handler, or an unsuccessful support check
            // all count as unsupported.
            val supportsStepCounter = (deviceConnectionState as? DeviceConnectionState.Connected)
                ?.device?.stepCounterHandler?.isStepCounterSupported()?.successOrNull() ?: false

            synchronized(serviceConnection) {
                // Binds only from the unbound state, so repeated emissions under the same
                // conditions do not bind twice.
                if (supportsStepCounter && enabledWidgets.contains(Widget.Active) && serviceBound.not()) {
                    serviceBound = serviceStarter.startServiceAndBindToIt(
                        StepCounterService::class.java,
                        serviceConnection
                    )
                } else if ((supportsStepCounter.not() || enabledWidgets.contains(Widget.Active).not()) && serviceBound) {
                    serviceStarter.unbindFromService(serviceConnection)
                    serviceBound = false
                }
            }
        }
    }

    /**
     * Releases the binding once no observers are active, and leaves the published value as it is.
     */
    override fun onInactive() {
        super.onInactive()

        synchronized(serviceConnection) {
            if (serviceBound) {
                serviceStarter.unbindFromService(serviceConnection)
                serviceBound = false
            }
        }
    }
}
