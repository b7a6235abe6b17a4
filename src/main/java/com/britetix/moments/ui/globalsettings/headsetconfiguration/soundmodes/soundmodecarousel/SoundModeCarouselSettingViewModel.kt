/*
 * Keeps a carousel setting in step with the connected headset's ambience mode loop and writes the
 * user's choice back to it. Two coroutines set the shared selectedState: one on each value from
 * soundModeLoopLiveData, and one that reads the loop once at startup. The startup coroutine also
 * sets featureSupported. onStateChanged does nothing until featureSupported is true; otherwise it
 * writes the loop for the chosen CarouselSettings to the headset and logs an analytics event.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.soundmodecarousel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.SoundModeLoopChangedEvent
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isFFANCSupported
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.livedata.features.SoundModeLoopLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundModeCarouselSettingViewModel(
    deviceProvider: DeviceProvider,
    headsetRepo: HeadsetRepo,
    var updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase,
    soundModeLoopLiveData: SoundModeLoopLiveData,
    private val analytics: Analytics,
    lifecycleOwner: LifecycleOwner,
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes = R.layout.view_sound_mode_carousel_setting

    /**
     * Stays null until a loop matching one of the three CarouselSettings has been read. A loop
     * that matches none, such as [ANC, OFF], leaves the previous value in place.
     */
    val selectedState = ObservableField<CarouselSettings>()
    /**
     * Starts false and stays false when no device is connected.
     */
    val featureSupported = ObservableBoolean()

    init {
        observe(soundModeLoopLiveData) { soundModeLoop ->
            if (soundModeLoop != null) {
                CoroutineScope(Dispatchers.Default).launch {
                    // Selection follows the loop reported by the headset.
                    when {
                        // Branch order matters: a full loop [ANC, HEARTHROUGH, OFF] would also
                        // pass the HEARTHROUGH+OFF test below, so the three-mode check must run
                        // first.
                        soundModeLoop.contains(AmbienceMode.Settings.ANC) && soundModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) && soundModeLoop.contains(AmbienceMode.Settings.OFF) -> {
                            selectedState.set(CarouselSettings.ANC_HEARTHROUGH_OFF)
                        }
                        soundModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) && soundModeLoop.contains(AmbienceMode.Settings.OFF) -> {
                            selectedState.set(CarouselSettings.HEARTHROUGH_OFF)
                        }
                        // The size check means the loop must be exactly [ANC, HEARTHROUGH]. Any
                        // three-mode loop has already been caught by the first branch.
                        soundModeLoop.contains(AmbienceMode.Settings.ANC) && soundModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) && soundModeLoop.size == 2 -> {
                            selectedState.set(CarouselSettings.ANC_HEARTHROUGH)
                        }
                    }
                }
            }
        }

        CoroutineScope(Dispatchers.Default).launch {
            // With no connected device, both featureSupported and selectedState keep their current
            // values.
            val device = deviceProvider.connectedDevice ?: return@launch
            if (!device.definition.isFFANCSupported()) {
                // The result is true only for a successful result holding true; a failure or a
                // false result both give false.
                val succeeded = device.featureSupportHandler.isAmbienceModeLoopSupported().successOrNull() == true
                featureSupported.set(succeeded)
            } else {
                // On FFANC-capable devices, the setting also requires FFANC personalization to be
                // complete.
                val ffancSupported = GetFFANCPersonalizationCompleteUseCase(device, headsetRepo)
                    .invoke()
                val ambienceModeSupported = device.featureSupportHandler.isAmbienceModeSupported().successOrNull() == true
                featureSupported.set(ffancSupported && ambienceModeSupported)
            }

            // Initial selection from the headset's ambience mode loop.
            val settings = device.ambienceCarouselHandler.getAmbienceModeLoop()
            // Same mapping and branch order as the observer above, applied once to the loop read
            // directly from the device.
            when {
                settings.contains(AmbienceMode.Settings.ANC) && settings.contains(AmbienceMode.Settings.HEARTHROUGH) && settings.contains(AmbienceMode.Settings.OFF) -> {
                    selectedState.set(CarouselSettings.ANC_HEARTHROUGH_OFF)
                }
                settings.contains(AmbienceMode.Settings.HEARTHROUGH) && settings.contains(AmbienceMode.Settings.OFF) -> {
                    selectedState.set(CarouselSettings.HEARTHROUGH_OFF)
                }
                settings.contains(AmbienceMode.Settings.ANC) && settings.contains(AmbienceMode.Settings.HEARTHROUGH) && settings.size == 2 -> {
                    selectedState.set(CarouselSettings.ANC_HEARTHROUGH)
                }
            }
        }
    }

    fun onStateChanged(state: CarouselSettings) {
        // Until the startup coroutine sets featureSupported, every user selection is dropped.
        if (!featureSupported.get()) return
        CoroutineScope(Dispatchers.Default).launch {
            when (state) {
                CarouselSettings.ANC_HEARTHROUGH -> {
                    // Each list names the modes for the chosen setting, and the analytics event is
                    // logged after the update call returns.
                    updateAmbienceCarouselModeUseCase.invoke(listOf(AmbienceMode.Settings.HEARTHROUGH, AmbienceMode.Settings.ANC))
                    analytics.logSoundModeLoopChanged(SoundModeLoopChangedEvent.Loop.HT_ANC)
                }
                CarouselSettings.HEARTHROUGH_OFF -> {
                    updateAmbienceCarouselModeUseCase.invoke(listOf(AmbienceMode.Settings.OFF, AmbienceMode.Settings.HEARTHROUGH))
                    analytics.logSoundModeLoopChanged(SoundModeLoopChangedEvent.Loop.OFF_HT)
                }
                CarouselSettings.ANC_HEARTHROUGH_OFF -> {
                    updateAmbienceCarouselModeUseCase.invoke(listOf(AmbienceMode.Settings.OFF, AmbienceMode.Settings.HEARTHROUGH, AmbienceMode.Settings.ANC))
                    analytics.logSoundModeLoopChanged(SoundModeLoopChangedEvent.Loop.OFF_HT_ANC)
                }
            }
        }
    }

    /**
     * Each value names the modes one loop contains. The set of modes decides the match, not their
     * order.
     */
    enum class CarouselSettings {
        ANC_HEARTHROUGH,
        HEARTHROUGH_OFF,
        ANC_HEARTHROUGH_OFF,
    }
}
