/*
 * Turns raw sensor frames carrying step count and step rate into per-update step deltas for
 * registered callbacks. The first added listener subscribes once to the sensor data handler for
 * STEP_COUNT and STEP_RATE. Each frame then passes through a private purifier that drops early
 * frames and converts the running total into a delta, and every non-null result goes to all data
 * listeners. Sensor errors go to the error listeners, and removing the last data and error
 * listeners unsubscribes.
 */
package com.britetix.moments.jabralib.headset.stepcounter

import com.britetix.moments.jabralib.headset.sensordata.SensorDataHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.sensor.SensorData
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class BritetixDeviceStepCounterHandler(
    private val sensorDataHandler: SensorDataHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StepCounterHandler {

    /**
     * Prevents registering twice with the sensor data handler; set after the first add and cleared
     * once both listener lists are empty.
     */
    private var subscribedToStepCounter: Boolean = false
    /**
     * Copy-on-write lists let callbacks be added or removed while a frame is being dispatched
     * without breaking the iteration.
     */
    private val stepCounterListeners = CopyOnWriteArrayList<(StepCounterData) -> Unit>()
    private val stepCounterErrorListeners = CopyOnWriteArrayList<(Exception) -> Unit>()
    /**
     * Keeps counters across frames, so this one instance must see every frame in order.
     */
    private val stepCounterDataPurifier = StepCounterDataPurifier()

    private fun onErrorInternal(exception: Exception) {
        stepCounterErrorListeners.forEach {
            it(exception)
        }
    }

    private fun onNewStepCounterDataInternal(sensorData: SensorData) {
        stepCounterDataPurifier.purifyStepCounterData(sensorData = sensorData)?.let { deltaStepCounterData ->
            stepCounterListeners.forEach {
                it(deltaStepCounterData)
            }
        }
    }

    override fun addStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)?
    ) {
        stepCounterListeners.add(onNewStepCounterData)
        if (onError != null) {
            stepCounterErrorListeners.add(onError)
        }
        if (!subscribedToStepCounter) {
            sensorDataHandler.addSensorDataListener(
                dataTypes = setOf(
                    SensorData.DataType.STEP_COUNT,
                    SensorData.DataType.STEP_RATE
                ),
                ::onNewStepCounterDataInternal,
                ::onErrorInternal
            )
            subscribedToStepCounter = true
        }
    }

    override suspend fun isStepCounterSupported(): Result<Boolean> {
        return withContext(dispatcher) {
            val stepCountSupport =
                sensorDataHandler.isSensorDataSupported(SensorData.DataType.STEP_COUNT)
            val stepRateSupport =
                sensorDataHandler.isSensorDataSupported(SensorData.DataType.STEP_RATE)
            // An error from either query wins, with the STEP_COUNT error checked first; with no
            // error the STEP_COUNT result is returned as is.
            if (stepCountSupport is Result.Error) return@withContext stepCountSupport
            if (stepRateSupport is Result.Error) return@withContext stepRateSupport

            stepCountSupport
        }
    }

    override fun removeStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)?
    ) {
        stepCounterListeners.remove(onNewStepCounterData)
        if (onError != null) {
            stepCounterErrorListeners.remove(onError)
        }
        if (stepCounterListeners.isEmpty() && stepCounterErrorListeners.isEmpty()) {
            sensorDataHandler.removeSensorDataListener(
                ::onNewStepCounterDataInternal,
                ::onErrorInternal
            )
            subscribedToStepCounter = false
        }
    }

    /**
     * Discards the first step count readings (and the associated step rate) received from the sensor,
     * and transforms the accumulated step count into a delta step count.
     */
    private class StepCounterDataPurifier {
        private var lastRecordedStepCount = 0
        private var lastRecordedStepRate = 0
        private var numberOfFramesSinceStart = 0

        companion object {
            private const val INCORRECT_READING_STEP_COUNT = 2
        }

        fun purifyStepCounterData(sensorData: SensorData): StepCounterData? {
            var cleanedStepCounterData: StepCounterData? = null
            // The first two frames only bump the counter and record their step count, so the first
            // delta is measured from the second frame.
            if (numberOfFramesSinceStart >= INCORRECT_READING_STEP_COUNT) {
                var stepCountDelta = 0
                // Example: last 100, now 103 gives delta 3; a drop such as 103 to 5 leaves delta 0
                // instead of going negative.
                if (sensorData.stepCount - lastRecordedStepCount > 0) {
                    stepCountDelta = sensorData.stepCount - lastRecordedStepCount
                }
                // A frame is emitted only when steps were added or the rate changed;
                // lastRecordedStepRate starts at 0, so a nonzero rate on the third frame is always
                // reported.
                if (stepCountDelta > 0 || lastRecordedStepRate != sensorData.stepRate) {
                    cleanedStepCounterData = StepCounterData(stepCountDelta, sensorData.stepRate)
                }
                lastRecordedStepRate = sensorData.stepRate
            } else {
                numberOfFramesSinceStart += 1
            }
            // Stored for every frame, skipped ones included, so the next delta uses the latest
            // total.
            lastRecordedStepCount = sensorData.stepCount
            return cleanedStepCounterData
        }
    }
}
