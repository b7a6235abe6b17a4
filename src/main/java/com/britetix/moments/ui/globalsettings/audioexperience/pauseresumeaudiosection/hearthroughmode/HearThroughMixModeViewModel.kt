/*
 * Keeps a hear-through "mix" toggle in step with the connected headset, where a mix flag of true
 * shows as CONTINUE_PLAYING and false as MUTE_AUDIO. At construction a background coroutine reads
 * the hear-through extended settings once. Each HEARTHROUGH_SETTINGS event from the ambience-mode
 * live data reads them again. The cached extendedSetting is shared by these reads and by
 * onHearThroughModeChanged, which edits its mix flag, writes it back through the use case and then
 * publishes the mode again.
 */
package com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.ambiencemode.handler.ExtendedSettings
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughMode
import com.britetix.moments.jabralib.livedata.features.HearThroughMode.CONTINUE_PLAYING
import com.britetix.moments.jabralib.livedata.features.HearThroughMode.MUTE_AUDIO
import com.britetix.moments.jabralib.usecases.AmbienceModeExtendedSettingMixUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class HearThroughMixModeViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceProvider: DeviceProvider,
    private val ambienceModeExtendedSettingMixUseCase: AmbienceModeExtendedSettingMixUseCase,
    hearThroughLiveData: AmbienceModeChangeEventLiveData,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    override val bindingLayoutRes: Int = R.layout.view_hearthrough_mix_mode

    /**
     * Set only by the start-up read, and only when that read returns a non-null mix, so it
     * otherwise stays false.
     */
    val featureSupported = ObservableBoolean()
    /**
     * Read at start-up and again on each hear-through settings change, and reused by
     * onHearThroughModeChanged, so user choices do nothing while this is null.
     */
    private var extendedSetting: ExtendedSettings? = null

    val hearThroughMode = ObservableField<HearThroughMode>()

    init {
        // Re-read the mix setting whenever the headset reports changed hear-through settings.
        observe(hearThroughLiveData) { changeEvent ->
            if (changeEvent == AmbienceMode.ChangeEvent.HEARTHROUGH_SETTINGS) {
                // Runs on the injected dispatcher, while the start-up read below always uses
                // Dispatchers.Default.
                CoroutineScope(dispatcher).launch {
                    val extendedSettings =
                        deviceProvider.connectedDevice?.ambienceModeHandler
                            ?.getExtendedSettings(
                                AmbienceMode.Settings.HEARTHROUGH
                            )
                    // The cache is replaced only when the read returns settings, so a failed read
                    // keeps the earlier settings for later writes.
                    extendedSettings?.let { extendedSetting = it }
                    // A missing device, missing settings or a null mix all count as off, so the
                    // view falls back to MUTE_AUDIO.
                    val mixModeOn = extendedSettings?.mix == true

                    hearThroughMode.set(
                        if (mixModeOn) {
                            CONTINUE_PLAYING
                        } else {
                            MUTE_AUDIO
                        }
                    )
                }
            }
        }
        CoroutineScope(Dispatchers.Default).launch {
            val isAmbienceModeSupported =
                deviceProvider.connectedDevice?.featureSupportHandler?.isAmbienceModeSupported()
                    ?.successOrNull()
            extendedSetting =
                deviceProvider.connectedDevice?.ambienceModeHandler?.getExtendedSettings(
                    AmbienceMode.Settings.HEARTHROUGH
                )
            extendedSetting?.let {
                // With a null mix, neither the mode nor featureSupported is set, so the section
                // keeps showing as unsupported.
                it.mix?.let { mix ->
                    hearThroughMode.set(
                        booleanToMixMode(mix)
                    )
                    // The support check yields a nullable Boolean, and null from a failed check
                    // counts as unsupported.
                    featureSupported.set(isAmbienceModeSupported == true)
                }
            }
        }
    }

    /**
     * Same mapping as the change handler uses: true gives CONTINUE_PLAYING and false gives
     * MUTE_AUDIO.
     */
    private fun booleanToMixMode(mixModeOn: Boolean): HearThroughMode {
        return if (mixModeOn) {
            CONTINUE_PLAYING
        } else {
            MUTE_AUDIO
        }
    }

    fun onHearThroughModeChanged(hearThroughMode: HearThroughMode) {
        CoroutineScope(dispatcher).launch {
            when (hearThroughMode) {
                // These lines change the cached object in place. If nothing is cached yet, they do
                // nothing and nothing is written to the device.
                CONTINUE_PLAYING -> extendedSetting?.mix = true
                MUTE_AUDIO -> extendedSetting?.mix = false
            }
            extendedSetting?.let {
                ambienceModeExtendedSettingMixUseCase.invoke(
                    AmbienceMode.Settings.HEARTHROUGH,
                    it
                )
                // The mode is set again from the cached value after the write, so the view shows
                // the flag that was just sent.
                it.mix?.let {
                    this@HearThroughMixModeViewModel.hearThroughMode.set(
                        booleanToMixMode(it)
                    )
                }
            }
        }
    }
}
