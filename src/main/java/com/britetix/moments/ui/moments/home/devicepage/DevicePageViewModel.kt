/*
 * Keeps a list of page items for one device page and rebuilds it whenever DevicePageComponent
 * reports a change, then routes user actions to a Listener. onStart rebuilds the list and then
 * subscribes to the component. After that, each ChangeListener callback stores its value in a
 * field and calls updateList, which builds a fresh list and diffs it into items. onStop
 * unsubscribes and resets any downloads that are still running. Navigation methods check for a
 * known device and choose a screen from the device state, and the download methods mark their item
 * as loading until the component's callback ends it.
 */
package com.britetix.moments.ui.moments.home.devicepage

import android.graphics.drawable.Drawable
import com.britetix.moments.R
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.ui.devicedetails.fwu.LicenseAgreementActivity
import com.britetix.moments.ui.moments.home.InternetChecker
import com.britetix.moments.ui.moments.home.PageViewModel
import com.britetix.moments.ui.moments.home.devicepage.DevicePageComponent.FeatureState
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField
import com.britetix.moments.ui.moments.utils.toast
import com.britetix.moments.ui.moments.widgets.soundscape.GenericHeaderItemViewModel
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.baidu.DeviceBaiduMode
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import java.io.File

class DevicePageViewModel(
    internal val component: DevicePageComponent,
    private val internetChecker: InternetChecker,
    internal val listener: Listener,
    internal val resourceProvider: ResourceProvider,
    internal val globalSettingsRepo: GlobalSettingsRepo
) : PageViewModel(),
    DevicePageComponent.ChangeListener {

    /* Data model */
    val headsetName = SmartObservableField<String>()
    /**
     * Within this class, each of these fields is written by a ChangeListener callback,
     * onPageChanged or a download method, and every such write is followed by updateList. Until
     * the component first reports, they keep the defaults below: not connected, features DISABLED
     * and voice assistants UNSUPPORTED.
     */
    internal var deviceConnected = false
    internal var firmwareUpdateState = FeatureState.DISABLED
    internal var languageUpdateState = FeatureState.DISABLED
    internal var deviceAlexaMode = DeviceAlexaMode.UNSUPPORTED
    internal var deviceBaiduMode = DeviceBaiduMode.UNSUPPORTED
    internal var fwuLocked = false
    private var image: Drawable? = null
    internal var deviceHasQuickStartGuideEnabled = false
    internal var loadingQuickStartGuide = false
    internal var loadingManual = false
    internal var customerSupportScreenAvailable = false

    /* Items list */
    val items = DiffObservableList<Any>(object : DiffObservableList.Callback<Any> {
        // Any two headers count as the same item, so a header whose text changes is diffed as a
        // content change in place. Other items match by text; a value that is not a
        // GenericItemViewModel casts to null, so two such values both give null and match.
        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean = when {
            oldItem is GenericHeaderItemViewModel && newItem is GenericHeaderItemViewModel -> true
            (oldItem as? GenericItemViewModel)?.text == (newItem as? GenericItemViewModel)?.text -> true
            else -> false
        }

        // Uses the items' own equals, so whether a matched item is rebound depends on how those
        // classes define equality.
        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return oldItem == newItem
        }
    })

    /**
     * Both layouts receive the item through the same variable id 3; headers get the header layout
     * and every other item gets the generic one.
     */
    val itemBinding: ItemBinding<Any> = ItemBinding.of<Any> { binding, _, item ->
        // allow typed view models by using different binding layout resources
        if (item is GenericHeaderItemViewModel) {
            binding.set(3, R.layout.item_generic_header_new)
        } else {
            binding.set(3, R.layout.item_generic_new)
        }
    }

    override val bindingLayoutRes = R.layout.view_device_page

    override fun onStart() {
        super.onStart()

        // The list is built from the current field values before subscribing, so the page has
        // content even if no callback arrives.
        updateList()

        component.subscribeToChanges(this)
    }

    override fun onStop() {
        super.onStop()

        // Unsubscribing first means no callback can rebuild the list after onPageChanged has reset
        // it.
        component.unsubscribeFromChanges()
        onPageChanged()
    }

    /**
     * Cancels both downloads and clears their loading flags here, without waiting for a download
     * callback, so the items no longer show a loading state.
     */
    fun onPageChanged() {
        component.cancelQuickStartGuideDownload()
        component.cancelUserManualDownload()

        loadingQuickStartGuide = false
        loadingManual = false

        updateList()
    }

    /* DevicePageComponent.ChangeListener implementation */

    override fun onDeviceConnectionStatusChanged(connected: Boolean) {
        deviceConnected = connected
        updateList()
    }

    override fun onDeviceNameChanged(name: String) {
        headsetName.set(name)
        updateList()
    }

    override fun onFirmwareUpdateChanged(state: FeatureState) {
        firmwareUpdateState = state
        updateList()
    }

    override fun onLanguageUpdateChanged(state: FeatureState) {
        languageUpdateState = state
        updateList()
    }

    override fun onDeviceImageAvailable(deviceImage: Drawable) {
        image = deviceImage
        updateList()
    }

    override fun onAlexaModeChanged(alexaMode: DeviceAlexaMode) {
        deviceAlexaMode = alexaMode
        updateList()
    }

    override fun onFwuLockModeAvailable(fwuLocked: Boolean) {
        this.fwuLocked = fwuLocked
        updateList()
    }

    override fun onBaiduModeChange(baiduMode: DeviceBaiduMode) {
        deviceBaiduMode = baiduMode
        updateList()
    }

    override fun onHasQuickStartGuideEnabledChange(hasQuickStartGuideEnabled: Boolean) {
        deviceHasQuickStartGuideEnabled = hasQuickStartGuideEnabled
        updateList()
    }

    override fun onCustomerSupportAvailableChanged(available: Boolean) {
        // With the toggle off the flag stays false, so the customer support state never affects
        // the list.
        if (!FeatureToggles.UiFeatures.isCustomerSupportEnabled()) return

        // A repeated value is ignored, so the list is not rebuilt for no change.
        if (customerSupportScreenAvailable == available) return

        customerSupportScreenAvailable = available
        updateList()
    }

    override fun globalSettingsStateUpdated() {
        updateList()
    }

    /* Internal logic */

    private fun updateList() {
        // The devicePageItems builder gets the internet checker and the two section headers; debug
        // entries are appended afterwards, so they always come last.
        val list =
            devicePageItems(internetChecker) {
                header {
                    setText(resourceProvider.getString(R.string.about_tab_headset_title))
                }
                header {
                    setText(resourceProvider.getString(R.string.about_britetix_assistance))
                }
            }

        if (FeatureToggles.Diagnostics.debugMenuEnabled()) {
            list.add(GenericHeaderItemViewModel("Debug"))
            list.add(
                GenericItemViewModel(
                    text = "Debug menu",
                    onClickListener = { listener.openDebugMenu() }
                )
            )
            list.add(GenericItemViewModel(text = "DIAGNOSTICS", onClickListener = { listener.openDiagnosticsScreen() }))
        }

        // update diffs the new list against the shown one using the callback above, so only
        // changed rows are rebound.
        items.update(list)
    }

    /* Navigation methods */

    internal fun openRateAppUrl() {
        listener.openRateApp()
    }

    internal fun openVoiceLanguageScreen() {
        // Without a known device the click does nothing.
        if (!component.hasKnownDevice()) {
            return
        }
        // The !! relies on a known device having a full state; a null here would throw
        // NullPointerException.
        val fullstate = component.getKnownDeviceFullState()!!
        // A connected device opens the language list. During a language update, the sub-state
        // compared against UPLOADING_FWU opens the download progress screen, and UPDATE_READY
        // opens the license agreement for a language update. Any other sub-state opens the device
        // update screen. Full states matching neither branch do nothing.
        when {
            fullstate.startsWith(Device.State.CONNECTED) -> listener.openLanguageListScreen()
            fullstate.startsWith(Device.State.DOING_LANGUAGE_UPDATE) -> when {
                fullstate.compareTo(Device.State.DOING_LANGUAGE_UPDATE, Device.State.UPLOADING_FWU) ->
                    listener.openLanguageChangeDownloadProgressScreen()
                fullstate.compareTo(Device.State.DOING_LANGUAGE_UPDATE, Device.State.UPDATE_READY) ->
                    listener.openLicenseAgreementScreen(LicenseAgreementActivity.StartedFrom.LANGUAGE_UPDATE)
                else -> listener.openDeviceUpdateScreen()
            }
        }
    }

    internal fun openGlobalSettingsScreen() {
        listener.openGlobalSettingsScreen()
    }

    internal fun openFWUCheckScreen() {
        if (!component.hasKnownDevice()) {
            return
        }
        listener.openFWUCheckScreen()
    }

    internal fun downloadQuickStartGuideAsync() {
        // The loading flag is set and shown before the request starts, so the item reflects it at
        // once.
        loadingQuickStartGuide = true
        updateList()

        // A non-null file ends loading and opens the guide; failed ends loading and shows an error
        // toast. A call with neither leaves the loading flag set and the list unchanged.
        component.downloadQuickStartGuide { file, failed ->
            when {
                file != null -> {
                    loadingQuickStartGuide = false
                    updateList()
                    listener.openQuickStartGuideScreen(file)
                }
                failed -> {
                    loadingQuickStartGuide = false
                    updateList()
                    toast(resourceProvider.getString(R.string.error_downloading_quick_start_guide))
                }
                else -> return@downloadQuickStartGuide
            }
        }
    }

    internal fun downloadUserManualAsync() {
        loadingManual = true
        updateList()

        // Same flow as the quick start guide, but with its own loading flag, screen and error
        // string, so both downloads can run independently.
        component.downloadUserManual { file, failed ->
            when {
                file != null -> {
                    loadingManual = false
                    updateList()
                    listener.openUserManualScreen(file)
                }
                failed -> {
                    loadingManual = false
                    updateList()
                    toast(resourceProvider.getString(R.string.error_downloading_manual))
                }
                else -> return@downloadUserManual
            }
        }
    }

    internal fun registerYourHeadsetClicked() {
        if (!component.hasKnownDevice()) {
            return
        }
        listener.openRegisterHeadsetScreen()
    }

    internal fun openRateHeadsetScreen() {
        if (!component.hasKnownDevice()) return
        listener.openRateDevice()
    }

    internal fun openFirmwareUpdateScreen() {
        if (!component.hasKnownDevice()) return
        // FIRMWARE_UPDATE_AVAILABLE asks for download confirmation and UPLOADING_FWU shows
        // progress. DISCONNECTED, AWAITING_DISCONNECT or AGREED_TO_LICENSE go to the device update
        // screen. Every other state, for example CONNECTED, opens the license agreement for a
        // firmware update.
        when (component.getKnownDeviceState()) {
            Device.State.FIRMWARE_UPDATE_AVAILABLE -> listener.openFwuDownloadConfirmationScreen()
            Device.State.UPLOADING_FWU -> listener.openFwuDownloadProgressScreen()
            Device.State.DISCONNECTED,
            Device.State.AWAITING_DISCONNECT,
            Device.State.AGREED_TO_LICENSE -> listener.openDeviceUpdateScreen()
            else -> listener.openLicenseAgreementScreen(LicenseAgreementActivity.StartedFrom.FIRMWARE_UPDATE)
        }
    }

    // Item IDs
    enum class DevicePageItem {
        REGISTER_YOUR_HS,
        CHECK_FWU,
        FWU,
        LANGUAGE_UPDATE,
        VOICE_ASSISTANT,
        RATE_APP,
        RATE_HEADSET,
        GLOBAL_SETTINGS,
        QUICK_START_GUIDE;

        /**
         * The id is the constant's name, so FWU.id is "FWU"; renaming a constant changes its id.
         */
        val id = name
    }

    /**
     * Actions the page hands to its host; the view model decides when each is called from device
     * state and clicks, and the host performs the navigation or logging.
     */
    interface Listener {
        fun logFirmwareUpdateEntered()
        fun logFirmwareUpdateCheckClicked()
        fun openVoiceAssistantScreen()
        fun openGlobalSettingsScreen()
        fun openRegisterHeadsetScreen()
        fun openFwuDownloadProgressScreen()
        fun openFwuDownloadConfirmationScreen()
        fun openFWUCheckScreen()
        fun openDeviceUpdateScreen()
        fun openLicenseAgreementScreen(startedFrom: LicenseAgreementActivity.StartedFrom)
        fun openResetToFactoryScreen()
        fun showNoInternetAvaiablePopup()
        fun openLanguageListScreen()
        fun openLanguageChangeDownloadProgressScreen()
        fun openRateApp()
        fun openLicensesScreen()
        fun openRateDevice()
        fun openQuickStartGuideScreen(quickStartGuide: File)
        fun openUserManualScreen(userManual: File)
        fun openTechnicalInfoScreen()
        fun openUrl(url: String)
        fun openLegalDetailsScreen()
        fun openFindMyBritetix()
        fun openDiagnosticsScreen()
        fun openDebugMenu()
        fun openCustomerSupportScreen()
    }
}
