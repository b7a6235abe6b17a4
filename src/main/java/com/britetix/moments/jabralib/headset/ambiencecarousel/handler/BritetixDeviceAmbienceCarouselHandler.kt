/*
 * Implements the ambience carousel handler on top of an SDK-side proxy. It translates between the
 * SDK's IAmbienceModes.AmbienceMode values and AmbienceMode.Settings in both directions, keeping
 * only HEARTHROUGH, ANC and OFF. Both get and set first ask FeatureSupportHandler whether ambience
 * mode is supported: get returns an empty list when it is not, and set returns an error. When
 * reading the loop from the proxy fails, get logs the failure and falls back to the default loop
 * from the device definition. The listener methods do nothing, so callers of this handler never
 * receive loop change notifications.
 */
package com.britetix.moments.jabralib.headset.ambiencecarousel.handler

import com.britetix.moments.jabralib.devices.BritetixAbstractDevice
import com.britetix.moments.jabralib.devices.definition.getDefaultAmbienceModeLoop
import com.britetix.moments.jabralib.headset.ambiencecarousel.proxy.AmbienceCarouselProxy
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class BritetixDeviceAmbienceCarouselHandler(
    private val device: BritetixAbstractDevice,
    private val proxy: AmbienceCarouselProxy,
    private val featureSupportHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : AmbienceCarouselHandler {

    /**
     * Any SDK value other than the three known ones is dropped, so the result can be shorter than
     * the input list, while the order of the kept modes is preserved.
     */
    private fun mapAmbienceModesToSettings(ambienceModeList: List<IAmbienceModes.AmbienceMode>) =
        ambienceModeList.mapNotNull {
            when (it) {
                IAmbienceModes.AmbienceMode.HEARTHROUGH -> AmbienceMode.Settings.HEARTHROUGH
                IAmbienceModes.AmbienceMode.ANC -> AmbienceMode.Settings.ANC
                IAmbienceModes.AmbienceMode.OFF -> AmbienceMode.Settings.OFF
                else -> null
            }
        }

    override fun addSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit) {
        // Not implemented
    }

    override suspend fun getAmbienceModeLoop(): List<AmbienceMode.Settings> {
        val isSupported = featureSupportHandler.isAmbienceModeSupported()
        // An Error from the support check is treated the same as unsupported and falls through to
        // the empty list.
        if (isSupported is Result.Success && isSupported.value) {
            return when (val result = proxy.getAmbienceModeLoop()) {
                is Result.Success -> mapAmbienceModesToSettings(result.value)
                is Result.Error -> {
                    loge(result.exception.message ?: "Unknow error")
                    // The fallback goes through the same mapping, so unknown modes in the default
                    // loop are dropped too.
                    mapAmbienceModesToSettings(device.definition.getDefaultAmbienceModeLoop)
                }
            }
        }
        return emptyList()
    }

    override fun removeSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit) {
        // Not implemented
    }

    override suspend fun setAmbienceModeLoop(
        ambienceMode: List<AmbienceMode.Settings>,
    ): Result<Unit> =
        withContext(dispatcher) {
            // Both a failed check (null) and a false answer stop here before the proxy is called.
            if (featureSupportHandler.isAmbienceModeSupported().successOrNull() != true) {
                return@withContext Result.Error(Exception("AmbienceMode not supported"))
            }

            // For example, a list of ANC, an unmapped setting and OFF is sent to the proxy as ANC
            // and OFF.
            val ambienceModes =
                ambienceMode.mapNotNull {
                    when (it) {
                        AmbienceMode.Settings.HEARTHROUGH ->
                            IAmbienceModes.AmbienceMode.HEARTHROUGH
                        AmbienceMode.Settings.ANC -> IAmbienceModes.AmbienceMode.ANC
                        AmbienceMode.Settings.OFF -> IAmbienceModes.AmbienceMode.OFF
                        else -> null
                    }
                }
            val result = proxy.setAmbienceModeLoop(ambienceModes)
            // Errors are only logged here and are still returned unchanged to the caller.
            if (result is Result.Error) {
                loge(result.exception.message ?: "Unknow Error")
            }
            result
        }
}
