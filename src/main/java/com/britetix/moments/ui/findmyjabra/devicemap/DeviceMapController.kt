/*
 * Links a device-map screen to location updates, headset connection events, system volume and a
 * locator sound, and keeps an in-memory list of saved headset or earbud positions.
 * subscribeToChanges stores the screen's callbacks and registers the controller's own listeners,
 * and unsubscribeFromChanges resets them. A location update or a connection event saves the
 * current position for the connected part, but only once a location, a device and an event are all
 * known. Saved rows come back through the LiveData observer, which refills the list, marks
 * connected parts and passes the list to the screen. connectedDevice, lastDeviceConnectionEvent
 * and lastUserLocation are shared by these paths.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.data.FindMyBritetixRepository
import com.britetix.moments.data.local.room.FindMyBritetixData
import com.britetix.moments.data.sensor.location.LocationProvider
import com.britetix.moments.findmyjabra.connection.ConnectionEventProvider
import com.britetix.moments.findmyjabra.connection.DeviceConnectionEvent
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.soundplayer.SoundFile
import com.britetix.moments.soundplayer.SoundPlayer
import com.britetix.moments.ui.findmyjabra.audio.OnAudioVolumeChangedListener
import com.britetix.moments.ui.findmyjabra.audio.VolumeObserver
import com.britetix.moments.ui.util.GetPreciseLocationPermissionUseCase
import com.britetix.moments.ui.util.LocationRequirementChecker
import com.britetix.moments.ui.util.log
import com.britetix.moments.ui.util.safeLet
import com.britetix.moments.ui.util.update
import com.britetix.moments.ui.util.updateFirst
import com.britetix.moments.util.LocalDateTimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext

/**
 * Implements OnAudioVolumeChangedListener so that volumeObserver can report volume changes to it.
 * Repository writes and deletes run on the dispatcher passed in here, while the LiveData observer
 * work runs on Dispatchers.Main.
 */
class DeviceMapController(
    private val lifecycleOwner: LifecycleOwner,
    private val locationProvider: LocationProvider,
    private val connectionEventProvider: ConnectionEventProvider,
    private val volumeObserver: VolumeObserver,
    private val soundPlayer: SoundPlayer,
    private val applicationRepo: ApplicationRepo,
    private val locationRequirementChecker: LocationRequirementChecker,
    internal val findMyBritetixRepository: FindMyBritetixRepository,
    internal val headsetRepo: HeadsetRepo,
    private val findMyBritetixDataListLiveData: LiveData<List<FindMyBritetixData>>,
    private val preciseLocationPermissionUseCase: GetPreciseLocationPermissionUseCase,
    private val dispatcher: CoroutineContext
) : OnAudioVolumeChangedListener {

    /**
     * Callbacks start as no-ops, so events that arrive before subscribeToChanges or after
     * unsubscribeFromChanges are dropped quietly.
     */
    private var onSystemVolumeChanged: (systemVolume: Int) -> Unit = {}
    private var stopLocatorSound: () -> Unit = {}
    private var onUserLocationChanged: (userLocation: Location) -> Unit = {}
    internal var onFindMyBritetixDataChanged: (findMyBritetixDataList: List<FindMyBritetixData>) -> Unit = {}
    private var onLocationSettingsChange: (locationProviderActive: Boolean) -> Unit = {}
    /**
     * Set by headsetConnected and cleared by headsetDisconnected. A non-null value gates both
     * allowedToPlay and position saving.
     */
    var connectedDevice: Device? = null
    /**
     * The most recent connection event. It decides which parts get saved and which rows are marked
     * connected. Both headsetDisconnected and unsubscribeFromChanges clear it.
     */
    internal var lastDeviceConnectionEvent: DeviceConnectionEvent? = null
    /**
     * Nothing here ever clears it, so the last known location is still used after a disconnect or
     * unsubscribe.
     */
    private var lastUserLocation: Location? = null
    internal var findMyBritetixDataList: MutableList<FindMyBritetixData> = mutableListOf()
    private var leftConnected: (value: Boolean) -> Unit = {}
    private var rightConnected: (value: Boolean) -> Unit = {}
    /**
     * Each emission launches a new Main-thread coroutine that is not tied to the lifecycle.
     */
    private val findMyBritetixDataListLiveDataObserver = Observer<List<FindMyBritetixData>> { findMyBritetixDataList ->
        CoroutineScope(Dispatchers.Main).launch {
            // The list is cleared and refilled rather than swapped, so any holder of
            // findMyBritetixDataList keeps seeing the current contents.
            this@DeviceMapController.findMyBritetixDataList.clear()
            this@DeviceMapController.findMyBritetixDataList.addAll(findMyBritetixDataList.toList())
            // Runs after the refill so the current connection state is applied to the fresh rows
            // before the screen receives them.
            updateConnectionStateInFindMyBritetixDataList(connectedDevice, lastDeviceConnectionEvent)
            onFindMyBritetixDataChanged(this@DeviceMapController.findMyBritetixDataList)
        }
    }

    /**
     * The location is stored before the save, because the save reads lastUserLocation rather than
     * this parameter.
     */
    private val locationUpdateListener = { location: Location ->
        lastUserLocation = location
        saveUpdatedFindMyBritetixDataForConnectedDevicePart()
        onUserLocationChanged(location)
    }

    /**
     * Errors are only logged and are not forwarded to any screen callback.
     */
    private val locationErrorListener = object : (String) -> Unit {
        override fun invoke(error: String) {
            log("Location provider on error: failed to get location. Error: $error")
        }
    }

    /**
     * The block runs only with all three values present, so nothing is saved until a location, a
     * device and an event are all known. Every row it writes uses the current time and the current
     * precise-location permission.
     */
    private fun saveUpdatedFindMyBritetixDataForConnectedDevicePart() {
        safeLet(
            lastUserLocation,
            connectedDevice,
            lastDeviceConnectionEvent
        ) { location, headset, deviceConnectionEvent ->
            CoroutineScope(dispatcher).launch {
                // If no serial number is known, rows are saved under an empty id.
                val headsetId = headsetRepo.lastConnectedHeadsetMainSerialNumber ?: ""
                when (deviceConnectionEvent) {
                    DeviceConnectionEvent.BOTH_CONNECTED -> {
                        // Both earbuds get identical coordinates and timestamps. The two rows
                        // differ only in isLeft.
                        val data = FindMyBritetixData(
                            headsetId,
                            headset.productId.asString(),
                            false,
                            location.latitude,
                            location.longitude,
                            LocalDateTimeUtil.toLocalDateTimeString(LocalDateTime.now()),
                            isLeft = true,
                            isTrueWireless = true,
                            isPreciseLocation = checkPreciseLocationPermissionGranted()
                        )

                        // Same position saved for the right earbud as well
                        val dataRight = data.copy(
                            isLeft = false
                        )
                        // Both rows go to the repository in a single list call instead of two
                        // separate saves.
                        findMyBritetixRepository.saveFindMyBritetixDataList(
                            listOf(data, dataRight)
                        )
                    }
                    DeviceConnectionEvent.ONLY_LEFT_CONNECTED -> {
                        val data = FindMyBritetixData(
                            headsetId,
                            headset.productId.asString(),
                            false,
                            location.latitude,
                            location.longitude,
                            LocalDateTimeUtil.toLocalDateTimeString(LocalDateTime.now()),
                            isLeft = true,
                            isTrueWireless = true,
                            isPreciseLocation = checkPreciseLocationPermissionGranted()
                        )

                        findMyBritetixRepository.saveFindMyBritetixData(data)
                    }
                    DeviceConnectionEvent.ONLY_RIGHT_CONNECTED -> {
                        val data = FindMyBritetixData(
                            headsetId,
                            headset.productId.asString(),
                            false,
                            location.latitude,
                            location.longitude,
                            LocalDateTimeUtil.toLocalDateTimeString(LocalDateTime.now()),
                            isLeft = false,
                            isTrueWireless = true,
                            isPreciseLocation = checkPreciseLocationPermissionGranted()
                        )

                        findMyBritetixRepository.saveFindMyBritetixData(data)
                    }
                    // isLeft is not passed here, so it keeps the data class default.
                    DeviceConnectionEvent.NON_TRUE_WIRELESS_CONNECTED -> {
                        val data = FindMyBritetixData(
                            headsetId,
                            headset.productId.asString(),
                            false,
                            location.latitude,
                            location.longitude,
                            LocalDateTimeUtil.toLocalDateTimeString(LocalDateTime.now()),
                            isTrueWireless = false,
                            isPreciseLocation = checkPreciseLocationPermissionGranted()
                        )
                        findMyBritetixRepository.saveFindMyBritetixData(data)
                    }
                }
            }
        }
    }

    internal fun checkPreciseLocationPermissionGranted(): Boolean {
        return preciseLocationPermissionUseCase.invoke()
    }

    /**
     * BOTH_CONNECTED uses update, so every row with the headset id is marked connected, whether
     * left or right. The other events use updateFirst and mark only the first matching row. For
     * example, with a left row and a right row for the same id, ONLY_LEFT_CONNECTED marks just the
     * left one. Only isConnected = true is ever set here.
     */
    internal fun updateConnectionStateInFindMyBritetixDataList(
        connectedDevice: Device?,
        lastDeviceConnectionEvent: DeviceConnectionEvent?
    ) {
        if (connectedDevice != null && lastDeviceConnectionEvent != null) {
            val headsetId = headsetRepo.lastConnectedHeadsetMainSerialNumber
            when (lastDeviceConnectionEvent) {
                DeviceConnectionEvent.BOTH_CONNECTED -> {
                    findMyBritetixDataList.update(
                        predicate = { it.id == headsetId },
                        transform = { it.isConnected = true }
                    )
                }
                DeviceConnectionEvent.ONLY_LEFT_CONNECTED -> {
                    findMyBritetixDataList.updateFirst(
                        predicate = { it.id == headsetId && it.isLeft },
                        transform = { it.isConnected = true }
                    )
                }
                DeviceConnectionEvent.ONLY_RIGHT_CONNECTED -> {
                    findMyBritetixDataList.updateFirst(
                        predicate = { it.id == headsetId && it.isLeft.not() },
                        transform = { it.isConnected = true }
                    )
                }
                DeviceConnectionEvent.NON_TRUE_WIRELESS_CONNECTED -> {
                    findMyBritetixDataList.updateFirst(
                        predicate = { it.id == headsetId },
                        transform = { it.isConnected = true }
                    )
                }
            }
        }
    }

    /**
     * Only a connected device is required. The connection event and the location are not checked.
     */
    fun allowedToPlay(): Boolean {
        return connectedDevice != null
    }

    /**
     * The delete runs in the background, and the visible list changes only when the LiveData
     * observer fires again.
     */
    fun deleteFindMyBritetixData(findMyBritetixData: FindMyBritetixData) {
        CoroutineScope(dispatcher).launch {
            findMyBritetixRepository.deleteFindMyBritetixData(findMyBritetixData)
        }
    }

    fun deleteFindMyBritetixDataList(findMyBritetixDataList: List<FindMyBritetixData>) {
        CoroutineScope(dispatcher).launch {
            findMyBritetixRepository.deleteFindMyBritetixDataList(findMyBritetixDataList)
        }
    }

    val currentSystemVolume: Int
        get() = volumeObserver.getCurrentSystemVolume()

    /**
     * Stored through applicationRepo, so the value outlives this controller.
     */
    var fmjVolumeAlertDisplayed: Boolean
        get() = applicationRepo.getFmjVolumeAlertDisplayed()
        set(value) = applicationRepo.setFmjVolumeAlertDisplayed(value)

    val maxSystemVolume: Int
        get() = volumeObserver.getMaxSystemVolume()

    fun hasLocationPermissions(): Boolean {
        return locationRequirementChecker.checkLocationPermissionGranted()
    }

    fun headsetConnected(device: Device) {
        connectedDevice = device
    }

    /**
     * The locator sound is stopped before the device is cleared, and both earbud indicators are
     * set to false. lastUserLocation is kept.
     */
    fun headsetDisconnected() {
        stopLocatorSound()
        connectedDevice = null
        lastDeviceConnectionEvent = null
        leftConnected(false)
        rightConnected(false)
    }

    val isPreciseLocationPermissionGranted: Boolean
        get() = locationRequirementChecker.checkPreciseLocationPermissionGranted()

    /**
     * Only the current volume is forwarded. maxVolume is ignored.
     */
    override fun onAudioVolumeChanged(currentVolume: Int, maxVolume: Int) {
        onSystemVolumeChanged(currentVolume)
    }

    /**
     * The event is stored before the save, so the save uses the newly connected part.
     */
    fun onDeviceConnectionEvent(event: DeviceConnectionEvent) {
        lastDeviceConnectionEvent = event
        saveUpdatedFindMyBritetixDataForConnectedDevicePart()
        // NON_TRUE_WIRELESS_CONNECTED falls through every branch, so the earbud indicators are
        // left unchanged.
        if (event == DeviceConnectionEvent.BOTH_CONNECTED) {
            leftConnected(true)
            rightConnected(true)
        } else if (event == DeviceConnectionEvent.ONLY_RIGHT_CONNECTED) {
            leftConnected(false)
            rightConnected(true)
        } else if (event == DeviceConnectionEvent.ONLY_LEFT_CONNECTED) {
            leftConnected(true)
            rightConnected(false)
        }
    }

    fun playSound() {
        // Plays the locator sound with an empty completion callback.
        soundPlayer.play(SoundFile("findme", ".mp3", "Sounds/"), {})
    }

    fun setSystemVolume(systemVolume: Int) {
        volumeObserver.setSystemVolume(systemVolume)
    }

    fun stopSound() {
        soundPlayer.stop()
    }

    /**
     * The callbacks are assigned before any listener is registered, so events sent during
     * registration already reach the new callbacks.
     */
    fun subscribeToChanges(
        onSystemVolumeChanged: (systemVolume: Int) -> Unit,
        onFindMyBritetixDataChanged: (findMyBritetixDataList: List<FindMyBritetixData>) -> Unit,
        onUserLocationChanged: (userLocation: Location) -> Unit,
        onLocationSettingsChange: (locationProviderActive: Boolean) -> Unit,
        stopLocatorSound: () -> Unit,
        leftConnected: (value: Boolean) -> Unit,
        rightConnected: (value: Boolean) -> Unit
    ) {
        this.onSystemVolumeChanged = onSystemVolumeChanged
        this.onFindMyBritetixDataChanged = onFindMyBritetixDataChanged
        this.onUserLocationChanged = onUserLocationChanged
        this.onLocationSettingsChange = onLocationSettingsChange
        this.stopLocatorSound = stopLocatorSound
        this.leftConnected = leftConnected
        this.rightConnected = rightConnected

        locationProvider.subscribeToLocationUpdates(
            locationUpdateListener,
            locationErrorListener
        )
        // The same lambda reference has to be passed to unsubscribe later. That is why
        // unsubscribeFromChanges unsubscribes before it replaces the field.
        locationRequirementChecker.subscribeToLocationSettingsChanges(this.onLocationSettingsChange)

        // The third listener slot is left null. Connect, event and disconnect go to this
        // controller's own methods.
        connectionEventProvider.addEventListener(
            this::headsetConnected,
            this::onDeviceConnectionEvent,
            null,
            this::headsetDisconnected
        )

        volumeObserver.register(this)

        // Observing through lifecycleOwner also stops emissions when that owner is destroyed, even
        // if unsubscribeFromChanges is never called.
        findMyBritetixDataListLiveData.observe(lifecycleOwner, findMyBritetixDataListLiveDataObserver)
    }

    fun unsubscribeFromChanges() {
        onSystemVolumeChanged = {}
        onFindMyBritetixDataChanged = {}
        onUserLocationChanged = {}
        // This has to come before the reset on the next line. Otherwise the new no-op lambda would
        // be passed and the registered callback would stay subscribed.
        locationRequirementChecker.unsubscribe(onLocationSettingsChange)
        onLocationSettingsChange = {}
        stopLocatorSound = {}
        leftConnected = {}
        rightConnected = {}
        locationProvider.unsubscribeFromLocationUpdates(locationUpdateListener)
        // The event is cleared here but connectedDevice is not, so allowedToPlay can still return
        // true after unsubscribing.
        lastDeviceConnectionEvent = null
        connectionEventProvider.removeEventListener()
        soundPlayer.stop()
        volumeObserver.unregister()
        findMyBritetixDataListLiveData.removeObserver(findMyBritetixDataListLiveDataObserver)
    }
}
