/*
 * Drives the sound mode carousel. On creation it shows the connected headset's image and
 * preselects the carousel option that matches the device's current ambience mode loop. It closes
 * the screen through its listener on disconnect, skip or close. Picking an option writes the
 * matching loop to the device through the update use case, then logs an analytics event. Device
 * reads and writes run in coroutines on the main dispatcher, in scopes that are not tied to the
 * view model's lifecycle.
 */
package com.britetix.moments.ui.soundmodecarousel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.SoundModeLoopChangedEvent
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@Suppress("LongParameterList")
class SoundModeCarouselViewModel(
    lifecycleOwner: LifecycleOwner,
    connectionStateLiveData: DeviceConnectionStateLiveData,
    var updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase,
    internal val analytics: Analytics,
    val soundModeUiEntryPoint: SoundModeCarouselActivity.SoundModeUiEntryPoint,
    private val listener: Listener,
    headsetManager: HeadsetManager,
    imageManager: ImageManager,
) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_sound_mode_carousel

    /**
     * Bound to the layout; it stays empty if no device is connected when the init coroutine runs.
     */
    val headsetImage = ObservableField<String>()
    /**
     * Stays null when the device loop matches none of the three shapes checked in init.
     */
    val selectedState = ObservableField<CarouselSettings>()
    val showBackButton = ObservableBoolean(true)

    private val deviceConnectionStateObserver = Observer<DeviceConnectionState> {
        onDeviceConnectionStateChanged(it)
    }

    init {
        connectionStateLiveData.observe(lifecycleOwner, deviceConnectionStateObserver)
        CoroutineScope(Dispatchers.Main).launch {
            headsetManager.connectedDevice
                ?.let { device ->
                    headsetImage.set(imageManager.request(ProductImageType.PRESENTATION, device))
                }
            // Reads the loop through HeadsetManager's deviceProvider rather than the injected
            // headsetManager. A missing device or handler gives an empty list, which matches no
            // branch.
            val ambienceModeLoop = HeadsetManager.deviceProvider.connectedDevice
                ?.ambienceCarouselHandler
                ?.getAmbienceModeLoop() ?: emptyList()

            // Order matters: a loop holding ANC, HEARTHROUGH and OFF also passes the second check,
            // so the three-mode test must come first. For example, [OFF, HEARTHROUGH] selects
            // HEARTHROUGH_OFF, and [ANC, HEARTHROUGH] has size 2 and selects ANC_HEARTHROUGH.
            when {
                ambienceModeLoop.contains(AmbienceMode.Settings.ANC) &&
                    ambienceModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                    ambienceModeLoop.contains(AmbienceMode.Settings.OFF) -> {
                    selectedState.set(CarouselSettings.ANC_HEARTHROUGH_OFF)
                }

                ambienceModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                    ambienceModeLoop.contains(AmbienceMode.Settings.OFF) -> {
                    selectedState.set(CarouselSettings.HEARTHROUGH_OFF)
                }

                ambienceModeLoop.contains(AmbienceMode.Settings.ANC) &&
                    ambienceModeLoop.contains(AmbienceMode.Settings.HEARTHROUGH) &&
                    ambienceModeLoop.size == 2 -> {
                    selectedState.set(CarouselSettings.ANC_HEARTHROUGH)
                }
            }
        }
    }

    private fun onDeviceConnectionStateChanged(
        connectionState: DeviceConnectionState,
    ) {
        // Only a disconnect closes the screen; every other state is ignored.
        when (connectionState) {
            is DeviceConnectionState.Disconnected -> {
                listener.closeScreen()
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Same effect as onSkipClicked; both only ask the listener to close.
     */
    fun closeScreen() {
        listener.closeScreen()
    }

    /**
     * Handles click on the skip button
     */
    fun onSkipClicked() {
        listener.closeScreen()
    }

    /**
     * Applies the chosen carousel setting to the device and logs the change
     */
    fun onStateChanged(state: CarouselSettings) {
        // Each call launches its own coroutine, and the analytics event is logged only after
        // invoke returns within it.
        CoroutineScope(Dispatchers.Main).launch {
            when (state) {
                CarouselSettings.ANC_HEARTHROUGH -> {
                    // Each written list puts OFF first, then HEARTHROUGH, then ANC, which reverses
                    // the order of the enum names.
                    updateAmbienceCarouselModeUseCase.invoke(
                        listOf(
                            AmbienceMode.Settings.HEARTHROUGH,
                            AmbienceMode.Settings.ANC,
                        ),
                    )
                    analytics.logSoundModeLoopChanged(SoundModeLoopChangedEvent.Loop.HT_ANC)
                }
                CarouselSettings.HEARTHROUGH_OFF -> {
                    updateAmbienceCarouselModeUseCase.invoke(
                        listOf(
                            AmbienceMode.Settings.OFF,
                            AmbienceMode.Settings.HEARTHROUGH,
                        ),
                    )
                    analytics.logSoundModeLoopChanged(SoundModeLoopChangedEvent.Loop.OFF_HT)
                }
                CarouselSettings.ANC_HEARTHROUGH_OFF -> {
                    updateAmbienceCarouselModeUseCase.invoke(
                        listOf(
                            AmbienceMode.Settings.OFF,
                            AmbienceMode.Settings.HEARTHROUGH,
                            AmbienceMode.Settings.ANC,
                        ),
                    )
                    analytics.logSoundModeLoopChanged(SoundModeLoopChangedEvent.Loop.OFF_HT_ANC)
                }
            }
        }
    }

    enum class CarouselSettings {
        ANC_HEARTHROUGH,
        HEARTHROUGH_OFF,
        ANC_HEARTHROUGH_OFF,
    }

    interface Listener {
        fun closeScreen()
    }
}
