/*
 * Publishes the Alexa discover cards in response to headset connection, voice assistant setup and
 * Alexa authorization events. When a connected device supports Alexa, it watches that device's
 * setup-skipped state to show or hide the promotion. It also asks the authorization manager
 * whether login is needed to show or hide the logged-out card, then follows later authorization
 * changes. Disconnecting removes both cards and drops both listeners. Card changes reach the page
 * through the inherited subscriber, and the logged-out card also toggles a glow entry in
 * DiscoverGlowManager.
 */
package com.britetix.moments.ui.moments.home.discoverpage.alexa

import com.britetix.moments.alexalib.Alexa as AlexaLib
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.voiceassistant.VoiceAssistantManager
import com.britetix.moments.ui.moments.home.discoverpage.CardPublisher
import com.britetix.moments.ui.moments.home.discoverpage.CardRepository
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverGlowManager
import com.britetix.moments.ui.moments.home.discoverpage.HeadsetConnectionListener
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository

class AlexaCardDataProvider(
    private val voiceAssistantManager: VoiceAssistantManager,
    private val cardRepository: CardRepository,
    private val voiceAssistantRepository: VoiceAssistantRepository
) : CardPublisher(), HeadsetConnectionListener {

    /**
     * A single listener instance is kept so that the same object can be added to the authorization
     * manager and later removed from it.
     */
    private val alexaAuthorizedRelay = object : AvsAuthorizationManager.AuthorizationListener {
        override fun onAuthorized() {
            removeAlexaLoggedOutCard()
        }

        override fun onLoggedOut() {
            addAlexaLoggedOutCard()
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        // Removing the listener here as well as on disconnect stops further authorization events
        // from reaching this provider after it unsubscribes.
        AlexaLib.avsAuthorizationManager.removeAuthorizationListener(alexaAuthorizedRelay)
    }

    override fun headsetConnected(device: Device) {
        if (voiceAssistantRepository.getAlexaSupportForDevice(device) == DeviceAlexaMode.SUPPORTED) {
            voiceAssistantRepository.addVoiceAssistanceSetupSkippedListener(
                device,
                ::voiceAssistanceSetupSkipped
            )
            // The listener is registered inside the callback, after the first answer, so the
            // initial card state is set before change events arrive. For an unsupported device,
            // neither listener is registered.
            AlexaLib.avsAuthorizationManager.getAuthenticationNeeded { authenticationNeeded ->
                if (authenticationNeeded) {
                    addAlexaLoggedOutCard()
                } else {
                    removeAlexaLoggedOutCard()
                }
                AlexaLib.avsAuthorizationManager.addAuthorizationListener(alexaAuthorizedRelay)
            }
        }
    }

    override fun headsetDisconnected() {
        removeAlexaPromotionCard()
        removeAlexaLoggedOutCard()
        voiceAssistantRepository.removeVoiceAssistanceSetupSkippedListener()
        AlexaLib.avsAuthorizationManager.removeAuthorizationListener(alexaAuthorizedRelay)
    }

    private fun voiceAssistanceSetupSkipped(device: Device, skipped: Boolean) {
        // For example, if skipped is true but the repository says it is not yet time for this
        // device, the promotion is removed rather than added.
        if (skipped && isTimeToShowCard(cardRepository, Alexa.Promotion, device)) {
            addAlexaPromotionCard()
        } else {
            removeAlexaPromotionCard()
        }
    }

    private fun addAlexaPromotionCard() {
        // The safe call means that with no subscriber attached, the card change is dropped, not
        // queued.
        subscriber?.addDiscoverCard(Alexa.Promotion)
    }

    private fun removeAlexaPromotionCard() {
        subscriber?.removeDiscoverCard(Alexa.Promotion)
    }

    private fun addAlexaLoggedOutCard() {
        subscriber?.addDiscoverCard(Alexa.LoggedOut)
        // This glow registration pairs with the unregister in removeAlexaLoggedOutCard, so the
        // glow follows the card's presence.
        DiscoverGlowManager.registerDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.ALEXA_LOGGED_OUT)
    }
    private fun removeAlexaLoggedOutCard() {
        subscriber?.removeDiscoverCard(Alexa.LoggedOut)
        DiscoverGlowManager.unregisterDiscoverItem(DiscoverGlowManager.DiscoverGlowItem.ALEXA_LOGGED_OUT)
    }
}
