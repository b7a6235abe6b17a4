/*
 * Keeps the on-screen list of nearby devices and drives connecting to one of them. Each emission
 * from the device list live data goes through updateList: devices are filtered by name and signal
 * strength, newly seen devices are placed beside known ones by approximate distance, and the list
 * is sorted again at most every two seconds. A tap runs a small state machine (IDLE, CONNECTING,
 * CANCELLING) whose state is read and written under a mutex. JCManager callbacks, received only
 * between onResume and onPause, show and hide per-item progress. While an indicator is shown, list
 * rebuilds are held back and replayed once it hides.
 */
package com.britetix.moments.ui.home.videopage.devicelist

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.viewmodels.BaseViewModel
import com.britetix.moments.video.VideoPreferences
import com.britetix.moments.video.VideoProductId
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.communication.JCManager
import unnamed.DeviceStateController
import com.britetix.jabracollaboration.util.Util
import com.britetix.jabracollaboration.livedata.JCDeviceListLiveData

/**
 * lifecycleOwner is cast to Activity in several methods, so it must be an Activity or those casts
 * throw. The dispatchers can be injected and default to Main and IO.
 */
class VideoDeviceListViewModel(
    val lifecycleOwner: LifecycleOwner,
    private val listener: Listener,
    jcDeviceListLiveData: JCDeviceListLiveData,
    private val resourceProvider: ResourceProvider,
    private val videoPreferences: VideoPreferences,
    private val analytics: Analytics = Analytics,
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel() {

    /**
     * CONNECTING is set when connect launches, and CANCELLING when an item is tapped during
     * CONNECTING. IDLE is restored on a cancel with nothing queued, on disconnect, on error, or
     * once device info has been fetched.
     */
    enum class ConnectionState {
        IDLE,
        CONNECTING,
        CANCELLING,
    }

    /**
     * setFilteredListStatus is called after every list rebuild and receives true when the shown
     * list is empty.
     */
    interface Listener {
        fun openRemoteControl(jcDevice: JCDevice)
        fun switchScreen()
        fun setFilteredListStatus(listStatus: Boolean)
        fun showErrorDialog(jcDevice: JCDevice, onDismissed: () -> Unit)
    }

    companion object {
        /**
         * 2000 ms; between sorts, updates keep the order in which updateList inserted items.
         */
        private const val MIMIMUM_TIME_TO_SORT_LIST_AGAIN_IN_MS = 1000 * 2L

        /**
         * Only RSSI strictly above this is shown, so a device at exactly -97 is hidden.
         */
        private const val MINIMUM_RSSI_TO_BE_SHOWN = -97

        // Devices whose distances differ by less than this are not reordered
        private const val MINIMUM_DISTANCE_TO_SORT_IN_METERS = 12
    }

    /**
     * Read once, when the view model is constructed.
     */
    private val jcManager = DeviceStateController.jcManager

    /**
     * Starting at 0 makes the first update always sort, since the current time minus 0 exceeds
     * 2000.
     */
    private var lastSortTime = 0L
    /**
     * Devices passed to the last updateList call, used to tell newly seen devices from known ones
     * by uniqueId.
     */
    private val previousDeviceList = ArrayList<JCDevice>()
    /**
     * Latest snapshot from the observer, kept even when a rebuild is deferred; replayed by
     * updateDeviceListIfPending and counted for analytics.
     */
    private val deviceList = ArrayList<JCDevice>()

    /**
     * Guards only connectionState, which is written from both IO and UI coroutines.
     */
    private val mutex = Mutex()
    private var connectionState = ConnectionState.IDLE

    /**
     * True while an item's progress indicator is shown; while it is true, observer emissions set
     * pendingDeviceListUpdate instead of rebuilding.
     */
    private var inProgress = false
    private var pendingDeviceListUpdate = false
    /**
     * Device tapped while another connection was being set up or cancelled; onCancelled connects
     * it.
     */
    private var pendingToConnectDevice: JCDevice? = null

    override val bindingLayoutRes = R.layout.view_video_device_list
    // 4 is the data binding variable id of the item view model
    val itemBinding: ItemBinding<VideoDeviceListItemViewModel> =
        ItemBinding.of(4, R.layout.item_video_device)
    /**
     * update() diffs the new list against the current one using the companion as the diff
     * callback.
     */
    val items =
        DiffObservableList<VideoDeviceListItemViewModel>(VideoDeviceListItemViewModel.Companion)

    /**
     * Last device handed to jcManager.connect; cancellation uses it, or an empty JCBLEDevice when
     * it is null.
     */
    private var activeDevice: JCDevice? = null

    /**
     * deviceList is refreshed before the finishing check, so a later replay uses the newest
     * devices even if this emission is dropped.
     */
    private val jcDeviceListLiveDataObserver =
        Observer<List<JCDevice>> { jcDeviceList ->
            deviceList.clear()
            deviceList.addAll(jcDeviceList)
            val activity = lifecycleOwner as Activity
            if (activity.isFinishing) {
                return@Observer
            }
            // Defers the rebuild while a progress indicator is shown; the flag is cleared whenever
            // a rebuild runs.
            if (!inProgress) {
                pendingDeviceListUpdate = false
                updateList(jcDeviceList)
            } else {
                pendingDeviceListUpdate = true
            }
        }

    init {
        // The observer is tied to lifecycleOwner, so emissions arrive only while that lifecycle is
        // active.
        jcDeviceListLiveData.observe(lifecycleOwner, jcDeviceListLiveDataObserver)
    }

    /**
     * Replays a deferred rebuild with the latest snapshot; callers invoke it right after hiding a
     * progress indicator.
     */
    private fun updateDeviceListIfPending() {
        if (pendingDeviceListUpdate) {
            pendingDeviceListUpdate = false
            updateList(deviceList)
        }
    }

    /**
     * Known devices are appended in incoming order. Each new device is then inserted before the
     * first known device (in updatedDevices order) that is present in newItems and at least as far
     * away, or appended if there is none. Example: known A at 5 m and B at 20 m, new C at 10 m; 10
     * <= 5 fails and 10 <= 20 holds, giving [A, C, B].
     */
    private fun updateList(jcDeviceList: List<JCDevice>) {
        val activity = lifecycleOwner as Activity
        val newItems = mutableListOf<VideoDeviceListItemViewModel>()
        val (newDevices, updatedDevices) = splitNewAndPreviousDevices(previousDeviceList, jcDeviceList)
        updatedDevices.forEach { device ->
            addDeviceIfConditionsMet(activity, device = device, newItems = newItems)
        }
        newDevices.forEach { item ->
            val itemDistance = Util.calculateApproximateDistance(item.rssi, item.txPower)
            var added = false
            updatedDevices.forEach { updatedDevice ->
                val updatedItemDistance = Util.calculateApproximateDistance(updatedDevice.rssi, updatedDevice.txPower)
                // Looked up on every pass, so indices shifted by earlier insertions are accounted
                // for; a known device that was filtered out gives -1 and is skipped.
                val position = newItems.indexOfFirst { it.jcDevice.uniqueId == updatedDevice.uniqueId }
                if (!added && position > -1 && itemDistance <= updatedItemDistance) {
                    addDeviceIfConditionsMet(activity, position, item, newItems)
                    // added is set even if the filter rejects the device, so it is not appended a
                    // second time.
                    added = true
                }
            }
            if (!added) {
                addDeviceIfConditionsMet(activity, device = item, newItems = newItems)
            }
        }

        // update previousDeviceList
        previousDeviceList.clear()
        // Stores the whole incoming list, including filtered-out devices, so a device that later
        // passes the filter counts as known.
        previousDeviceList.addAll(jcDeviceList)

        if (System.currentTimeMillis() - lastSortTime > MIMIMUM_TIME_TO_SORT_LIST_AGAIN_IN_MS) {
            lastSortTime = System.currentTimeMillis()
            // sortWith is stable, so devices the comparator treats as equal keep their current
            // relative order.
            newItems.sortWith(compareByDistanceAndWithMinimumDistanceToSort)
        }

        items.update(newItems)
        listener.setFilteredListStatus(items.isEmpty())
    }

    /**
     * Devices less than 12 m apart compare as equal; otherwise the nearer one sorts first.
     * Example: 3 m against 20 m differs by 17, giving -1, so the 3 m device comes first. 3 m
     * against 10 m differs by 7, giving 0. A null item compares equal to anything.
     */
    private val compareByDistanceAndWithMinimumDistanceToSort =
        Comparator { deviceA: VideoDeviceListItemViewModel?, deviceB: VideoDeviceListItemViewModel? ->
            if (deviceA != null && deviceB != null) {
                val deviceADistance = Util.calculateApproximateDistance(deviceA.jcDevice.rssi, deviceA.jcDevice.txPower)
                val deviceBDistance = Util.calculateApproximateDistance(deviceB.jcDevice.rssi, deviceB.jcDevice.txPower)
                val difference = abs(deviceADistance - deviceBDistance)

                if (difference < MINIMUM_DISTANCE_TO_SORT_IN_METERS) {
                    0
                } else if (deviceADistance > deviceBDistance) {
                    1
                } else if (deviceADistance == deviceBDistance) {
                    0
                } else {
                    -1
                }
            } else {
                0
            }
        }

    /**
     * A device is added only with a non-null name and RSSI above -97. A position above -1 inserts
     * at that index; the default -1 appends. The click lambda captures the device it was built
     * for.
     */
    private fun addDeviceIfConditionsMet(
        context: Context,
        position: Int = -1,
        device: JCDevice,
        newItems: MutableList<VideoDeviceListItemViewModel>
    ) {

        val deviceTitle = device.name
        if (deviceTitle != null && withinDistanceToBeShown(device)) {
            if (position > -1) {
                newItems.add(
                    position,
                    VideoDeviceListItemViewModel(
                        context,
                        createDeviceTitle(device),
                        device,
                        resourceProvider,
                        { onListItemClick(device) }
                    )
                )
            } else {
                newItems.add(
                    VideoDeviceListItemViewModel(
                        context,
                        createDeviceTitle(device),
                        device,
                        resourceProvider,
                        { onListItemClick(device) }
                    )
                )
            }
        }
    }

    /**
     * Returns before launching if the activity is finishing. The work runs in a new IO-dispatched
     * scope.
     */
    private fun connect(jcDevice: JCDevice) {
        val scope = CoroutineScope(ioDispatcher)
        val activity = lifecycleOwner as Activity
        if (activity.isFinishing) {
            return
        }
        scope.launch {
            try {
                setConnectionState(ConnectionState.CONNECTING)

                // withTimeout cancels cooperatively, so the 3 s limit takes effect only at
                // suspension points inside jcManager.connect.
                withTimeout(3_000) {
                    activeDevice = jcDevice
                    jcManager.connect(activity, jcDevice)
                }
            } catch (e: TimeoutCancellationException) {
                Log.e("BritetixCollaboration", "VideoDeviceListViewModel::connect() timeout!")

                // UI work on timeout runs only if the device still has an item in the list.
                withContext(uiDispatcher) {
                    findVideoDeviceListItemViewModelForDevice(jcDevice)?.let {
                        hideProgressIndicator(jcDevice)
                        updateDeviceListIfPending()
                        listener.showErrorDialog(jcDevice) {}
                    }
                }
            }
        }
    }

    /**
     * Dev builds with the flag set append the distance to two decimals, e.g. "Name  (3.50m)";
     * String.format uses the default locale, so the decimal separator can vary. A null name
     * becomes an empty title.
     */
    private fun createDeviceTitle(jcDevice: JCDevice): String {
        if (AppInfo.isDevBuild() && AppInfo.showDistanceInPythonDeviceList) {
            val distanceInMeters = Util.calculateApproximateDistance(jcDevice.rssi, jcDevice.txPower)

            val formattedDistanceString = String.format("%.2f", distanceInMeters.toFloat())

            return (jcDevice.name ?: "") + "  (${formattedDistanceString}m)"
        }
        return jcDevice.name ?: ""
    }

    private fun withinDistanceToBeShown(jcDevice: JCDevice): Boolean = jcDevice.rssi > MINIMUM_RSSI_TO_BE_SHOWN

    /**
     * Linear scan by uniqueId that returns the first matching item, or null.
     */
    private fun findVideoDeviceListItemViewModelForDevice(jcDevice: JCDevice): VideoDeviceListItemViewModel? {
        items.forEach { curr ->
            if (curr.jcDevice.uniqueId == jcDevice.uniqueId) {
                return curr
            }
        }
        return null
    }

    /**
     * Cancels a connection that is still being established, without waiting for it, and returns
     * false in every path.
     */
    override fun onBackPressed(): Boolean {
        val scope = CoroutineScope(uiDispatcher)
        val activity = lifecycleOwner as Activity
        if (activity.isFinishing) {
            return false
        }
        if (jcManager.isInEstablishingConnectionState()) {
            scope.launch {
                jcManager.cancelEstablishingConnection(activity, activeDevice ?: JCBLEDevice())
            }
        }
        return false
    }

    /**
     * IDLE starts a connection. In CONNECTING, the attempt is cancelled and the tapped device is
     * queued unless it is the one jcManager is already connecting, so tapping that device only
     * cancels. In CANCELLING, the tapped device just replaces any queued one.
     */
    fun onListItemClick(jcDevice: JCDevice) {
        val scope = CoroutineScope(uiDispatcher)
        val activity = lifecycleOwner as Activity
        if (activity.isFinishing) {
            return
        }
        scope.launch {
            val state = getConnectionState()
            when (state) {
                ConnectionState.IDLE -> connect(jcDevice)
                ConnectionState.CONNECTING -> {
                    val currentDevice = jcManager.activeDevice
                    setConnectionState(ConnectionState.CANCELLING)
                    jcManager.cancelEstablishingConnection(activity, activeDevice ?: JCBLEDevice())
                    if (currentDevice == null || currentDevice.uniqueId != jcDevice.uniqueId) {
                        pendingToConnectDevice = jcDevice
                    }
                }
                ConnectionState.CANCELLING -> {
                    val currentDevice = jcManager.activeDevice
                    if (currentDevice == null || currentDevice.uniqueId != jcDevice.uniqueId) {
                        pendingToConnectDevice = jcDevice
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Callbacks are received only while resumed.
        jcManager.setJCManagerListener(null)
    }

    override fun onResume() {
        super.onResume()
        jcManager.setJCManagerListener(jcManagerListener)
    }

    /**
     * inProgress changes only if the device has an item; otherwise the call does nothing.
     */
    private fun showProgressIndicator(jcDevice: JCDevice) {
        val viewModel = findVideoDeviceListItemViewModelForDevice(jcDevice) ?: return
        inProgress = true
        viewModel.showProgressIndicator()
    }

    private fun hideProgressIndicator(jcDevice: JCDevice) {
        val viewModel = findVideoDeviceListItemViewModelForDevice(jcDevice) ?: return
        viewModel.hideProgressIndicator()
        inProgress = false
    }

    /**
     * Reads the state under the same mutex that setConnectionState uses.
     */
    private suspend fun getConnectionState() =
        mutex.withLock {
            return@withLock connectionState
        }

    /**
     * All entries are keyed by the uniqueId string. The last-connected id is always written; the
     * other fields are written only when non-null. The product id is stored as a decimal Int
     * string.
     */
    private fun saveDeviceInfoToPreferences(jcDevice: JCDevice) {
        val deviceName = jcDevice.name
        val deviceId = jcDevice.uniqueId
        val deviceInfo = jcDevice.jcInfoFeature
        val fwVersion = deviceInfo.firmwareVersion
        val sku = deviceInfo.skuId
        val serialNumber = deviceInfo.serialNumber
        val pid = deviceInfo.productId

        videoPreferences.setLastConnectedVideoId("$deviceId")
        deviceName?.let {
            videoPreferences.setNameForId("$deviceId", it)
        }
        fwVersion?.let {
            videoPreferences.setFwVersionForId("$deviceId", it)
        }
        sku?.let {
            videoPreferences.setSkuForId("$deviceId", it)
        }
        serialNumber?.let {
            videoPreferences.setSerialNumberForId("$deviceId", it)
        }
        pid?.let {
            videoPreferences.setLastConnectedVideoProductId(it.toInt().toString())
        }
    }

    private suspend fun setConnectionState(curr: ConnectionState) {
        mutex.withLock {
            connectionState = curr
        }
    }

    /**
     * Both lists keep the order of jcDeviceList; each device is checked against every previous
     * device by uniqueId.
     */
    private fun splitNewAndPreviousDevices(
        previousDeviceList: List<JCDevice>,
        jcDeviceList: List<JCDevice>
    ): Pair<List<JCDevice>, List<JCDevice>> {
        val newDevices = ArrayList<JCDevice>()
        val updatedDevices = ArrayList<JCDevice>()

        jcDeviceList.forEach { currentDevice ->
            var foundMatch = false
            for (previousDevice in previousDeviceList) {
                if (currentDevice.uniqueId == previousDevice.uniqueId) {
                    updatedDevices.add(currentDevice)
                    foundMatch = true
                    break
                }
            }
            if (!foundMatch) {
                newDevices.add(currentDevice)
            }
        }
        return Pair(newDevices, updatedDevices)
    }

    /**
     * Each callback that ends a connection attempt hides the device's indicator; all but
     * onBasicInfoAndSettingsFetched also replay a deferred list update.
     */
    private val jcManagerListener = object : JCManager.JCManagerListener {
        override fun onConnecting(jcDevice: JCDevice) {
            showProgressIndicator(jcDevice)
        }

        override fun onDisconnecting(jcDevice: JCDevice) {
            // Not interested in this for now
        }

        override fun onConnected(jcDevice: JCDevice) {
            // A missing product id falls back to 0; an unknown id gives an empty name.
            // hasCustomName is true when the device name differs from that product name.
            val pid = jcDevice.jcInfoFeature.productId?.toInt()
            val videoProductId = VideoProductId.fromPid(pid ?: 0)?.toHumanReadableString() ?: ""
            analytics.logVideoDeviceConnected(
                videoProductId,
                hasCustomName = videoProductId != jcDevice.name,
                nearbyDevices = deviceList.size - 1
            )
        }
        // When a device is queued it is cleared and connected, and connect moves the state back to
        // CONNECTING. With nothing queued the state returns to IDLE.
        override fun onCancelled(jcDevice: JCDevice) {
            hideProgressIndicator(jcDevice)
            updateDeviceListIfPending()
            pendingToConnectDevice?.let {
                val deviceToConnect = pendingToConnectDevice ?: JCBLEDevice()
                pendingToConnectDevice = null
                connect(deviceToConnect)
            } ?: run {
                CoroutineScope(ioDispatcher).launch {
                    setConnectionState(ConnectionState.IDLE)
                }
            }
        }

        override fun onDisconnected(jcDevice: JCDevice) {
            CoroutineScope(ioDispatcher).launch {
                setConnectionState(ConnectionState.IDLE)
            }
            hideProgressIndicator(jcDevice)
            updateDeviceListIfPending()
        }

        override fun onError(jcDevice: JCDevice) {
            hideProgressIndicator(jcDevice)
            updateDeviceListIfPending()
            listener.showErrorDialog(jcDevice) {}
            CoroutineScope(ioDispatcher).launch {
                setConnectionState(ConnectionState.IDLE)
            }
            analytics.logVideoDeviceConnectionFailed()
        }

        // A deferred rebuild is not replayed here; since inProgress becomes false, the next
        // observer emission rebuilds the list.
        override fun onBasicInfoAndSettingsFetched(jcDevice: JCDevice) {
            saveDeviceInfoToPreferences(jcDevice)
            listener.openRemoteControl(jcDevice)
            CoroutineScope(uiDispatcher).launch {
                setConnectionState(ConnectionState.IDLE)
            }
            hideProgressIndicator(jcDevice)
        }
    }
}
