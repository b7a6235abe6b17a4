/*
 * Exposes a StepCounterHelper that follows the bound StepCounterService. Each time the service
 * LiveData emits, a fresh helper wraps new start, stop and reset use cases built on that service.
 * When the service is null, the helper value is also null, so observers only receive a helper
 * while a service is available.
 */
package com.britetix.moments.stepcounter.livedata

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.googlefit.GoogleFitPermissionHandler
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.stepcounter.StepCounterHelper
import com.britetix.moments.stepcounter.StepCounterService
import com.britetix.moments.stepcounter.usecases.ResetStepCounterUseCase
import com.britetix.moments.stepcounter.usecases.StartStepCounterUseCase
import com.britetix.moments.stepcounter.usecases.StopStepCounterUseCase

class StepCounterHelperLiveData(
    deviceProvider: DeviceProvider,
    googleFitPermissionHandler: GoogleFitPermissionHandler?,
    stepCounterServiceLiveData: StepCounterServiceLiveData,
    headsetRepo: HeadsetRepo
) : MediatorLiveData<StepCounterHelper?>() {
    init {
        // The device provider, the optional Google Fit permission handler and the headset repo are
        // needed only by the start use case.
        addSource(stepCounterServiceLiveData) { stepCounterService: StepCounterService? ->
            val helper = stepCounterService?.let {
                StepCounterHelper(
                    StartStepCounterUseCase(
                        deviceProvider,
                        stepCounterService,
                        googleFitPermissionHandler,
                        headsetRepo
                    ),

                    StopStepCounterUseCase(stepCounterService),
                    ResetStepCounterUseCase(stepCounterService)
                )
            }

            // Replaces any earlier helper, so use cases built for a previous service are dropped
            // when a new one arrives.
            value = helper
        }
    }
}
