/*
 * Each suspend method hands the device a one-shot callback and resumes the coroutine from
 * whichever callback answers first, mapping device errors into Result values. Several setters
 * resume only from onError, where NO_ERROR counts as success, so onProvided there deliberately
 * does nothing. The device holds two listeners that this class sets and clears: the tone-status
 * listener, installed by playTone and removed when the tone stops or by stopTone, and the
 * play-tone-mode listener, managed by the subscribe and unsubscribe pair. playTone starts the tone
 * only after the device acknowledges the status listener. setMySoundGains wraps its lists in the
 * private equalizer adapter classes before sending them.
 */
package com.britetix.moments.jabralib.headset.mysound.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.headset.mysound.proxy.MySoundProxy.MySoundNotSupportedException
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mysound.IMySound
import com.britetix.sdk.impl.jni.PlayToneChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Adapts the callback-based MySound calls on BritetixDevice to suspend functions returning Result.
 * Throughout, NOT_SUPPORTED becomes MySoundNotSupportedException so callers can tell an
 * unsupported device from other failures.
 */
class BritetixDeviceMySoundProxy(private val britetixDevice: BritetixDevice) : MySoundProxy {

    /**
     * error is nullable here, so a null error falls to the else branch and the message reads
     * "Error getting MySound : null".
     */
    override suspend fun getMySoundEnabled(): Result<Boolean> =
        suspendCoroutine { continuation ->
            britetixDevice.isMySoundEqualizerEnabled(object : Callback<Boolean> {
                override fun onProvided(enabled: Boolean) {
                    continuation.resume(Result.Success(enabled))
                }

                override fun onError(error: BritetixError?, p1: Bundle?) {
                    val e = when (error) {
                        BritetixError.NOT_SUPPORTED -> Result.Error(MySoundNotSupportedException())
                        else -> Result.Error("Error getting MySound : ${error?.name}")
                    }
                    continuation.resume(e)
                }
            })
        }

    /**
     * Reports true whenever the device returns any equalizer parameters at all, and ignores the
     * band contents; NOT_AVAILABLE is read as "not personalized" and gives Success(false) rather
     * than an error.
     */
    override suspend fun getMySoundPersonalized(): Result<Boolean> =
        suspendCoroutine { continuation ->
            britetixDevice.getMySoundEqualizerParams(object : Callback<IMySound.MySoundEQ> {
                override fun onProvided(bands: IMySound.MySoundEQ) {
                    continuation.resume(Result.Success(true))
                }

                override fun onError(error: BritetixError, p1: Bundle?) {
                    when (error) {
                        BritetixError.NOT_SUPPORTED -> continuation.resume(Result.Error(MySoundNotSupportedException()))
                        BritetixError.NOT_AVAILABLE -> continuation.resume(Result.Success(false))
                        // This branch does not resume the continuation, so the coroutine stays
                        // suspended until onProvided or a later error arrives.
                        BritetixError.NO_ERROR -> { /*empty*/ }
                        else -> continuation.resume(Result.Error("Error getting MySound : ${error.name}"))
                    }
                }
            })
        }

    override suspend fun getMySoundPlayToneMode(): Result<Boolean> =
        suspendCoroutine { continuation ->
            britetixDevice.isPlayToneModeEnabled(object : Callback<Boolean> {
                override fun onProvided(enabled: Boolean) {
                    continuation.resume(Result.Success(enabled))
                }

                override fun onError(error: BritetixError, p1: Bundle?) {
                    when (error) {
                        // Unlike most other methods here, NO_ERROR arriving through onError is
                        // grouped with NOT_SUPPORTED and yields MySoundNotSupportedException.
                        BritetixError.NOT_SUPPORTED,
                        BritetixError.NO_ERROR ->
                            continuation.resume(Result.Error(MySoundNotSupportedException()))
                        else -> continuation.resume(Result.Error("Error when isTonePlaying called for MySound: ${error.name}"))
                    }
                }
            })
        }

    /**
     * The coroutine resumes when the device answers the playTone request, not when the tone
     * finishes; the end of the tone is reported separately through onToneStopped. duration.toInt()
     * keeps only the low 32 bits, so a Long above Int.MAX_VALUE wraps to a different value.
     */
    override suspend fun playTone(
        frequency: Int,
        dbLevel: Float,
        duration: Long,
        channel: PlayToneChannel,
        onToneStopped: (channelSelector: PlayToneChannel, freq: Int) -> Unit
    ): Result<Unit> = suspendCancellableCoroutine { continuation ->
        britetixDevice.setPlayToneStatusListener(object : Listener<Boolean> {
            override fun onProvided(playing: Boolean) {
                this@BritetixDeviceMySoundProxy.log("playToneStatusListener report playing = [$playing]")
                // Only a false report acts: onToneStopped receives the channel and frequency
                // captured from this call, and the listener removes itself so that later status
                // reports cannot fire the stop callback again. True reports are only logged.
                if (!playing) {
                    onToneStopped(channel, frequency)
                    britetixDevice.setPlayToneStatusListener(null)
                }
            }

            override fun onError(error: BritetixError, p1: Bundle?) {
                when (error) {
                    // NO_ERROR on the listener registration serves as the go-ahead, so the tone is
                    // requested only after the status listener is in place and the stop event
                    // cannot be missed.
                    BritetixError.NO_ERROR -> {
                        log("playTone() called with: frequency = [$frequency]: dbLevel = [$dbLevel], channel = [${channel.name}]")
                        // frequency is passed as a float, e.g. 1000 becomes 1000.0f.
                        britetixDevice.playTone(
                            frequency.toFloat(),
                            dbLevel,
                            duration.toInt(),
                            channel,
                            object : Callback<Void> {
                                override fun onProvided(aVoid: Void) {
                                    continuation.resume(Result.Success(Unit))
                                }

                                override fun onError(e: BritetixError, p1: Bundle?) {
                                    val result = when (e) {
                                        // A NO_ERROR reported through onError is treated like
                                        // onProvided and completes with Success(Unit).
                                        BritetixError.NO_ERROR -> Result.Success(Unit)
                                        BritetixError.NOT_SUPPORTED -> Result.Error(
                                            MySoundNotSupportedException()
                                        )
                                        else -> Result.Error("Error when playTone called for MySound: ${e.name}: frequency = [$frequency]")
                                    }
                                    continuation.resume(result)
                                }
                            })
                    }
                    else -> {
                        // If the status listener cannot be installed, no tone is requested and the
                        // call fails with the listener error.
                        loge("onError: Error when setPlayToneStatusListener called for MySound: ${error.name}: frequency = [$frequency], dbLevel = [$dbLevel], channel = [${channel.name}]")
                        continuation.resume(Result.Error("Error when setPlayToneStatusListener called for MySound: ${error.name}: frequency = [$frequency]"))
                    }
                }
            }
        })
    }

    /**
     * onProvided does not resume, so this coroutine completes only when the device calls onError,
     * where NO_ERROR means success.
     */
    override suspend fun setMySoundEnabled(enabled: Boolean) =
        suspendCoroutine<Result<Unit>> { continuation ->
            britetixDevice.enableMySoundEqualizer(
                enabled,
                object : Callback<Void> {
                    override fun onProvided(avoid: Void) {
                        // Don't wait for return
                    }

                    override fun onError(error: BritetixError?, p1: Bundle?) {
                        val result = when (error) {
                            BritetixError.NOT_SUPPORTED -> Result.Error(MySoundNotSupportedException())
                            BritetixError.NO_ERROR -> Result.Success(Unit)
                            else -> Result.Error("Error getting MySound : ${error?.name}")
                        }
                        continuation.resume(result)
                    }
                }
            )
        }

    /**
     * Bands are paired by index: frequency[i] goes with dbGains[i]. For example, frequency [250,
     * 1000] and dbGains [-3f, 2f, 5f] give bands (250 Hz, -3 dB) and (1000 Hz, 2 dB), and the
     * extra gain is ignored. If dbGains is shorter than frequency, dbGains[index] throws
     * IndexOutOfBoundsException before anything is sent. As in setMySoundEnabled, only onError
     * resumes.
     */
    override suspend fun setMySoundGains(
        frequency: List<Int>,
        dbGains: List<Float>,
        masterGain: Float
    ) = suspendCoroutine<Result<Unit>> { continuation ->
        britetixDevice.setMySoundEqualizerParams(
            MySoundEQProxy(
                frequency.mapIndexed { index, hz ->
                    MySoundEqualizerBandProxy(
                        hz,
                        dbGains[index]
                    )
                }.toTypedArray(),
                masterGain
            ),
            object : Callback<Void> {
                override fun onProvided(avoid: Void) {
                    // Don't wait for return
                }

                override fun onError(error: BritetixError?, p1: Bundle?) {
                    val result = when (error) {
                        BritetixError.NOT_SUPPORTED -> Result.Error(MySoundNotSupportedException())
                        BritetixError.NO_ERROR -> Result.Success(Unit)
                        else -> Result.Error("Error getting MySound : ${error?.name}")
                    }
                    continuation.resume(result)
                }
            }
        )
    }

    /**
     * Both onProvided and a NO_ERROR onError complete with success. The enabled flag is passed
     * after the callback, in the order this device API takes them.
     */
    override suspend fun setMySoundPlayToneMode(enabled: Boolean) =
        suspendCoroutine<Result<Unit>> { continuation ->
            log("setMySoundPlayToneMode(enabled = $enabled)")
            britetixDevice.enablePlayToneMode(object : Callback<Void> {
                override fun onProvided(v: Void?) {
                    continuation.resume(Result.Success(Unit))
                }

                override fun onError(error: BritetixError, p1: Bundle?) {
                    when (error) {
                        BritetixError.NO_ERROR -> continuation.resume(Result.Success(Unit))
                        BritetixError.NOT_SUPPORTED ->
                            continuation.resume(Result.Error(MySoundNotSupportedException()))
                        else -> continuation.resume(Result.Error("Error when isTonePlaying called for MySound: ${error.name}"))
                    }
                }
            }, enabled)
        }

    /**
     * The status listener is cleared first, so a stop caused by this call does not also fire the
     * onToneStopped callback that playTone registered.
     */
    override suspend fun stopTone(): Result<Unit> = suspendCoroutine { continuation ->
        britetixDevice.setPlayToneStatusListener(null)
        log("stop() called")
        // The device is asked whether a tone is playing, and the tone is cancelled only if it is;
        // when nothing is playing the call succeeds at once without a cancel request.
        britetixDevice.isTonePlaying(object : Callback<Boolean> {
            override fun onProvided(playing: Boolean) {
                if (playing) {
                    britetixDevice.cancelPlayTone(object : Callback<Void> {
                        override fun onProvided(aVoid: Void) {
                            continuation.resume(Result.Success(Unit))
                        }

                        override fun onError(error: BritetixError, p1: Bundle?) {
                            val result = when (error) {
                                BritetixError.NO_ERROR -> Result.Success(Unit)
                                BritetixError.NOT_SUPPORTED -> Result.Error(
                                    MySoundNotSupportedException()
                                )
                                else -> Result.Error("Error when cancelPlayTone called for MySound: ${error.name}")
                            }
                            continuation.resume(result)
                        }
                    })
                } else {
                    continuation.resume(Result.Success(Unit))
                }
            }

            override fun onError(error: BritetixError, p1: Bundle?) {
                when (error) {
                    // NO_ERROR from the query leaves the coroutine suspended and waits for
                    // onProvided.
                    BritetixError.NO_ERROR -> { /*empty*/
                    }
                    BritetixError.NOT_SUPPORTED ->
                        continuation.resume(Result.Error(MySoundNotSupportedException()))
                    else -> continuation.resume(Result.Error("Error when isTonePlaying called for MySound: ${error.name}"))
                }
            }
        })
    }

    /**
     * The subscriber receives every reported mode state. Errors other than NO_ERROR are only
     * logged and never reach the subscriber. unsubscribeFromMySoundPlayToneMode removes this
     * listener.
     */
    override fun subscribeToMySoundPlayToneMode(subscriber: (Boolean) -> Unit) {
        britetixDevice.setPlayToneModeListener(object : Listener<Boolean> {
            override fun onProvided(playToneState: Boolean) {
                subscriber(playToneState)
            }

            override fun onError(error: BritetixError, bundle: Bundle?) {
                if (error != BritetixError.NO_ERROR) {
                    log("PlayToneMode subscription failed")
                }
            }
        })
    }

    override fun unsubscribeFromMySoundPlayToneMode() {
        britetixDevice.setPlayToneModeListener(null)
    }

    /**
     * Adapts one index-paired frequency and gain into the SDK band type. centerFrequency widens
     * the Int to Long, and maxGain is always reported as 0F.
     */
    private class MySoundEqualizerBandProxy(
        val frequency: Int,
        val dbGain: Float
    ) : IMySound.MySoundEqualizerBand {
        override fun centerFrequency(): Long = frequency.toLong()

        override fun maxGain(): Float = 0F

        override fun currentGain(): Float = dbGain
    }

    private class MySoundEQProxy(
        private val bands: Array<MySoundEqualizerBandProxy>,
        private val masterGain: Float
    ) : IMySound.MySoundEQ {
        /**
         * The cast succeeds at runtime because JVM arrays are covariant and the runtime element
         * type is a subtype of the interface. Storing any other band type into the returned array
         * would throw ArrayStoreException.
         */
        override fun getBands(): Array<IMySound.MySoundEqualizerBand> = bands as Array<IMySound.MySoundEqualizerBand>

        override fun getMasterGain(): Float = masterGain
    }
}
