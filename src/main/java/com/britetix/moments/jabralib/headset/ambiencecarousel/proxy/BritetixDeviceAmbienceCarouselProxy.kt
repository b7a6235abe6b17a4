/*
 * Adapts the callback-based device SDK calls for the ambience mode loop to the suspending
 * AmbienceCarouselProxy contract. Each method suspends the caller with suspendCoroutine and
 * resumes it from whichever callback the device invokes. The list becomes an array on the way out,
 * and the array becomes a list on the way back. Errors become Result.Error values rather than
 * thrown exceptions, so callers branch on the Result.
 */
package com.britetix.moments.jabralib.headset.ambiencecarousel.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceAmbienceCarouselProxy(private val britetixDevice: BritetixDevice) : AmbienceCarouselProxy {

    /**
     * The caller stays suspended until the device invokes either onProvided or onError.
     */
    override suspend fun setAmbienceModeLoop(modes: List<IAmbienceModes.AmbienceMode>): Result<Unit> = suspendCoroutine { continuation ->
        britetixDevice.setAmbienceModeLoop(modes.toTypedArray(), object : Callback<Void?> {
            override fun onProvided(t: Void?) {
                continuation.resume(Result.Success(Unit))
            }
            override fun onError(britetixError: BritetixError?, bundle: Bundle?) {
                continuation.resume(
                    when (britetixError) {
                        // A NO_ERROR report arriving through onError still counts as a successful
                        // write.
                        BritetixError.NO_ERROR -> Result.Success(Unit)
                        BritetixError.NOT_SUPPORTED -> Result.Error(Exception("No AmbienceModeLoop/Carousel is  supported"))
                        else -> Result.Error("Error setAmbienceModeLoop : ${britetixError?.name}")
                    },
                )
            }
        })
    }

    override suspend fun getAmbienceModeLoop(): Result<List<IAmbienceModes.AmbienceMode>> = suspendCoroutine { continuation ->
        britetixDevice.getAmbienceModeLoop(object : Callback<Array<IAmbienceModes.AmbienceMode>> {
            override fun onProvided(result: Array<IAmbienceModes.AmbienceMode>) {
                continuation.resume(Result.Success(result.toList()))
            }

            override fun onError(britetixError: BritetixError?, bundle: Bundle?) {
                continuation.resume(
                    if (britetixError == BritetixError.NOT_SUPPORTED) {
                        Result.Error(Exception("No AmbienceModeLoop/Carousel is  supported"))
                    } else {
                        Result.Error("Error getting getAmbienceModeLoop : ${britetixError?.name}")
                    },
                )
            }
        })
    }
}
