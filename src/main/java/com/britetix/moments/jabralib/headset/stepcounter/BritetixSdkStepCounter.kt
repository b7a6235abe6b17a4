/*
 * Subscribes to the connected headset's step-count and step-rate sensor data and forwards the
 * changes to a single listener. addListener creates one inner subscriber, or re-subscribes the
 * existing one. The subscriber discards the first two frames. After that it reports only positive
 * step increments or changes in rate. getStepCounterState separately asks the device whether step
 * counting is supported.
 */
package com.britetix.moments.jabralib.headset.stepcounter

import android.os.Bundle
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.sensor.SensorData

class BritetixSdkStepCounter(private val deviceProvider: DeviceProvider) : StepCounter {

    /**
     * A single subscriber is reused across addListener calls and holds one listener, so adding a
     * new listener replaces the previous one.
     */
    private var stepCounterSubscriber: SdkStepCountSubscriber? = null
    private var latestState: StepCounterState? = null

    override fun addListener(listener: (StepInfo) -> Unit) {
        // With no connected device nothing is subscribed and the listener is dropped without
        // notice.
        if (deviceProvider.connectedDevice == null) {
            return
        }

        if (stepCounterSubscriber == null) {
            stepCounterSubscriber = SdkStepCountSubscriber()
        }else {
            // The existing subscriber is detached first and then subscribed again below with the
            // same data types.
            deviceProvider.connectedDevice?.britetixDevice?.unsubscribeFromSensorData(stepCounterSubscriber!!)
        }

        // Both types are requested because each StepInfo pairs a count with a rate.
        val dataTypes: MutableSet<SensorData.DataType> = HashSet()
        dataTypes.add(SensorData.DataType.STEP_COUNT)
        dataTypes.add(SensorData.DataType.STEP_RATE)

        deviceProvider.connectedDevice?.britetixDevice?.subscribeToSensorData(dataTypes, stepCounterSubscriber!!)

        // Frame counter and last values are not reset, so a re-added listener continues from the
        // subscriber's earlier history.
        stepCounterSubscriber!!.setListener(listener)
    }

    /**
     * The argument is ignored: the current listener becomes a no-op while the sensor subscription
     * stays active.
     */
    override fun removeListener(listener: (StepInfo) -> Unit) {
        stepCounterSubscriber?.removeListener()
    }

    override fun getStepCounterState(callback: Callback<StepCounterState>) {
        // With no connected device the callback is never invoked.
        if (deviceProvider.connectedDevice == null) {
            return
        }

        deviceProvider.connectedDevice?.britetixDevice?.isSensorDataSupported(
            SensorData.DataType.STEP_COUNT,
            object : com.britetix.sdk.api.Callback<Boolean?> {
                override fun onProvided(aBoolean: Boolean?) {
                    StepCounterState(aBoolean!!).apply {
                        callback.onProvided(this)
                        latestState = this
                    }
                }

                // An SDK error is reported to the caller as unsupported instead of as an error.
                override fun onError(britetixError: BritetixError?, bundle: Bundle?) {
                    StepCounterState(false).apply {
                        callback.onProvided(this)
                        latestState = this
                    }
                }
            }
        )
    }

    inner class SdkStepCountSubscriber : Listener<SensorData> {
        private var listener: (StepInfo) -> Unit = {}
        /**
         * Previous raw count. Incoming StepInfo.stepCountDelta carries the device's stepCount
         * here, not a difference.
         */
        private var lastRecordedStepCount = 0
        private val INCORRECT_READING_STEP_COUNT = 2
        private var numberOfFramesSinceStart = 0
        private var lastRecordedStepRate = 0

        fun setListener(listener: (StepInfo) -> Unit) {
            this.listener = listener
        }

        fun removeListener() {
            listener = {}
        }

        /**
         * Example with raw counts 100, 100, 105, 105. The first two frames only record 100. The
         * third reports delta 5. The fourth reports nothing unless the rate changed. A drop, such
         * as 105 then 3, gives delta 0 and 3 becomes the new baseline.
         */
        private fun notifyObservers(newStepCount: StepInfo) {
            // It takes 2 frames to read the current step count value properly, so we ignore the first 2 frames.
            if (numberOfFramesSinceStart < INCORRECT_READING_STEP_COUNT) {
                numberOfFramesSinceStart++
            } else {
                // posting the difference between current step frame and last step frame
                val delta = if (newStepCount.stepCountDelta - lastRecordedStepCount > 0) newStepCount.stepCountDelta - lastRecordedStepCount else 0

                // only post if the delta is positive or the step rate changed
                if (delta > 0 || lastRecordedStepRate != newStepCount.stepRate) {
                    listener.invoke(
                        StepInfo(
                            stepCountDelta = delta,
                            stepRate = newStepCount.stepRate
                        )
                    )
                }

                // The rate is tracked only after warm-up, so the first counted frame compares
                // against 0 and posts whenever its rate is nonzero.
                lastRecordedStepRate = newStepCount.stepRate
            }

            // Updated on every frame, including warm-up ones, so the first delta is measured from
            // the second frame's count.
            lastRecordedStepCount = newStepCount.stepCountDelta
        }

        override fun onProvided(sensorData: SensorData) {
            notifyObservers(StepInfo(stepCountDelta = sensorData.stepCount, stepRate = sensorData.stepRate))
        }

        override fun onError(britetixError: BritetixError?, bundle: Bundle?) {
            // Only real errors are logged, and the listener is never told about any of them.
            if (britetixError != BritetixError.NO_ERROR) {
                loge("Error getting sensor data " + britetixError?.name)
            }
        }
    }
}
