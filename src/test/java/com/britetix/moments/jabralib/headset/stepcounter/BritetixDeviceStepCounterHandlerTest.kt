package com.britetix.moments.jabralib.headset.stepcounter

import com.britetix.moments.jabralib.headset.sensordata.SensorDataHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.sensor.SensorData
import com.britetix.sdk.impl.SensorDataImpl
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The headset reports its running step count; the step counter turns it into steps since the last frame, after
 * dropping the first two frames of a subscription.
 */
class BritetixDeviceStepCounterHandlerTest {
    private var frames: ((SensorData) -> Unit)? = null
    private val sensorData = object : SensorDataHandler {
        override fun addSensorDataListener(
            dataTypes: Set<SensorData.DataType>,
            onNewSensorData: (SensorData) -> Unit,
            onError: (Exception) -> Unit,
        ) {
            frames = onNewSensorData
        }

        override fun removeSensorDataListener(onNewSensorData: (SensorData) -> Unit, onError: (Exception) -> Unit) {}

        override suspend fun isSensorDataSupported(dataType: SensorData.DataType): Result<Boolean> = Result.Success(true)
    }

    @Test
    fun theFirstTwoFramesSetTheBaselineAndAFallingCountAddsNoSteps() {
        val received = mutableListOf<StepCounterData>()
        BritetixDeviceStepCounterHandler(sensorData).addStepCounterDataListener({ received += it }, null)
        listOf(10 to 100, 12 to 100, 15 to 100, 15 to 100, 4 to 90, 9 to 90).forEach { (count, rate) ->
            frames!!(SensorDataImpl(count, rate))
        }
        // 15 - 12 steps; the unchanged frame is dropped; the fall to 4 only changes the rate; then 9 - 4 steps
        assertEquals(listOf(StepCounterData(3, 100), StepCounterData(0, 90), StepCounterData(5, 90)), received)
    }
}
