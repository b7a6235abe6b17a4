/*
 * Adapts a SensorDataProxy to the SensorDataHandler interface. Adding and removing listeners pass
 * straight to the proxy on the caller's thread. The support check is moved onto an injectable
 * coroutine context, Dispatchers.IO by default, so the proxy's callback-based query runs there.
 */
package com.britetix.moments.jabralib.headset.sensordata

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.sensor.SensorData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class BritetixDeviceSensorDataHandler(
    private val proxy: SensorDataProxy,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : SensorDataHandler {

    override fun addSensorDataListener(
        dataTypes: Set<SensorData.DataType>,
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        proxy.addSensorDataListener(dataTypes, onNewSensorData, onError)
    }

    override fun removeSensorDataListener(
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        proxy.removeSensorDataListener(onNewSensorData, onError)
    }

    override suspend fun isSensorDataSupported(dataType: SensorData.DataType): Result<Boolean> =
        withContext(dispatcher) {
            proxy.isSensorDataSupported(dataType)
        }
}
