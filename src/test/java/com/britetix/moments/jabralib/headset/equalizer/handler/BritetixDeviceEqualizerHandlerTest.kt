/*
 * Checks that BritetixDeviceEqualizerHandler.getEqualizerState marks the equalizer as supported
 * once its bands are read. It also checks that customEqualizerSupported stays false when the proxy
 * reports the music equalizer as unsupported.
 */
package com.britetix.moments.jabralib.headset.equalizer.handler

import com.britetix.moments.jabralib.headset.equalizer.proxy.EqualizerProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer
import com.britetix.sdk.impl.EqualizerBandImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The equalizer state of an SDK headset: supported when its bands are read, custom bands only with the music
 * equalizer.
 */
class BritetixDeviceEqualizerHandlerTest {
    @Test
    fun bandsReadFromAHeadsetWithoutTheMusicEqualizerAreSupportedButNotCustom() = runBlocking {
        // Every proxy call succeeds, so the music-equalizer flag is the only way this headset
        // differs from a fully capable one.
        val proxy = object : EqualizerProxy {
            override suspend fun isMusicEqualizerSupported() = Result.Success(false)
            // A single band is enough for the band read to succeed.
            override suspend fun getEqualizerBands() =
                Result.Success(listOf<IBritetixDeviceMusicEqualizer.EqualizerBand>(EqualizerBandImpl(1000, 0f, 6f)))
            override suspend fun setEqualizerGain(dbGains: List<Float>) = Result.Success(Unit)
            override suspend fun setEqualizerEnabled(enabled: Boolean) = Result.Success(Unit)
        }
        // The call runs inside runBlocking, with Dispatchers.Unconfined given to the handler.
        val state = BritetixDeviceEqualizerHandler(proxy, Dispatchers.Unconfined).getEqualizerState()
        assertTrue(state.supported)
        assertFalse(state.customEqualizerSupported)
    }
}
