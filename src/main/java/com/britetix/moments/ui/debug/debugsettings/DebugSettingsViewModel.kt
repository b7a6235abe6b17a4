/*
 * Backs a debug settings screen through data binding. Its observable fields start from
 * process-wide feature toggles and helpers. Its handlers write user changes back to those globals,
 * to the emulator manager of DebugDataProvider, or to the Listener that the host supplies. Between
 * onStart and onStop it is subscribed to DebugDataProvider, which pushes the firmware-update lock
 * state and Alexa service bind and unbind requests back through the Subscriber overrides.
 * Construction seeds a country code, labels the emulator button, and reads the connected headset's
 * battery type to choose which simulated battery sliders appear.
 */
package com.britetix.moments.ui.debug.debugsettings

import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.britetix.moments.R
import com.britetix.moments.alexalib.network.util.AlexaLanguage
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.data.PersonalizeItemRepository
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.emulator.EmulatedDevice
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.firmwareupdate.BatteryLevelHelper
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateBatteryLevelHelper
import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jclient.VersionHelper
import com.britetix.moments.ui.headset.PersonalizeItem
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DeviceStateController
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * View model for the debug screen; it also acts as the DebugDataProvider subscriber, so it must be
 * registered (see onStart) before provider callbacks reach it.
 */
class DebugSettingsViewModel(
    private val headsetRepo: HeadsetRepo,
    private val applicationRepo: ApplicationRepo,
    private val dataProvider: DebugDataProvider,
    private val listener: Listener,
    private val personalizeItemRepository: PersonalizeItemRepository,
) : BaseViewModel(), DebugDataProvider.Subscriber {

    override val bindingLayoutRes: Int = R.layout.view_debug

    /**
     * Holds either the connect or the disconnect label; init and both emulator connect paths keep
     * it in step with the emulator's connection state.
     */
    val deviceEmulatorButtonText = ObservableField<String>()
    /**
     * The label is built as prefix string, then the emulated device's current firmware version,
     * then the end-bracket string; onBumpCurrentEmulatorFirmwareClicked rebuilds it in the same
     * form.
     */
    val currentEmulatedFirmware =
        ObservableField(
            getString(R.string.debug_bump_emulated_device_firmware) +
                dataProvider.emulatorManager.emulatedDeviceRepository.currentFirmwareVersion +
                getString(R.string.debug_end_bracket),
        )
    /**
     * Same prefix, version and bracket format as currentEmulatedFirmware, but for the next
     * firmware version the emulator reports as available.
     */
    val availableEmulatedFirmware =
        ObservableField(
            getString(R.string.debug_bump_available_firmware) +
                dataProvider.emulatorManager.emulatedDeviceRepository.nextFirmwareVersion +
                getString(R.string.debug_end_bracket),
        )
    /**
     * These toggles are read once from the globals at construction, so reopening the screen shows
     * the current process-wide values, while later outside changes are not reflected until then.
     */
    val forcedMigrationEnabled = ObservableBoolean(VersionHelper.forcedMigrationEnabled)
    /**
     * Pushed by DebugDataProvider through fwuLockedChanged while subscribed; it starts false until
     * the provider reports.
     */
    val fwuLocked = ObservableBoolean(false)
    val fwuLockedEnabled = ObservableBoolean(false)
    val fwuMinBatteryLevel = ObservableInt(FirmwareUpdateBatteryLevelHelper.MINIMUM_BATTERY_PERCENTAGE_FOR_FWU)
    val simulateBatteryEnabled = ObservableBoolean(BatteryLevelHelper.simulateBatteryLevel)
    val leftBatteryLevel = ObservableInt(BatteryLevelHelper.leftBatteryLevel)
    val rightBatteryLevel = ObservableInt(BatteryLevelHelper.rightBatteryLevel)
    val singleBatteryLevel = ObservableInt(BatteryLevelHelper.singleBatteryLevel)
    val cradleBatteryLevel = ObservableInt(BatteryLevelHelper.cradleBatteryLevel)
    val testAlexaDeviceEnabled = ObservableBoolean(FeatureToggles.Alexa.fakeAlexaDeviceEnabled)
    /**
     * Unlike the neighbouring toggles, it starts unchecked rather than being read from a global.
     */
    val brokenMILinkEnabled = ObservableBoolean()
    val lokiAsPythonSimulatorEnabled =
        ObservableBoolean(
            com.britetix.moments.jabralib.meta.FeatureToggles.LokiAsPythonVideoDeviec.isLokiDisabledToSimulatePython,
        )
    val discoverCardDismissOptionsEnabled =
        ObservableBoolean(FeatureToggles.UiFeatures.DiscoverCard.dismissOptionsEnabled)
    val adjustableANC = ObservableBoolean(FeatureToggles.UiFeatures.AdjustableANC.adjustableANCEnabled)
    val adjustableANCEnabled = ObservableBoolean(FeatureToggles.UiFeatures.adjustableANCFeatureEnabled())
    val findMyBritetixEarbudInfoEnabled = ObservableBoolean(FeatureToggles.FindMyBritetix.showEarbudDebugInfo)
    val appConfigurationForceError = ObservableBoolean(FeatureToggles.AppConfiguration.forceError)
    val emulatePython = ObservableBoolean(com.britetix.jabracollaboration.meta.AppInfo.emulatePython)
    val forceGaiaDocumentReleaseEnvironment =
        ObservableBoolean(
            com.britetix.moments.jabralib.meta.FeatureToggles.RemoteEnvironment.useDocumentReleaseEnvironment,
        )
    /**
     * Shows "default" only until init replaces it with the token from applicationRepo.
     */
    val pushToken = ObservableField<String>("default")
    /**
     * The three slider flags start false and are raised only by updateBatteryState, so with no
     * emulator and no recognised battery type, no battery slider is shown.
     */
    var showDualBatterySlider = ObservableBoolean(false)
    var showSingleBatterySlider = ObservableBoolean(false)
    var showCradleBatterySlider = ObservableBoolean(false)

    init {
        // The default is applied only when no code is set yet, so a US or China choice made
        // earlier survives reopening this screen.
        if (FeatureToggles.DebugCountryCode.countryCode == null) {
            setCountryCodeDefault()
        }
        if (dataProvider.emulatorManager.isEmulatedDeviceConnected()) {
            deviceEmulatorButtonText.set(getString(R.string.debug_disconnect_emulated_device))
        } else {
            deviceEmulatorButtonText.set(getString(R.string.debug_connect_emulated_device))
        }
        // Runs on the main dispatcher; the battery type is stored before updateBatteryState reads
        // it to pick sliders.
        CoroutineScope(Dispatchers.Main).launch {
            // Only single and dual battery states decide which battery sliders are shown
            connectedDeviceBatteryType =
                HeadsetManager.deviceProvider.connectedDevice?.batteryHandler?.getBatteryState()?.let {
                    // Any other battery state, or no connected device, leaves the type null, and
                    // only the emulator branch of updateBatteryState can then show sliders.
                    if (it is BatteryState.DualBatteryState || it is BatteryState.SingleBatteryState) {
                        it
                    } else {
                        null
                    }
                }
            updateBatteryState()
        }
        pushToken.set(applicationRepo.getPushToken())
    }

    /**
     * Holds only a DualBatteryState, a SingleBatteryState or null, as filtered in init.
     */
    private var connectedDeviceBatteryType: BatteryState? = null
    /**
     * These lambdas are handed to slider bindings; each writes the new percent into a global
     * helper and then mirrors the helper's value into the matching observable.
     */
    val fwuMinBatteryLevelChange: (Int) -> Unit = { applyFwuMinBatteryLevel(it) }
    val fwuLeftBatteryLevelChange: (Int) -> Unit = { applyLeftBatteryLevel(it) }
    val fwuRightBatteryLevelChange: (Int) -> Unit = { applyRightBatteryLevel(it) }
    val fwuSingleBatteryLevelChange: (Int) -> Unit = { applySingleBatteryLevel(it) }
    val fwuCradleBatteryLevelChange: (Int) -> Unit = { applyCradleBatteryLevel(it) }

    /**
     * The entries are enum constant names, so the selection listener can turn a position back into
     * a constant with valueOf.
     */
    val items: ObservableArrayList<String> =
        ObservableArrayList<String>().apply {
            addAll(
                enumValues<DebugSealTestControlFlow>().map { it.name },
            )
        }

    // 2 is the binding variable id of the dropdown item
    val itemBinding: ItemBinding<String> = ItemBinding.of(2, R.layout.item_dropdown)

    /**
     * Maps the picked seal test scenario to a SealTestStatus, always in MODE_ACTIVE. For example,
     * LEFT_GOOD_RIGHT_BAD gives left PASSED and right FAILED.
     */
    val dropdownItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View,
                position: Int,
                id: Long,
            ) {
                // items holds only enum names, so valueOf resolves every position the adapter can
                // report.
                when (DebugSealTestControlFlow.valueOf(items[position])) {
                    DebugSealTestControlFlow.LEFT_GOOD_RIGHT_GOOD ->
                        SealTestStatus(
                            SealTestProgress.MODE_ACTIVE,
                            SealTestResult.PASSED,
                            SealTestResult.PASSED,
                        )
                    DebugSealTestControlFlow.LEFT_GOOD_RIGHT_BAD ->
                        SealTestStatus(
                            SealTestProgress.MODE_ACTIVE,
                            SealTestResult.PASSED,
                            SealTestResult.FAILED,
                        )
                    DebugSealTestControlFlow.LEFT_BAD_RIGHT_GOOD ->
                        SealTestStatus(
                            SealTestProgress.MODE_ACTIVE,
                            SealTestResult.FAILED,
                            SealTestResult.PASSED,
                        )
                    DebugSealTestControlFlow.LEFT_BAD_RIGHT_BAD ->
                        SealTestStatus(
                            SealTestProgress.MODE_ACTIVE,
                            SealTestResult.FAILED,
                            SealTestResult.FAILED,
                        )
                    else ->
                        SealTestStatus(
                            SealTestProgress.MODE_ACTIVE,
                            SealTestResult.UNDEFINED,
                            SealTestResult.UNDEFINED,
                        )
                }.let {
                    (HeadsetManager.connectedDevice as? EmulatedDevice)?.sealTestHandler?.setDebugSealTestStatus(it)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) = Unit
        }

    /**
     * Subscribing here lets the provider's fwuLocked and Alexa service callbacks reach this view
     * model while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        dataProvider.subscribeToChanges(this)
    }

    /**
     * Pairs with onStart so the provider stops calling back once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    fun logAllSettingsButtonClicked() {
        dataProvider.logAllSettings()
    }

    /**
     * Lock state is inverted into an enabled flag: fwuLocked true sends setFwuEnabled(false), and
     * false sends true.
     */
    fun fwuLockedCheckedChanged() {
        dataProvider.setFwuEnabled(!fwuLocked.get())
    }

    fun logcatLogClicked() {
        listener.logcatLogClicked()
    }

    fun toastLogClicked() {
        listener.toastLogClicked()
    }

    fun openVideoTap() {
        listener.openVideoTap()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    fun onAlexaLogoutButtonPressed() {
        listener.logoutAlexaClicked()
    }

    /**
     * Reads the token again from the repository rather than using the pushToken field.
     */
    fun onPushTokenButton() {
        log("Push Token: ${applicationRepo.getPushToken()}")
    }

    /**
     * Increments first and then reads the version back, so the label shows the bumped value, for
     * example version 3 becomes 4 and the label shows 4.
     */
    fun onBumpCurrentEmulatorFirmwareClicked() {
        dataProvider.emulatorManager.emulatedDeviceRepository.incrementCurrentFirmwareVersion()
        val value = dataProvider.emulatorManager.emulatedDeviceRepository.currentFirmwareVersion
        currentEmulatedFirmware.set(
            getString(R.string.debug_bump_emulated_device_firmware) +
                value +
                getString(R.string.debug_end_bracket),
        )
    }

    fun onBumpAvailableEmulatorFirmwareClicked() {
        dataProvider.emulatorManager.emulatedDeviceRepository.incrementNextFirmwareVersion()
        val value = dataProvider.emulatorManager.emulatedDeviceRepository.nextFirmwareVersion
        availableEmulatedFirmware.set(
            getString(R.string.debug_bump_available_firmware) +
                value +
                getString(R.string.debug_end_bracket),
        )
    }

    /**
     * The observable is flipped first and then copied into VersionHelper, so the global gets the
     * new value, not the old one.
     */
    fun onForcedMigrationChanged() {
        forcedMigrationEnabled.set(!forcedMigrationEnabled.get())
        VersionHelper.forcedMigrationEnabled = forcedMigrationEnabled.get()
    }

    /**
     * Disconnecting relabels the button at once. Connecting only opens the setup dialog; the label
     * changes later, when the dialog calls connectEmulatedDevice.
     */
    fun onDeviceEmulatorButtonClicked() {
        if (dataProvider.emulatorManager.isEmulatedDeviceConnected()) {
            dataProvider.emulatorManager.disconnectEmulatedDevice()
            deviceEmulatorButtonText.set(getString(R.string.debug_connect_emulated_device))
        } else {
            listener.showEmulatorSetupDialog(::connectEmulatedDevice)
        }
    }

    /**
     * Dialog callback. Product id and SKU are set before connecting, so the emulated device comes
     * up as the chosen product.
     */
    private fun connectEmulatedDevice(
        productId: DeviceProductId,
        sku: String,
    ) {
        with(dataProvider.emulatorManager) {
            setEmulatedDeviceProductIdAndSku(productId, sku)
            connectEmulatedDevice()
        }
        deviceEmulatorButtonText.set(getString(R.string.debug_disconnect_emulated_device))
    }

    /**
     * Subscriber callback from DebugDataProvider carrying the current firmware-update lock state.
     */
    override fun fwuLockedChanged(enabled: Boolean) {
        fwuLocked.set(enabled)
    }

    /**
     * Subscriber callback that sets whether the lock switch can be toggled.
     */
    override fun fwuLockedEnabledChange(changed: Boolean) {
        fwuLockedEnabled.set(changed)
    }

    /**
     * Forwarded to the host, which owns the Android context needed to bind the Alexa debug
     * service.
     */
    override fun bindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection) {
        listener.bindService(serviceConnection)
    }

    override fun unbindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?) {
        listener.unBindService(serviceConnection)
    }

    /**
     * The observable is flipped first and then copied into BatteryLevelHelper, so the helper
     * receives the new state.
     */
    fun simulateBatteryLevel() {
        simulateBatteryEnabled.set(!simulateBatteryEnabled.get())
        BatteryLevelHelper.simulateBatteryLevel = simulateBatteryEnabled.get()
    }

    /**
     * The observable is refreshed from the helper after the write, so the slider shows whatever
     * the helper holds.
     */
    private fun applyLeftBatteryLevel(percent: Int) {
        BatteryLevelHelper.leftBatteryLevel = percent
        leftBatteryLevel.set(BatteryLevelHelper.leftBatteryLevel)
    }

    private fun applyRightBatteryLevel(percent: Int) {
        BatteryLevelHelper.rightBatteryLevel = percent
        rightBatteryLevel.set(BatteryLevelHelper.rightBatteryLevel)
    }

    private fun applySingleBatteryLevel(percent: Int) {
        BatteryLevelHelper.singleBatteryLevel = percent
        singleBatteryLevel.set(BatteryLevelHelper.singleBatteryLevel)
    }

    /**
     * Writes the debug minimum, then refreshes the slider's observable from
     * MINIMUM_BATTERY_PERCENTAGE_FOR_FWU rather than from the argument.
     */
    private fun applyFwuMinBatteryLevel(percent: Int) {
        FirmwareUpdateBatteryLevelHelper.minimum_battery_percentage_for_fwu_debug = percent
        fwuMinBatteryLevel.set(FirmwareUpdateBatteryLevelHelper.MINIMUM_BATTERY_PERCENTAGE_FOR_FWU)
    }

    private fun applyCradleBatteryLevel(percent: Int) {
        BatteryLevelHelper.cradleBatteryLevel = percent
        cradleBatteryLevel.set(BatteryLevelHelper.cradleBatteryLevel)
    }

    /**
     * An emulated device shows all three sliders. A single-battery headset shows the single
     * slider, and a dual one shows the dual slider. In either case the cradle slider appears only
     * when hasChargeBox is true.
     */
    private fun updateBatteryState() {
        when {
            dataProvider.emulatorManager.isEmulatedDeviceConnected() -> {
                showDualBatterySlider.set(true)
                showSingleBatterySlider.set(true)
                showCradleBatterySlider.set(true)
            }

            connectedDeviceBatteryType is BatteryState.SingleBatteryState -> {
                showSingleBatterySlider.set(true)
                showCradleBatterySlider.set(connectedDeviceBatteryType?.hasChargeBox ?: false)
            }

            connectedDeviceBatteryType is BatteryState.DualBatteryState -> {
                showDualBatterySlider.set(true)
                showCradleBatterySlider.set(connectedDeviceBatteryType?.hasChargeBox ?: false)
            }
        }
    }

    fun onForceGaiaDocumentReleaseEnvironment(enabled: Boolean) {
        com.britetix.moments.jabralib.meta.FeatureToggles.RemoteEnvironment
            .useDocumentReleaseEnvironment = enabled
    }

    /**
     * The provider is restarted after the flag flips so that device discovery picks up the new
     * emulation mode.
     */
    fun onEmulatePython() {
        com.britetix.jabracollaboration.meta.AppInfo.emulatePython = !com.britetix.jabracollaboration.meta.AppInfo.emulatePython
        DeviceStateController.restartProvider()
    }

    /**
     * Flips a global display flag; no observable on this screen mirrors it.
     */
    fun onShowDistanceInPythonDeviceList() {
        AppInfo.showDistanceInPythonDeviceList = !AppInfo.showDistanceInPythonDeviceList
    }

    fun onShowPythonHardwareVersion() {
        AppInfo.showPythonHardwareVersion = !AppInfo.showPythonHardwareVersion
    }

    /**
     * The switch value is written straight into the toggle; the view argument is not used.
     */
    fun onIsMapboxSupportedChange(
        view: CompoundButton,
        enabled: Boolean,
    ) {
        FeatureToggles.FindMyBritetix.isMapboxSupported = enabled
    }

    fun onDiscoverCardDismissOptionsChanged(
        view: CompoundButton,
        changed: Boolean,
    ) {
        FeatureToggles.UiFeatures.DiscoverCard.dismissOptionsEnabled = changed
    }

    fun onAdjustableANCCheckedChanged(
        view: CompoundButton,
        isChecked: Boolean,
    ) {
        FeatureToggles.UiFeatures.AdjustableANC.adjustableANCEnabled = isChecked
    }

    fun onFindMyBritetixEarbudInfoCheckedChange(
        view: CompoundButton,
        enabled: Boolean,
    ) {
        FeatureToggles.FindMyBritetix.showEarbudDebugInfo = enabled
    }

    fun onAppConfigurationForceErrorChanged(changed: Boolean) {
        FeatureToggles.AppConfiguration.forceError = changed
    }

    /**
     * Alexa is logged out before the fake-device toggle changes, so the next login runs against
     * the new device setting.
     */
    fun testAlexaDeviceCheckChanged(
        view: CompoundButton,
        checked: Boolean,
    ) {
        listener.logoutAlexaClicked()
        FeatureToggles.Alexa.fakeAlexaDeviceEnabled = checked
    }

    /**
     * Any id other than the German or UK buttons, including the -1 that RadioGroup reports when
     * the check is cleared, selects US.
     */
    fun checkedChanged(
        radioGroup: RadioGroup,
        checkedId: Int,
    ) {
        val language =
            when (checkedId) {
                R.id.deLanguage -> AlexaLanguage.DE
                R.id.ukLanguage -> AlexaLanguage.UK
                else -> AlexaLanguage.US
            }
        dataProvider.changeLanguage(language)
    }

    /**
     * Checked makes the emulator report only the left earbud connected; unchecked restores both
     * earbuds.
     */
    fun onBrokenMILinkPressed(
        view: CompoundButton,
        isPressed: Boolean,
    ) {
        when (isPressed) {
            true -> {
                dataProvider.emulatorManager.setBrokenMILink(
                    EarbudConnectionState.OnlyLeftEarbudConnected,
                )
            }
            false -> {
                dataProvider.emulatorManager.setBrokenMILink(
                    EarbudConnectionState.BothEarbudsConnected,
                )
            }
        }
    }

    fun onUseLokiAsPythonSimulatorPressed(
        view: CompoundButton,
        isChecked: Boolean,
    ) {
        com.britetix.moments.jabralib.meta.FeatureToggles.LokiAsPythonVideoDeviec.isLokiDisabledToSimulatePython =
            isChecked
    }

    fun setCountryCodeUnitedStates() {
        FeatureToggles.DebugCountryCode.countryCode = "us"
    }

    /**
     * Reads the stored country code from a newly created SharedPrefsAppRepo and sets it as the
     * debug override. init also calls it when no override is set.
     */
    fun setCountryCodeDefault() {
        FeatureToggles.DebugCountryCode.countryCode = SharedPrefsAppRepo().countryCode
    }

    fun setCountryCodeChina() {
        FeatureToggles.DebugCountryCode.countryCode = "cn"
    }

    /**
     * Does nothing without a connected headset. Otherwise it clears the FF ANC activation flag and
     * then the visited mark for the FF_ANC personalize item, both keyed by the last connected
     * headset id.
     */
    fun resetAncActivated() {
        if (HeadsetManager.connectedDevice != null) {
            CoroutineScope(Dispatchers.Main).launch {
                headsetRepo.setHasFFANCBeenActivatedForId(
                    headsetRepo.lastConnectedHeadsetId,
                    false,
                )
                personalizeItemRepository.removePersonalizeItemVisited(
                    headsetRepo.lastConnectedHeadsetId,
                    PersonalizeItem.FF_ANC.id,
                )
            }
        }
    }

    /**
     * Implemented by the hosting screen for actions that need navigation, dialogs or an Android
     * context.
     */
    interface Listener {
        /**
         * The callback receives the product id and SKU chosen in the dialog and starts the
         * emulator with them.
         */
        fun showEmulatorSetupDialog(launchEmulator: (productId: DeviceProductId, sku: String) -> Unit)

        fun closeScreen()

        fun openActivityDetectorScreen()

        fun logcatLogClicked()

        fun toastLogClicked()

        fun openVideoTap()

        fun bindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection)

        fun unBindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?)

        fun logoutAlexaClicked()
    }
}
