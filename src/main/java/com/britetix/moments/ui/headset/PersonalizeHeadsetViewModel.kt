/*
 * Builds and keeps current the list of personalization entries shown for the connected headset,
 * and sends each entry's tap to the screen's Listener. HeadsetComponent reports support flags,
 * firmware-update state and connections through the PersonalizationChangeListener callbacks. Most
 * callbacks only store a flag. updateList reads all stored flags together with the visited map and
 * pushes a fresh list into items. Callbacks are only received between onResume, which subscribes
 * and replays the last firmware-update state, and onPause, which unsubscribes. The in-call state
 * comes from InCallLiveData and decides whether the FF ANC entry opens its screen or shows an
 * error.
 */
package com.britetix.moments.ui.headset

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.isSpeakerphone
import com.britetix.moments.ui.composev2.firmwareupdate.FWUStatus
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter
import com.britetix.moments.util.InternetChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import kotlin.coroutines.CoroutineContext

/**
 * Acts as the screen's view model and also as the personalization listener registered with
 * component, so the same instance both receives device capability changes and exposes the list the
 * layout binds to. dispatcher defaults to the main dispatcher and is where onDeviceConnected does
 * its work.
 */
class PersonalizeHeadsetViewModel(
    lifecycleOwner: LifecycleOwner,
    baseMenuComponent: BaseMenuComponent,
    popOnDisconnect: Boolean,
    private val listener: Listener,
    private val headsetRepo: HeadsetRepo,
    private val personalizeItemRepositoryImpl: PersonalizeItemRepositoryImpl,
    private val internetChecker: InternetChecker,
    private val component: HeadsetComponent,
    private val resourceProvider: ResourceProvider,
    inCallLiveData: InCallLiveData,
    private val dispatcher: CoroutineContext = Dispatchers.Main
) :
    BaseMenuViewModel(lifecycleOwner, baseMenuComponent, popOnDisconnect, listener),
    HeadsetComponent.PersonalizationChangeListener {

    override val bindingLayoutRes: Int
        get() = R.layout.layout_personalize_headset

    /**
     * Each row is a ChapterItemViewModel inflated with item_personalization. items is the bound
     * list, and updateList replaces its contents as a whole.
     */
    val itemBinding = ItemBinding.of<ChapterItemViewModel>(4, R.layout.item_personalization)
    val items = DiffObservableList(ChapterItemViewModel)
    val adapter = ResourcableAdapter<ChapterItemViewModel>()

    /**
     * Support flags start false, so no entry appears until the matching callback has set its flag
     * and updateList has run afterwards.
     */
    private var renamingSupported: Boolean = false
    private var sealTestSupported: Boolean = false
    private var mySoundSupported: Boolean = false
    private var ffancSupported: Boolean = false
    private var myControlsSupported: Boolean = false
    private var languageUpdateSupported: Boolean = false
    private var connectionModeSupported: Boolean = false
    private var smartButtonSupported: Boolean = false
    private var microphoneQualityIndicatorSupported: Boolean = false
    private var windModeSupported: Boolean = false
    private var firmwareUpdateLocked: Boolean = false
    /**
     * Starts as NothingHappening, so the language entry's text and tap behave as if no update is
     * running until onFirmwareUpdateChanged reports otherwise.
     */
    private var firmwareUpdateState: FWUStatus = FWUStatus.NothingHappening
    private var connectedDevice: Device? = null

    /**
     * True only when the connected GAIA device has an FF ANC handler whose getLimit returns
     * non-null. updateList uses it to decide whether such a device gets the FF ANC entry.
     */
    private var gaiaFFANCLimit: Boolean = false
    private var inCall: Boolean = false

    /**
     * Holds whether the user has already opened each entry, and is passed into each row. Only
     * seven items are seeded here. SMART_BUTTON, BLUETOOTH_CONNECTION_MODE and
     * MICROPHONE_QUALITY_INDICATOR are added only by onDeviceConnected, which is why updateList
     * reads every key with a false fallback.
     */
    val itemVisitedMap: MutableMap<PersonalizeItem, Boolean> = mutableMapOf(
        PersonalizeItem.SEAL_TEST to false,
        PersonalizeItem.FF_ANC to false,
        PersonalizeItem.MY_SOUND to false,
        PersonalizeItem.MY_CONTROLS to false,
        PersonalizeItem.LANGUAGE_UPDATE to false,
        PersonalizeItem.RENAMING to false,
        PersonalizeItem.WIND_MODE to false
    )

    init {
        // Keeps inCall in step with the live data for as long as lifecycleOwner is active.
        // handleFfancClick reads it at tap time rather than when the list is built.
        observe(inCallLiveData, ::updateInCall)
    }

    private fun handleFfancClick() {
        // The in-call check happens on each tap, so an entry built before a call starts still
        // shows the error once a call is active.
        if (inCall) {
            listener.showFFAncInCallError()
        } else {
            listener.openFFANCScreen()
        }
    }

    private fun handleSmartButtonClick() {
        listener.openSmartButtonScreen()
    }

    private fun handleMicrophoneQualityClick() {
        listener.openMicrophoneQualityIndicatorScreen()
    }

    private fun handleConnectionModeClick() {
        listener.openConnectionModeScreen()
    }

    private fun handleMySoundClick() {
        listener.openMySound()
    }

    private fun updateInCall(inCall: Boolean?) {
        // A null live-data value counts as not in a call.
        this.inCall = inCall == true
    }

    private fun handleMyControlsClick() {
        listener.openMyControls()
    }

    private fun handleVoiceLanguageClick() {
        // Goes through the public openVoiceLanguageScreen so that a tap on the row passes the same
        // network and firmware checks as any other caller.
        openVoiceLanguageScreen()
    }

    private fun handleSealTestClick() {
        listener.openSealTestScreen()
    }

    private fun handleRenamingClick() {
        listener.openRenamingScreen()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    override fun onConnectionModeSupportChanged(connectionModeSupported: Boolean) {
        // Like the other support callbacks, this only stores the flag. The list reflects it the
        // next time updateList runs.
        this.connectionModeSupported = connectionModeSupported
    }

    override fun onDeviceConnected(device: Device) {
        // Stored before the coroutine starts, because updateList reads connectedDevice both for
        // the FF ANC rule and for the product name in the connection-mode text.
        connectedDevice = device
        // Each connection starts a new coroutine on dispatcher. It reloads per-product state and
        // then rebuilds the list once at the end.
        CoroutineScope(dispatcher).launch {
            // Visited flags are looked up by the last connected headset id, so each product keeps
            // its own record of which entries were opened.
            val lastConnectedProductId = headsetRepo.lastConnectedHeadsetId
            connectedDevice?.let {
                if (it is GaiaAbstractDevice) {
                    // For a non-GAIA device this is skipped, and gaiaFFANCLimit keeps its previous
                    // value.
                    gaiaFFANCLimit = it.ffancHandler?.getLimit() != null
                }
            }
            // Each lookup overwrites the seeded or earlier value for the current product id, and
            // also adds the three keys that were not seeded.
            itemVisitedMap[PersonalizeItem.RENAMING] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.RENAMING.id
                )
            itemVisitedMap[PersonalizeItem.SEAL_TEST] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.SEAL_TEST.id
                )
            itemVisitedMap[PersonalizeItem.FF_ANC] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.FF_ANC.id
                )
            itemVisitedMap[PersonalizeItem.MY_SOUND] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.MY_SOUND.id
                )
            itemVisitedMap[PersonalizeItem.MY_CONTROLS] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.MY_CONTROLS.id
                )
            itemVisitedMap[PersonalizeItem.LANGUAGE_UPDATE] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.LANGUAGE_UPDATE.id
                )
            itemVisitedMap[PersonalizeItem.SMART_BUTTON] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.SMART_BUTTON.id
                )
            itemVisitedMap[PersonalizeItem.BLUETOOTH_CONNECTION_MODE] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.BLUETOOTH_CONNECTION_MODE.id
                )
            itemVisitedMap[PersonalizeItem.MICROPHONE_QUALITY_INDICATOR] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.MICROPHONE_QUALITY_INDICATOR.id
                )
            itemVisitedMap[PersonalizeItem.WIND_MODE] =
                personalizeItemRepositoryImpl.getPersonalizeItemVisited(
                    lastConnectedProductId, PersonalizeItem.WIND_MODE.id
                )
            // Runs after all visited flags are loaded, so the rebuilt rows carry the current
            // product's visited state.
            updateList()
        }
    }

    override fun onFFANCSupportChanged(ffancSupported: Boolean) {
        this.ffancSupported = ffancSupported
    }

    override fun onFirmwareUpdateChanged(state: FWUStatus) {
        // A firmware-state change rebuilds the list right away, because the language entry's
        // description depends on this state.
        firmwareUpdateState = state
        updateList()
    }

    override fun onFwuLockModeAvailable(fwuLocked: Boolean) {
        // Stored only. Setting it to true hides the language entry the next time updateList runs.
        firmwareUpdateLocked = fwuLocked
    }

    override fun onLanguageUpdateSupportChanged(languageUpdateSupported: Boolean) {
        this.languageUpdateSupported = languageUpdateSupported
    }

    override fun onMicrophoneQualityIndicatorSupportChanged(microphoneQualityIndicatorSupported: Boolean) {
        this.microphoneQualityIndicatorSupported = microphoneQualityIndicatorSupported
    }

    override fun onMyControlsSupportChanged(myControlsSupported: Boolean) {
        this.myControlsSupported = myControlsSupported
    }

    override fun onMySoundSupportChanged(mySoundSupported: Boolean) {
        this.mySoundSupported = mySoundSupported
    }

    override fun onPause() {
        super.onPause()
        // After this call the view model stops receiving changes, so flags may be stale until
        // onResume subscribes again.
        component.unsubscribeFromChanges()
    }

    override fun onRenamingSupportChanged(renamingSupported: Boolean) {
        this.renamingSupported = renamingSupported
    }

    override fun onResume() {
        super.onResume()
        // The subscription must come before the replay below, so that no change is missed between
        // reading the last state and listening for new ones.
        component.subscribeToPersonalizationChanges(this)
        // If the component has a last firmware state, it is replayed through
        // onFirmwareUpdateChanged, which also rebuilds the list on resume. If there is none, the
        // list is not rebuilt here.
        component.getLastFWUState()?.let {
            onFirmwareUpdateChanged(it)
        }
    }

    override fun onSealTestSupportChanged(sealTestSupported: Boolean) {
        this.sealTestSupported = sealTestSupported
    }

    override fun onSmartButtonSupportChanged(smartButtonSupported: Boolean) {
        this.smartButtonSupported = smartButtonSupported
    }

    override fun onWindModeSupportedChanged(windModeSupported: Boolean) {
        this.windModeSupported = windModeSupported
    }

    /**
     * Order of checks: without a network the popup is shown and nothing else happens. Otherwise
     * the firmware state picks the screen. With no update or only an available one, the language
     * list opens. While an update is in progress, the firmware update screen opens instead.
     */
    fun openVoiceLanguageScreen() {
        if (!internetChecker.isNetworkConnected()) {
            listener.showNoInternetAvailablePopup()
            return
        }
        when (firmwareUpdateState) {
            FWUStatus.NothingHappening -> listener.openLanguageListScreen()
            FWUStatus.FirmwareAvailable -> listener.openLanguageListScreen()
            is FWUStatus.FirmwareUpdateInProgress -> listener.openFirmwareUpdate()
        }
    }

    /**
     * Rebuilds every row from scratch in a fixed order: renaming, seal test, FF ANC, my sound, my
     * controls, language, smart button, connection mode, microphone quality, wind mode. Each row
     * is added only if its flag allows it. Then the whole list is handed to items.update, which
     * computes the differences against the current rows.
     */
    fun updateList() {
        val chapterList = mutableListOf<ChapterItemViewModel>()
        if (renamingSupported) {
            // Speakerphones get their own title and description strings for renaming, and every
            // other device gets the setup strings. The check runs once for the title and once for
            // the description.
            val title = if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
                resourceProvider.getString(R.string.personalize_speak_device_name_hdr)
            } else {
                resourceProvider.getString(R.string.setup_rename_hdr)
            }
            val description = if (headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()) {
                resourceProvider.getString(R.string.personalize_speak_device_name_txt)
            } else {
                resourceProvider.getString(R.string.setup_rename_txt)
            }
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.RENAMING.id,
                    PersonalizeItem.RENAMING.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_rename_device_circle_icon),
                    itemVisitedMap[PersonalizeItem.RENAMING] ?: false,
                    title,
                    description
                ) { handleRenamingClick() }
            )
        }
        if (sealTestSupported) {
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.SEAL_TEST.id,
                    PersonalizeItem.SEAL_TEST.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_myfit_circle_icon),
                    itemVisitedMap[PersonalizeItem.SEAL_TEST] ?: false,
                    resourceProvider.getString(R.string.ft_pers_menu_hdr),
                    resourceProvider.getString(R.string.ft_pers_menu_txt)
                ) { handleSealTestClick() }
            )
        }
        if (ffancSupported) {
            // FF ANC support alone is not enough. A GAIA device without a limit gets no entry. For
            // example, a GAIA device with a limit, or any non-GAIA device, shows the entry when
            // ffancSupported is true. A GAIA device whose getLimit returned null does not.
            if (connectedDevice is GaiaAbstractDevice && !gaiaFFANCLimit) {
                // It is gaia and has no limit
            } else {
                chapterList.add(
                    ChapterItemViewModel(
                        PersonalizeItem.FF_ANC.id,
                        PersonalizeItem.FF_ANC.resourceId,
                        resourceProvider.getDrawable(R.drawable.ic_personal_anc_circle_icon),
                        itemVisitedMap[PersonalizeItem.FF_ANC] ?: false,
                        resourceProvider.getString(R.string.setup_personal_anc_hdr),
                        resourceProvider.getString(R.string.setup_personal_anc_txt)
                    ) { handleFfancClick() }
                )
            }
        }
        if (mySoundSupported) {
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.MY_SOUND.id,
                    PersonalizeItem.MY_SOUND.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_mysound_circle_icon),
                    itemVisitedMap[PersonalizeItem.MY_SOUND] ?: false,
                    resourceProvider.getString(R.string.mysound_list_item),
                    resourceProvider.getString(R.string.setup_mysound_txt)
                ) { handleMySoundClick() }
            )
        }

        if (myControlsSupported) {
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.MY_CONTROLS.id,
                    PersonalizeItem.MY_CONTROLS.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_mycontrols_circle_icon),
                    itemVisitedMap[PersonalizeItem.MY_CONTROLS] ?: false,
                    resourceProvider.getString(R.string.setup_mycontrol_hdr),
                    resourceProvider.getString(R.string.setup_mycontrol_txt)
                ) { handleMyControlsClick() }
            )
        }
        // A firmware lock hides the language entry entirely, whatever languageUpdateSupported
        // says.
        if (!firmwareUpdateLocked && languageUpdateSupported) {
            // The description depends on the firmware state and the device type. During an update,
            // speakerphones get the speakerphone updating text and other devices get the
            // language-download text. Without an update in progress, both get the voice guidance
            // text.
            val tmp = resourceProvider.getString(
                if (firmwareUpdateState is FWUStatus.FirmwareUpdateInProgress &&
                    headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()
                ) {
                    R.string.main_menu_speak_fw_updating_txt
                } else if (firmwareUpdateState is FWUStatus.FirmwareUpdateInProgress &&
                    !headsetRepo.lastConnectedDeviceDefinition.isSpeakerphone()
                ) {
                    R.string.firmware_language_is_being_dl
                } else {
                    R.string.setup_voice_guidance_txt
                }
            )
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.LANGUAGE_UPDATE.id,
                    PersonalizeItem.LANGUAGE_UPDATE.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_globe_circle_icon),
                    itemVisitedMap[PersonalizeItem.LANGUAGE_UPDATE] ?: false,
                    resourceProvider.getString(R.string.language_for_voice_guidance),
                    tmp
                ) { handleVoiceLanguageClick() }
            )
        }
        if (smartButtonSupported) {
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.SMART_BUTTON.id,
                    PersonalizeItem.SMART_BUTTON.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_smart_button_circle_icon),
                    itemVisitedMap[PersonalizeItem.SMART_BUTTON] ?: false,
                    resourceProvider.getString(R.string.setup_smart_btn_hdr),
                    resourceProvider.getString(R.string.setup_smart_btn_txt)
                ) { handleSmartButtonClick() }
            )
        }
        if (connectionModeSupported) {
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.BLUETOOTH_CONNECTION_MODE.id,
                    PersonalizeItem.BLUETOOTH_CONNECTION_MODE.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_bluetooth_connection_circle_icon),
                    itemVisitedMap[PersonalizeItem.BLUETOOTH_CONNECTION_MODE] ?: false,
                    resourceProvider.getString(R.string.setup_bt_connection_mode_hdr),
                    resourceProvider.getString(
                        R.string.setup_bt_connection_mode_txt,
                        connectedDevice?.infoHandler?.productName
                            ?: ""
                    )
                ) { handleConnectionModeClick() }
            )
        }
        if (microphoneQualityIndicatorSupported) {
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.MICROPHONE_QUALITY_INDICATOR.id,
                    PersonalizeItem.MICROPHONE_QUALITY_INDICATOR.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_microphone_quality_indicator_circle_icon),
                    itemVisitedMap[PersonalizeItem.MICROPHONE_QUALITY_INDICATOR] ?: false,
                    resourceProvider.getString(R.string.setup_mq_hdr),
                    resourceProvider.getString(R.string.setup_mq_txt)
                ) { handleMicrophoneQualityClick() }
            )
        }
        if (windModeSupported) {
            chapterList.add(
                ChapterItemViewModel(
                    PersonalizeItem.WIND_MODE.id,
                    PersonalizeItem.WIND_MODE.resourceId,
                    resourceProvider.getDrawable(R.drawable.ic_wind_tab_icon),
                    itemVisitedMap[PersonalizeItem.WIND_MODE] ?: false,
                    resourceProvider.getString(R.string.setup_wind_noise_reduction_hdr),
                    resourceProvider.getString(R.string.setup_wind_noise_reduction_txt)
                ) { listener.openWindModeScreen() }
            )
        }
        // Items left out because their flag is false are removed from the list by this update, not
        // just hidden.
        items.update(chapterList)
    }

    /**
     * Lists the navigation and popup actions the host screen must provide. Each row tap and each
     * error condition in this view model ends in one of these calls.
     */
    interface Listener : BaseMenuViewModel.Listener {
        fun openLanguageListScreen()
        fun openConnectionModeScreen()
        fun openFFANCScreen()
        fun openFirmwareUpdate()
        fun openMicrophoneQualityIndicatorScreen()
        fun openMyControls()
        fun openMySound()
        fun openRenamingScreen()
        fun openSealTestScreen()
        fun openSmartButtonScreen()
        fun openWindModeScreen()
        fun showFFAncInCallError()
        fun showNoInternetAvailablePopup()
    }
}
