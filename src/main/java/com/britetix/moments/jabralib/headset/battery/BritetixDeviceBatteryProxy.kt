/*
 * Turns device battery reports into BatteryState values for one registered callback, pairing each
 * BatteryStatus with the current earbud connection state. Battery reports arrive through
 * batteryListener, which caches the latest status and forwards a converted state. Earbud
 * connection changes re-emit the cached status with the new connection state.
 * setBatteryStateListener starts both subscriptions and must come first;
 * removeBatteryStateListener resets the callback to a no-op and detaches both.
 */
package com.britetix.moments.jabralib.headset.battery

import android.os.Bundle

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.basic.BatteryStatus

internal class BritetixDeviceBatteryProxy(
    private val britetixDevice: BritetixDevice,
    private val abstractDevice: Device
) : BatteryProxy {

    /**
     * The no-op default drops any event that arrives before a listener is set or after it is
     * removed.
     */
    private var listener: ((BatteryState) -> Unit) = {}
    /**
     * Stays null until the first device report, so connection changes before then emit nothing.
     */
    private var cachedBatteryStatus: BatteryStatus? = null

    /**
     * Conversion combines the status with the device product id, the shared device provider and
     * the given connection state.
     */
    private fun convertToBatteryState(batteryStatus: BatteryStatus, connectionState: EarbudConnectionState) =
        batteryStatus.toDeviceBatteryState(
            abstractDevice.productId.pid,
            HeadsetManager.deviceProvider,
            connectionState
        )

    private val batteryListener: Listener<BatteryStatus> = object : Listener<BatteryStatus> {
        override fun onProvided(batteryStatus: BatteryStatus) {
            val connectionState = abstractDevice.earbudConnectionHandler.getEarbudConnectionState()

            log("BatteryStatus PRIMARY = [${connectionState.connection.name}] batteryStatus = [$batteryStatus]")

            // The status is cached before notifying so a later earbud connection change can
            // re-emit it.
            cachedBatteryStatus = batteryStatus

            listener(
                convertToBatteryState(
                    batteryStatus = batteryStatus,
                    connectionState = connectionState
                )
            )
        }

        override fun onError(error: BritetixError, params: Bundle?) {
            this@BritetixDeviceBatteryProxy.loge("Error getting battery status: $error")
        }
    }

    /**
     * Re-emits the last known battery status under the new connection state, so the callback sees
     * connection changes without waiting for a new battery report.
     */
    private val earbudConnectionStateListener: (state: EarbudConnectionState) -> Unit = { state ->
        log("EarbudConnectionState PRIMARY = [${state.connection.name}] cachedBatteryStatus = [$cachedBatteryStatus]")
        cachedBatteryStatus?.let {
            listener(
                convertToBatteryState(
                    batteryStatus = it,
                    connectionState = state
                )
            )
        }
    }

    override fun setBatteryStateListener(listener: (BatteryState) -> Unit) {
        this.listener = listener
        // The earbud listener is added before the battery request so a connection change right
        // after the first report can reuse the cache.
        abstractDevice.earbudConnectionHandler.addEarbudConnectionStateListener(earbudConnectionStateListener)
        britetixDevice.getBatteryStatus(batteryListener)
    }

    override fun removeBatteryStateListener() {
        listener = {}
        britetixDevice.getBatteryStatus(null)
        // The cached status is kept, so after re-registering a connection change can emit it
        // before a fresh report arrives.
        abstractDevice.earbudConnectionHandler.removeEarbudConnectionStateListener(earbudConnectionStateListener)
    }
}
