/*
 * Decides whether an FwuPrompt is due for a device and, if so, includes the device's name string.
 * Each call first passes the onboarding gate in getEnalbledPrompt, then the support and ESN check
 * in getPromptInner. lastPromptedEsn persists across calls on the same instance. A device is
 * therefore prompted again only after a different ESN has been prompted in between.
 */
package com.britetix.moments.usecases

import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.getDeviceNameStringValue
import com.britetix.moments.jabralib.devices.definition.isSupported
import com.britetix.moments.ui.home.FwuPromptReason
import com.britetix.moments.ui.home.HomeComponent
import com.britetix.moments.ui.onboarding.OnboardingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class GetUpdatePromptUseCase(
    private val component: HomeComponent,
    private val onboardingManager: OnboardingManager,
    private val appInfo: AppInfo = AppInfo,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) {
    /**
     * Starts null, so a first device whose ESN read yields null gets no prompt.
     */
    private var lastPromptedEsn: String? = null

    data class FwuPrompt(val reason: FwuPromptReason, val deviceName: String? = null)

    suspend operator fun invoke(device: Device): FwuPrompt? {
        return getEnalbledPrompt(device, CoroutineScope(dispatcher))
    }

    private suspend fun getEnalbledPrompt(
        device: Device,
        scope: CoroutineScope,
    ): FwuPrompt? {
        val deviceProductId = device.productId
        val productId = deviceProductId.asString()

        // In testing mode both onboarding checks are skipped, and every call reaches
        // getPromptInner.
        if (!appInfo.isTesting && component.momentsPageComponent.isUserOnboarded(productId)) {
            val isSingleChapter = onboardingManager.isSingleChapter(deviceProductId)
            if (isSingleChapter) {
                return null
            }
        }
        if (!appInfo.isTesting && !component.momentsPageComponent.isUserOnboarded(productId)) {
            return null
        }
        return getPromptInner(device, scope)
    }

    private suspend fun getPromptInner(
        device: Device,
        scope: CoroutineScope,
    ): FwuPrompt? {
        val esn = device.infoHandler.getEsn().successOrNull()
        val isSupported = device.definition.isSupported()
        if (isSupported) {
            // Example: supported devices with ESNs A, A, B, A in turn yield a prompt, null, a
            // prompt, and a prompt.
            if (esn != lastPromptedEsn) {
                lastPromptedEsn = esn
                return FwuPrompt(
                    FwuPromptReason.GENERIC,
                    device.definition.getDeviceNameStringValue(),
                )
            } else {
                return null
            }
        } else {
            return null
        }
    }
}
