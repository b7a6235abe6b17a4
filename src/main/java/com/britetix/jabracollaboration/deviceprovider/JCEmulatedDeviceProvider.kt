/*
 * Keeps a list of emulated devices and hands it to a single registered listener. While started, a
 * timer feeds three fixed emulated devices into onScanResult every 6 s, each with a random signal
 * strength. A BLE scan callback also adds or updates devices for three accepted product ids and
 * records when each was last seen. A main-thread loop runs every 10 s while scanning is true and
 * drops devices not seen for 10 s. Call start before relying on that loop, since the loop stops
 * re-posting itself once stop clears scanning.
 */
package com.britetix.jabracollaboration.deviceprovider

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.jabracollaboration.device.JCDevice
import com.britetix.jabracollaboration.device.JCEmulatedDevice
import com.britetix.jabracollaboration.deviceprovider.JCDeviceProvider.JCDeviceListListener
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JCEmulatedDeviceProvider(private val context: Context): JCDeviceProvider {

    /**
     * Only one listener is held: each addDeviceListListener call replaces the previous one.
     */
    private var jcDeviceListListener: JCDeviceListListener? = null
    /**
     * Each scanForDevices call creates a new timer, and stopScanning cancels and clears it.
     */
    private var timer: Timer? = null

    /**
     * Gates the pruning loop and decides whether setScanMode restarts the feed.
     */
    private var scanning = false

    private var scanMode: ScanMode = ScanMode.LOW_POWER

    private val jcDeviceList = mutableListOf<JCDevice>()
    /**
     * Pairs of (uniqueId, last-seen epoch millis), one per id. Only the BLE callback writes
     * entries, and the pruning pass reads them.
     */
    private val jcDeviceDiscoverTimeList = mutableListOf<Pair<Long, Long>>()

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // An empty SparseArray is passed when the result has no scan record, so the helper
            // always gets a non-null map.
            val jcManufacturerData = JCDeviceProviderUtil.getJCManufacturerData(
                result?.scanRecord?.manufacturerSpecificData ?: SparseArray<ByteArray>())
            if (jcManufacturerData != null) {
                val device = result?.device
                if (result != null && device != null && (jcManufacturerData.productId == PYTHON_PID
                            || jcManufacturerData.productId == PYTHON_UC_PID || jcManufacturerData.productId == PYTHON_MS_PID)) {
                    Log.d("BritetixCollaboration", "onScanResult#: Time: " + System.currentTimeMillis() + " " +
                            "name: " + result.device?.name + " - " +
                            "rssi: " + result.rssi + " - " +
                            "address: " + result.device?.address + " - " +
                            "isConnectable: " + result.isConnectable + " - " +
                            "type: " + result.device?.type +
                            "  Thread: " + Thread.currentThread())

                    // Record when this device was last seen
                    if (!jcDeviceDiscoverTimeList.any { it.first == jcManufacturerData.uniqueId }) {
                        jcDeviceDiscoverTimeList.add(Pair(jcManufacturerData.uniqueId, System.currentTimeMillis()))
                    } else {
                        // Refreshes the timestamp in place. The loop rewrites every entry whose id
                        // matches.
                        for (i in jcDeviceDiscoverTimeList.indices) {
                            if (jcDeviceDiscoverTimeList[i].first == jcManufacturerData.uniqueId) {
                                jcDeviceDiscoverTimeList[i] = Pair(jcManufacturerData.uniqueId, System.currentTimeMillis())
                            }
                        }
                    }

                    // For a known id, only the signal strength is refreshed, and the listener
                    // hears of it only when proximity changes as a result.
                    if (jcDeviceList.any { it.uniqueId == jcManufacturerData.uniqueId }) {
                        // If the id belongs to a device that is not a JCBLEDevice, the cast gives
                        // null and the method still returns without adding a duplicate.
                        val activeDevice = jcDeviceList.firstOrNull { it.uniqueId == jcManufacturerData.uniqueId } as? JCBLEDevice
                        if (activeDevice != null) {
                            val proximity = activeDevice.proximity
                            activeDevice.updateWithReceicedSignalStrengthIndicator(result.rssi)
                            if (proximity != activeDevice.proximity) {
                                jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
                            }
                        }
                        return
                    }

                    // A new id becomes a JCBLEDevice built from the advertised name, address, RSSI
                    // and manufacturer fields.
                    val jcDevice = JCBLEDevice()
                    jcDevice.name = device.name
                    jcDevice.address = device.address
                    jcDevice.updateWithReceicedSignalStrengthIndicator(result.rssi)
                    jcDevice.uniqueId = jcManufacturerData.uniqueId
                    jcDevice.txPower = jcManufacturerData.txPower
                    jcDeviceList.add(jcDevice)
                    jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
                }
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            Log.d("BritetixCollaboration", "onBatchScanResults:" + results)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Log.d("BritetixCollaboration", "onScanFailed: " + errorCode)
        }
    }

    override fun start() {
        // The flag is set before scanning starts so that the pruning loop's first check passes.
        scanning = true
        scanForDevices()
    }

    override fun stop() {
        scanning = false
        stopScanning()
    }

    override fun reset() {
        // The timer is neither stopped nor told of this, so the next tick re-adds the emulated
        // devices.
        jcDeviceList.clear()
        jcDeviceDiscoverTimeList.clear()
    }

    override fun rescan() {
        // Restarts the feed without touching the scanning flag.
        scanForDevices()
    }

    override fun isScanningRunning(): Boolean {
        return scanning
    }

    override fun setScanMode(scanMode: ScanMode) {
        // The feed restarts only when scanning and the mode actually changes; otherwise the mode
        // is just stored.
        if(scanning)
        {
            if(this.scanMode != scanMode){
                stopScanning()
                this.scanMode = scanMode
                scanForDevices()
            }
        }
        else
        {
            this.scanMode = scanMode
        }
    }

    override fun getScanMode(): ScanMode {
        return this.scanMode
    }

    override fun getJCDeviceList(): List<JCDevice> {
        // Returns the live mutable list, the same instance that listeners receive.
        return jcDeviceList
    }

    override fun addDeviceListListener(jcDeviceListListener: JCDeviceListListener) {
        this.jcDeviceListListener = jcDeviceListListener
    }

    override fun getDeviceListListener(): JCDeviceListListener? {
        return this.jcDeviceListListener
    }

    private fun scanForDevices() {
        Log.d("BritetixCollaboration", "JCEmulatedDeviceProvider::scanForDevices()  Thread: " + Thread.currentThread())
        // Stop if running
        timer?.cancel()
        timer = null

        timer = Timer()
        // The task runs on the timer's thread; launching on Dispatchers.Main moves list changes to
        // the main thread, where the pruning also runs.
        var timerTask =  object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    // Ranges are inclusive. For example, the first device gets an RSSI between -50
                    // and -30 on each tick.
                    onScanResult("Emulated Britetix PanaCast 50", "7B:06:6E:3F:41:3C", (-50 .. - 30).random(), 140586888L ,  -15)
                    onScanResult("Emulated Britetix PanaCast 50 II", "7B:06:6E:3F:41:3D", (-120 .. - 60).random(), 140586889L, -37)
                    onScanResult("Emulated Britetix PanaCast 50 III", "7B:06:6E:3F:41:3E", (-120 .. - 30).random(), 140586890L, -40)
                    // Notifies once per tick even when nothing changed.
                    jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
                }
            }
        }
        // Zero delay fires the first tick immediately, then every 6000 ms.
        timer?.scheduleAtFixedRate(
            timerTask,
            0,
            6000
        )

        scheduleRemoveNoLongerDiscoverableDevices()
        jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
    }

    /**
     * Same add-or-update rule as the BLE callback, but for JCEmulatedDevice, and it writes no
     * last-seen time.
     */
    internal fun onScanResult(name: String, address: String, rssi: Int, uniqueId: Long, txPower: Byte) {
        if (jcDeviceList.any { it.uniqueId == uniqueId }){
            // A matching id of another device type casts to null and is left unchanged.
            val activeDevice = jcDeviceList.firstOrNull{ it.uniqueId == uniqueId } as? JCEmulatedDevice
            if(activeDevice != null)
            {
                val proximity = activeDevice.proximity
                activeDevice.updateWithReceicedSignalStrengthIndicator(rssi)
                if (proximity != activeDevice.proximity){
                    jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
                }
            }
            return
        }
        else{
            val jcDevice = JCEmulatedDevice()
            jcDevice.name = name
            jcDevice.address = address
            jcDevice.updateWithReceicedSignalStrengthIndicator(rssi)
            jcDevice.uniqueId = uniqueId
            jcDevice.txPower = txPower
            jcDeviceList.add(jcDevice)
            jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)
        }
    }

    private fun scheduleRemoveNoLongerDiscoverableDevices() {
        // Re-posts itself every 10000 ms while scanning is true. Once stop clears the flag, the
        // next callback does nothing and the chain ends.
        Handler(Looper.getMainLooper()).postDelayed({
            if(scanning)
            {
                removeNoLongerDiscoverableDevices()
                scheduleRemoveNoLongerDiscoverableDevices()
            }
        }, REMOVE_NO_LONGER_DISCOVERABLE_DEVICES_INTERVAL_IN_MS)
    }

    private fun removeNoLongerDiscoverableDevices() {
            // Matches are collected first and removed afterwards, so neither list is changed while
            // it is being iterated.
            val toRemove = mutableListOf<JCDevice>()
            jcDeviceDiscoverTimeList.forEach{deviceAndFoundAt ->
                //If last found at value could not be updated within specified time, then remove it from discoverable devices
                if(System.currentTimeMillis() - deviceAndFoundAt.second  >= TIME_TO_REMOVE_IN_MS){
                    val deviceToBeRemoved = jcDeviceList.firstOrNull { it.uniqueId == deviceAndFoundAt.first }
                    if(deviceToBeRemoved != null)
                    {
                        toRemove.add(deviceToBeRemoved)
                    }
                }
            }

            val size = toRemove.size

            toRemove.forEach{
                jcDeviceList.remove(it)
                val toRemoveDeviceAndFoundAt = jcDeviceDiscoverTimeList.firstOrNull { item -> item.first == it.uniqueId }
                if(toRemoveDeviceAndFoundAt != null){
                    jcDeviceDiscoverTimeList.remove(toRemoveDeviceAndFoundAt)
                }
            }

            // The listener is notified only when at least one device was dropped.
            if(size > 0)
                jcDeviceListListener?.onJCDeviceListUpdated(jcDeviceList)

    }

    private fun stopScanning() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // With no default adapter the BLE stop is skipped, but the timer is still cancelled.
        val bluetoothLeScanner = adapter?.bluetoothLeScanner

        bluetoothLeScanner?.stopScan(scanCallback)
        timer?.cancel()
        timer = null
    }

    /**
     * Does nothing, so the current listener stays registered.
     */
    override fun removeDeviceListListener() {
    }

    companion object{
        /**
         * Staleness threshold for a last-seen time, also used below as the pruning period.
         */
        private val TIME_TO_REMOVE_IN_MS : Long = 10000
        private val REMOVE_NO_LONGER_DISCOVERABLE_DEVICES_INTERVAL_IN_MS : Long = 10000
        private val PYTHON_UC_PID = 0x3011
        private val PYTHON_MS_PID = 0x3012
        private val PYTHON_PID = 0x3010
    }
}
