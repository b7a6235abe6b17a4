/*
 * Adapts the device SDK's callback-based ambience mode calls into suspend functions that return
 * Result, and maps change events between the SDK enum and the app's AmbienceMode.ChangeEvent. Each
 * suspend method starts one SDK request inside suspendCoroutine and resumes the caller from
 * whichever of onProvided or onError the SDK calls, so the caller waits until the device answers.
 * NOT_SUPPORTED becomes a Result.Error wrapping an Exception, other errors become a message naming
 * the error, and for the setters NO_ERROR arriving through onError counts as success. Change
 * notifications take a separate path: addAmbienceModeChangeListener registers an SDK listener that
 * converts each event before handing it on, and removeAmbienceModeChangeListener clears it by
 * passing null to the same SDK setter.
 */
package com.britetix.moments.jabralib.headset.ambiencemode.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Wraps the BritetixDevice callback API in suspend functions that return Result. SDK errors never
 * throw here; every failure comes back as Result.Error.
 */
class BritetixDeviceAmbienceModeProxy(private val britetixDevice: BritetixDevice) : AmbienceModeProxy{

    /**
     * Maps an app-side change event to the SDK enum one to one. The when has no else branch and is
     * used as an expression, so it must cover every constant: a new AmbienceMode.ChangeEvent value
     * will not compile until a branch is added here.
     */
    private fun toBritetixSDkContext(event: AmbienceMode.ChangeEvent): IAmbienceModes.ChangeEvent = when (event) {
        AmbienceMode.ChangeEvent.ANC_BALANCE -> IAmbienceModes.ChangeEvent.ANC_BALANCE
        AmbienceMode.ChangeEvent.ANC_SETTINGS -> IAmbienceModes.ChangeEvent.ANC_SETTINGS
        AmbienceMode.ChangeEvent.ANC_LEVEL -> IAmbienceModes.ChangeEvent.ANC_LEVEL
        AmbienceMode.ChangeEvent.HEARTHROUGH_LEVEL -> IAmbienceModes.ChangeEvent.HEARTHROUGH_LEVEL
        AmbienceMode.ChangeEvent.HEARTHROUGH_SETTINGS -> IAmbienceModes.ChangeEvent.HEARTHROUGH_SETTINGS
        AmbienceMode.ChangeEvent.MODE -> IAmbienceModes.ChangeEvent.MODE
    }

    /**
     * Reverse of the mapping above, used by the change listener to turn each SDK event into the
     * app's enum before the subscriber sees it. A new IAmbienceModes.ChangeEvent constant likewise
     * needs a branch here, or this stops compiling.
     */
    private fun IAmbienceModes.ChangeEvent.toMomentContext(): AmbienceMode.ChangeEvent = when (this) {
        IAmbienceModes.ChangeEvent.ANC_BALANCE -> AmbienceMode.ChangeEvent.ANC_BALANCE
        IAmbienceModes.ChangeEvent.ANC_SETTINGS -> AmbienceMode.ChangeEvent.ANC_SETTINGS
        IAmbienceModes.ChangeEvent.ANC_LEVEL -> AmbienceMode.ChangeEvent.ANC_LEVEL
        IAmbienceModes.ChangeEvent.HEARTHROUGH_LEVEL -> AmbienceMode.ChangeEvent.HEARTHROUGH_LEVEL
        IAmbienceModes.ChangeEvent.HEARTHROUGH_SETTINGS -> AmbienceMode.ChangeEvent.HEARTHROUGH_SETTINGS
        IAmbienceModes.ChangeEvent.MODE -> AmbienceMode.ChangeEvent.MODE
    }

    override suspend fun getSupportedLevels(ambienceMode: IAmbienceModes.AmbienceMode): Result<Int> {
        // suspendCoroutine is not cancellable, so cancelling the caller's job does not end this
        // wait, and if the SDK never calls back the coroutine stays suspended. Resuming twice
        // throws, so the SDK must deliver only one of the two callbacks per request.
        return suspendCoroutine { continuation ->
            britetixDevice.getSupportedLevels(ambienceMode, object : Callback<Int> {
                override fun onProvided(levels: Int) {
                    continuation.resume(Result.Success(levels))
                }

                override fun onError(e: BritetixError?, extra: Bundle?) {
                    // e is nullable, so a null error falls to the else branch, where the
                    // interpolated name reads "null".
                    if (e == BritetixError.NOT_SUPPORTED) {
                        continuation.resume(Result.Error(Exception("Supported levels not supported")))
                    } else {
                        continuation.resume(Result.Error("Error getting getSupportedLevels : ${e?.name}"))
                    }
                }
            })
        }
    }

    /**
     * Same request and response shape as getSupportedLevels, but it asks for the balance range of
     * the given mode. Its error texts are the same as that method's, so callers cannot tell the
     * two apart by message.
     */
    override suspend fun getSupportedBalance(ambienceMode: IAmbienceModes.AmbienceMode): Result<Int> {
        return suspendCoroutine { continuation ->
            britetixDevice.getSupportedBalance(ambienceMode, object : Callback<Int> {
                override fun onProvided(levels: Int) {
                    continuation.resume(Result.Success(levels))
                }

                override fun onError(e: BritetixError?, extra: Bundle?) {
                    if (e == BritetixError.NOT_SUPPORTED) {
                        continuation.resume(Result.Error(Exception("Supported levels not supported")))
                    } else {
                        continuation.resume(Result.Error("Error getting getSupportedLevels : ${e?.name}"))
                    }
                }
            })
        }
    }

    /**
     * Reads the current level for the given mode. Only NOT_SUPPORTED gets its own Exception, and
     * every other error, null included, becomes a message string.
     */
    override suspend fun getAmbienceModeLevel(ambienceMode: IAmbienceModes.AmbienceMode): Result<Int> {
        return suspendCoroutine { continuation ->
            britetixDevice.getAmbienceModeLevel(ambienceMode, object : Callback<Int> {
                override fun onProvided(levels: Int) {
                    continuation.resume(Result.Success(levels))
                }

                override fun onError(e: BritetixError?, extra: Bundle?) {
                    if (e == BritetixError.NOT_SUPPORTED) {
                        continuation.resume(Result.Error(Exception("Ambience Mode Level not supported")))
                    } else {
                        continuation.resume(Result.Error("Error getting getAmbienceModeLevel : ${e?.name}"))
                    }
                }
            })
        }
    }

    /**
     * Reads the current balance for the given mode, with the same error mapping and message texts
     * as getAmbienceModeLevel.
     */
    override suspend fun getAmbienceModeBalance(ambienceMode: IAmbienceModes.AmbienceMode): Result<Int> {
        return suspendCoroutine { continuation ->
            britetixDevice.getAmbienceModeBalance(ambienceMode, object : Callback<Int> {
                override fun onProvided(levels: Int) {
                    continuation.resume(Result.Success(levels))
                }

                override fun onError(e: BritetixError?, extra: Bundle?) {
                    if (e == BritetixError.NOT_SUPPORTED) {
                        continuation.resume(Result.Error(Exception("Ambience Mode Level not supported")))
                    } else {
                        continuation.resume(Result.Error("Error getting getAmbienceModeLevel : ${e?.name}"))
                    }
                }
            })
        }
    }

    /**
     * The SDK's array is copied into a new List by toList, so later changes to that array do not
     * reach the caller. An empty array still yields Success with an empty list, not an error.
     */
    override suspend fun getSupportedModes(): Result<List<IAmbienceModes.AmbienceMode>> {
        return suspendCoroutine { continuation ->
            britetixDevice.getSupportedModes(object : Callback<Array<IAmbienceModes.AmbienceMode>> {
                override fun onProvided(modes: Array<IAmbienceModes.AmbienceMode>) {
                    continuation.resume(Result.Success(modes.toList()))
                }

                override fun onError(e: BritetixError?, extra: Bundle?) {
                    if (e == BritetixError.NOT_SUPPORTED) {
                        continuation.resume(Result.Error(Exception("No AmbienceMode is  supported")))
                    } else {
                        continuation.resume(Result.Error("Error getting getSupportedModes : ${e?.name}"))
                    }
                }
            })
        }
    }

    /**
     * Sends the balance value to the SDK unchanged. No range check is done here;
     * getSupportedBalance is the way to learn the allowed range first.
     */
    override suspend fun setAmbienceModeBalance(
        ambienceMode: IAmbienceModes.AmbienceMode,
        level: Int
    ): Result<Unit> {
        return suspendCoroutine { continuation ->
            britetixDevice.setAmbienceModeBalance(
                ambienceMode,
                level,
                object : Callback<Void> {
                    // Callback<Void> carries no payload, so the argument, which is null, is
                    // ignored and Unit stands in for the result.
                    override fun onProvided(avoid: Void?) {
                        continuation.resume(Result.Success(Unit))
                    }

                    override fun onError(e: BritetixError?, extra: Bundle?) {
                        // The SDK can report success through onError with NO_ERROR, so that case
                        // resumes with Success just as onProvided does. Without this branch, a
                        // completed write would reach the caller as an error.
                        if (e == BritetixError.NO_ERROR) {
                            continuation.resume(Result.Success(Unit))
                        } else if (e == BritetixError.NOT_SUPPORTED) {
                            continuation.resume(Result.Error(Exception("Ambience Mode not supported")))
                        } else {
                            continuation.resume(Result.Error("Error setAmbienceModeLevel: ${e?.name}"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Reads which ambience mode is active now. The mode object from the SDK is passed through as
     * is.
     */
    override suspend fun getAmbienceMode(): Result<IAmbienceModes.AmbienceMode> {
        return suspendCoroutine { continuation ->
            britetixDevice.getAmbienceMode(object : Callback<IAmbienceModes.AmbienceMode> {
                override fun onProvided(ambienceMode: IAmbienceModes.AmbienceMode) {
                    continuation.resume(Result.Success(ambienceMode))
                }

                override fun onError(e: BritetixError?, extra: Bundle?) {
                    if (e == BritetixError.NOT_SUPPORTED) {
                        continuation.resume(Result.Error(Exception("AmbienceMode not supported")))
                    } else {
                        continuation.resume(Result.Error("Error getting getAmbienceMode : ${e?.name}"))
                    }
                }
            })
        }
    }

    /**
     * Sends the level unchanged, with the same NO_ERROR-as-success handling as
     * setAmbienceModeBalance. Its failure messages also use the setAmbienceModeLevel wording, so
     * the text alone does not show which setter failed.
     */
    override suspend fun setAmbienceModeLevel(
        ambienceMode: IAmbienceModes.AmbienceMode,
        level: Int
    ): Result<Unit> {
        return suspendCoroutine { continuation ->
            britetixDevice.setAmbienceModeLevel(
                ambienceMode,
                level,
                object : Callback<Void> {
                    override fun onProvided(avoid: Void?) {
                        continuation.resume(Result.Success(Unit))
                    }

                    override fun onError(e: BritetixError?, extra: Bundle?) {
                        if (e == BritetixError.NO_ERROR) {
                            continuation.resume(Result.Success(Unit))
                        } else if (e == BritetixError.NOT_SUPPORTED) {
                            continuation.resume(Result.Error(Exception("Ambience Mode not supported")))
                        } else {
                            continuation.resume(Result.Error("Error setAmbienceModeLevel: ${e?.name}"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Switches the device to the given mode. NO_ERROR in onError is treated as success,
     * NOT_SUPPORTED as an Exception, and any other error as a message naming it.
     */
    override suspend fun setAmbienceMode(ambienceMode: IAmbienceModes.AmbienceMode): Result<Unit> {
        return suspendCoroutine { continuation ->
            britetixDevice.setAmbienceMode(
                ambienceMode,
                object : Callback<Void> {
                    override fun onProvided(avoid: Void?) {
                        continuation.resume(Result.Success(Unit))
                    }

                    override fun onError(e: BritetixError?, extra: Bundle?) {
                        if (e == BritetixError.NO_ERROR) {
                            continuation.resume(Result.Success(Unit))
                        } else if (e == BritetixError.NOT_SUPPORTED) {
                            continuation.resume(Result.Error(Exception("Ambiennce mode not supported")))
                        } else {
                            continuation.resume(Result.Error("Error setAmbienceMode : ${e?.name}"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Fetches the mode's extended Settings object and returns it as is. Any other error becomes a
     * message naming getExtendedSettings.
     */
    override suspend fun getExtendedSettings(ambienceMode: IAmbienceModes.AmbienceMode): Result<IAmbienceModes.Settings> {
        return suspendCoroutine { continuation ->
            britetixDevice.getExtendedSettings(
                ambienceMode,
                object : Callback<IAmbienceModes.Settings> {
                    override fun onProvided(setting: IAmbienceModes.Settings) {
                        continuation.resume(Result.Success(setting))
                    }

                    override fun onError(e: BritetixError?, extra: Bundle?) {
                        if (e == BritetixError.NOT_SUPPORTED) {
                            continuation.resume(Result.Error(Exception("Ambience Mode Level not supported")))
                        } else {
                            continuation.resume(Result.Error("Error getting getExtendedSettings : ${e?.name}"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Writes a Settings object for the given mode, with the same three-way error handling as the
     * other setters.
     */
    override suspend fun setExtendedSettings(
        ambienceMode: IAmbienceModes.AmbienceMode,
        settings: IAmbienceModes.Settings
    ): Result<Unit> {
        return suspendCoroutine { continuation ->
            britetixDevice.setExtendedSettings(
                ambienceMode,
                settings,
                object : Callback<Void> {
                    override fun onProvided(avoid: Void?) {
                        continuation.resume(Result.Success(Unit))
                    }

                    override fun onError(e: BritetixError?, extra: Bundle?) {
                        if (e == BritetixError.NO_ERROR) {
                            continuation.resume(Result.Success(Unit))
                        } else if (e == BritetixError.NOT_SUPPORTED) {
                            continuation.resume(Result.Error(Exception("Ambience Mode not supported")))
                        } else {
                            continuation.resume(Result.Error("Error setExtendedSettings : ${e?.name}"))
                        }
                    }
                }
            )
        }
    }

    /**
     * The subscriber is called directly from inside the SDK callback, with no thread switch here,
     * after toMomentContext converts the event.
     */
    override fun addAmbienceModeChangeListener(subscriber: (AmbienceMode.ChangeEvent) -> Unit) {
        britetixDevice.setAmbienceModeChangeListener(object : Listener<IAmbienceModes.ChangeEvent> {
            override fun onProvided(ambienceModeChangeEvent: IAmbienceModes.ChangeEvent) {
                subscriber(ambienceModeChangeEvent.toMomentContext())
            }

            // In this Listener the error parameter is non-null, unlike in Callback. Failures are
            // only logged and the subscriber is never told, and NO_ERROR is ignored.
            override fun onError(e: BritetixError, extra: Bundle?) {
                if (e != BritetixError.NO_ERROR) {
                    log("AmbienceMode subscription failed")
                }
            }
        })
    }

    /**
     * Passes null to the same SDK setter that addAmbienceModeChangeListener uses, so no new events
     * reach the subscriber registered there.
     */
    override fun removeAmbienceModeChangeListener() {
        britetixDevice.setAmbienceModeChangeListener(null)
    }
}
