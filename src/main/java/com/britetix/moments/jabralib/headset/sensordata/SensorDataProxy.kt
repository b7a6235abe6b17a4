/*
 * Has the same three operations as SensorDataHandler, one level lower:
 * BritetixDeviceSensorDataHandler forwards each call to one of these, and
 * BritetixDeviceSensorDataProxy implements them against the device SDK.
 */
package com.britetix.moments.jabralib.headset.sensordata

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.sensor.SensorData

interface SensorDataProxy {
    fun addSensorDataListener(
        dataTypes: Set<SensorData.DataType>,
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    )

    fun removeSensorDataListener(
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    )

    suspend fun isSensorDataSupported(dataType: SensorData.DataType): Result<Boolean>
}
