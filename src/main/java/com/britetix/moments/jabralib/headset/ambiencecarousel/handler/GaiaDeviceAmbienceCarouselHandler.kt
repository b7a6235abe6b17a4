/*
 * Implements the ambience carousel handler on a GaiaDevice. It converts the device's SoundMode
 * loop to and from AmbienceMode.Settings, keeping only OFF, ANC and HEARTHROUGH and dropping
 * anything else. Each caller listener is wrapped in a SoundMode-level listener that converts the
 * loop before calling it. A map from the caller's listener to its wrapper lets removal unregister
 * the exact wrapper object from the device. Get returns an empty list when the device read fails,
 * and set turns the device's result into the library's Result type.
 */
package com.britetix.moments.jabralib.headset.ambiencecarousel.handler

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.util.Result

class GaiaDeviceAmbienceCarouselHandler(val gaiaDevice: GaiaDevice) : AmbienceCarouselHandler {
    /**
     * Keyed by the caller's lambda, so removal only works when it is passed the same lambda
     * instance that was added.
     */
    private val soundModeLoopChangeListeners =
        mutableMapOf<(List<AmbienceMode.Settings>) -> Unit, (List<SoundMode>) -> Unit>()

    override fun addSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit) {
        val newListener = newListener@{ soundModesLoop: List<SoundMode> ->
            val ambienceModesLoop =
                soundModesLoop
                    .mapNotNull { soundMode ->
                        when (soundMode) {
                            SoundMode.OFF -> AmbienceMode.Settings.OFF
                            SoundMode.ANC -> AmbienceMode.Settings.ANC
                            SoundMode.HEARTHROUGH -> AmbienceMode.Settings.HEARTHROUGH
                            else -> null
                        }
                    }
                    .toList()

            // A loop with no mappable modes, including an empty loop, is never forwarded to the
            // caller's listener.
            if (ambienceModesLoop.isNotEmpty()){
                listener(ambienceModesLoop)
            }
        }
        // The wrapper is stored before it is registered, so the map holds what the device will
        // call.
        soundModeLoopChangeListeners[listener] = newListener
        gaiaDevice.addSoundModeLoopChangeListener(newListener)
    }

    override suspend fun getAmbienceModeLoop(): List<AmbienceMode.Settings> {
        // A failed read gives an empty list, which looks the same to callers as a device with no
        // modes.
        val soundLoop = gaiaDevice.getSoundModeLoop().getOrNull() ?: return emptyList()
        return soundLoop
            .mapNotNull { soundMode ->
                when (soundMode) {
                    SoundMode.OFF -> AmbienceMode.Settings.OFF
                    SoundMode.ANC -> AmbienceMode.Settings.ANC
                    SoundMode.HEARTHROUGH -> AmbienceMode.Settings.HEARTHROUGH
                    else -> null
                }
            }
            .toList()
    }

    override fun removeSoundModeLoopChangeListener(listener: (List<AmbienceMode.Settings>) -> Unit) {
        // A listener that was never added is ignored and nothing is unregistered from the device.
        val internalListener = soundModeLoopChangeListeners[listener]
        if (internalListener != null) {
            gaiaDevice.removeSoundModeLoopChangeListener(internalListener)
            soundModeLoopChangeListeners.remove(listener)
        }
    }

    override suspend fun setAmbienceModeLoop(
        ambienceMode: List<AmbienceMode.Settings>
    ): Result<Unit> {
        // Unmapped settings are dropped and the remaining order is kept, so ANC and OFF are sent
        // in the order given.
        val soundModeLoop =
            ambienceMode
                .mapNotNull { ambModeSetting ->
                    when (ambModeSetting) {
                        AmbienceMode.Settings.OFF -> SoundMode.OFF
                        AmbienceMode.Settings.ANC -> SoundMode.ANC
                        AmbienceMode.Settings.HEARTHROUGH -> SoundMode.HEARTHROUGH
                        else -> null
                    }
                }
                .toList()
        // A failure becomes an error that carries the device exception's message; success carries
        // Unit.
        return gaiaDevice.setSoundModeLoop(soundModeLoop).fold(
            onSuccess = { Result.Success(Unit) },
            onFailure = { Result.Error("Setting ambience mode loop failed: ${it.message}") },
        )
    }
}
