/*
 * Starts the step counter after running the Google Fit permission and sign-in flow, and reports
 * whether permission was granted. It reuses the ongoing session's id or builds one from the last
 * connected headset id. When there is no ongoing session and either no device is connected or no
 * headset id is known, it returns early without starting anything.
 */
package com.britetix.moments.stepcounter.usecases

import com.britetix.moments.analytics.Analytics
import com.britetix.moments.googlefit.GoogleFitPermissionHandler
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.stepcounter.StartStepCounterResult
import com.britetix.moments.stepcounter.StepCounterService

class StartStepCounterUseCase(
    private val deviceProvider: DeviceProvider,
    private val stepCounterService: StepCounterService,
    private val googleFitPermissionHandler: GoogleFitPermissionHandler?,
    private val headsetRepo: HeadsetRepo
) {

    suspend operator fun invoke(): StartStepCounterResult {
        // A missing handler or any result other than Success counts as not granted. A Success
        // value is cast to Boolean.
        val permissionGiven = when (
            val permissionResult =
                googleFitPermissionHandler?.handlePermissionsAndSignIn()
        ) {
            is Result.Success -> permissionResult.value as Boolean
            else -> false
        }

        val ongoingSession = stepCounterService.getOngoingSession()

        val sessionId = ongoingSession?.id ?: (
            deviceProvider.connectedDevice
                ?.let {
                    val headsetId = headsetRepo.lastConnectedHeadsetId ?: return@invoke StartStepCounterResult(
                        googleFitPermissionGranted = permissionGiven
                    )
                    StepCounterService.createSessionId(deviceId = headsetId)
                } ?: return@invoke StartStepCounterResult(googleFitPermissionGranted = permissionGiven)
            )

        stepCounterService.startSession(sessionId)
        // Analytics is logged only if a device is connected once the session has been started.
        deviceProvider.connectedDevice?.let {
            Analytics.logActivityWidgetStarted(it)
        }

        return StartStepCounterResult(permissionGiven)
    }
}
