/*
 * Turns the callback-based music equalizer calls of a BritetixDevice into suspend functions that
 * return Result values. Each method starts one device call inside suspendCoroutine and resumes
 * from whichever callback fires, so the device must answer exactly once per request. A second
 * resume throws, and a missing answer leaves the caller suspended, because suspendCoroutine does
 * not react to cancellation. Errors are mapped the same way in every method: NOT_SUPPORTED becomes
 * EqualizerNotSupportedException, and any other code becomes an error carrying that code's name.
 */
package com.britetix.moments.jabralib.headset.equalizer.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceEqualizerProxy(private val britetixDevice: BritetixDevice) : EqualizerProxy {
    override suspend fun isMusicEqualizerSupported(): Result<Boolean> = suspendCoroutine { continuation ->
        britetixDevice.isMusicEqualizerSupported(object : Callback<Boolean> {
            override fun onProvided(supported: Boolean?) {
                // A null answer counts as unsupported rather than as a failure, so callers always
                // get a non-null Boolean.
                continuation.resume(Result.Success(supported ?: false))
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                val result = when (britetixError) {
                    // NO_ERROR that arrives through onError is reported as success with false, not
                    // as an error.
                    BritetixError.NO_ERROR -> Result.Success(false)
                    BritetixError.NOT_SUPPORTED -> Result.Error(EqualizerProxy.EqualizerNotSupportedException())
                    else -> Result.Error("Error setting Music Equalizer enabled: ${britetixError.name}")
                }
                continuation.resume(result)
            }
        })
    }

    override suspend fun getEqualizerBands(): Result<List<IBritetixDeviceMusicEqualizer.EqualizerBand>> =
        suspendCoroutine { continuation ->
            britetixDevice.getMusicEqualizerParams(object : Callback<Array<IBritetixDeviceMusicEqualizer.EqualizerBand>> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    val result =
                        when (britetixError) {
                            BritetixError.NOT_SUPPORTED -> Result.Error(EqualizerProxy.EqualizerNotSupportedException())
                            else -> Result.Error("Error getting Music Equalizer bands: ${britetixError.name}")
                        }
                    continuation.resume(result)
                }

                override fun onProvided(equalizerBands: Array<IBritetixDeviceMusicEqualizer.EqualizerBand>) {
                    // The array is copied into a List so the interface exposes no Java arrays, and
                    // band order stays as the device gave it.
                    continuation.resume(Result.Success(equalizerBands.toList()))
                }
            })
        }

    override suspend fun setEqualizerGain(dbGains: List<Float>): Result<Unit> = suspendCoroutine { continuation ->
        britetixDevice.setMusicEqualizerGain(
            dbGains.toFloatArray(),
            object : Callback<Void> {
                override fun onProvided(aVoid: Void?) {
                    continuation.resume(Result.Success(Unit))
                }

                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    val result = when (britetixError) {
                        // As in setEqualizerEnabled, NO_ERROR arriving in onError counts as a
                        // completed write.
                        BritetixError.NO_ERROR -> Result.Success(Unit)
                        BritetixError.NOT_SUPPORTED -> Result.Error(EqualizerProxy.EqualizerNotSupportedException())
                        else -> Result.Error("Error setting Music Equalizer gain: ${britetixError.name}")
                    }
                    continuation.resume(result)
                }
            }
        )
    }

    override suspend fun setEqualizerEnabled(enabled: Boolean): Result<Unit> = suspendCoroutine { continuation ->
        britetixDevice.enableMusicEqualizer(enabled, object : Callback<Void> {
            override fun onProvided(aVoid: Void?) {
                continuation.resume(Result.Success(Unit))
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                val result = when (britetixError) {
                    BritetixError.NO_ERROR -> Result.Success(Unit)
                    BritetixError.NOT_SUPPORTED -> Result.Error(EqualizerProxy.EqualizerNotSupportedException())
                    else -> Result.Error("Error setting Music Equalizer enabled: ${britetixError.name}")
                }
                continuation.resume(result)
            }
        })
    }
}
