/*
 * Tracks which headset is connected and relays connection changes to registered listeners. Two
 * paths report connections: onDeviceSdkConnectionStateChanged handles SDK devices and
 * onGaiaDeviceConnectionStateChanged handles Gaia devices. Each path launches a coroutine that
 * sets connectedDevice and then calls configureApp. The SDK path first checks manifest
 * availability. Only a successful configureApp callback on an uncancelled job reaches
 * appConfiguringDone, which announces Connected. Disconnects cancel that job, clear the current
 * device and earbud status, and notify listeners; errors are mapped to analytics categories and
 * Error states. connectedDevice, lastConnectedDevice, configuringJob and lastEarbudStatusReceived
 * are mutable state shared by these callbacks and the launched coroutines.
 */
package com.britetix.moments.jabralib.connections

import android.content.Context
import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionFactory
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.headdetectionproblem.HeadDetectionProblemListener
import com.britetix.moments.jabralib.headset.headdetectionproblem.HeadDetectionProblemListenerImpl
import com.britetix.moments.jabralib.headset.manifestavailability.ManifestHandler
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.NetworkUtils
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.BritetixError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState

/**
 * configureApp reports success through Callback.onProvided and failure through onError.
 * cancelAppConfiguring runs on every disconnect, and each coroutine started here runs on
 * dispatcher.
 */
class HeadsetInfoCollector(
    internal val context: Context,
    internal val networkUtils: NetworkUtils,
    internal val configureApp: (Device, Callback<Any?>) -> Unit,
    private val cancelAppConfiguring: () -> Unit,
    private val onHeadsetConnectionError: () -> Unit,
    private val onConfigurationError: () -> Unit,
    private val headDetectionProblemListener: HeadDetectionProblemListenerImpl,
    private val deviceConnectionLogger: DeviceConnectionLogger,
    private val analytics: Analytics? = null,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : DeviceProvider, DeviceSdkConnectionListener, HeadDetectionProblemListener {

    interface HeadsetInfoCollectorListener {
        fun onCancel()
    }

    /**
     * Optional sink, so every call site guards it with a safe call; a null analytics only skips
     * logging, never state changes.
     */
    interface Analytics {
        /**
         * OTHER covers generic device errors and earbud errors; the other two come from the
         * manifest and network checks.
         */
        enum class ConnectionError {
            NO_INTERNET_CONNECTION,
            MANIFEST_NOT_FOUND,
            OTHER
        }

        fun logDeviceConnected(device: Device)

        fun logDeviceDisconnect()

        /**
         * errorDetails carries the BritetixError name when one exists, and errorAdditionalDetails
         * carries the codeLocation string of the reporting method.
         */
        fun logHeadsetConnectionError(
            connectionError: ConnectionError,
            errorDetails: String? = null,
            errorAdditionalDetails: String? = null
        )
    }

    /**
     * Its runtime type also routes SDK events: while it holds a GaiaAbstractDevice, SDK
     * Configuring and Disconnected events are ignored.
     */
    override var connectedDevice: Device? = null
    /**
     * Assigned whenever a device becomes current and never set back to null here, so it survives
     * disconnects and lets new listeners receive Disconnected for it.
     */
    override var lastConnectedDevice: Device? = null
    /**
     * Holds the most recently launched coroutine; appConfiguringDone replaces it with its own job,
     * so a later disconnect cancels the announcement rather than the configuring coroutine.
     */
    internal var configuringJob: Job? = null

    /**
     * CopyOnWriteArraySet ignores duplicate lambdas and iterates a snapshot, so a listener may add
     * or remove listeners while being notified.
     */
    internal val deviceConnectionStateCallbacks = CopyOnWriteArraySet<(DeviceConnectionState) -> Unit>()
    private val onDeviceEventListeners = CopyOnWriteArraySet<(ConnectionEvent) -> Unit>()
    private val onDisconnectListeners = CopyOnWriteArraySet<() -> Unit>()
    private val onConnectListeners = CopyOnWriteArraySet<(Device) -> Unit>()

    /**
     * Only the three earbud-connected states are stored here; earbud errors and
     * ASSETS_NOT_AVAILABLE are not, so they are never replayed.
     */
    var lastEarbudStatusReceived: ConnectionEvent? = null
    /**
     * Set to a fixed message when the manifest check fails; nothing here clears it.
     */
    internal var lastAssetNotAvailableEventReceived: String? = null

    override fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {
        if (!onDeviceEventListeners.contains(onEvent)) {
            onDeviceEventListeners.add(onEvent)
        }
        // The last earbud status is replayed even when the listener was already registered, so a
        // repeated add delivers it again.
        lastEarbudStatusReceived?.let { lastStatus ->
            onEvent.invoke(lastStatus)
        }
    }

    override fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {
        onDeviceEventListeners.remove(onEvent)
    }

    override fun addDeviceConnectionStateChangeListener(
        listener: (DeviceConnectionState) -> Unit
    ) {
        deviceConnectionStateCallbacks.add(listener)
        // Replays one state: Connected if a device is current, otherwise Disconnected for the last
        // device, otherwise nothing. During SDK configuring connectedDevice is still unset, so a
        // new listener gets Disconnected(last) or nothing. During Gaia configuring connectedDevice
        // is already set, so it gets Connected early.
        connectedDevice?.also { device ->
            listener.invoke(DeviceConnectionState.Connected(device))
        } ?: lastConnectedDevice?.also { device ->
            listener(DeviceConnectionState.Disconnected(device))
        }
    }

    override fun removeDeviceConnectionStateChangeListener(
        listener: (DeviceConnectionState) -> Unit
    ) {
        deviceConnectionStateCallbacks.remove(listener)
    }

    /**
     * Also true while a Gaia device is still configuring, because that path sets connectedDevice
     * before configureApp.
     */
    fun headsetConnected(): Boolean {
        return connectedDevice != null
    }

    override fun listenToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit) {
        headDetectionProblemListener.listenToHeadDetectionProblems(isProblemDetectedCallback)
    }

    override fun stopListeningToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit) {
        headDetectionProblemListener.stopListeningToHeadDetectionProblems(isProblemDetectedCallback)
    }

    /**
     * Analytics receives the passed error's BritetixError name, but listeners always receive a
     * fresh UnknownError whatever connectionError was. With a null device the listeners are
     * skipped, but onHeadsetConnectionError still fires.
     */
    private fun onHeadsetConnectionErrorState(
        device: Device?,
        connectionError: DeviceConnectionError,
        codeLocation: String
    ) {
        analytics?.logHeadsetConnectionError(
            Analytics.ConnectionError.OTHER,
            connectionError.britetixError?.name,
            codeLocation
        )

        device?.also { notNulledDevice ->
            deviceConnectionStateCallbacks.forEach {
                it.invoke(
                    DeviceConnectionState.Error(
                        notNulledDevice,
                        DeviceConnectionError.UnknownError()
                    )
                )
            }
        }
        onHeadsetConnectionError()
    }

    /**
     * Unlike the other error helpers, device is non-null here, so listeners are always told.
     */
    private fun onManifestNotFoundErrorState(
        device: Device,
        codeLocation: String
    ) {
        analytics?.logHeadsetConnectionError(
            Analytics.ConnectionError.MANIFEST_NOT_FOUND,
            errorAdditionalDetails = codeLocation
        )

        deviceConnectionStateCallbacks.forEach {
            it.invoke(DeviceConnectionState.Error(device, DeviceConnectionError.ManifestNotFound()))
        }

        onHeadsetConnectionError()
    }

    /**
     * Does not call onHeadsetConnectionError. Instead, event listeners get ASSETS_NOT_AVAILABLE,
     * even when device is null and the state callbacks are skipped.
     */
    private fun onNoInternetConnectionState(
        device: Device?,
        codeLocation: String
    ) {
        analytics?.logHeadsetConnectionError(
            Analytics.ConnectionError.NO_INTERNET_CONNECTION,
            errorAdditionalDetails = codeLocation
        )

        device?.also { notNulledDevice ->
            deviceConnectionStateCallbacks.forEach {
                it.invoke(
                    DeviceConnectionState.Error(
                        notNulledDevice,
                        DeviceConnectionError.NoInternetConnectionError()
                    )
                )
            }
        }

        onDeviceEventListeners.forEach {
            it.invoke(ConnectionEvent.ASSETS_NOT_AVAILABLE)
        }
    }

    private fun onAddHeadsetConfigurationError() {
        onConfigurationError()
    }

    /**
     * Notifies in a fixed order: state callbacks first, then connect listeners, head-detection
     * tracking, and finally analytics, all inside a new job that a disconnect can cancel.
     */
    private fun appConfiguringDone(device: Device) {
        configuringJob = CoroutineScope(dispatcher).launch {
            deviceConnectionStateCallbacks
                .forEach { it.invoke(DeviceConnectionState.Connected(device)) }
            onConnectListeners.forEach { listener ->
                listener.invoke(device)
            }
            headDetectionProblemListener.deviceConnected(device)
            analytics?.logDeviceConnected(device)
        }
    }

    /**
     * Configuring starts the manifest and configuration flow, and Disconnected tears down the
     * current device state. Error is mapped to a category without checking the device type.
     */
    override fun onDeviceSdkConnectionStateChanged(
        deviceConnectionState: DeviceConnectionState
    ) {
        log("on Device Connection State Changed: $deviceConnectionState",
            LogTag.DEVICE_CONNECTION)
        val device = deviceConnectionState.device

        if (deviceConnectionState is DeviceConnectionState.Configuring &&
                connectedDevice !is GaiaAbstractDevice) {
            // Gaia devices are configured in onGaiaDeviceConnectionStateChanged
            configuringJob = CoroutineScope(dispatcher).launch {

                // Falls back to an empty id for the log events when the id lookup yields no
                // success value.
                val deviceId: String = device.infoHandler.getDeviceId().successOrNull() ?: ""

                deviceConnectionLogger.logEvent(
                    DeviceConnectionLogger.Event.HeadsetConfiguring(
                        deviceId
                    )
                )

                this@HeadsetInfoCollector.log("Headset configuring", LogTag.DEVICE_CONNECTION)
                deviceConnectionStateCallbacks.forEach { callback ->
                    callback.invoke(DeviceConnectionState.Configuring(device))
                }

                deviceConnectionLogger.logEvent(
                    DeviceConnectionLogger.Event.CheckingManifestAvailability(
                        deviceId
                    )
                )

                // A device without a manifestHandler yields null, which matches neither branch
                // below, so the coroutine ends after the Configuring notification with no device
                // recorded.
                val manifestAvailable = device.manifestHandler?.checkManifestAvailability(
                    networkUtils
                )

                if (manifestAvailable is Result.Success<*>) {

                    deviceConnectionLogger.logEvent(
                        DeviceConnectionLogger.Event.HeadsetFullyConnected(
                            deviceId
                        )
                    )

                    this@HeadsetInfoCollector.log("Headset fully connected", LogTag.DEVICE_CONNECTION)
                    // Set before configureApp runs, so headsetConnected() is already true while
                    // the app is still configuring.
                    connectedDevice = device
                    lastConnectedDevice = device

                    configureApp(
                        device,
                        object : Callback<Any?> {
                            override fun onError(error: String) {
                                this@HeadsetInfoCollector.log(error)
                                onAddHeadsetConfigurationError()
                            }

                            // If a disconnect already nulled configuringJob, the comparison is
                            // null == false, which is false, so nothing is announced.
                            override fun onProvided(value: Any?) {
                                // Don't inform listeners of connection if job has been cancelled.
                                if (configuringJob?.isCancelled == false) {
                                    appConfiguringDone(device)
                                }
                            }
                        }
                    )
                } else if (manifestAvailable is Result.Error) {
                    this@HeadsetInfoCollector.loge("assets not available")
                    lastAssetNotAvailableEventReceived = "asset not available"

                    // NoInternetConnectionException and ManifestNotFoundException get their
                    // dedicated states; any other exception is reported as UnknownError, with the
                    // exception text kept in the analytics location.
                    when (val exception = manifestAvailable.exception) {
                        is ManifestHandler.NoInternetConnectionException -> {
                            this@HeadsetInfoCollector.log("assets not available - no internet connection", LogTag.DEVICE_CONNECTION)

                            onNoInternetConnectionState(
                                device,
                                "HeadsetInfoCollector.onDeviceSdkConnectionStateChanged"
                            )
                        }

                        is ManifestHandler.ManifestNotFoundException -> {
                            this@HeadsetInfoCollector.log("assets not available", LogTag.DEVICE_CONNECTION)
                            onManifestNotFoundErrorState(
                                device,
                                "HeadsetInfoCollector.onDeviceSdkConnectionStateChanged"
                            )
                        }

                        else -> {
                            onHeadsetConnectionErrorState(
                                device,
                                DeviceConnectionError.UnknownError(),
                                "HeadsetInfoCollector.onDeviceSdkConnectionStateChanged (${manifestAvailable.exception})"
                            )
                        }
                    }
                }
            }
        } else if (deviceConnectionState is DeviceConnectionState.Disconnected && connectedDevice !is GaiaAbstractDevice) {

            // Cancellation and clearing happen before any notification, so a listener that queries
            // headsetConnected() or connectedDevice during the callback sees the disconnected
            // state.
            cancelAppConfiguring()
            configuringJob?.apply { if (isActive) cancel() }
            configuringJob = null
            connectedDevice = null
            lastEarbudStatusReceived = null

            deviceConnectionStateCallbacks.forEach { callback ->
                callback.invoke(DeviceConnectionState.Disconnected(device))
            }

            onDisconnectListeners.forEach { callback ->
                callback.invoke()
            }
            headDetectionProblemListener.deviceDisconnected()
            analytics?.logDeviceDisconnect()
        } else if (deviceConnectionState is DeviceConnectionState.Error) {
            // UnknownError is reclassified as a missing internet connection when networkUtils
            // reports no connectivity. NetworkError is reported through the generic helper, whose
            // listeners receive UnknownError.
            when (deviceConnectionState.error) {
                is DeviceConnectionError.UnknownError -> {
                    if (!networkUtils.isConnected()) {
                    onNoInternetConnectionState(device, "onDeviceSdkConnectionStateChanged")
                    } else {
                        onHeadsetConnectionErrorState(
                            device, deviceConnectionState.error, "onDeviceSdkConnectionStateChanged")
                    }
                }
                is DeviceConnectionError.NoInternetConnectionError -> {
                    onNoInternetConnectionState(device, "onDeviceSdkConnectionStateChanged")
                }
                is DeviceConnectionError.ManifestNotFound -> {
                    onManifestNotFoundErrorState(device, "onDeviceSdkConnectionStateChanged")
                }
                is DeviceConnectionError.NetworkError -> {
                    onHeadsetConnectionErrorState(
                        device, deviceConnectionState.error, "onDeviceSdkConnectionStateChanged")
                }
            }
        }
    }

    /**
     * No device is known, so only analytics and either ASSETS_NOT_AVAILABLE or
     * onHeadsetConnectionError are triggered.
     */
    override fun onUnknownDeviceConnectionError(connectionError: DeviceConnectionError) {
        if (!networkUtils.isConnected()) {
            onNoInternetConnectionState(null, "onDeviceSdkConnectionStateChanged")
        } else {
            onHeadsetConnectionErrorState(null, connectionError, "onDeviceSdkConnectionStateChanged")
        }
    }

    /**
     * Only DISCONNECTED and CONNECTED are acted on; any other ConnectionState is ignored.
     */
    fun onGaiaDeviceConnectionStateChanged(
        gaiaDevice: GaiaDevice,
        connectionState: ConnectionState
    ) {
        if (connectionState == ConnectionState.DISCONNECTED) {
            // Captured before clearing so the Disconnected state can carry it. If nothing was
            // current, state callbacks get nothing, but onDisconnectListeners still fire.
            val previouslyConnectedDevice = connectedDevice

            gaiaDevice.disconnect()

            cancelAppConfiguring()
            configuringJob?.apply { if (isActive) cancel() }
            configuringJob = null
            connectedDevice = null
            lastEarbudStatusReceived = null

            deviceConnectionStateCallbacks.forEach { callback ->
                previouslyConnectedDevice?.also {
                    callback.invoke(DeviceConnectionState.Disconnected(it))
                }
            }

            onDisconnectListeners.forEach { callback ->
                callback.invoke()
            }
            headDetectionProblemListener.deviceDisconnected()

            analytics?.logDeviceDisconnect()
        }

        if (connectionState == ConnectionState.CONNECTED) {
            // No manifest check on this path. A failed getProductId or a pid that fromPid does not
            // map ends the coroutine silently with no state change.
            configuringJob = CoroutineScope(dispatcher).launch {
                gaiaDevice.getProductId().let { productId ->
                    if (productId.isSuccess) {
                        DeviceProductId.fromPid(
                            productId.getOrThrow()
                        )?.also { deviceProductId ->
                            val device = GaiaAbstractDevice(
                                DeviceDefinitionFactory.create(
                                    context,
                                    deviceProductId
                                ),
                                deviceProductId,
                                gaiaDevice
                            )
                            // Setting a Gaia device here also makes later SDK Configuring and
                            // Disconnected events for it be skipped.
                            connectedDevice = device
                            lastConnectedDevice = device

                            deviceConnectionStateCallbacks.forEach { callback ->
                                callback.invoke(DeviceConnectionState.Configuring(device))
                            }

                            configureApp(
                                device,
                                object : Callback<Any?> {
                                    override fun onError(error: String) {
                                        this@HeadsetInfoCollector.log(error)
                                        onAddHeadsetConfigurationError()
                                    }

                                    // As in the SDK path, a null configuringJob after a disconnect
                                    // also blocks appConfiguringDone.
                                    override fun onProvided(value: Any?) {
                                        // Don't inform listeners of connection if job has been cancelled.
                                        if (configuringJob?.isCancelled == false) {
                                            appConfiguringDone(device)
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the three connected variants is stored as the last status before listeners hear it,
     * so later registrations get it replayed. Error only goes to analytics; any other state is
     * only logged.
     */
    override fun onEarbudConnectionStateChanged(
        earbudConnectionState: EarbudConnectionState
    ) {
        log(
            "on Earbud Connection Changed: " +
                earbudConnectionState
        )
        if (earbudConnectionState
            is EarbudConnectionState.OnlyLeftEarbudConnected
        ) {
            lastEarbudStatusReceived = ConnectionEvent.ONLY_LEFT_EARBUD_CONNECTED
            onDeviceEventListeners.forEach {
                it.invoke(ConnectionEvent.ONLY_LEFT_EARBUD_CONNECTED)
            }
        } else if (earbudConnectionState
            is EarbudConnectionState.OnlyRightEarbudConnected
        ) {
            lastEarbudStatusReceived = ConnectionEvent.ONLY_RIGHT_EARBUD_CONNECTED
            onDeviceEventListeners.forEach {
                it.invoke(ConnectionEvent.ONLY_RIGHT_EARBUD_CONNECTED)
            }
        } else if (earbudConnectionState
            is EarbudConnectionState.BothEarbudsConnected
        ) {
            lastEarbudStatusReceived = ConnectionEvent.BOTH_CONNECTED

            onDeviceEventListeners.forEach {
                it.invoke(ConnectionEvent.BOTH_CONNECTED)
            }
        } else if (earbudConnectionState
            is EarbudConnectionState.Error
        ) {
            loge("==> Earbud Connection Error: " +
                earbudConnectionState.britetixError
            )

            // The error name fills errorDetails, and the method name fills errorAdditionalDetails.
            analytics?.logHeadsetConnectionError(
                Analytics.ConnectionError.OTHER,
                earbudConnectionState.britetixError.name,
                "onEarbudConnectionStateChanged"
            )
        }
    }
}
