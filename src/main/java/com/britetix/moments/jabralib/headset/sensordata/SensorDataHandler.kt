/*
 * Contract for device sensor streams: callers register a data callback and an error callback for a
 * set of data types, remove them by passing the same pair, and ask asynchronously whether each
 * type is supported.
 */
package com.britetix.moments.jabralib.headset.sensordata

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.sensor.SensorData

interface SensorDataHandler {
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
