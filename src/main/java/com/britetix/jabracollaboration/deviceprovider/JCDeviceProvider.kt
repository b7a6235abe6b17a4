package com.britetix.jabracollaboration.deviceprovider

import com.britetix.jabracollaboration.device.JCDevice

/**
 * Source of nearby compatible devices. Changes are pushed to the JCDeviceListListener as the
 * complete current list.
 */
interface JCDeviceProvider {

    /**
     * Receives the whole current list after a device is added, changed or removed, not just the
     * difference.
     */
    interface JCDeviceListListener {
        /**
         * Listener to get informed about a new list
          */
        fun onJCDeviceListUpdated(jcDeviceList: List<JCDevice>)
    }

    /**
     * Start scanning for compatible devices.
     */
    fun start()

    /**
     * Stopping scanning for compatible devices.
     */
    fun stop()

    /**
     * Clearing the list.
     */
    fun reset()

    /**
     * New scan.
     */
    fun rescan()

    /**
     * Current scanning enabled?
     */
    fun isScanningRunning() : Boolean

    /**
     * Setting of scanning speed
     * @param scanMode [ScanMode]
     */
    fun setScanMode(scanMode: ScanMode)

    /**
     * Current [ScanMode]
     * @return scanMode [ScanMode]
     */
    fun getScanMode() : ScanMode

    /**
     * Get the current list of compatible devices.
     */
    fun getJCDeviceList(): List<JCDevice>

    /**
     * Getting informed about the device list content to update the user interface.
     */
    fun addDeviceListListener(jcDeviceListListener: JCDeviceListListener)

    /**
     * Remove Listener from DeviceList.
     */
    fun removeDeviceListListener()

    /**
     * Getting informed about the device list content to update the user interface.
     */
    fun getDeviceListListener(): JCDeviceListListener?
}
