/*
 * Acts as a process-wide entry point that connects headsets through two stacks, Gaia and Britetix,
 * and feeds their results into one HeadsetInfoCollector, which then answers connection queries and
 * fans out events. init must run first: if the nearby-devices permission is missing it returns
 * early, leaving deviceProvider as the no-permission provider and the lateinit members unset.
 * Otherwise it builds the collector once, then wires Gaia callbacks (fetch manager to identifier
 * to the private callbacks here) and Britetix callbacks (SDK connection manager to unknown-device
 * handler to identifier to DeviceConnectionManager to the collector). Most listener registration
 * methods below become silent no-ops without the permission.
 */
package com.britetix.moments.jabralib

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Environment
import android.telephony.TelephonyManager
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.Dispatchers

import com.cylarex.jabraservice.LaunchService
import com.britetix.moments.gaialib.repositories.connection.FetchGaiaDevicesManager
import com.britetix.moments.gaialib.repositories.connection.GaiaBluetoothConnnectionManager
import com.britetix.moments.gaialib.repositories.connection.GaiaDeviceIdentifier
import com.britetix.moments.gaialib.repositories.connection.GaiaDeviceProductId
import com.britetix.moments.gaialib.repositories.connection.DeviceConnectionError as GaiaDeviceConnectionError
import com.britetix.moments.jabralib.bluetooth.util.NearbyDevicesPermissionChecker
import com.britetix.moments.jabralib.connections.DeviceConnectionLogger
import com.britetix.moments.jabralib.connections.DeviceConnectionManager
import com.britetix.moments.jabralib.connections.HeadsetInfoCollector
import com.britetix.moments.jabralib.connections.HeadsetInfoCollectorNoneNearbyDevicesPermission
import com.britetix.moments.jabralib.connections.BritetixDeviceIdentifier
import com.britetix.moments.jabralib.connections.BritetixSdkConnectionManager
import com.britetix.moments.jabralib.connections.UnknownBtDeviceConnectionHandler
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcast
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcastHandler
import com.britetix.moments.jabralib.connections.broadcasts.BritetixBtDeviceConnectionBroadcastHandler
import com.britetix.moments.jabralib.connections.broadcasts.UnsupportedDeviceHandler
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.connections.unsupported.BritetixUnsupportedDeviceHandler
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceFactory
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.TypeMapper
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.devices.definition.isSupported
import com.britetix.moments.jabralib.emulator.EmulatedDevice
import com.britetix.moments.jabralib.headset.audioprofile.AudioProfileManager
import com.britetix.moments.jabralib.headset.audioprofile.BritetixSdkAudioProfileManager
import com.britetix.moments.jabralib.headset.headdetectionproblem.HeadDetectionProblemListener
import com.britetix.moments.jabralib.headset.headdetectionproblem.HeadDetectionProblemListenerImpl
import com.britetix.moments.jabralib.headset.headdetectionproblem.MusicPlaybackListener
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.util.AndroidNetworkUtils
import com.britetix.moments.jabralib.connections.unsupported.UnsupportedDeviceConnectionState
import com.britetix.moments.jabralib.devices.ConnectionEvent
import com.britetix.moments.jabralib.util.AssetPreloader
import com.britetix.moments.jabralib.util.LinearRetryStrategy
import com.britetix.moments.jabralib.util.LogcatWriter
import com.britetix.moments.jabralib.util.RetryStrategy
import com.britetix.moments.jabralib.util.RunLaterThingy
import com.britetix.moments.jabralib.util.log

import java.util.Timer
import java.util.TimerTask

import com.qualcomm.qti.gaiaclient.core.data.ConnectionState

/**
 * The object holds objects built from a Context for the life of the process; this annotation
 * silences lint's warning about that.
 */
@SuppressLint("StaticFieldLeak")
object HeadsetManager :
    DeviceProvider,
    BtDeviceConnectionBroadcastHandler,
    UnsupportedDeviceHandler,
    HeadDetectionProblemListener {
    private const val CONNECTION_RETRY_COUNT = 3
    private const val SECONDS_BETWEEN_RETRY = 5
    /**
     * Makes sure the collector is built only on the first permitted init, so listeners registered
     * on it survive repeated init calls.
     */
    private var isInfoCollectorStarted = false
    /**
     * Stays unset when init returns early for lack of permission, so members that read it without
     * a permission guard (connectedDevice, isHeadsetConnected, disconnectEmulatedDevice) need a
     * permitted init first or they throw UninitializedPropertyAccessException.
     */
    private lateinit var headsetInfoCollector: HeadsetInfoCollector
    /**
     * Starts as the no-permission provider and is swapped for the collector on the first permitted
     * init.
     */
    var deviceProvider: DeviceProvider = HeadsetInfoCollectorNoneNearbyDevicesPermission()
    /**
     * retryHeadsetConnection invokes this with false when its timer stops while the headset is
     * still not connected; success does not invoke it there.
     */
    var retryListener: ((success: Boolean) -> Unit)? = null

    private val btDeviceConnectionBroadcastHandler = BritetixBtDeviceConnectionBroadcastHandler()
    /**
     * The unsupported-device handler gets the same broadcast handler instance, so both share one
     * set of broadcast listeners.
     */
    private val unsupportedDeviceHandler = BritetixUnsupportedDeviceHandler(btDeviceConnectionBroadcastHandler)
    /**
     * Set on every init call and read by the guards below; false until init runs.
     */
    private var hasNearbyDevicesPermission = false
    /**
     * Built once and shared; retryHeadsetConnection resets it at the start of each run so it can
     * be reused.
     */
    private val defaultRetryStrategy = LinearRetryStrategy(CONNECTION_RETRY_COUNT, SECONDS_BETWEEN_RETRY)

    /**
     * Reads the collector directly, so it throws before a permitted init; the retry timer polls it
     * on each tick.
     */
    @VisibleForTesting
    @JvmStatic
    internal val isHeadsetConnected: Boolean get() = headsetInfoCollector.headsetConnected()

    /**
     * Preconditions for everything else here. The permission check comes before any Bluetooth
     * wiring, so a call without permission only sets logging, the launch-service flag and the
     * permission field. A later call after permission is granted runs the full setup, and repeated
     * permitted calls rebuild the Gaia and Britetix wiring and the facade while keeping the first
     * collector.
     */
    fun init(
        context: Context,
        configuration: Configuration
    ) {
        if (AppInfo.isDevBuild()) {
            LogcatWriter.startLogging(context)
        }

        // Applied before the permission check, so it takes effect even when init returns early.
        LaunchService.disabled = !configuration.launchServiceEnabled

        val androidNetworkUtils = AndroidNetworkUtils(context)

        hasNearbyDevicesPermission = NearbyDevicesPermissionChecker().getPermission(context)
        // Returning here leaves headsetInfoCollector, sdkFacade, sdkConnectionManager and the
        // other lateinit fields unassigned.
        if (!hasNearbyDevicesPermission) return

        // getExternalFilesDir can return null when external storage is unavailable; the logger
        // then gets an empty string instead.
        deviceConnectionLogger =
            DeviceConnectionLogger(context.getExternalFilesDir(null)?.absolutePath ?: "")
        // The safe cast lets devices without a telephony service pass null, while the audio
        // manager is cast without a fallback.
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The declared type is nullable, so the head-detection listener must cope with no music
        // playback listener.
        val musicPlaybackListener: MusicPlaybackListener? =
            MusicPlaybackListener.create(audioManager)
        val headDetectionProblemListener =
            HeadDetectionProblemListenerImpl(context, telephonyManager, musicPlaybackListener, RunLaterThingy())

        // The collector is built only on the first permitted init. Later calls keep it, along with
        // the callbacks and listener from that first configuration, even though the Gaia and Britetix
        // setup below run again.
        if (!isInfoCollectorStarted) {
            headsetInfoCollector = HeadsetInfoCollector(
                context = context,
                networkUtils = androidNetworkUtils,
                configureApp = configuration.configureApp,
                cancelAppConfiguring = configuration.cancelAppConfiguring,
                onHeadsetConnectionError = configuration.onHeadsetConnectionError,
                onConfigurationError = configuration.onConfigurationError,
                headDetectionProblemListener = headDetectionProblemListener,
                deviceConnectionLogger = deviceConnectionLogger,
                analytics = configuration.headsetInfoCollectorAnalytics,
                dispatcher = Dispatchers.Main
            )
            // From here on, DeviceProvider queries go to the live collector instead of the
            // no-permission provider.
            deviceProvider = headsetInfoCollector
            isInfoCollectorStarted = true
        }

        // Order matters. Both setups wire callbacks into headsetInfoCollector, and setupBritetix also
        // needs deviceConnectionLogger, so both must already be assigned.
        setupGaia(context)
        setupBritetix(context, configuration)

        // Rebuilt on every permitted init; registerForAudioProfileChange throws until this has
        // been assigned once.
        val britetixSdkAudioProfileManager = BritetixSdkAudioProfileManager(headsetInfoCollector)
        sdkFacade = SdkFacade(britetixSdkAudioProfileManager)
        // Assigned after setupGaia has already registered isProductIdSupportedInApp, which reads
        // this provider when a Gaia product ID arrives.
        deviceDefinitionProvider = DeviceDefinitionProvider(context)
    }

    /**
     * Polls on a java.util.Timer thread, not the main thread. The period is read once from the
     * strategy, so later retries keep that fixed interval. Example: if hasNext returns true three
     * times and the headset never connects, ticks at 0, p and 2p each try to connect, and the tick
     * at 3p cancels the timer and reports false.
     */
    fun retryHeadsetConnection(retryStrategy: RetryStrategy = defaultRetryStrategy) {
        retryStrategy.reset()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val connected = isHeadsetConnected
                // hasNext is evaluated on every tick, including the one that finds the headset
                // connected.
                val hasNextRetry = retryStrategy.hasNext()
                if (!connected && hasNextRetry) {
                    HeadsetManager.log("Retry headset connection")
                    unknownBtDeviceConnectionManager.connectToAvailableBTDevice()
                } else {
                    // Cancelling inside run stops further ticks; a connected headset ends the loop
                    // without notifying retryListener.
                    timer.cancel()
                    if (!connected) retryListener?.invoke(false)
                }
            }
        }, 0, retryStrategy.getNextRetryTimeMillis())
    }

    /**
     * Throws until a permitted init has created sdkFacade.
     */
    @JvmStatic
    fun registerForAudioProfileChange(listener: AudioProfileManager.Listener, callback: AudioProfileManager.Callback) {
        sdkFacade.addListener(listener, callback)
    }

    /**
     * Creates a fresh FetchGaiaDevicesManager on each call. State changes flow from the Bluetooth
     * connection manager into the fetch manager, then to the identifier, which calls back into
     * isProductIdSupportedInApp or onUnknownGaiaDeviceConnectionError.
     */
    private fun setupGaia(context: Context) {
        fetchGaiaDevicesManager = FetchGaiaDevicesManager(context)
        val gaiaBluetoothConnectionManager = GaiaBluetoothConnnectionManager()
        val gaiaDeviceIdentifier =
            GaiaDeviceIdentifier()

        gaiaBluetoothConnectionManager.startGaiaConnectionListener(context)
        gaiaBluetoothConnectionManager.gaiaConnectionManagerStateListener =
            fetchGaiaDevicesManager::onGaiaConnectionManagerStateChanged
        fetchGaiaDevicesManager.gaiaDeviceConnectionStateListener = {
            gaiaDeviceIdentifier.onGaiaDeviceConnectionStateChanged(it)
        }
        // true is passed on as a connected broadcast. false is passed on as a disconnected
        // broadcast, and then the collector is told about the drop only if its current device is a
        // Gaia device that itself reports not connected.
        fetchGaiaDevicesManager.gaiaOnDeviceConnectionBroadcast = {
            if (it) onDeviceConnectionBroadcast(
                BtDeviceConnectionBroadcast.BtDeviceConnected
            )
            else {
                onDeviceConnectionBroadcast(BtDeviceConnectionBroadcast.BtDeviceDisconnected)
                val connectedDevice = headsetInfoCollector.connectedDevice
                if (connectedDevice is GaiaAbstractDevice && !connectedDevice.gaiaDevice.isDeviceConnected) {
                    // Clearing the stored address first keeps the fetch manager from treating the
                    // dropped device as still connected.
                    fetchGaiaDevicesManager.connectedDeviceBluetoothAddress = null
                    headsetInfoCollector.onGaiaDeviceConnectionStateChanged(
                        connectedDevice.gaiaDevice,
                        ConnectionState.DISCONNECTED
                    )
                }
            }
        }

        // Bound references to this object's private callbacks, so the identifier reports back into
        // the permission-guarded handlers below.
        gaiaDeviceIdentifier.onDeviceHasFetchProductIDListener = this::isProductIdSupportedInApp
        gaiaDeviceIdentifier.onUnknownDeviceConnectionError = this::onUnknownGaiaDeviceConnectionError
    }

    /**
     * Connection state flows from the SDK connection manager to the unknown-device handler, then
     * to the Britetix identifier, then to DeviceConnectionManager, which reports to the collector.
     * Unsupported product IDs branch off to unsupportedDeviceHandler, and identification errors go
     * straight to the collector.
     */
    private fun setupBritetix(
        context: Context,
        configuration: Configuration
    ) {
        // May be null when external storage is unavailable; AssetPreloader receives it unchanged.
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val assetPreloader = AssetPreloader(externalFilesDir, configuration.openPreloadedSdkAssetsZip)
        sdkConnectionManager = BritetixSdkConnectionManager(
            britetixHelperProxy = configuration.britetixHelperProxy,
            assetPreloader = assetPreloader,
            onBritetixServiceBindError = configuration.onBritetixServiceBindError
        )
        val deviceFactory = DeviceFactory(context)
        val typeMapper = TypeMapper(deviceFactory)
        // Stored in a field because retryHeadsetConnection calls it later to reconnect.
        unknownBtDeviceConnectionManager = UnknownBtDeviceConnectionHandler(deviceConnectionLogger)
        val britetixDeviceIdentifier = BritetixDeviceIdentifier(
            typeMapper = typeMapper,
            deviceConnectionLogger = deviceConnectionLogger
        )
        val deviceConnectionManager = DeviceConnectionManager(britetixDeviceIdentifier)
        sdkConnectionManager.britetixConnectionManagerStateListener =
            unknownBtDeviceConnectionManager::onBritetixConnectionManagerStateChanged
        unknownBtDeviceConnectionManager.britetixDeviceConnectionStateListener = { state ->
            britetixDeviceIdentifier.onBritetixDeviceConnectionStateChanged(state)
        }
        unknownBtDeviceConnectionManager.onBritetixConnectionManagerDisconnected =
            deviceConnectionManager::onBritetixConnectionManagerDisconnected
        britetixDeviceIdentifier.onUnsupportedDeviceConnectedListener = { productId: Int ->
            unsupportedDeviceHandler.onUnsupportedDeviceConnected(productId)
        }
        britetixDeviceIdentifier.deviceConnectionStateChangedListener = { state ->
            deviceConnectionManager.onDeviceConnectionStateChanged(state)
        }
        britetixDeviceIdentifier.onUnknownDeviceConnectionError = headsetInfoCollector::onUnknownDeviceConnectionError
        deviceConnectionManager.deviceSdkConnectionListener = headsetInfoCollector

        // Runs last so every listener above is in place before the SDK connection manager can
        // report state.
        sdkConnectionManager.fetchBritetixConnectionManager()
    }

    private lateinit var sdkFacade: SdkFacade

    /**
     * Throws before setupBritetix has run.
     */
    @JvmStatic
    val sdkVersion get() = sdkConnectionManager.getSdkVersion()

    private lateinit var sdkConnectionManager: BritetixSdkConnectionManager

    private lateinit var deviceDefinitionProvider: DeviceDefinitionProvider

    private lateinit var fetchGaiaDevicesManager: FetchGaiaDevicesManager

    private lateinit var deviceConnectionLogger: DeviceConnectionLogger

    /**
     * Internal and lateinit; retryHeadsetConnection uses it, so retries need a permitted init
     * first.
     */
    internal lateinit var unknownBtDeviceConnectionManager: UnknownBtDeviceConnectionHandler

    // GaiaDeviceIdentifier callback
    private fun isProductIdSupportedInApp(gaiaDevice: GaiaDeviceProductId) {
        // Reached from the Gaia identifier; without permission the product ID is ignored.
        if (!hasNearbyDevicesPermission) return

        // An unsupported product ID is reported as a generic unknown error, and no connection
        // listener is attached.
        if (!deviceDefinitionProvider.getDeviceDefinition(gaiaDevice.productId).isSupported()) {
            headsetInfoCollector.onUnknownDeviceConnectionError(DeviceConnectionError.UnknownError())
            return
        }
        // Only a device already connected gets tracked; a null or disconnected device is ignored.
        // Each call on a connected device adds another state listener to it.
        gaiaDevice.gaiaDevice?.let {
            if (it.isDeviceConnected) {
                fetchGaiaDevicesManager.connectedDeviceBluetoothAddress = gaiaDevice.gaiaDevice?.bluetoothAddress
                // Forwards every Gaia state to the collector, and also clears the stored address
                // on DISCONNECTED so it does not point at a gone device.
                it.addGaiaDeviceConnectionStateChangedListener { gaiaConnectionState ->
                    if (gaiaConnectionState == ConnectionState.DISCONNECTED) {
                        fetchGaiaDevicesManager.connectedDeviceBluetoothAddress = null
                    }
                    headsetInfoCollector.onGaiaDeviceConnectionStateChanged(it, gaiaConnectionState)
                }
            }
        }
    }

    // GaiaDeviceIdentifier callback
    private fun onUnknownGaiaDeviceConnectionError(connectionError: GaiaDeviceConnectionError) {
        if (!hasNearbyDevicesPermission) return

        // Translates Gaia error types into this library's DeviceConnectionError types one to one.
        // Only UnknownError also sends a disconnected broadcast, so broadcast listeners see the
        // attempt end.
        when (connectionError) {
            GaiaDeviceConnectionError.ManifestNotFound -> headsetInfoCollector.onUnknownDeviceConnectionError(
                DeviceConnectionError.ManifestNotFound()
            )
            GaiaDeviceConnectionError.NetworkError -> headsetInfoCollector.onUnknownDeviceConnectionError(
                DeviceConnectionError.NetworkError()
            )
            GaiaDeviceConnectionError.NoInternetConnectionError -> headsetInfoCollector.onUnknownDeviceConnectionError(
                DeviceConnectionError.NoInternetConnectionError()
            )
            GaiaDeviceConnectionError.UnknownError -> {
                headsetInfoCollector.onUnknownDeviceConnectionError(DeviceConnectionError.UnknownError())
                onDeviceConnectionBroadcast(BtDeviceConnectionBroadcast.BtDeviceDisconnected)
            }
        }
    }

    /**
     * Delegates to the collector without a permission guard, so it throws before a permitted init.
     */
    override val connectedDevice
        get() = headsetInfoCollector.connectedDevice

    /**
     * Gives Java callers a distinct method name for the nullable device.
     */
    @JvmName("connectedDeviceOrNull")
    fun getConnectedDevice(): Device? = connectedDevice

    override val lastConnectedDevice
        get() = headsetInfoCollector.lastConnectedDevice

    /**
     * Not gated by the permission; the unsupported handler exists from object creation, so
     * listeners can be managed before init.
     */
    override fun removeUnsupportedDeviceConnectionStateChangedListener(listener: (UnsupportedDeviceConnectionState) -> Unit) {
        unsupportedDeviceHandler.removeUnsupportedDeviceConnectionStateChangedListener(listener)
    }

    override fun addUnsupportedDeviceConnectionStateChangedListener(listener: (UnsupportedDeviceConnectionState) -> Unit) {
        unsupportedDeviceHandler.addUnsupportedDeviceConnectionStateChangedListener(listener)
    }

    /*

    Britetix Headset

     */

    override fun onDeviceConnectionBroadcast(broadcast: BtDeviceConnectionBroadcast) {
        // Both the Gaia callbacks and the unsupported-device handler reach listeners through this
        // shared handler.
        btDeviceConnectionBroadcastHandler.onDeviceConnectionBroadcast(broadcast)
    }

    /*

    Connection Event

     */

    override fun addConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {
        // Without permission the listener is dropped silently and never called, even if permission
        // is granted later.
        if (!hasNearbyDevicesPermission) return
        headsetInfoCollector.addConnectionEventChangeListener(onEvent)
    }

    override fun removeConnectionEventChangeListener(onEvent: (ConnectionEvent) -> Unit) {
        // Mirrors the add guard, so there is nothing to remove when the add was skipped.
        if (!hasNearbyDevicesPermission) return
        headsetInfoCollector.removeConnectionEventChangeListener(onEvent)
    }

    /*

    Device Connection State Change

     */
    override fun addDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {
        // Same guard as the connection-event listeners: skipped without permission.
        if (!hasNearbyDevicesPermission) return
        headsetInfoCollector.addDeviceConnectionStateChangeListener(listener)
    }

    override fun removeDeviceConnectionStateChangeListener(listener: (DeviceConnectionState) -> Unit) {
        if (!hasNearbyDevicesPermission) return
        headsetInfoCollector.removeDeviceConnectionStateChangeListener(listener)
    }

    /*

    Device Connection Broadcast

     */
    override fun addDeviceConnectionBroadcastListener(listener: (BtDeviceConnectionBroadcast) -> Unit) {
        // The broadcast handler exists before init, but registration is still skipped without
        // permission.
        if (!hasNearbyDevicesPermission) return
        btDeviceConnectionBroadcastHandler.addDeviceConnectionBroadcastListener(listener)
    }

    override fun removeDeviceConnectionBroadcastListener(listener: (BtDeviceConnectionBroadcast) -> Unit) {
        if (!hasNearbyDevicesPermission) return
        btDeviceConnectionBroadcastHandler.removeDeviceConnectionBroadcastListener(listener)
    }

    /**
     * The callback is skipped without permission and never receives head-detection results.
     */
    override fun listenToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit) {
        if (!hasNearbyDevicesPermission) return
        headsetInfoCollector.listenToHeadDetectionProblems(isProblemDetectedCallback)
    }

    override fun stopListeningToHeadDetectionProblems(isProblemDetectedCallback: (Boolean, Device?) -> Unit) {
        if (!hasNearbyDevicesPermission) return
        headsetInfoCollector.stopListeningToHeadDetectionProblems(isProblemDetectedCallback)
    }

    /**
     * Ignored when any device is already connected. Otherwise it pushes Configuring then Connected
     * into the collector, the same two states a real SDK connection reports.
     */
    fun connectEmulatedDevice(emulatedDevice: EmulatedDevice) {
        if (!hasNearbyDevicesPermission) return
        if (headsetInfoCollector.connectedDevice != null) return
        headsetInfoCollector.onDeviceSdkConnectionStateChanged(
            DeviceConnectionState.Configuring(emulatedDevice)
        )
        headsetInfoCollector.onDeviceSdkConnectionStateChanged(
            DeviceConnectionState.Connected(
                emulatedDevice
            )
        )
    }

    /**
     * Not gated by the permission, and it checks only that some device is connected before pushing
     * Disconnected for the given emulated device.
     */
    fun disconnectEmulatedDevice(emulatedDevice: EmulatedDevice) {
        if (headsetInfoCollector.connectedDevice == null) return
        headsetInfoCollector.onDeviceSdkConnectionStateChanged(
            DeviceConnectionState.Disconnected(
                emulatedDevice
            )
        )
    }
}
