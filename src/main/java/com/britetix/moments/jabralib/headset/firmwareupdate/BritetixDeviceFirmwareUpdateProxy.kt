/*
 * Adapts the callback-based BritetixDevice firmware API to FirmwareUpdateProxy. Finalising becomes
 * a suspending call that returns a kotlin Result, while start and stop turn device callbacks into
 * FirmwareUpdateProgress values for a listener supplied by the caller.
 */
package com.britetix.moments.jabralib.headset.firmwareupdate

import android.os.Bundle
import com.cylarex.jabraservice.OtaProgress
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceFirmwareUpdateProxy(
    private val britetixDevice: BritetixDevice,
) : FirmwareUpdateProxy {
    override suspend fun finaliseFirmwareUpdate(): Result<Boolean> {
        // Suspends until the device calls one of the two callbacks. A device error resumes with a
        // failed Result holding an IllegalStateException whose message is the error name, so
        // nothing is thrown into the caller's coroutine.
        return suspendCoroutine { continuation ->
            britetixDevice.finaliseFirmwareUpdate(object : Callback<Boolean> {
                override fun onProvided(didFinalise: Boolean) {
                    continuation.resume(Result.success(didFinalise))
                }

                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.failure(IllegalStateException(britetixError.name)))
                }
            })
        }
    }

    fun setCustomFwuRootUrl(url: String) {
        britetixDevice.setCustomFwuRootUrl(url)
    }

    override fun startFirmwareUpdate(
        languageCode: Int,
        forceUpload: Boolean,
        listener: (FirmwareUpdateProgress) -> Unit,
    ) {
        // The listener is called for each OtaProgress report, and each report is converted by
        // toFirmwareUpdateProgress.
        britetixDevice.startFirmwareUpdate(
            languageCode,
            forceUpload,
            object : Listener<OtaProgress> {
                override fun onProvided(otaProgress: OtaProgress) {
                    listener(otaProgress.toFirmwareUpdateProgress())
                }

                override fun onError(britetixError: BritetixError, error: Bundle?) {
                    this@BritetixDeviceFirmwareUpdateProxy.loge("OTA progress error: $britetixError")

                    // A progress error is reported as an Error state named after the device error
                    // instead of being thrown.
                    listener(FirmwareUpdateProgress.Error(Exception(britetixError.name)))
                }
            },
        )
    }

    override fun stopFirmwareUpdate(listener: (FirmwareUpdateProgress) -> Unit) {
        britetixDevice.stopFirmwareUpdate(object : Callback<Boolean> {
            override fun onProvided(result: Boolean) {
                this@BritetixDeviceFirmwareUpdateProxy.log("FWU stop ok: $result")

                // A false result is passed on as an Error state rather than Idle.
                if (result) {
                    listener(FirmwareUpdateProgress.Idle)
                } else {
                    listener(FirmwareUpdateProgress.Error(Exception("FWU stop false")))
                }
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                this@BritetixDeviceFirmwareUpdateProxy.loge("FWU stop error: $britetixError")

                // NO_ERROR arriving through onError is treated like a successful stop, so it
                // yields Idle.
                if (britetixError == BritetixError.NO_ERROR) {
                    listener(FirmwareUpdateProgress.Idle)
                } else {
                    listener(FirmwareUpdateProgress.Error(Exception("FWU stop error: $britetixError")))
                }
            }
        })
    }
}
