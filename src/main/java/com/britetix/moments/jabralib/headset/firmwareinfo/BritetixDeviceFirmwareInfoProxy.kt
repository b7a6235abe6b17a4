/*
 * Wraps the callback-based BritetixDevice SDK as suspend functions that return Result. Each method
 * suspends the caller and issues one device request. onProvided resumes with Result.Success, and
 * onError resumes with Result.Error holding the BritetixError name; the error Bundle is ignored.
 * The methods share nothing but the wrapped device, and the code requires no call order.
 */
package com.britetix.moments.jabralib.headset.firmwareinfo

import android.os.Bundle
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceFirmwareInfoProxy(private val britetixDevice: BritetixDevice) : FirmwareInfoProxy {
    /**
     * suspendCoroutine can be resumed only once, so a callback that fires a second time throws
     * IllegalStateException. Every SDK error becomes Result.Error with the BritetixError name.
     */
    override suspend fun getCurrentFirmwareVersion(): Result<String> = suspendCoroutine { cont ->
        britetixDevice.getVersion(object : Callback<String> {
            override fun onProvided(value: String) {
                cont.resume(Result.Success(value))
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                cont.resume(Result.Error(britetixError.name))
            }
        })
    }

    /**
     * Passes AppInfo.isDevBuild() as the first argument, so dev and production builds make the
     * request with different flags.
     */
    override suspend fun getFirmwareUpdateInfo(): Result<FirmwareInfo> = suspendCoroutine { cont ->
        britetixDevice.requestFirmwareInfo(AppInfo.isDevBuild(), object : Callback<com.cylarex.jabraservice.FirmwareInfo> {
            override fun onProvided(firmwareInfo: com.cylarex.jabraservice.FirmwareInfo) {
                // Maps the SDK FirmwareInfo to the local FirmwareInfo; Objects.requireNonNull
                // throws NullPointerException here if the SDK gives no version, while
                // releaseNotesUrl is passed through as given.
                cont.resume(
                    Result.Success(
                        FirmwareInfo(
                            latestFirmwareVersion = Objects.requireNonNull(firmwareInfo.version),
                            releaseNotesUrl = firmwareInfo.releaseNotesUrl
                        )
                    )
                )
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                cont.resume(Result.Error(britetixError.name))
            }
        })
    }

    /**
     * Reads the lock state only; setFirmwareLockEnabled below changes it.
     */
    override suspend fun isFirmwareLockEnabled(): Result<Boolean> = suspendCoroutine { cont ->
        britetixDevice.isFirmwareLockEnabled(object : Callback<Boolean> {
            override fun onProvided(enabled: Boolean) {
                cont.resume(Result.Success(enabled))
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                cont.resume(Result.Error(britetixError.name))
            }
        })
    }

    /**
     * The SDK callback is typed Void, so a success carries no value and is reported as
     * Result.Success(Unit).
     */
    override suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit> = suspendCoroutine { cont ->
        britetixDevice.enableFirmwareLock(enabled, object : Callback<Void> {

            override fun onProvided(void: Void?) {
                cont.resume(Result.Success(Unit))
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                cont.resume(Result.Error(britetixError.name))
            }
        })
    }
}
