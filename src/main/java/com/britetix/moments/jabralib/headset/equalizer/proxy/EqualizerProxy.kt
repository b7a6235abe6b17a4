/*
 * Sets out the suspend contract for reading and changing a device's music equalizer. Failures come
 * back as Result.Error values and are not thrown.
 */
package com.britetix.moments.jabralib.headset.equalizer.proxy

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer

interface EqualizerProxy {
    suspend fun isMusicEqualizerSupported(): Result<Boolean>
    suspend fun getEqualizerBands(): Result<List<IBritetixDeviceMusicEqualizer.EqualizerBand>>
    suspend fun setEqualizerGain(dbGains: List<Float>): Result<Unit>
    suspend fun setEqualizerEnabled(enabled: Boolean): Result<Unit>
    /**
     * Implementations put this inside Result.Error, so callers can tell an unsupported device
     * apart from other failures.
     */
    class EqualizerNotSupportedException : Exception("Equalizer not supported")
}
