/*
 * Scans over Bluetooth LE for advertisers matching one service UUID, parses their manufacturer
 * data, and keeps a list of devices whose product id is one of three accepted values. Each scan
 * result refreshes a last-seen timestamp for its unique id, then either updates the matching
 * JCBLEDevice or adds a new one, notifying the single registered listener when shown data changed.
 * While the scanning flag set by start is true, a main-looper task runs every 10 seconds and drops
 * devices unseen for at least 10 seconds. stop clears the flag, which also ends that pruning chain
 * at its next tick.
 */
package com.britetix.jabracollaboration.deviceprovider

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Log
import android.util.SparseArray
import unnamed.DeviceStateController
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.jabracollaboration.device.JCDevice

class JCBLEDeviceProvider(private val context: Context) :
    JCDeviceProvider {
    companion object {
        /**
         * The three accepted product ids are 0x3010, 0x3011 and 0x3012.
         */
        private const val PYTHON_PID = 0x3010
        private const val PYTHON_UC_PID = PYTHON_PID + 1
        private const val PYTHON_MS_PID = PYTHON_UC_PID + 1

        /**
         * Because the pruning interval and the age limit are both 10 seconds, a device that stops
         * advertising is removed between 10 and 20 seconds after its last result.
         */
        private const val REMOVE_NO_LONGER_DISCOVERABLE_DEVICES_INTERVAL_IN_MS = 10_000L
        private const val TIME_TO_REMOVE_IN_MS = 10_000L
    }

    private val jcDeviceList : MutableList<JCDevice> = ArrayList()
    /**
     * Pairs of (uniqueId, time in ms of the last scan result for that id); pruned together with
     * jcDeviceList.
     */
    private val jcDeviceDiscoverTimeList : MutableList<Pair<Long,Long>> = ArrayList()
    /**
     * Only one listener is held, so adding another replaces the previous one.
     */
    private var jcDeviceListListener : JCDeviceProvider.JCDeviceListListener? = null

    private val scanCallback : ScanCallback = object : ScanCallback() {

        // Only logs; the settings use a report delay of 0, so results arrive one by one through
        // onScanResult.
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            Log.d("BritetixCollaboration","onBatchScanResults:$results")
        }

        // Failures are only logged and the scanning flag is left unchanged.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Log.d("BritetixCollaboration","onScanFailed: $errorCode")
        }

        // A null result or scan record falls back to an empty SparseArray, which
        // getJCManufacturerData turns into null, so the result is ignored.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            val manufacturerData: SparseArray<ByteArray> =
                result?.scanRecord?.manufacturerSpecificData ?: SparseArray()
            val jcManufacturerData =
                JCDeviceProviderUtil.getJCManufacturerData(manufacturerData)
            if (jcManufacturerData != null) {
                val bluetoothDevice: BluetoothDevice? = result?.device
                if (result != null) {
                    if (bluetoothDevice != null) {
                        // Results with other product ids get neither a timestamp nor a list entry.
                        if (jcManufacturerData.productId == PYTHON_PID || jcManufacturerData.productId == PYTHON_UC_PID || jcManufacturerData.productId == PYTHON_MS_PID) {
                            // The last-seen time is refreshed first: an unseen id gets a new pair,
                            // a known id has its pair replaced.
                            var contained =
                                jcDeviceDiscoverTimeList.any { it.first == jcManufacturerData.uniqueId }
                            if (!contained) {
                                jcDeviceDiscoverTimeList.add(
                                    Pair(
                                        jcManufacturerData.uniqueId,
                                        System.currentTimeMillis()
                                    )
                                )
                            } else {
                                // Pair is immutable, so the entry is replaced by index instead of
                                // being edited.
                                for (i in jcDeviceDiscoverTimeList.indices) {
                                    if (jcDeviceDiscoverTimeList[i].first == jcManufacturerData.uniqueId) jcDeviceDiscoverTimeList[i] =
                                        Pair(
                                            jcManufacturerData.uniqueId,
                                            System.currentTimeMillis()
                                        )
                                }
                            }
                            contained = jcDeviceList.any { it.uniqueId == jcManufacturerData.uniqueId }
                            if (contained) {
                                val device = jcDeviceList.firstOrNull { it.uniqueId == jcManufacturerData.uniqueId }
                                // Only JCBLEDevice entries are updated; any other JCDevice with
                                // the same id is left as it is.
                                if (device is JCBLEDevice) {
                                    // True only when name, address, rssi and txPower all equal the
                                    // stored values; e.g. stored rssi -60 and new rssi -58 makes
                                    // it false, so the listener is notified below. A null
                                    // advertised name also makes it false.
                                    val needNewListTreeView =
                                        device.name.equals(bluetoothDevice.name) && device
                                            .address
                                            .equals(
                                                bluetoothDevice
                                                    .address
                                            ) && device.rssi == result.rssi && device.txPower == jcManufacturerData.txPower
                                    // A null advertised name keeps the previously stored name.
                                    device.name = bluetoothDevice.name ?: device.name
                                    device.address = bluetoothDevice.address
                                    device.rssi = result.rssi
                                    device.updateWithReceicedSignalStrengthIndicator(result.rssi)
                                    device.txPower = jcManufacturerData.txPower
                                    if (!needNewListTreeView) {
                                        jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
                                    }
                                }
                            } else {
                                // A new device gets rssi only through
                                // updateWithReceicedSignalStrengthIndicator, not by direct
                                // assignment as in the update branch.
                                val jcBLEDevice = JCBLEDevice()
                                jcBLEDevice.name = bluetoothDevice.name ?: ""
                                jcBLEDevice.address = bluetoothDevice.address
                                jcBLEDevice.updateWithReceicedSignalStrengthIndicator(result.rssi)

                                jcBLEDevice.uniqueId = jcManufacturerData.uniqueId
                                jcBLEDevice.txPower = jcManufacturerData.txPower
                                jcDeviceList.add(jcBLEDevice)
                                // The listener receives the provider's own list object, so later
                                // additions and removals show through it.
                                jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by start and cleared by stop; rescan and scanForDevices leave it unchanged.
     */
    private var scanning : Boolean = false
    private var scanMode: ScanMode = ScanMode.LOW_POWER

    override fun start() {
        scanning = true
        scanForDevices()
    }

    override fun stop() {
        scanning = false
        stopScanning()
    }

    /**
     * Clears both lists without notifying the listener or stopping the scan, so devices come back
     * as new on their next advertisement.
     */
    override fun reset() {
        jcDeviceList.clear()
        jcDeviceDiscoverTimeList.clear()
    }

    /**
     * Leaves the scanning flag as it is; if it is false, the pruning task scheduled by
     * scanForDevices does nothing when it fires.
     */
    override fun rescan() {
        scanForDevices()
    }

    override fun isScanningRunning(): Boolean {
        return scanning
    }

    /**
     * While scanning, a different mode restarts the scan with it and an equal mode is ignored;
     * when idle, the mode is only stored for the next scanForDevices.
     */
    override fun setScanMode(scanMode: ScanMode) {
        if(scanning) {
            if(this.scanMode != scanMode) { // only change, if required
                stopScanning()
                this.scanMode = scanMode
                scanForDevices()
            }
        } else {
            // When starting, set new scanmode
            this.scanMode = scanMode
        }
    }

    override fun getScanMode(): ScanMode {
        return scanMode
    }

    /**
     * Returns the live mutable list, not a copy.
     */
    override fun getJCDeviceList(): List<JCDevice> {
        return jcDeviceList

    }

    override fun addDeviceListListener(jcDeviceListListener: JCDeviceProvider.JCDeviceListListener) {
        this.jcDeviceListListener = jcDeviceListListener
    }

    override fun removeDeviceListListener() {
    }

    override fun getDeviceListListener(): JCDeviceProvider.JCDeviceListListener? {
        return jcDeviceListListener
    }

    /**
     * Starts nothing and schedules no pruning unless Bluetooth is available and enabled and the
     * fine location permission is held.
     */
    private fun scanForDevices() {
        Log.d("BritetixCollaboration", "JCBLEDeviceProvider::scanForDevices()  Thread: ${Thread.currentThread()}")

        if (DeviceStateController.isBluetoothAvailable()
            && DeviceStateController.isBluetoothEnabled()
            && DeviceStateController.hasFineLocationPermission()
        ) {
            // Both modes report every matching advertisement at once; low power pairs with
            // aggressive matching, low latency with sticky matching.
            val scanSettings = when (scanMode) {
                ScanMode.LOW_POWER ->
                    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                        .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
                        .setReportDelay(0).build()
                ScanMode.LOW_LATENCY ->
                    ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
                        .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
                        .setReportDelay(0).build()
            }

            val scanFilters = ArrayList<ScanFilter>()
            val serviceDataUuiD = ParcelUuid.fromString("0000feff-0000-1000-8000-00805f9b34fb")
            // The mask keeps only the 16-bit short-UUID field, so only that part of the service
            // UUID is compared.
            val serviceDataMask = ParcelUuid.fromString("0000ffff-0000-0000-0000-000000000000")
            val scanFilter = ScanFilter.Builder().setServiceUuid(serviceDataUuiD, serviceDataMask).build()
            scanFilters.add(scanFilter)

            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            bluetoothAdapter.bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback)

            scheduleRemoveNoLongerDiscoverableDevices()
        }
    }

    /**
     * Re-posts itself only while scanning is true, so after stop the chain ends at its next tick.
     */
    private fun scheduleRemoveNoLongerDiscoverableDevices() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (scanning) {
                    removeNoLongerDiscoverableDevices()
                    scheduleRemoveNoLongerDiscoverableDevices()
                }
            },
            REMOVE_NO_LONGER_DISCOVERABLE_DEVICES_INTERVAL_IN_MS
        )
    }

    /**
     * Stale devices are collected first and removed afterwards, so neither list is changed while
     * it is being iterated. E.g. a device last seen at t=1000 ms is removed by the first tick at
     * t=11000 or later.
     */
    private fun removeNoLongerDiscoverableDevices() {
        val removeableDevices = ArrayList<JCDevice>()
        jcDeviceDiscoverTimeList.forEach {
            // Uses >=, so exactly 10 seconds since the last result already counts as stale.
            if (System.currentTimeMillis() - it.second >= TIME_TO_REMOVE_IN_MS
            ) {
                // A stale timestamp whose id has no device in the list is kept in the time list.
                jcDeviceList.firstOrNull { d -> d.uniqueId == it.first }?.let {
                    removeableDevices.add(it)
                }
            }
        }

        val removeableDevicesSize = removeableDevices.size
        removeableDevices.forEach {
            jcDeviceList.remove(it)
            // Removes only the first pair with that id.
            jcDeviceDiscoverTimeList.firstOrNull { u -> u.first == it.uniqueId }
                ?.let { pair ->
                    jcDeviceDiscoverTimeList.remove(pair)
                }
        }

        // The listener is notified only when at least one device was removed.
        if (removeableDevicesSize > 0) {
            jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
        }
    }

    /**
     * With no adapter or no LE scanner, nothing happens.
     */
    private fun stopScanning() {
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }
}
