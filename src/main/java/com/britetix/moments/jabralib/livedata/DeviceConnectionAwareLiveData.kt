/*
 * Base class that turns device connection state into onHeadsetConnected and onHeadsetDisconnected
 * callbacks for subclasses. It observes its own DeviceConnectionStateLiveData and stores the
 * connected device in device. It keeps the Job returned by onHeadsetConnected. That job is
 * cancelled on disconnect, on a configuring or error state, on a null state, or when all observers
 * leave.
 */
package com.britetix.moments.jabralib.livedata

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import kotlinx.coroutines.Job

abstract class DeviceConnectionAwareLiveData<T>(deviceProvider: DeviceProvider) : MediatorLiveData<T>() {

    var device: Device? = null
    private var job: Job? = null
    private val onHeadsetConnectedListener = ::onHeadsetConnected
    private val onHeadsetDisconnectedListener = ::onHeadsetDisconnected

    init {
        addSource(DeviceConnectionStateLiveData(deviceProvider)) {
            handleAwareConnectionState(this, it)
        }
    }

    override fun onInactive() {
        super.onInactive()

        job?.cancel()
        job = null
    }

    abstract fun onHeadsetConnected(device: Device): Job?
    abstract fun onHeadsetDisconnected(device: Device)

    companion object {

        private fun handleAwareConnectionState(data: DeviceConnectionAwareLiveData<*>, state: DeviceConnectionState?) {
            when (state) {
                is DeviceConnectionState.Connected -> {
                    data.device = state.device
                    // A non-null job means the connect callback already ran for this connection,
                    // so it is not repeated. A subclass that returns null is called again on each
                    // Connected state.
                    if (data.job != null) return

                    data.job = data.onHeadsetConnected(state.device)
                }

                is DeviceConnectionState.Disconnected -> {
                    data.device = null
                    data.onHeadsetDisconnected(state.device)
                    data.job?.cancel()
                    data.job = null
                }

                // No state reported yet is handled like configuring or error
                is DeviceConnectionState.Configuring,
                is DeviceConnectionState.Error,
                null,
                -> {
                    // Here device keeps its value and no disconnect callback runs; only the job is
                    // dropped.
                    data.job?.cancel()
                    data.job = null
                }
            }
        }
    }
}
