/*
 * Keeps the three Alexa discover cards in step with the connected headset, the Alexa login state,
 * the microphone permission and whether voice assistant setup was skipped. A headset connection
 * registers a setup-skipped callback and an authorization listener, then decides on a coroutine
 * which cards to add or remove. Later login and logout callbacks toggle the logged-out card.
 * Disconnecting removes every card and both listeners. Each add or remove goes through
 * subscriber?., so with no subscriber the card call does nothing, though the glow registration
 * still runs.
 */
package com.britetix.moments.ui.home.discoverpage.alexa

import android.Manifest
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.home.discoverpage.CardPublisher
import com.britetix.moments.ui.home.discoverpage.CardRepository
import com.britetix.moments.ui.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.Main, and the coroutine started in headsetConnected runs
 * on it.
 */
class AlexaCardDataProvider(
    private val cardRepository: CardRepository,
    private val headsetRepo: HeadsetRepo,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val alexa: Alexa,
    private val getDefaultVoiceAssistantApplicationUseCase: GetDefaultVoiceAssistantApplicationUseCase,
    private val preferencesApplicationRepo: PreferencesApplicationRepo,
    private val listener: HomeViewModel.Listener,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) : CardPublisher(), HeadsetConnectionListener {

    /**
     * Keeps the logged-out card in step with later authorization events: it is removed on
     * authorization and added on logout.
     */
    private val alexaAuthorizedRelay = object : AvsAuthorizationManager.AuthorizationListener {
        override fun onAuthorized() {
            removeAlexaLoggedOutCard()
        }

        override fun onLoggedOut() {
            addAlexaLoggedOutCard()
        }
    }

    /**
     * The glow item is registered here and unregistered in removeAlexaLoggedOutCard, so it stays
     * paired with the card's presence.
     */
    private fun addAlexaLoggedOutCard() {
        subscriber?.addDiscoverCard(AlexaCard.LoggedOut)
        DiscoverGlowManager.registerDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.ALEXA_LOGGED_OUT)
    }

    private fun addAlexaMissingMicrophonePermissionCard() {
        subscriber?.addDiscoverCard(AlexaCard.MissingMicrophonePermission)
    }

    /**
     * When fromChina() is true, nothing is added.
     */
    private fun addAlexaPromotionCard() {
        if (!preferencesApplicationRepo.fromChina()) {
            subscriber?.addDiscoverCard(AlexaCard.Promotion)
        }
    }

    private fun removeAlexaLoggedOutCard() {
        subscriber?.removeDiscoverCard(AlexaCard.LoggedOut)
        DiscoverGlowManager.unregisterDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.ALEXA_LOGGED_OUT)
    }

    private fun removeAlexaMissingMicrophonePermissionCard() {
        subscriber?.removeDiscoverCard(AlexaCard.MissingMicrophonePermission)
    }

    private fun removeAlexaPromotionCard() {
        subscriber?.removeDiscoverCard(
            AlexaCard.Promotion
        )
    }

    /**
     * The card is added only when setup was skipped and isTimeToShowCard allows Promotion for this
     * device; in every other case it is removed.
     */
    internal fun voiceAssistanceSetupSkipped(device: Device, skipped: Boolean) {
        if (skipped && isTimeToShowCard(cardRepository, AlexaCard.Promotion, device)) {
            addAlexaPromotionCard()
        } else {
            removeAlexaPromotionCard()
        }
    }

    override fun headsetConnected(device: Device) {
        // Devices whose Alexa mode is anything other than SUPPORTED get no listeners and no Alexa
        // cards.
        if (voiceAssistantRepository.getAlexaSupportForDevice(device) == DeviceAlexaMode.SUPPORTED) {
            voiceAssistantRepository.addVoiceAssistanceSetupSkippedListener(
                device,
                headsetRepo.lastConnectedHeadsetId,
                ::voiceAssistanceSetupSkipped
            )

            CoroutineScope(dispatcher).launch {
                // If the use case returns null or its result has no success value, the microphone
                // card is neither added nor removed.
                getDefaultVoiceAssistantApplicationUseCase()?.let { result ->
                    val application = result.successOrNull()
                    application?.let {
                        // The card needs both a denied RECORD_AUDIO and ALEXA as the default app.
                        // For example, a granted permission, or a different default app, removes
                        // it.
                        if (listener.getPermissionStatus(Manifest.permission.RECORD_AUDIO).not() &&
                            application == VoiceAssistantApplication.ALEXA
                        ) {
                            addAlexaMissingMicrophonePermissionCard()
                        } else {
                            removeAlexaMissingMicrophonePermissionCard()
                        }
                    }
                }

                // When Alexa is preferred, the card follows getAuthenticationNeeded(). When it
                // isn't, the card is removed.
                if (voiceAssistantRepository.getPreferredVoiceAssistant() == VoiceAssistantApplication.ALEXA) {
                    if (alexa.avsAuthorizationManager.getAuthenticationNeeded()) {
                        addAlexaLoggedOutCard()
                    } else {
                        removeAlexaLoggedOutCard()
                    }
                    // The listener is added in both branches, so a logout after this point adds
                    // the logged-out card even if Alexa is not preferred.
                    alexa.avsAuthorizationManager
                        .addAuthorizationListener(alexaAuthorizedRelay)
                } else {
                    removeAlexaLoggedOutCard()
                    alexa.avsAuthorizationManager
                        .addAuthorizationListener(alexaAuthorizedRelay)
                }
            }
        }
    }

    /**
     * Removes all three cards along with both listeners, so nothing from the previous headset
     * reacts after disconnection.
     */
    override fun headsetDisconnected() {
        removeAlexaPromotionCard()
        removeAlexaLoggedOutCard()
        removeAlexaMissingMicrophonePermissionCard()
        voiceAssistantRepository.removeVoiceAssistanceSetupSkippedListener()
        alexa.avsAuthorizationManager.removeAuthorizationListener(alexaAuthorizedRelay)
    }

    /**
     * Removes only the authorization listener after the base cleanup; the setup-skipped listener
     * and any shown cards are left to headsetDisconnected.
     */
    override fun unsubscribe() {
        super.unsubscribe()
        alexa.avsAuthorizationManager.removeAuthorizationListener(alexaAuthorizedRelay)
    }
}
