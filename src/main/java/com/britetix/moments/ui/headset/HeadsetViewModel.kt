/*
 * Builds the menu on a headset's device page and keeps it in step with the connected device. A set
 * of feature flags and state fields is fed by HeadsetComponent listener callbacks, LiveData
 * observers and two coroutines. Each change ends in updateList, which rebuilds the rows through
 * the headsetItems builder and diffs them into a DiffObservableList that itemBinding maps to
 * layouts. updateList does nothing until onDeviceConnected stores a device, so rows appear only
 * after the component reports one. onStart subscribes to the component and checks location access,
 * and onStop unsubscribes and cancels the user manual download. Navigation, popups and closing the
 * screen all go through the Listener.
 */
package com.britetix.moments.ui.headset

import android.annotation.SuppressLint
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.jabralib.devices.definition.isSpotifyTapSupported
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase
import com.britetix.moments.jabralib.usecases.IsLEAudioConnectedUseCase
import com.britetix.moments.productregistration.ProductRegistrationRepo
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.composev2.firmwareupdate.isEarbudAndNotSupportSingleEarbudUpdate
import com.britetix.moments.ui.headset.connection.HeadsetConnectionViewModel
import com.britetix.moments.ui.home.GenericImageItemViewModel
import com.britetix.moments.ui.home.devicepage.HeadsetMenuItemViewModel
import com.britetix.moments.ui.home.devicepage.IHeadsetNPSRatingManager
import com.britetix.moments.ui.home.devicepage.headsetItems
import com.britetix.moments.ui.util.DeviceTypeUtil
import com.britetix.moments.ui.util.GetLocationPermissionUseCase
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.PermissionHandler
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable
import com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.util.InternetChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The lifecycleOwner serves the LiveData observers inherited from LifecycleViewModel and the
 * header view model. The dispatcher defaults to Main, and both coroutines launched here write
 * fields and call updateList on it. Implementing both HeadsetComponent listener interfaces lets
 * the component push flag changes straight into this class once onStart subscribes.
 */
class HeadsetViewModel(
    lifecycleOwner: LifecycleOwner,
    deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    wearingDetectionLiveData: WearingDetectionLiveData,
    private val component: HeadsetComponent,
    private val internetChecker: InternetChecker,
    private var applicationRepo: ApplicationRepo,
    private val permissionHandler: PermissionHandler,
    private val locationRequirementChecker: LocationRequirementChecker,
    private val listener: Listener,
    private val resourceProvider: ResourceProvider,
    private val headsetNPSRatingManager: IHeadsetNPSRatingManager,
    private val productRegistrationRepo: ProductRegistrationRepo,
    private val imageManager: ImageManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val preferencesApplicationRepo: PreferencesApplicationRepo,
    private val getSupportedVoiceAssistantApplicationUseCase: GetSupportedVoiceAssistantApplicationsUseCase,
) : LifecycleViewModel(lifecycleOwner), HeadsetComponent.ChangeListener, HeadsetComponent.PersonalizationChangeListener {
    /**
     * Holds the product name while the advanced connection state is DeviceConnected, and an empty
     * string in every other state.
     */
    var toolbarTitle: ObservableField<String> = ObservableField()
    /**
     * Written by onButtonControlChanged, which then rebuilds the list.
     */
    var buttonControlSupported: kotlin.Boolean = false
    /**
     * Set by onDeviceNameChanged. The rate, register, user manual and FAQ rows format it into
     * their text, and use an empty string while it is still unset.
     */
    val headsetName = SmartObservableField<String>()
    /**
     * Each flag below is written by one component callback that then calls updateList. Most of
     * them are read only by shouldShowPersonalization.
     */
    private var connectionModeSupported: kotlin.Boolean = false
    /**
     * Read from productRegistrationRepo in onDeviceConnected and reset in onDeviceDisconnected. It
     * picks the register row's description.
     */
    private var deviceHasBeenRegistered = false
    private var deviceHasQuickStartGuideEnabled = false
    private var firmwareUpdateLocked = false
    private var languageUpdateSupported = false
    /**
     * This flag and the next are set only by checkLocationPermissionGranted. They change only the
     * map row's description, and only while that feature is enabled.
     */
    private var locationPermissionGranted = false
    private var locationSettingsSatisfied = false
    private var microphoneQualityIndicatorSupported = false
    private var myControlsSupported = false
    private var mySoundSupported = false
    private var windModeSupported = false
    private var renamingSupported = false
    private var sealTestSupported = false
    private var ffancSupported = false
    private var smartButtonSupported = false
    /**
     * Set asynchronously in init. It is true only when exactly one voice assistant application is
     * supported.
     */
    private var singleVoiceAssistantSupported = false
    /**
     * Always inserted as the first row by updateList. Its onStart is forwarded from this class's
     * onStart.
     */
    private val headsetConnectionViewModel = HeadsetConnectionViewModel(lifecycleOwner, component.headerDataProvider, imageManager)
    /**
     * Picks a layout per row type: the connection header supplies its own, image rows use
     * item_generic_image, and every other item falls back to the menu row layout.
     */
    val itemBinding = ItemBinding.of<Any> { binding, position, item ->
        // 4 is the data-binding variable id
        when (item) {
            is HeadsetConnectionViewModel -> binding.set(4, headsetConnectionViewModel.bindingLayoutRes)
            is GenericImageItemViewModel -> binding.set(4, R.layout.item_generic_image)
            else -> binding.set(4, R.layout.item_menu_headset)
        }
    }
    /**
     * On update, the list diffs the new items against the old ones, so rows judged identical keep
     * their views and only the changed rows are rebound.
     */
    val items = DiffObservableList(
        object : DiffUtil.ItemCallback<Any>() {
            // The lint suppression is needed because the items are typed Any, so content equality
            // rests on each item's own equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

            // Two image rows always match. Otherwise items match when their titles and
            // descriptions match after safe casts, so two non-menu items compare null with null
            // and also match. For example, when the firmware row switches from available to
            // updating, both strings change, so the diff treats it as a removal and an insertion
            // rather than a change.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): kotlin.Boolean = when {
                oldItem is GenericImageItemViewModel && newItem is GenericImageItemViewModel -> true
                (oldItem as? HeadsetMenuItemViewModel)?.title == (newItem as? HeadsetMenuItemViewModel)?.title &&
                    (oldItem as? HeadsetMenuItemViewModel)?.description == (newItem as? HeadsetMenuItemViewModel)?.description -> true

                else -> false
            }
        },
    )
    val adapter = ResourcableAdapter<Any>()
    /**
     * Passed to the user manual row's loading state, and reset to false in onStop.
     */
    private var loadingManual = false
    private var showGlobalSettings = false
    /**
     * Set by onDeviceConnected and cleared by onDeviceDisconnected. While it is null, updateList
     * returns before building anything.
     */
    private var connectedDevice: Device? = null

    /**
     * With NothingHappening the menu shows the check-for-update row. Any other status shows the
     * FIRMWARE_UPDATE row instead, with "updating" text while an update is in progress.
     */
    var firmwareUpdateState: FWUStatus = FWUStatus.NothingHappening
    var voiceAssistantSupported = false
    /**
     * Starts as true but is overwritten in init from the definition of the device connected at
     * construction.
     */
    var spotifyTapSupported = true

    /**
     * True for earbud devices that cannot update a single earbud, until both earbuds are reported
     * connected. While it is true, tapping the FIRMWARE_UPDATE row shows a warning instead of
     * opening the update flow.
     */
    private val showBothEarbudMustBeConnectedOnClick = ObservableBoolean(false)

    override val bindingLayoutRes: kotlin.Int = R.layout.view_headset

    /**
     * Computed once in init and never refreshed afterwards.
     */
    private var isLeAudioDevice = false

    /**
     * Holds the QSG product image requested in onDeviceConnected when no quick start guide exists.
     * When it is non-null, an image row is appended at the end of the menu.
     */
    private var quickStartImage: String? = null

    init {
        // The wearing value itself is ignored. Any emission simply rebuilds the menu.
        observe(wearingDetectionLiveData) {
            updateList()
        }

        observe(component.headerDataProvider.advancedDeviceConnectionState) { newState ->
            when (newState) {
                is AdvancedConnectionState.DeviceConnected -> {
                    toolbarTitle.set(newState.device.infoHandler.productName)
                }

                else -> {
                    toolbarTitle.set("")
                }
            }
        }

        // This is a local value, not the connectedDevice property, so updateList stays gated until
        // onDeviceConnected. It reads the provider's device once, at construction.
        val connectedDevice = deviceProvider.connectedDevice
        spotifyTapSupported = connectedDevice?.definition.isSpotifyTapSupported()

        // No updateList call follows here, so the new flag takes effect at the next rebuild
        // triggered by any other change.
        CoroutineScope(dispatcher).launch {
            val supportedApps = getSupportedVoiceAssistantApplicationUseCase.invoke()
            // A null result, a failure or any count other than one gives false. For example, two
            // supported apps leave the flag false and route the voice assistant row to the general
            // screen.
            if (supportedApps?.successOrNull()?.size == 1) {
                singleVoiceAssistantSupported = true
            } else {
                singleVoiceAssistantSupported = false
            }
        }

        // Evaluated once against the provider at construction. A later switch of transport does
        // not update it.
        isLeAudioDevice = IsLEAudioConnectedUseCase(
            deviceProvider,
        ).invoke()

        // Add Device Disconnection Handling
        observe(DeviceConnectionStateLiveData(deviceProvider)) { state ->
            when (state) {
                is DeviceConnectionState.Connected -> {
                    // Only such earbuds get the warning flag. The flag starts true, and the
                    // listener added below flips it as earbuds connect or drop.
                    if (state.device.definition.isEarbudAndNotSupportSingleEarbudUpdate()) {
                        showBothEarbudMustBeConnectedOnClick.set(true)
                        state.device.earbudConnectionHandler.addEarbudConnectionStateListener {
                            onEarbudConnectionStateChange(it)
                        }
                    }
                }

                is DeviceConnectionState.Disconnected -> {
                    // A disconnect seen through the provider closes the screen independently of
                    // the component's onDeviceDisconnected callback.
                    listener.closeScreen()
                }

                else -> {}
            }
        }
    }

    /**
     * Pairs each menu row with a view id. The order of rows on screen is set by updateList, not by
     * the order of these constants.
     */
    enum class DevicePageItem(
        override val resourceId: kotlin.Int,
    ) : Resourcable {
        REGISTER_YOUR_HEADSET(R.id.devicePageItemRegisterYourHeadset),
        CHECK_FIRMWARE_UPDATE(R.id.devicePageItemCheckFirmwareUpdate),
        FIRMWARE_UPDATE(R.id.devicePageItemFirmwareUpdate),
        FIND_MY_BRITETIX(R.id.devicePageItemFindMyBritetix),
        RATE_HEADSET(R.id.devicePageItemRateHeadset),
        PERSONALIZE(R.id.devicePageItemPersonalize),
        BUTTON_CONTROL(R.id.devicePageItemButtonControl),
        GLOBAL_SETTINGS(R.id.devicePageItemGlobalSettings),
        QUICK_START_GUIDE(R.id.devicePageItemQuickStartGuide),
        USER_MANUAL(R.id.devicePageItemUserManual),
        FAQ(R.id.devicePageItemFaq),
        QUICK_START_IMAGE(R.id.devicePageItemQuickStartImage),
        VOICE_ASSISTANT(R.id.devicePageItemVoiceAssistant),
        ;

        /**
         * The row id is the constant's name, for example "FAQ".
         */
        val id = name
    }

    /**
     * The success callback marks location settings as satisfied and rebuilds the list. It then
     * verifies the background permission set on API level S and above, or the required set below
     * it, and rebuilds again with the result. The failure callback clears only the settings flag,
     * so locationPermissionGranted keeps its previous value.
     */
    private fun checkLocationPermissionGranted() {
        locationRequirementChecker.checkLocationSettingsAvailability(
            {
                locationSettingsSatisfied = true
                updateList()
                val permissions =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        GetLocationPermissionUseCase.backgroundPermissions
                    } else {
                        GetLocationPermissionUseCase.requiredPermissions
                    }
                permissionHandler.verifyPermissions(permissions, false) { granted ->
                    locationPermissionGranted = granted
                    updateList()
                }
            },
            {
                locationSettingsSatisfied = false
                updateList()
            },
        )
    }

    /**
     * One earbud connected sets the warning flag, both connected clears it, and every other state
     * leaves it unchanged.
     */
    private fun onEarbudConnectionStateChange(
        earbudConnectionState: EarbudConnectionState,
    ) {
        when (earbudConnectionState) {
            EarbudConnectionState.OnlyLeftEarbudConnected,
            EarbudConnectionState.OnlyRightEarbudConnected,
            -> {
                showBothEarbudMustBeConnectedOnClick.set(true)
            }

            EarbudConnectionState.BothEarbudsConnected -> {
                showBothEarbudMustBeConnectedOnClick.set(false)
            }

            else -> {
                // no op
            }
        }
    }

    /**
     * Does nothing when the component has no known device. Only the FIRMWARE_UPDATE row passes
     * true, so the both-earbuds warning can appear from that row but never from the
     * check-for-update row, which always opens the flow.
     */
    private fun openFirmwareUpdateScreen(testDetailedConnection: kotlin.Boolean) {
        if (!component.hasKnownDevice()) return

        if (showBothEarbudMustBeConnectedOnClick.get() && testDetailedConnection) {
            listener.showBothEarbudMustBeConnected()
        } else {
            listener.openFirmwareUpdateFlow(FirmwareUpdateAvailableEnteredInsightEvent.Origin.MENU)
        }
    }

    private fun openGlobalSettingsScreen() {
        listener.openGlobalSettingsScreen()
    }

    /**
     * Ignored while the component has no known device.
     */
    private fun openRateHeadsetScreen() {
        if (!component.hasKnownDevice()) return

        listener.openRateDevice()
    }

    /**
     * Ignored while the component has no known device.
     */
    private fun registerYourHeadsetClicked() {
        if (!component.hasKnownDevice()) return

        listener.openRegisterHeadsetScreen()
    }

    /**
     * The row is shown if any flag is true. Language update counts only while firmware update is
     * not locked, so with languageUpdateSupported true, firmwareUpdateLocked true and every other
     * flag false, the result is false and the personalize row is hidden.
     */
    @kotlin.Suppress("ComplexCondition")
    private fun shouldShowPersonalization(): kotlin.Boolean {
        return (
            myControlsSupported ||
                mySoundSupported ||
                ffancSupported ||
                sealTestSupported ||
                renamingSupported ||
                (!firmwareUpdateLocked && languageUpdateSupported) ||
                smartButtonSupported ||
                connectionModeSupported ||
                windModeSupported
            )
    }

    /**
     * Rows are emitted in a fixed order after the header: firmware, global settings, personalize,
     * voice assistant, button control, map, rate, register, quick start guide, user manual, FAQ
     * and quick start image. Exactly one firmware row appears, and the rate, register, user manual
     * and FAQ rows always appear; the others depend on flags.
     */
    private fun updateList() {
        val device = connectedDevice ?: return
        val newItems =
            headsetItems(internetChecker) {
                if (firmwareUpdateState != FWUStatus.NothingHappening) {
                    headsetItem {
                        id = DevicePageItem.FIRMWARE_UPDATE.id
                        resourceId = DevicePageItem.FIRMWARE_UPDATE.resourceId
                        text {
                            text = if (firmwareUpdateState is FWUStatus.FirmwareUpdateInProgress) {
                                    resourceProvider.getString(R.string.firmware_update_updating)
                                } else {
                                    resourceProvider.getString(R.string.firmware_update_available)
                                }
                        }
                        description {
                            text = if (firmwareUpdateState is FWUStatus.FirmwareUpdateInProgress) {
                                    if (DeviceTypeUtil.isSpeakerphone(device)) {
                                        resourceProvider.getString(R.string.main_menu_speak_fw_updating_txt)
                                    } else {
                                        resourceProvider.getString(R.string.firmware_update_updating_expl)
                                    }
                                } else {
                                    resourceProvider.getString(R.string.firmware_update_available_expl)
                                }
                        }
                        headsetOnItemClicked {
                            // Passing true lets a tap on this row show the both-earbuds warning.
                            action = { openFirmwareUpdateScreen(true) }
                            headsetInternetRequired { noInternetAction = { listener.showNoInternetAvailablePopup() } }
                        }
                    }
                } else {
                    headsetItem {
                        id = DevicePageItem.CHECK_FIRMWARE_UPDATE.id
                        resourceId = DevicePageItem.CHECK_FIRMWARE_UPDATE.resourceId
                        text {
                            // Speakerphones get their own title. Every other device type shares
                            // the headset text.
                            text = if (DeviceTypeUtil.isSpeakerphone(device)) {
                                    resourceProvider.getString(R.string.main_menu_speak_firmware_hdr)
                                } else {
                                    resourceProvider.getString(R.string.check_for_hs_update)
                                }
                        }
                        description {
                            text = resourceProvider.getString(R.string.check_for_hs_update_expl)
                        }
                        headsetOnItemClicked {
                            // Passing false skips the earbud check, so this row always opens the
                            // update flow.
                            action = { openFirmwareUpdateScreen(false) }
                            headsetInternetRequired { noInternetAction = { listener.showNoInternetAvailablePopup() } }
                        }
                    }
                }
                if (showGlobalSettings) {
                    headsetItem {
                        id = DevicePageItem.GLOBAL_SETTINGS.id
                        resourceId = DevicePageItem.GLOBAL_SETTINGS.resourceId
                        text {
                            text = if (DeviceTypeUtil.isSpeakerphone(device)) {
                                    resourceProvider.getString(R.string.main_menu_speak_settings_hdr)
                                } else {
                                    resourceProvider.getString(R.string.main_menu_hs_settings)
                                }
                        }
                        description {
                            text = resourceProvider.getString(
                                    R.string.headset_list_headset_settings_expl,
                                )
                        }
                        headsetOnItemClicked { action = { openGlobalSettingsScreen() } }
                    }
                }
                if (shouldShowPersonalization()) {
                    headsetItem {
                        id = DevicePageItem.PERSONALIZE.id
                        resourceId = DevicePageItem.PERSONALIZE.resourceId
                        text {
                            text = if (DeviceTypeUtil.isSpeakerphone(device)) {
                                    resourceProvider.getString(R.string.main_menu_speak_personalize_hdr)
                                } else {
                                    resourceProvider.getString(R.string.headset_list_personalize)
                                }
                        }
                        description {
                            // While a firmware update is in progress, the description switches to
                            // the language-change message.
                            text = if (firmwareUpdateState is FWUStatus.FirmwareUpdateInProgress) {
                                    resourceProvider.getString(R.string.language_change_action_req)
                                } else {
                                    resourceProvider.getString(R.string.headset_list_personalize_expl)
                                }
                        }
                        headsetOnItemClicked { action = { listener.openPersonalize() } }
                    }
                }
                // The row is hidden entirely when fromChina returns true. With a single supported
                // app, it appears only if spotifyTapSupported is also true, and then opens the
                // single-assistant screen. For example, one app with spotifyTapSupported false
                // produces no voice assistant row at all.
                if (voiceAssistantSupported && !preferencesApplicationRepo.fromChina()) {
                    if (singleVoiceAssistantSupported && spotifyTapSupported) {
                        headsetItem {
                            id = DevicePageItem.VOICE_ASSISTANT.id
                            resourceId = DevicePageItem.VOICE_ASSISTANT.resourceId
                            text { text = getString(R.string.setup_voiceass_hdr) }
                            description { text = getString(R.string.setup_voiceass_txt) }
                            headsetOnItemClicked { action = { listener.openSingleVoiceAssistantScreen() } }
                        }
                    } else if (!singleVoiceAssistantSupported) {
                        headsetItem {
                            id = DevicePageItem.VOICE_ASSISTANT.id
                            resourceId = DevicePageItem.VOICE_ASSISTANT.resourceId
                            text { text = getString(R.string.setup_voiceass_hdr) }
                            description { text = getString(R.string.setup_voiceass_txt) }
                            headsetOnItemClicked {
                                action = if (isLeAudioDevice && singleVoiceAssistantSupported) {
                                        { listener.showLEAudioNotAvailablePopup() }
                                    } else {
                                        { listener.openVoiceAssistantScreen() }
                                    }
                            }

                            enabled { enabled = !isLeAudioDevice || !singleVoiceAssistantSupported }
                        }
                    }
                }
                // The button control row shares the spotifyTapSupported gate and the fromChina
                // exclusion with the voice assistant row.
                if (spotifyTapSupported && !preferencesApplicationRepo.fromChina()) {
                    headsetItem {
                        id = DevicePageItem.BUTTON_CONTROL.id
                        resourceId = DevicePageItem.BUTTON_CONTROL.resourceId
                        text { text = getString(R.string.setup_spotify_tap_hdr) }
                        description { text = getString(R.string.setup_spotify_tap_txt) }
                        headsetOnItemClicked { action = { listener.openSpotifyTapScreen() } }
                    }
                }
                // The map row is present for any supported map type except NONE.
                if (preferencesApplicationRepo.getSupportedMapType() != ApplicationRepo.MapType.NONE) {
                    headsetItem {
                        id = DevicePageItem.FIND_MY_BRITETIX.id
                        resourceId = DevicePageItem.FIND_MY_BRITETIX.resourceId
                        text {
                            text = resourceProvider.getString(R.string.headset_list_fmj)
                        }
                        description {
                            // With the feature enabled, a missing location setting or a missing
                            // permission both produce the location-needed text, and only when both
                            // are satisfied does the row read as activated. With the feature
                            // disabled, the row shows the enable prompt.
                            if (applicationRepo.getFindMyBritetixEnabled()) {
                                text = when {
                                        !locationSettingsSatisfied -> resourceProvider.getString(
                                            R.string.headset_list_fmj_location_needed,
                                        )

                                        !locationPermissionGranted -> resourceProvider.getString(
                                            R.string.headset_list_fmj_location_needed,
                                        )

                                        else -> resourceProvider.getString(R.string.headset_list_fmj_activated)
                                    }
                            } else {
                                text = if (DeviceTypeUtil.isSpeakerphone(device)) {
                                        resourceProvider.getString(R.string.main_menu_speak_fmj_enable_txt)
                                    } else {
                                        resourceProvider.getString(R.string.headset_list_fmj_enable)
                                    }
                            }
                        }
                        headsetOnItemClicked {
                            // The analytics event is logged before navigation, on every tap.
                            action = {
                                Analytics.logFmjEntered(FindMyBritetixFirstTimeEnteredInsightEvent.Origin.MENU)
                                listener.openFindMyBritetix()
                            }
                        }
                    }
                }
                headsetItem {
                    id = DevicePageItem.RATE_HEADSET.id
                    resourceId = DevicePageItem.RATE_HEADSET.resourceId
                    text {
                        text = resourceProvider.getString(
                                R.string.headset_list_rate_hs,
                                headsetName.get() ?: "",
                            )
                    }
                    description {
                        // The rated state is looked up by the product id string, so the
                        // description changes after a rating without any flag held in this class.
                        val headsetHasBeenRated =
                            headsetNPSRatingManager.headsetHasBeenRated(device.productId.asString())
                        text = if (headsetHasBeenRated) {
                                resourceProvider.getString(R.string.headset_list_rate_hs_after)
                            } else {
                                resourceProvider.getString(R.string.headset_list_rate_hs_before)
                            }
                    }
                    headsetOnItemClicked {
                        action = { openRateHeadsetScreen() }
                    }
                }
                headsetItem {
                    id = DevicePageItem.REGISTER_YOUR_HEADSET.id
                    resourceId = DevicePageItem.REGISTER_YOUR_HEADSET.resourceId
                    text {
                        text = resourceProvider.getString(
                                R.string.device_details_device_registration,
                                headsetName.get() ?: "",
                            )
                    }
                    description {
                        // Once registered, the description shows the headset name. Before
                        // registration, it depends on whether the device definition has a
                        // warranty.
                        text = if (deviceHasBeenRegistered) {
                                resourceProvider.getString(R.string.headset_list_registered, headsetName.get() ?: "")
                            } else {
                                if (device.definition.hasWarranty) {
                                    resourceProvider.getString(R.string.headset_list_register_warranty_2y)
                                } else {
                                    resourceProvider.getString(R.string.headset_list_register_no_waranty)
                                }
                            }
                    }
                    headsetOnItemClicked { action = { registerYourHeadsetClicked() } }
                }
                if (deviceHasQuickStartGuideEnabled) {
                    headsetItem {
                        id = DevicePageItem.QUICK_START_GUIDE.id
                        resourceId = DevicePageItem.QUICK_START_GUIDE.resourceId
                        text { text = resourceProvider.getString(R.string.headset_list_qsg) }
                        description {
                            // The speakerphone check here uses the last connected device
                            // definition from headsetRepo, not the device gating this method.
                            val isSpeakerphone = headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()
                            text = if (isSpeakerphone) {
                                    resourceProvider.getString(R.string.main_menu_speak_qsg_txt)
                                } else {
                                    resourceProvider.getString(R.string.headset_list_qsg_expl)
                                }
                        }
                        headsetOnItemClicked {
                            // A tap navigates only when getQsgSupportState returns true; false or
                            // null do nothing.
                            action = {
                                if (component.getQsgSupportState() == true) {
                                    listener.openQuickStartGuideScreen(QuickStartGuideUsedInsightEvent.OpenedFrom.HEADSET)
                                }
                            }
                        }
                    }
                }
                headsetItem {
                    id = DevicePageItem.USER_MANUAL.id
                    resourceId = DevicePageItem.USER_MANUAL.resourceId
                    text { text = resourceProvider.getString(R.string.headset_list_user_manual_hdr, headsetName.get() ?: "") }
                    description {
                        text = if (DeviceTypeUtil.isSpeakerphone(device)) {
                                resourceProvider.getString(R.string.main_menu_speak_user_manual_expl)
                            } else {
                                resourceProvider.getString(R.string.headset_list_user_manual_txt)
                            }
                    }
                    headsetOnItemClicked { action = { listener.openUserManualScreen() } }
                    // The spinner follows loadingManual, which onStop clears before rebuilding.
                    isLoading { setLoading(loadingManual) }
                }
                headsetItem {
                    id = DevicePageItem.FAQ.id
                    resourceId = DevicePageItem.FAQ.resourceId
                    text { text = resourceProvider.getString(R.string.headset_list_faq_hdr, headsetName.get() ?: "") }
                    description {
                        text = if (DeviceTypeUtil.isSpeakerphone(device)) {
                                resourceProvider.getString(R.string.main_menu_speak_faq_expl)
                            } else {
                                resourceProvider.getString(R.string.headset_list_faq_txt)
                            }
                    }
                    headsetOnItemClicked { action = { listener.openFAQScreen() } }
                }
                if (quickStartImage != null) {
                    headsetImage {
                        id = DevicePageItem.QUICK_START_IMAGE.id
                        resourceId = DevicePageItem.QUICK_START_IMAGE.resourceId
                        image = quickStartImage
                        headsetOnItemClicked {
                            action = { Analytics.logQuickStartImageClicked() }
                        }
                    }
                }
            }

        // The header is prepended at index 0 on every rebuild, and the diff callbacks then keep it
        // as the same item.
        items.update(newItems.toMutableList().apply { add(0, headsetConnectionViewModel) })
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    override fun onButtonControlChanged(isButtonControlSupported: kotlin.Boolean) {
        buttonControlSupported = isButtonControlSupported
        updateList()
    }

    override fun onConnectionModeSupportChanged(connectionModeSupported: kotlin.Boolean) {
        this.connectionModeSupported = connectionModeSupported
        updateList()
    }

    /**
     * Registration status is read using the repo's last connected headset id, not the passed
     * device.
     */
    override fun onDeviceConnected(device: Device) {
        connectedDevice = device
        deviceHasBeenRegistered = productRegistrationRepo.getDeviceIsRegistered(headsetRepo.lastConnectedHeadsetId)

        // The QSG image is requested only when no quick start guide exists for the device. This
        // method calls updateList only in that branch, so otherwise the first rows depend on other
        // callbacks rebuilding the list.
        CoroutineScope(dispatcher).launch {
            // Only Provide this Image if I do not have an actual QSG
            val qsgAvailable = QsgGuideRepositoryImpl().isQsgSupportedForDevice(device)
            if (!qsgAvailable) {
                quickStartImage = imageManager.request(
                    ProductImageType.QSG,
                    device,
                )
                updateList()
            }
        }
    }

    /**
     * The state is cleared before closing, so any later updateList call returns early.
     */
    override fun onDeviceDisconnected() {
        connectedDevice = null
        deviceHasBeenRegistered = false
        closeScreen()
    }

    /**
     * A name change rebuilds the list because four rows embed the name in their text.
     */
    override fun onDeviceNameChanged(name: kotlin.String) {
        headsetName.set(name)
        updateList()
    }

    override fun onFFANCSupportChanged(ffancSupported: kotlin.Boolean) {
        this.ffancSupported = ffancSupported
        updateList()
    }

    /**
     * Stores the new update status and rebuilds, which swaps between the firmware row variants and
     * can change the personalize description.
     */
    override fun onFirmwareUpdateChanged(state: FWUStatus) {
        firmwareUpdateState = state
        updateList()
    }

    /**
     * The lock hides language update as a reason for showing the personalize row.
     */
    override fun onFwuLockModeAvailable(fwuLocked: kotlin.Boolean) {
        firmwareUpdateLocked = fwuLocked
        updateList()
    }

    override fun onHasQuickStartGuideEnabledChange(hasQuickStartGuideEnabled: kotlin.Boolean) {
        this.deviceHasQuickStartGuideEnabled = hasQuickStartGuideEnabled
        updateList()
    }

    override fun onLanguageUpdateSupportChanged(languageUpdateSupported: kotlin.Boolean) {
        this.languageUpdateSupported = languageUpdateSupported
        updateList()
    }

    override fun onMicrophoneQualityIndicatorSupportChanged(microphoneQualityIndicatorSupported: kotlin.Boolean) {
        this.microphoneQualityIndicatorSupported = microphoneQualityIndicatorSupported
        updateList()
    }

    override fun onMyControlsSupportChanged(myControlsSupported: kotlin.Boolean) {
        this.myControlsSupported = myControlsSupported
        updateList()
    }

    override fun onMySoundSupportChanged(mySoundSupported: kotlin.Boolean) {
        this.mySoundSupported = mySoundSupported
        updateList()
    }

    override fun onRenamingSupportChanged(renamingSupported: kotlin.Boolean) {
        this.renamingSupported = renamingSupported
        updateList()
    }

    override fun onSealTestSupportChanged(sealTestSupported: kotlin.Boolean) {
        this.sealTestSupported = sealTestSupported
        updateList()
    }

    override fun onShowGlobalSettingsChanged(showGlobalSettings: kotlin.Boolean) {
        this.showGlobalSettings = showGlobalSettings
        updateList()
    }

    override fun onSmartButtonSupportChanged(smartButtonSupported: kotlin.Boolean) {
        this.smartButtonSupported = smartButtonSupported
        updateList()
    }

    /**
     * The first updateList is a no-op until a device is known. The location check rebuilds the
     * list from its own callbacks, and subscribing afterwards lets the component's callbacks start
     * arriving.
     */
    override fun onStart() {
        super.onStart()
        updateList()
        checkLocationPermissionGranted()
        component.subscribeToChanges(this)
        component.subscribeToPersonalizationChanges(this)
        headsetConnectionViewModel.onStart()
    }

    /**
     * The user manual download is cancelled and the loading flag cleared before rebuilding, so the
     * user manual row drops its spinner.
     */
    override fun onStop() {
        super.onStop()
        component.unsubscribeFromChanges()
        component.cancelUserManualDownload()
        loadingManual = false
        updateList()
    }

    override fun onVoiceAssistantSupportedChanged(voiceAssistantSupported: kotlin.Boolean) {
        this.voiceAssistantSupported = voiceAssistantSupported
        updateList()
    }

    override fun onWindModeSupportedChanged(windModeSupported: kotlin.Boolean) {
        this.windModeSupported = windModeSupported
        updateList()
    }

    /**
     * Implemented by the hosting screen, which performs every navigation and popup triggered from
     * the menu. openFAQScreen and openFirmwareUpdateFlow take optional arguments that default to
     * null.
     */
    interface Listener {
        fun closeScreen()

        fun openFAQScreen(initialSearchWord: kotlin.String? = null)

        fun openFindMyBritetix()

        fun openFirmwareUpdateFlow(origin: FirmwareUpdateAvailableEnteredInsightEvent.Origin? = null)

        fun openGlobalSettingsScreen()

        fun openLeAudioFaqScreen()

        fun openPersonalize()

        fun openQuickStartGuideScreen(openedFrom: QuickStartGuideUsedInsightEvent.OpenedFrom)

        fun openRateDevice()

        fun openRegisterHeadsetScreen()

        fun openUrl(url: kotlin.String)

        fun openUserManualScreen()

        fun showBothEarbudMustBeConnected()

        fun openSingleVoiceAssistantScreen()

        fun showLEAudioNotAvailablePopup()

        fun openSpotifyTapScreen()

        fun openVoiceAssistantScreen()

        fun showNoInternetAvailablePopup()
    }
}
