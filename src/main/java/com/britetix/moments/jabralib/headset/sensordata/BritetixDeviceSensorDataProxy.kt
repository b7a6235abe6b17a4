/*
 * Fans one device subscription out to many in-app callbacks. The proxy registers itself once as
 * the device's sensor listener and keeps data and error callbacks in two lists. It forwards each
 * delivery or error to every callback in the matching list. The first add opens the device
 * subscription, and it is closed once both lists are empty. The support check wraps the device's
 * callback query in a suspending call that yields a Result.
 */
package com.britetix.moments.jabralib.headset.sensordata

import android.os.Bundle
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.sensor.SensorData
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class BritetixDeviceSensorDataProxy(
    private val britetixDevice: BritetixDevice,
) : SensorDataProxy, Listener<SensorData> {

    /**
     * Keeps subscribeToSensorData from being called again while a subscription is open; it is
     * cleared only when the last callbacks are removed.
     */
    private var subscribedToSensorData = false
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so forEach in onProvided and onError is not
     * disturbed by callbacks being added or removed at the same time.
     */
    private val sensorDataListeners = CopyOnWriteArrayList<(SensorData) -> Unit>()
    private val sensorDataErrorListeners = CopyOnWriteArrayList<(Exception) -> Unit>()

    override fun addSensorDataListener(
        dataTypes: Set<SensorData.DataType>,
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        sensorDataListeners.add(onNewSensorData)
        sensorDataErrorListeners.add(onError)
        // Only the dataTypes of the add that opens the subscription reach the device; dataTypes
        // passed to later adds have no effect until a full unsubscribe.
        if (!subscribedToSensorData) {
            britetixDevice.subscribeToSensorData(dataTypes, this)
            subscribedToSensorData = true
        }
    }

    override fun removeSensorDataListener(
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // Removal compares lambdas by reference, so the exact instances given to
        // addSensorDataListener must be passed here, or nothing is removed.
        sensorDataListeners.remove(onNewSensorData)
        sensorDataErrorListeners.remove(onError)
        // The device is unsubscribed only when both lists are empty; one leftover data or error
        // callback keeps the subscription open.
        if (sensorDataListeners.isEmpty() && sensorDataErrorListeners.isEmpty()) {
            britetixDevice.unsubscribeFromSensorData(this)
            subscribedToSensorData = false
        }
    }

    override fun onProvided(sensorData: SensorData) {
        sensorDataListeners.forEach { listener -> listener(sensorData) }
    }

    override fun onError(britetixError: BritetixError, callerData: Bundle?) {
        // NO_ERROR reports are dropped; any other error becomes a new Exception, carrying the
        // error's name, for each error callback.
        if (britetixError != BritetixError.NO_ERROR) {
            sensorDataErrorListeners.forEach { listener -> listener(Exception("Error in sensor data update: ${britetixError.name}")) }
        }
    }

    override suspend fun isSensorDataSupported(dataType: SensorData.DataType): Result<Boolean> =
        suspendCoroutine { continuation ->
            britetixDevice.isSensorDataSupported(
                dataType,
                object : Callback<Boolean> {
                    override fun onProvided(provider: Boolean) {
                        continuation.resume(Result.Success(provider))
                    }

                    override fun onError(britetixError: BritetixError, callerData: Bundle?) {
                        continuation.resume(Result.Error("Error checking if sensor data is supported: ${dataType.name} (${britetixError.name})"))
                    }
                },
            )
        }
}
