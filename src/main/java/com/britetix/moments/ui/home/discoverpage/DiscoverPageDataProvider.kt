/*
 * Collects the Discover page's card publishers into one list and fans headset connection events
 * and a subscriber out to each of them. The publishers are built at construction; the Find My
 * Britetix publisher is appended afterwards only when a map type is supported. While subscribed,
 * connection changes update the stored device and reach every publisher that implements
 * HeadsetConnectionListener. Swipe, undo and tap handlers act on the card repository or the push
 * notification repository, and push repository work runs as fire-and-forget coroutines on
 * coroutineDispatcher.
 */
package com.britetix.moments.ui.home.discoverpage

import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.data.PushNotificationDiscoverCardRepositoryImpl
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.headdetectionproblem.HeadDetectionProblemListener
import com.britetix.moments.jabralib.usecases.GetDefaultVoiceAssistantApplicationUseCase
import com.britetix.moments.productregistration.ProductRegistrationRepo
import com.britetix.moments.pushnotifications.StoredPushNotificationLiveData
import com.britetix.moments.quickstartguide.QsgGuideRepository
import com.britetix.moments.spotify.SpotifyApkChecker
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.home.devicepage.IHeadsetNPSRatingManager
import com.britetix.moments.ui.home.discoverpage.alexa.AlexaCardDataProvider
import com.britetix.moments.ui.home.discoverpage.alexawakeword.AlexaWakewordCardDataProvider
import com.britetix.moments.ui.home.discoverpage.connectionmode.ConnectionModeCardDataProvider
import com.britetix.moments.ui.home.discoverpage.customeqpresets.CustomEqPresetsCardDataProvider
import com.britetix.moments.ui.home.discoverpage.deviceregistration.RegisterDeviceCardDataProvider
import com.britetix.moments.ui.home.discoverpage.ffanc.FFANCCardDataProvider
import com.britetix.moments.ui.home.discoverpage.findmyjabra.FindMyBritetixCardDataProvider
import com.britetix.moments.ui.home.discoverpage.firmware.FwuCardDataProvider
import com.britetix.moments.ui.home.discoverpage.incallexperience.InCallExperienceCardDataProvider
import com.britetix.moments.ui.home.discoverpage.monousage.MonoUsageCardDataProvider
import com.britetix.moments.ui.home.discoverpage.mycontrols.MyControlsCardDataProvider
import com.britetix.moments.ui.home.discoverpage.mysound.MySoundCardDataProvider
import com.britetix.moments.ui.home.discoverpage.pushnotification.AllowPushCardDataProvider
import com.britetix.moments.ui.home.discoverpage.quickstartguide.QuickStartGuideCardDataProvider
import com.britetix.moments.ui.home.discoverpage.rateapp.RateAppCardDataProvider
import com.britetix.moments.ui.home.discoverpage.ratedevice.RateDeviceCardDataProvider
import com.britetix.moments.ui.home.discoverpage.sealtest.SealTestCardDataProvider
import com.britetix.moments.ui.home.discoverpage.smartbutton.SmartButtonCardDataProvider
import com.britetix.moments.ui.home.discoverpage.spotify.SpotifyCardDataProvider
import com.britetix.moments.ui.home.discoverpage.spotifynotinstalled.SpotifyNotInstalledCardDataProvider
import com.britetix.moments.ui.home.discoverpage.usermanual.UserManualCardDataProvider
import com.britetix.moments.ui.home.discoverpage.video.VideoCardDataProvider
import com.britetix.moments.ui.home.discoverpage.wearingdetection.OnHeadDetectionCardDataProvider
import com.britetix.moments.ui.home.discoverpage.windmode.WindModeCardDataProvider
import com.britetix.moments.ui.pushnotification.FlurryFeatureType
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.NotificationSettingsChecker
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The coroutineDispatcher context defaults to Dispatchers.Default, and every coroutine this class
 * launches, including those in the companion helpers, uses it, so callers can pass another context
 * to control where push repository work runs.
 */
class DiscoverPageDataProvider(
    cardRepository: CardRepository,
    private val deviceProvider: DeviceProvider,
    private val listener: HomeViewModel.Listener,
    qsgGuideRepository: QsgGuideRepository,
    voiceAssistantRepository: VoiceAssistantRepository,
    headsetRepo: HeadsetRepo,
    applicationRepo: ApplicationRepo,
    appRepo: AppRepo,
    locationRequirementChecker: LocationRequirementChecker,
    headDetectionProblemListener: HeadDetectionProblemListener,
    internal val pushRepositoryImpl: PushNotificationDiscoverCardRepositoryImpl,
    productRegistrationRepo: ProductRegistrationRepo,
    notificationSettingsChecker: NotificationSettingsChecker,
    headsetNPSRatingManager: IHeadsetNPSRatingManager,
    getDefaultVoiceAssistantApplicationUseCase: GetDefaultVoiceAssistantApplicationUseCase,
    private val coroutineDispatcher: CoroutineContext = Dispatchers.Default
) {
    /**
     * Last connected device: set on Connected, cleared on Disconnected, and null before the first
     * event, so a card dismissed at that point is recorded against null.
     */
    private var device: Device? = null

    /**
     * List order is the order in which publishers receive subscribe, unsubscribe and connection
     * calls; it is mutable so the init block can append one more publisher, and two entries each
     * get their own PreferencesApplicationRepo instance.
     */
    private val cardDataProviders = mutableListOf<CardPublisher>(
        AlexaCardDataProvider(cardRepository, headsetRepo, voiceAssistantRepository, Alexa, getDefaultVoiceAssistantApplicationUseCase, PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()), listener),
        FwuCardDataProvider(headsetRepo),
        OnboardingCardDataProvider(cardRepository),
        RegisterDeviceCardDataProvider(headsetRepo, cardRepository, productRegistrationRepo),
        RateAppCardDataProvider(cardRepository, appRepo),
        RateDeviceCardDataProvider(cardRepository, appRepo, headsetNPSRatingManager, headsetRepo),
        MyControlsCardDataProvider(cardRepository),
        MySoundCardDataProvider(cardRepository),
        OnHeadDetectionCardDataProvider(headDetectionProblemListener),
        CustomEqPresetsCardDataProvider(cardRepository, appRepo),
        UserManualCardDataProvider(headsetRepo),
        QuickStartGuideCardDataProvider(qsgGuideRepository, headsetRepo),
        AllowPushCardDataProvider(cardRepository, notificationSettingsChecker),
        FFANCCardDataProvider(headsetRepo),
        SealTestCardDataProvider(cardRepository),
        VideoCardDataProvider(headsetRepo),
        SpotifyCardDataProvider(cardRepository),
        SpotifyNotInstalledCardDataProvider(cardRepository, deviceProvider, SpotifyApkChecker()),
        AlexaWakewordCardDataProvider(cardRepository, headsetRepo),
        MonoUsageCardDataProvider(cardRepository),
        InCallExperienceCardDataProvider(cardRepository, PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo())),
        SmartButtonCardDataProvider(cardRepository),
        ConnectionModeCardDataProvider(cardRepository),
        WindModeCardDataProvider(cardRepository),
    )

    /**
     * Runs after the list initializer above, because Kotlin runs initializers and init blocks in
     * declaration order. The Find My Britetix card is appended last, and only when a map type is
     * supported. This is checked once, at construction.
     */
    init {
        if (PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()).getSupportedMapType() != ApplicationRepo.MapType.NONE) {
            cardDataProviders.add(FindMyBritetixCardDataProvider(cardRepository, applicationRepo, locationRequirementChecker))
        }
    }

    private val storedPushNotificationLiveData = StoredPushNotificationLiveData(deviceProvider, pushRepositoryImpl)
    /**
     * Exposed as function values so the view can pass them as callbacks; a swipe records the card
     * as dismissed for whichever device is current at that moment.
     */
    val onCardSwiped = { card: DiscoverCard -> dismissCard(cardRepository, this@DiscoverPageDataProvider, card) }
    /**
     * The notification is cached before deletion so that onPushCardUndo can restore it; both steps
     * run in one launched coroutine, off the calling thread.
     */
    val onPushCardSwiped = { card: PushDiscoverCard ->
        cacheAndDeletePushCard(this@DiscoverPageDataProvider, card)
    }
    /**
     * Undo restores whatever the repository cached on the last swipe via
     * insertCachedPushNotification, rather than rebuilding it from the card.
     */
    val onPushCardUndo = { card: PushDiscoverCard -> undoPushCardSwipe(this@DiscoverPageDataProvider, card) }

    /**
     * Only Connected and Disconnected are handled; any other state leaves device and every
     * publisher untouched, and publishers that do not implement HeadsetConnectionListener are
     * skipped by the safe cast.
     */
    internal fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        when (deviceConnectionState) {
            is DeviceConnectionState.Connected -> {
                device = deviceConnectionState.device
                cardDataProviders.forEach {
                    (it as? HeadsetConnectionListener)?.headsetConnected(deviceConnectionState.device)
                }
            }
            is DeviceConnectionState.Disconnected -> {
                device = null
                cardDataProviders.forEach {
                    (it as? HeadsetConnectionListener)?.headsetDisconnected()
                }
            }
            else -> {}
        }
    }

    /**
     * Returns the same mutable list instance typed as read-only List, so callers see the appended
     * Find My Britetix publisher when present.
     */
    fun getCardDataProviders(): List<CardPublisher> {
        return cardDataProviders
    }

    fun getStoredPushNotificationLiveData(): StoredPushNotificationLiveData {
        return storedPushNotificationLiveData
    }

    /**
     * Deletion is launched and not awaited, so navigation happens at once on the caller's thread;
     * for example a tap on a MYSOUND card both removes the stored notification and opens My Sound,
     * while UNKNOWN only removes it.
     */
    fun onPushDiscoverCardClick(id: Int, featureType: FlurryFeatureType) {
        CoroutineScope(coroutineDispatcher).launch {
            pushRepositoryImpl.deletePushNotification(id)
        }
        when (featureType) {
            FlurryFeatureType.FINDMYJABRA -> listener.openFindMyBritetix()
            FlurryFeatureType.SMARTSOUND -> listener.openSmartSoundSettingsScreen()
            FlurryFeatureType.MYSOUND -> listener.openMySound()
            FlurryFeatureType.MYCONTROLS -> listener.openMyControls()
            FlurryFeatureType.UNKNOWN -> {
                // Do nothing
            }
        }
    }

    /**
     * Publishers receive the subscriber before the connection listener is registered, so any
     * connection event forwarded after registration reaches publishers that can already publish to
     * it.
     */
    fun subscribe(subscriber: DiscoverItemSubscriber) {
        cardDataProviders.forEach { it?.subscribe(subscriber) }
        deviceProvider.addDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
    }

    /**
     * Mirrors subscribe: publishers drop the subscriber first, then the connection listener is
     * removed so later connection changes no longer reach them.
     */
    fun unsubscribe() {
        cardDataProviders.forEach { it?.unsubscribe() }
        deviceProvider.removeDeviceConnectionStateChangeListener(this::onDeviceConnectionStateChanged)
    }

    /**
     * Helpers take the provider explicitly and read its device, dispatcher and push repository at
     * call time, so they always act on current state.
     */
    companion object {
        private fun undoPushCardSwipe(provider: DiscoverPageDataProvider, card: PushDiscoverCard) {
            // Each call builds a new scope from the provider's dispatcher; nothing keeps the job,
            // so unsubscribe does not cancel work already launched.
            CoroutineScope(provider.coroutineDispatcher).launch {
                provider.pushRepositoryImpl.insertCachedPushNotification()
            }
        }

        private fun dismissCard(cardRepository: CardRepository, provider: DiscoverPageDataProvider, card: DiscoverCard) {
            // provider.device is read when the swipe happens, so the same card can be dismissed
            // against a device or against null depending on connection state.
            cardRepository.setCardDismissed(card, provider.device)
        }

        private fun cacheAndDeletePushCard(provider: DiscoverPageDataProvider, card: PushDiscoverCard) {
            CoroutineScope(provider.coroutineDispatcher).launch {
                // Only card.id is passed; the repository looks up, caches and deletes the matching
                // stored notification.
                provider.pushRepositoryImpl.cacheAndDeletePushNotification(card.id)
            }
        }
    }
}
