/*
 * Prepares a headset for FFANC personalization that is not yet complete and that the device
 * reports as supported. setupFFANCPreconditions launches this on the dispatcher. On a successful
 * true support result, it runs the sound-mode step and then the carousel step, and each moves
 * settings away from ANC. A failed or false support check changes nothing.
 */
package com.britetix.moments.ui.ffanc

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.usecases.UpdateAmbienceCarouselModeUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FFANCPreconditionsHelper(
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    internal suspend fun setupFFANCCarousel(
        device: Device,
        updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase
    ) {
        val ambienceModeLoop = device.ambienceCarouselHandler.getAmbienceModeLoop()
        // A loop without ANC is left as it is, and any other loop is replaced whole; for example,
        // OFF, ANC, HEARTHROUGH becomes OFF, HEARTHROUGH.
        if (!ambienceModeLoop.contains(AmbienceMode.Settings.ANC)) return
        val newCarouselSettings = listOf(AmbienceMode.Settings.OFF, AmbienceMode.Settings.HEARTHROUGH)
        updateAmbienceCarouselModeUseCase.invoke(newCarouselSettings)
    }

    internal suspend fun setupFFANCSoundMode(
        device: Device,
        updateAmbienceModeUseCase: UpdateAmbienceModeUseCase
    ) {
        // Runs before the cache read so the ANC check uses the values it loads from the headset.
        device.ambienceModeFeatureHandler.updateAmbienceModesAndLevelsCacheFromHeadset()
        val soundMode = device.ambienceModeFeatureHandler.ambienceModeSettingsfromCache
        if (soundMode != AmbienceMode.Settings.ANC) return
        updateAmbienceModeUseCase.invoke(AmbienceMode.Settings.OFF)
    }

    fun setupFFANCPreconditions(
        device: Device,
        getFFANCCompletedUseCase: GetFFANCPersonalizationCompleteUseCase,
        updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
        updateAmbienceCarouselModeUseCase: UpdateAmbienceCarouselModeUseCase
    ) {
        // The launched job is not returned, so callers cannot await or cancel it.
        CoroutineScope(dispatcher).launch {
            if (getFFANCCompletedUseCase.invoke()) return@launch
            device.ffancHandler.isSupported()
                .onSuccess { isFFANCSupported ->
                    if (isFFANCSupported) {
                        // Inside this coroutine the sound-mode step finishes before the carousel
                        // step starts.
                        CoroutineScope(dispatcher).launch {
                            setupFFANCSoundMode(
                                device,
                                updateAmbienceModeUseCase
                            )
                            setupFFANCCarousel(
                                device,
                                updateAmbienceCarouselModeUseCase
                            )
                        }
                    }
                }
        }
    }
}
