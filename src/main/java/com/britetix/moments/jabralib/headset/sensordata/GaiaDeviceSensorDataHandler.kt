/*
 * Implements SensorDataHandler for GAIA devices, which have no sensor stream here: adding and
 * removing listeners do nothing, so no callback is ever invoked, and every data type is reported
 * unsupported.
 */
package com.britetix.moments.jabralib.headset.sensordata

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.sensor.SensorData

class GaiaDeviceSensorDataHandler : SensorDataHandler {
    override fun addSensorDataListener(
        dataTypes: Set<SensorData.DataType>,
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // Not supported for GAIA devices
    }

    override fun removeSensorDataListener(
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // Not supported for GAIA devices
    }

    override suspend fun isSensorDataSupported(dataType: SensorData.DataType): Result<Boolean> {
        // Returns Success(false) rather than Error, so callers see the type as unsupported, not as
        // a failed query.
        return Result.Success(false)
    }
}
