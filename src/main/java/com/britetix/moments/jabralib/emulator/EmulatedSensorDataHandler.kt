/*
 * Logs each sensor-data call and does nothing else. Listeners are never stored, so neither
 * callback is ever invoked.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.sensordata.SensorDataHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.sensor.SensorData

internal class EmulatedSensorDataHandler : SensorDataHandler {

    override fun addSensorDataListener(
        dataTypes: Set<SensorData.DataType>,
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        log("addSensorDataListener()")
    }

    /**
     * Answers with an error for every data type rather than Success(false), so callers see a
     * failure instead of an unsupported type.
     */
    override suspend fun isSensorDataSupported(dataType: SensorData.DataType): Result<Boolean> {
        log("isSensorDataSupported()")
        return Result.Error(NotEmulatedException())
    }

    override fun removeSensorDataListener(
        onNewSensorData: (SensorData) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        log("removeSensorDataListener()")
    }
}
