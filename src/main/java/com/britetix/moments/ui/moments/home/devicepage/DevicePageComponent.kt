/*
 * Relays headset connection, firmware and language update state to one ChangeListener for the
 * device page, and fetches help links and PDF guides on request. subscribeToChanges stores the
 * listener and registers connection callbacks with DeviceProvider and a global settings listener.
 * On connect, the device's details are pushed, firmwareStateRelay is attached to its state
 * machine, and the support URL, firmware check and firmware lock are queried. On disconnect, the
 * details stored in HeadsetRepo for the last headset are pushed instead. Each download flag stays
 * set from request until a terminal callback or cancel.
 */
package com.britetix.moments.ui.moments.home.devicepage

import android.graphics.drawable.Drawable
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.offlineassets.OfflineAssets
import com.britetix.moments.headset.offlineassets.OfflineAssetsRepository
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.firmwareHandler
import com.britetix.moments.jabralib.headset.statemachine.FullState
import com.britetix.moments.jabralib.headset.statemachine.StateObserver
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.jabralib.util.callbacks.DoOnSuccessCallback
import com.britetix.moments.ui.devicedetails.fwu.ConnectionAwareFwuChecker
import com.britetix.moments.ui.moments.home.devicepage.globalsettings.GlobalSettingsRepo
import com.britetix.moments.ui.moments.home.discoverpage.isDisconnected
import com.britetix.moments.ui.moments.home.discoverpage.isFwuAvailableOrInProgress
import com.britetix.moments.ui.moments.home.discoverpage.isFwuInProgress
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.util.pdf.FileDownloadTask
import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import com.britetix.moments.voiceassistant.baidu.DeviceBaiduMode
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevicePageComponent(
    private val headsetRepo: HeadsetRepo,
    private val deviceProvider: DeviceProvider,
    private val resourceProvider: ResourceProvider,
    private val fwuChecker: ConnectionAwareFwuChecker,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val offlineAssetsRepository: OfflineAssetsRepository,
    private val globalSettingsRepo: GlobalSettingsRepo,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    /**
     * Every notification goes through a safe call, so events that arrive before subscribeToChanges
     * or after unsubscribeFromChanges are dropped.
     */
    private var changeListener: ChangeListener? = null
    /**
     * True from the manual request until its URL error, download result or cancel, so a second
     * downloadUserManual call in that window returns without calling back.
     */
    private var fetchingManual = false
    private var pdfDownloadTask: FileDownloadTask? = null
    /**
     * Same guard as fetchingManual, for the quick start guide download.
     */
    private var fetchingQuickStartGuide = false
    private var quickStartGuideDownloadTask: FileDownloadTask? = null
    /**
     * Set in onDeviceConnected and read later by the coroutine in getFwuLockedMode.
     */
    private var connectedDevice: Device? = null

    /**
     * Forwards only the new full state; the old state and the triggering event are ignored.
     */
    private val firmwareStateRelay = object : StateObserver<Device.State, Device.Event> {

        override fun onStateChanged(oldState: FullState<Device.State>, newState: FullState<Device.State>, via: Device.Event) {
            onDeviceStateChanged(newState)
        }
    }

    /**
     * The checks are separate ifs, not else-ifs, so one state can fire several callbacks, and for
     * the same feature the last match wins. For example, if the state contains both CONNECTED and
     * DOING_FWU, language gets ENABLED and then DISABLED.
     */
    private fun onDeviceStateChanged(newState: FullState<Device.State>) {
        // With firmware update features toggled off, no language or firmware state reaches the
        // listener.
        if (!FeatureToggles.Diagnostics.isFirmwareUpdateRelatedFeaturesEnabled()) return
        if (newState.isDisconnected()) {
            changeListener?.onLanguageUpdateChanged(FeatureState.DISABLED)
            changeListener?.onFirmwareUpdateChanged(FeatureState.DISABLED)
        }
        if (newState.contains(Device.State.CONNECTED)) {
            changeListener?.onLanguageUpdateChanged(FeatureState.ENABLED)
        }
        if (newState.contains(Device.State.DOING_FWU)) {
            changeListener?.onLanguageUpdateChanged(FeatureState.DISABLED)
        }
        if (newState.isFwuAvailableOrInProgress()) {
            changeListener?.onFirmwareUpdateChanged(FeatureState.AVAILABLE)
        }
        if (newState.isFwuInProgress()) {
            changeListener?.onFirmwareUpdateChanged(FeatureState.IN_PROGRESS)
        }
        if (newState.startsWith(Device.State.DOING_LANGUAGE_UPDATE)) {
            changeListener?.onLanguageUpdateChanged(FeatureState.IN_PROGRESS)
            changeListener?.onFirmwareUpdateChanged(FeatureState.DISABLED)
        }
        // Connected without a pending firmware update
        if (newState.startsWith(Device.State.CONNECTED) && !newState.compareTo(Device.State.CONNECTED, Device.State.FIRMWARE_UPDATE_AVAILABLE)) {
            changeListener?.onFirmwareUpdateChanged(FeatureState.DISABLED)
        }
    }

    /**
     * Replaces any earlier listener without unregistering it from the settings repo. Customer
     * support is reported as true here only when HeadsetRepo has a support URL for the last
     * connected headset; false is never sent from this path.
     */
    fun subscribeToChanges(changeListener: ChangeListener) {
        this.changeListener = changeListener
        deviceProvider.addHeadsetConnectionListener(this::onDeviceConnected, this::onDeviceEvent, this::onDeviceDisconnected)
        this.changeListener?.let {
            globalSettingsRepo.listenForChanges(it::globalSettingsStateUpdated)
            if (headsetRepo.getSupportUrlById(headsetRepo.lastConnectedHeadsetId) != null) {
                changeListener.onCustomerSupportAvailableChanged(true)
            }
        }
    }

    /**
     * Detaches the connection callbacks and the settings listener, then clears the field so late
     * callbacks become no-ops.
     */
    fun unsubscribeFromChanges() {
        deviceProvider.removeHeadsetConnectionListener(this::onDeviceConnected, this::onDeviceEvent, this::onDeviceDisconnected)
        changeListener?.let { globalSettingsRepo.stopListeningToChanges(it::globalSettingsStateUpdated) }
        changeListener = null
    }

    /**
     * Headset details go out first, then the state observer is attached, then the asynchronous
     * support URL query, firmware check and lock query start. The lock query reads
     * connectedDevice, which is why connectedDevice is set at the top.
     */
    private fun onDeviceConnected(device: Device) {
        connectedDevice = device
        val deviceName = device.headsetData().displayName
        val alexaMode = voiceAssistantRepository.getAlexaSupportForDevice(device)
        val baiduMode = voiceAssistantRepository.getBaiduSupportForDevice(device)
        val hasQuickStartGuideEnabled = device.headsetData().hasQuickStartGuideEnabled
        notifySubscriberAboutHeadsetDetails(device.headsetData().pid, true, deviceName, alexaMode, baiduMode, hasQuickStartGuideEnabled)
        device.stateMachine?.addObserver(firmwareStateRelay, true)

        // The listener gets true when a support URL is provided and false on any error.
        device.getCustomerSupportUrl(object : Callback<String> {
            override fun onProvided(value: String) {
                changeListener?.onCustomerSupportAvailableChanged(true)
            }

            override fun onError(error: String) {
                changeListener?.onCustomerSupportAvailableChanged(false)
            }
        })
        fwuChecker.checkFwu(device)
        getFwuLockedMode()
    }

    /**
     * Rebuilds the page from values HeadsetRepo kept for the last connected headset; the stored
     * product id is converted with toInt to match the Int pid used on connect.
     */
    private fun onDeviceDisconnected() {
        val lastHeadsetPid = headsetRepo.lastConnectedHeadsetProductId.toInt()
        val deviceName = headsetRepo.getNameById(headsetRepo.lastConnectedHeadsetId)
        val alexaMode = headsetRepo.lastConnectedHeadsetAlexaMode
        val baiduMode = headsetRepo.getLastConnectedHeadsetBaiduMode()
        val hasQuickStartGuideEnabled = headsetRepo.lastConnectedHeadsetHasQuickStartGuideEnabled
        notifySubscriberAboutHeadsetDetails(lastHeadsetPid, false, deviceName, alexaMode, baiduMode, hasQuickStartGuideEnabled)
    }

    /**
     * Only BOTH_CONNECTED and ONE_CONNECTED report true here; a disconnect is reported through
     * onDeviceDisconnected instead.
     */
    private fun onDeviceEvent(connectionEvent: Device.ConnectionEvent) {
        if (connectionEvent == Device.ConnectionEvent.BOTH_CONNECTED || connectionEvent == Device.ConnectionEvent.ONE_CONNECTED) {
            changeListener?.onDeviceConnectionStatusChanged(true)
        }
    }

    /**
     * Callbacks are sent in a fixed order, with the device image last and only when one can be
     * resolved for the pid.
     */
    private fun notifySubscriberAboutHeadsetDetails(
        lastHeadsetPid: Int,
        isDeviceConnectionStatus: Boolean,
        deviceName: String,
        alexaMode: DeviceAlexaMode,
        baiduMode: DeviceBaiduMode,
        hasQuickStartGuideEnabled: Boolean
    ) {
        changeListener?.onDeviceConnectionStatusChanged(isDeviceConnectionStatus)
        changeListener?.onDeviceNameChanged(deviceName)
        changeListener?.onAlexaModeChanged(alexaMode)
        changeListener?.onBaiduModeChange(baiduMode)
        changeListener?.onHasQuickStartGuideEnabledChange(hasQuickStartGuideEnabled)
        notifyAboutDeviceImage(lastHeadsetPid)
    }

    /**
     * OfflineAssets.from returns null for a pid it does not know, and in that case no image
     * callback is sent.
     */
    private fun notifyAboutDeviceImage(lastHeadsetPid: Int) {
        OfflineAssets.from(lastHeadsetPid)?.let { deviceAssets ->
            changeListener?.onDeviceImageAvailable(resourceProvider.getDrawable(deviceAssets.discoverPageImage())!!)
        }
    }

    /**
     * Reads from DeviceProvider rather than connectedDevice, so it reflects the last connected
     * device even when no connect event has reached this component.
     */
    fun hasKnownDevice(): Boolean {
        return deviceProvider.getLastConnectedDevice() != null
    }

    /**
     * Null when there is no known device or it has no state machine.
     */
    fun getKnownDeviceState(): Device.State? {
        return deviceProvider.getLastConnectedDevice()?.stateMachine?.state
    }

    fun getKnownDeviceFullState(): FullState<Device.State>? {
        return deviceProvider.getLastConnectedDevice()?.stateMachine?.fullState
    }

    /**
     * The callback receives (file, false) on success, (null, false) on cancel, and (null, true)
     * when the URL lookup or the download fails. A call made while a fetch is running is ignored
     * and never calls back.
     */
    fun downloadQuickStartGuide(onProgressUpdate: (File?, Boolean) -> Unit) {
        if (fetchingQuickStartGuide) {
            return
        }
        fetchingQuickStartGuide = true
        offlineAssetsRepository.getQuickStartGuideUrl(object : Callback<String> {
            override fun onProvided(quickStartGuideUrl: String) {
                quickStartGuideDownloadTask = FileDownloadTask(object : FileDownloadTask.FileDownloadListener {
                    override fun fileDownloaded(pdfFile: File?) {
                        fetchingQuickStartGuide = false
                        onProgressUpdate(pdfFile, false)
                    }

                    override fun fileDownloadCanceled() {
                        fetchingQuickStartGuide = false
                        onProgressUpdate(null, false)
                    }

                    override fun fileDownloadFailed() {
                        fetchingQuickStartGuide = false
                        onProgressUpdate(null, true)
                    }
                }, quickStartGuideUrl)
                // The task is stored before execute so cancelQuickStartGuideDownload can reach it.
                quickStartGuideDownloadTask?.execute()
            }

            override fun onError(error: String) {
                fetchingQuickStartGuide = false
                onProgressUpdate(null, true)
            }
        })
    }

    /**
     * Clears the flag at once, so a new request is accepted without waiting for the task's
     * canceled callback.
     */
    fun cancelQuickStartGuideDownload() {
        quickStartGuideDownloadTask?.cancel(true)
        fetchingQuickStartGuide = false
    }

    /**
     * Same flow as downloadQuickStartGuide, using the manual URL and pdfDownloadTask.
     */
    fun downloadUserManual(onProgressUpdate: (File?, Boolean) -> Unit) {
        if (fetchingManual) {
            return
        }
        fetchingManual = true
        offlineAssetsRepository.getManualUrl(object : Callback<String> {
            override fun onProvided(manualUrl: String) {
                pdfDownloadTask = FileDownloadTask(object : FileDownloadTask.FileDownloadListener {
                    override fun fileDownloaded(pdfFile: File?) {
                        fetchingManual = false
                        onProgressUpdate(pdfFile, false)
                    }

                    override fun fileDownloadCanceled() {
                        fetchingManual = false
                        onProgressUpdate(null, false)
                    }

                    override fun fileDownloadFailed() {
                        fetchingManual = false
                        onProgressUpdate(null, true)
                    }
                }, manualUrl)
                pdfDownloadTask?.execute()
            }

            override fun onError(error: String) {
                fetchingManual = false
                onProgressUpdate(null, true)
            }
        })
    }

    /**
     * Clears the flag at once, so a new manual request is accepted without waiting for the
     * canceled callback.
     */
    fun cancelUserManualDownload() {
        pdfDownloadTask?.cancel(true)
        fetchingManual = false
    }

    /**
     * Only onSuccess is overridden, so faqLinkCallback runs only when a URL is obtained; the
     * caller hears nothing otherwise.
     */
    fun getFaqLink(faqLinkCallback: (String) -> Unit) {
        offlineAssetsRepository.getFaqUrl(object : DoOnSuccessCallback<String> {
            override fun onSuccess(value: String) {
                faqLinkCallback(value)
            }
        })
    }

    /**
     * Like getFaqLink, the callback runs only when a store URL is obtained.
     */
    fun getOnlineStoreUrl(onlineStoreLinkCallback: (String) -> Unit) {
        offlineAssetsRepository.getOnlineStoreUrl(object : DoOnSuccessCallback<String> {
            override fun onSuccess(value: String) {
                onlineStoreLinkCallback(value)
            }
        })
    }

    /**
     * Runs on dispatcher, which is Main unless one is injected. The listener is told only when
     * there is a connected device with a firmware handler and the lock query succeeds.
     */
    private fun getFwuLockedMode() {
        CoroutineScope(dispatcher).launch {
            connectedDevice?.firmwareHandler?.isFirmwareLockEnabled()?.successOrNull()?.let {
                changeListener?.onFwuLockModeAvailable(it)
            }
        }
    }

    /**
     * Receives all device page updates; one instance at a time is held in changeListener.
     */
    interface ChangeListener {
        fun onDeviceConnectionStatusChanged(deviceConnectionStatus: Boolean)
        fun onDeviceNameChanged(deviceName: String)
        fun onAlexaModeChanged(alexaMode: DeviceAlexaMode)
        fun onBaiduModeChange(baiduMode: DeviceBaiduMode)
        fun onDeviceImageAvailable(deviceImage: Drawable)
        fun onLanguageUpdateChanged(languageUpdateState: FeatureState)
        fun onFirmwareUpdateChanged(firmwareUpdateState: FeatureState)
        fun globalSettingsStateUpdated()
        fun onCustomerSupportAvailableChanged(customerSupportAvailability: Boolean)
        fun onFwuLockModeAvailable(fwuLockedMode: Boolean)
        fun onHasQuickStartGuideEnabledChange(hasQuickStartGuideEnabled: Boolean)
    }

    /**
     * AVAILABLE and IN_PROGRESS are sent for firmware updates, and ENABLED and IN_PROGRESS for
     * language updates. DISABLED is used for both.
     */
    enum class FeatureState {
        DISABLED, ENABLED, AVAILABLE, IN_PROGRESS
    }
}
