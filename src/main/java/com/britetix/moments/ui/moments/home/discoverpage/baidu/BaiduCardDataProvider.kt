/*
 * Decides on each headset connection whether the two Baidu cards should show, and sends add or
 * remove calls to the subscriber inherited from CardPublisher. The checks run in a new coroutine
 * on the injected dispatcher. Callback-based condition checks are turned into suspending Boolean
 * results. The AppNotInstalled card is added or removed together with the BAIDU_APP_MISSING glow
 * item.
 */
package com.britetix.moments.ui.moments.home.discoverpage.baidu

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantApplication
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.ui.moments.settings.voiceassistant.VoiceAssistantSelectionManager
import com.britetix.moments.ui.moments.settings.voiceassistant.model.BaiduVoiceAssistantCondition
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.baidu.BaiduApkChecker
import com.britetix.moments.voiceassistant.baidu.DeviceLanguageChecker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BaiduCardDataProvider(
    private val voiceAssistantManager: VoiceAssistantManager,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val cardRepository: CardRepository,
    private var dispatcher: CoroutineContext,
    private val apkChecker: BaiduApkChecker,
    private val languageChecker: DeviceLanguageChecker,
) : CardPublisher(), HeadsetConnectionListener {
    /**
     * Every connection re-evaluates both cards, so a card left from a previous headset is removed
     * when the new one fails the checks.
     */
    override fun headsetConnected(device: Device) {
        CoroutineScope(dispatcher).launch {
            // The && short-circuits in order: the stored skip flag and the reappearance timing are
            // consulted only once Baidu is supported. For example, a supported device whose setup
            // was not skipped gives false, and Promotion is removed.
            if (isBaiduSupported(device) &&
                isVoiceAssistantSetupSkipped(device) &&
                isTimeToShowCard(
                    cardRepository,
                    Baidu.Promotion,
                    device
                )
            ) {
                subscriber?.addDiscoverCard(Baidu.Promotion)
            } else {
                subscriber?.removeDiscoverCard(Baidu.Promotion)
            }
            // Checked independently of the Promotion result, so both cards can be present at once.
            if (isBaiduInAppErrorState(device)) {
                addBaiduAppNotInstalledCard()
            } else {
                removeBaiduAppNotInstalledCard()
            }
        }
    }

    /**
     * Clears both cards without running any checks, and the ?. call does nothing when no
     * subscriber is attached.
     */
    override fun headsetDisconnected() {
        subscriber?.removeDiscoverCard(Baidu.Promotion)
        removeBaiduAppNotInstalledCard()
    }

    private fun addBaiduAppNotInstalledCard() {
        subscriber?.addDiscoverCard(Baidu.AppNotInstalled)
        DiscoverGlowManager.registerDiscoverItem(
            DiscoverGlowManager.DiscoverGlowItem.BAIDU_APP_MISSING
        )
    }

    private fun removeBaiduAppNotInstalledCard() {
        subscriber?.removeDiscoverCard(Baidu.AppNotInstalled)
        DiscoverGlowManager.unregisterDiscoverItem(
            DiscoverGlowManager.DiscoverGlowItem.BAIDU_APP_MISSING
        )
    }

    /**
     * Builds a fresh condition object and suspends until checkDisplayConditions reports through
     * its callback. Only a Visible result counts as supported.
     */
    private suspend fun isBaiduSupported(device: Device): Boolean {
        val condition = BaiduVoiceAssistantCondition(
            voiceAssistantManager,
            apkChecker,
            languageChecker,
            voiceAssistantRepository
        )
        return suspendCoroutine { cont ->
            condition.checkDisplayConditions(device) {
                cont.resume(it is VoiceAssistantSelectionManager.DisplayResult.Visible)
            }
        }
    }

    // Only reports an error when Baidu is the preferred assistant but its app is missing
    private suspend fun isBaiduInAppErrorState(device: Device): Boolean {
        if (!voiceAssistantRepository.getPreferredVoiceAssistant().equals(VoiceAssistantApplication.BAIDU)) {
            return false
        }
        val condition = BaiduVoiceAssistantCondition(
            voiceAssistantManager,
            apkChecker,
            languageChecker,
            voiceAssistantRepository
        )
        // Uses the select conditions rather than the display ones. Any result other than the Baidu
        // AppNotInstalled error, including success, gives false.
        return suspendCoroutine { cont ->
            condition.checkSelectConditions(device) {
                cont.resume(it is VoiceAssistantSelectionManager.SelectionResult.Error.Baidu.AppNotInstalled)
            }
        }
    }

    /**
     * Reads the skip flag keyed by the device id, so each headset keeps its own setup choice.
     */
    private fun isVoiceAssistantSetupSkipped(device: Device): Boolean {
        return voiceAssistantRepository.getVoiceAssistanceSetupSkipped(
            device.id
        )
    }
}
