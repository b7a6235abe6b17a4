/*
 * Keeps the discover page's card list in step with a card data provider, stored push
 * notifications, device connection and call state, and turns card clicks into calls on the home
 * listener. The data provider pushes cards through addDiscoverCard, removeDiscoverCard and
 * updateDiscoverCard only while subscribed, which runs from onResume to onStop (and briefly drops
 * for a reload). Provider cards are queued onto a new main-thread coroutine per call, while
 * push-notification cards are added directly from the LiveData observer. Each list item is bound
 * to a layout picked by its view model type and style, and the same items list backs the swipe
 * helper. Two flags set from observed state, inCall and showBothEarbudMustBeConnectedOnClick,
 * redirect the FFANC and firmware-update clicks to error popups.
 */
package com.britetix.moments.ui.home.discoverpage

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.analytics.video.videotabactivation.VideoTabActivationInsightEvent
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.features.enforceExhaustive
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.ui.composev2.firmwareupdate.isEarbudAndNotSupportSingleEarbudUpdate
import com.britetix.moments.ui.home.HomeViewModel
import com.britetix.moments.ui.home.PageViewModel
import com.britetix.moments.ui.home.aboutpage.AboutPageComponent
import com.britetix.moments.ui.home.discoverpage.DiscoverCard.OnClickAction
import com.britetix.moments.ui.home.discoverpage.pushnotification.PushNotification
import com.britetix.moments.ui.home.discoverpage.spotifynotinstalled.SpotifyNotInstalledCard
import com.britetix.moments.ui.home.discoverpage.usermanual.UserManual
import com.britetix.moments.ui.home.momentspage.contents.decoration.SpaceDecoratorFactory
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.pushnotification.FlurryFeatureType
import com.britetix.moments.ui.util.ResourceProvider

import me.tatarka.bindingcollectionadapter2.ItemBinding

class DiscoverPageViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    private val userManualComponent: UserManualComponent,
    private val aboutPageComponent: AboutPageComponent,
    private val deviceProvider: DeviceProvider,
    private val dataProvider: DiscoverPageDataProvider,
    private val resourceProvider: ResourceProvider,
    private val listener: HomeViewModel.Listener,
    private val cardRepository: CardRepository,
    spaceDecoratorFactory: SpaceDecoratorFactory,
    inCallLiveData: InCallLiveData,
    private val analytics: Analytics,
    private val headsetRepo: HeadsetRepo,
) : PageViewModel(lifecycleOwner),
    DiscoverItemSubscriber,
    DiscoverCardViewModel.Listener,
    PushDiscoverCardViewModel.Listener {
    /**
     * Written only by onInCallChanged and read only when the FFANC card is clicked, so it holds
     * the last emitted call state.
     */
    private var inCall = false
    override val bindingLayoutRes: Int = R.layout.view_discover_page
    private val userManualCard = UserManual(headsetRepo)
    val spaceDecorator: RecyclerView.ItemDecoration = spaceDecoratorFactory.createLinearLayoutSpaceDecorator(
        SpaceDecoratorFactory.LinearLayoutOrientation.VERTICAL,
        R.dimen.vertical_spacing_discover_cards,
    )

    /**
     * Every bound item is cast to DiscoverItemViewModel, so an item of any other type added to the
     * list would throw a ClassCastException here.
     */
    val itemBinding: ItemBinding<Any> = ItemBinding.of { binding, position, item ->
        val discoverPageItem = item as DiscoverItemViewModel
        bindItemLayout(binding, position, discoverPageItem)
    }
    /**
     * The header is added at construction, before any card can arrive from the provider or push
     * storage.
     */
    val items = DiscoverPageItems(cardRepository).apply {
        addDiscoverPageHeader(DiscoverPageHeader())
    }

    /**
     * Built over the same items instance, so swipes act on exactly the list the adapter shows.
     */
    val itemTouchHelper: ItemTouchHelper = SwipingItemTouchHelper.create(items)

    /**
     * showDebugOptions is refreshed from the feature toggle on each resume; the two reappear flags
     * change only through their click handlers, which copy the new value into cardRepository.
     */
    var showDebugOptions = ObservableBoolean(false)
    var shouldReappearInSeconds = ObservableBoolean(false)
    var shouldReappearOnce = ObservableBoolean(false)

    /**
     * Starts false; becomes true when a connected device is an earbud that cannot update with a
     * single earbud, then follows earbud events until both earbuds report connected.
     */
    private val showBothEarbudMustBeConnectedOnClick = ObservableBoolean(false)

    init {
        // Each observer is tied to the lifecycle owner given to PageViewModel, so the page
        // receives these changes without its own subscribe calls.
        observe(dataProvider.getStoredPushNotificationLiveData()) { onPushNotificationsChanged(it) }
        observe(deviceConnectionStateLiveData) { onDeviceConnectionChanged(it) }

        observe(
            inCallLiveData,
        ) {
            onInCallChanged(it)
        }
    }

    private fun onInCallChanged(value: Boolean?) {
        // A null emission is treated as not in a call.
        inCall = value == true
    }

    // Every item layout binds its view model to data binding variable id 4.
    private fun bindItemLayout(
        binding: ItemBinding<Any>,
        position: Int,
        discoverPageItem: DiscoverItemViewModel,
    ) {
        // Header and push cards each have one fixed layout; a DiscoverCardViewModel gets the
        // urgent layout only for CardStyle.URGENT and the plain card layout for every other style.
        when (discoverPageItem) {
            is DiscoverPageHeader -> binding.set(4, R.layout.item_discover_page_header)
            is DiscoverCardViewModel -> {
                when (discoverPageItem.cardStyle) {
                    DiscoverCard.CardStyle.URGENT ->
                        binding.set(
                            4,
                            R.layout.item_discover_card_urgent,
                        )
                    else -> binding.set(4, R.layout.item_discover_card)
                }
            }
            is PushDiscoverCardViewModel -> binding.set(4, R.layout.item_discover_card_notification)
        }
    }

    /**
     * A non-null list only adds, never clears, so cards from earlier emissions stay; an empty list
     * changes nothing, and only a null emission removes all push cards.
     */
    private fun onPushNotificationsChanged(notifications: List<PushNotificationDiscoverCardEntity>?) {
        if (notifications != null) {
            notifications.forEach {
                addPushDiscoverCard(PushNotification(it))
            }
        } else {
            removeAllPushDiscoverCards()
        }
    }

    /**
     * Only Connected states act, and nothing is reset on disconnect. The flag is raised before any
     * earbud state is known, and a new earbud listener is registered on each Connected emission
     * for such a device.
     */
    private fun onDeviceConnectionChanged(value: DeviceConnectionState) {
        if (value is DeviceConnectionState.Connected) {
            if (value.device.definition.isEarbudAndNotSupportSingleEarbudUpdate()) {
                showBothEarbudMustBeConnectedOnClick.set(true)
                value.device.earbudConnectionHandler.addEarbudConnectionStateListener(this::onEarbudConnectionStateChange)
            }
        }
    }

    /**
     * A null URL is ignored, so the buy-online click then has no effect.
     */
    private fun onOnlineStoreUrlReceived(url: String?) {
        url?.let {
            listener.openUrl(url)
        }
    }

    /**
     * Only the one-earbud states and the both-earbuds state change the flag; any other state keeps
     * its current value.
     */
    fun onEarbudConnectionStateChange(state: EarbudConnectionState) {
        when (state) {
            EarbudConnectionState.OnlyLeftEarbudConnected,
            EarbudConnectionState.OnlyRightEarbudConnected,
            -> showBothEarbudMustBeConnectedOnClick.set(true)
            EarbudConnectionState.BothEarbudsConnected -> showBothEarbudMustBeConnectedOnClick.set(false)
            else -> {
            }
        }
    }

    /**
     * The add runs later, on a new main-dispatcher coroutine, so it has not happened yet when this
     * method returns. Each card gets the provider's swipe callback.
     */
    override fun addDiscoverCard(discoverCard: DiscoverCard) {
        CoroutineScope(Dispatchers.Main).launch {
            items.addDiscoverCard(
                DiscoverCardViewModel(discoverCard, resourceProvider, this@DiscoverPageViewModel).apply {
                    onSwipe = dataProvider.onCardSwiped
                },
            )
        }
    }

    /**
     * Runs synchronously on the caller's thread, with the push-specific swipe and undo callbacks
     * from the data provider.
     */
    fun addPushDiscoverCard(pushDiscoverCard: PushDiscoverCard) {
        items.addDiscoverCard(
            PushDiscoverCardViewModel(pushDiscoverCard, resourceProvider, this).apply {
                onSwipe = dataProvider.onPushCardSwiped
                onUndo = dataProvider.onPushCardUndo
            },
        )
    }

    /**
     * Only the loading state of this view model's own userManualCard instance is stopped.
     */
    fun cancelUserManualDownload() {
        userManualComponent.cancelUserManualDownload()
        items.stopLoading(userManualCard)
    }

    override fun onDiscoverCardClick(action: OnClickAction) {
        // The when is the receiver of enforceExhaustive, which makes it an expression, so each
        // OnClickAction constant needs a branch or the code will not compile.
        when (action) {
            OnClickAction.OPEN_FIRMWARE_UPDATE_AVAILABLE_SCREEN -> {
                // For example, with only the left earbud connected the flag is true and the popup
                // shows; after BothEarbudsConnected the same click opens the firmware flow.
                if (showBothEarbudMustBeConnectedOnClick.get()) listener.showBothEarbudMustBeConnectedPopup()
                else listener.openFirmwareUpdateFlow(FirmwareUpdateAvailableEnteredInsightEvent.Origin.CARD)
            }
            OnClickAction.OPEN_FIRMWARE_UPDATE_IN_PROGRESS_SCREEN ->
                listener.openFirmwareUpdateFlow(FirmwareUpdateAvailableEnteredInsightEvent.Origin.CARD)
            OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN -> listener.openVoiceAssistantScreen()
            OnClickAction.OPEN_QUICK_START_GUIDE_SCREEN -> listener.openQuickStartGuideScreen(QuickStartGuideUsedInsightEvent.OpenedFrom.DISCOVER_CARD)
            OnClickAction.OPEN_EQUALIZER_SCREEN -> listener.openMusicEqualizerScreen(true)
            OnClickAction.OPEN_RATE_APP_SCREEN -> listener.openRateApp()
            OnClickAction.OPEN_RATE_DEVICE_SCREEN -> listener.openRateDevice()
            OnClickAction.OPEN_GLOBAL_SETTINGS_SCREEN -> listener.openWearingDetectionScreen()
            OnClickAction.OPEN_USER_MANUAL -> listener.openUserManualScreen()
            // The URL arrives through a callback and goes to the listener only if non-null.
            OnClickAction.OPEN_BUY_ONLINE ->
                aboutPageComponent.getOnlineStoreUrl { onlineStoreUrl ->
                    onOnlineStoreUrlReceived(onlineStoreUrl)
                }
            OnClickAction.OPEN_NOTIFICATION_SETTINGS -> listener.openNotificationSettings()
            OnClickAction.NONE -> {
            }
            OnClickAction.OPEN_SEAL_TEST_SCREEN -> listener.openSealTestScreen()
            OnClickAction.OPEN_VIDEO_TAP -> {
                analytics.logVideoTabActivatedBy(VideoTabActivationInsightEvent.EntryPoint.DISCOVER_CARD)
                listener.openVideoSetupScreens()
            }
            OnClickAction.OPEN_SPOTIFY_TAP -> listener.openSpotifyTap()
            OnClickAction.OPEN_SPOTIFY_NOT_INSTALLED -> {
                listener.openSpotifyGooglePlayStore()
                // The Spotify card is dismissed for the currently connected device right after the
                // store is opened.
                cardRepository.setCardDismissed(SpotifyNotInstalledCard, deviceProvider.connectedDevice)
            }
            OnClickAction.OPEN_REGISTER_DEVICE_SCREEN -> listener.openRegisterHeadsetScreen()
            OnClickAction.OPEN_IN_CALL_EXPERIENCE -> listener.openInCallExperience()
            OnClickAction.OPEN_SMART_BUTTON -> listener.openSmartButton()
            OnClickAction.OPEN_CONNECTION_MODE -> listener.openConnectionMode()
            OnClickAction.OPEN_MICROPHONE_QUALITY_INDICATOR -> listener.openMicrophoneQualityIndicator()
            OnClickAction.OPEN_SETTINGS -> listener.openSettings()
            OnClickAction.OPEN_WIND_MODE -> listener.openWindMode()
            OnClickAction.OPEN_MY_SOUND_SCREEN -> listener.openMySound()
            OnClickAction.OPEN_MY_CONTROLS_SCREEN -> listener.openMyControls()
            OnClickAction.OPEN_FFANC_SCREEN -> {
                // Uses the last value from inCallLiveData; while in a call the FFANC screen is
                // never opened.
                if (inCall) {
                    listener.showFFAncInCallError()
                } else {
                    listener.openFFANCScreen()
                }
            }

            OnClickAction.OPEN_FIND_MY_BRITETIX -> {
                analytics.logFmjEntered(FindMyBritetixFirstTimeEnteredInsightEvent.Origin.CARD)
                listener.openFindMyBritetix()
            }
        }.enforceExhaustive
    }

    override fun onPushDiscoverCardClick(id: Int, featureType: FlurryFeatureType) {
        // The card is removed from the visible list before the data provider is told of the click.
        items.removePushDiscoverCard(id)
        dataProvider.onPushDiscoverCardClick(id, featureType)
    }

    fun onReappearInSecondsClicked() {
        // Each click flips the flag, so two clicks return to the first value; cardRepository
        // always receives the value just set.
        shouldReappearInSeconds.set(!shouldReappearInSeconds.get())
        cardRepository.shouldReappearInSeconds = shouldReappearInSeconds.get()
    }

    fun onReappearOnceClicked() {
        shouldReappearOnce.set(!shouldReappearOnce.get())
        cardRepository.shouldReappearOnce = shouldReappearOnce.get()
    }

    fun onReloadDiscoverCardsClicked() {
        // Unsubscribing first means this view model is registered only once after the reload.
        dataProvider.unsubscribe()
        dataProvider.subscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Subscribes on each resume, paired with the unsubscribe in onStop.
        dataProvider.subscribe(this)
        showDebugOptions.set(FeatureToggles.UiFeatures.DiscoverCard.dismissOptionsEnabled)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribe()
        // A running user manual download is cancelled whenever the page stops, and its card leaves
        // the loading state.
        cancelUserManualDownload()
    }

    fun removeAllPushDiscoverCards() {
        items.removeAllPushDiscoverCards()
    }

    override fun removeDiscoverCard(discoverCard: DiscoverCard) {
        // Like addDiscoverCard, the removal is only queued on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch { items.removeDiscoverCard(discoverCard) }
    }

    override fun updateDiscoverCard(discoverCard: DiscoverCard) {
        // The removal is launched before the add, so both queued steps run on the main dispatcher
        // in that order and the card is replaced rather than duplicated.
        removeDiscoverCard(discoverCard)
        addDiscoverCard(discoverCard)
    }

    /**
     * Navigation and popup callbacks for discover page actions, to be provided by the host.
     */
    interface Listener {
        fun openUserManualScreen()
        fun openVoiceAssistantScreen()
        fun openNotificationSettings()
        fun openWearingDetectionScreen()
        fun openSealTestScreen()
        fun openRegisterHeadsetScreen()
        fun openFFANCScreen()
        fun showNoInternetAvailablePopup()
        fun showBothEarbudMustBeConnectedPopup()
        fun openSpotifyTap()
        fun openInCallExperience()
        fun openSpotifyGooglePlayStore()
        fun openSmartButton()
        fun openConnectionMode()
        fun openMicrophoneQualityIndicator()
        fun openSettings()
        fun showFFAncInCallError()
        fun openWindMode()
        fun openMySound()
        fun openMyControls()
    }
}
