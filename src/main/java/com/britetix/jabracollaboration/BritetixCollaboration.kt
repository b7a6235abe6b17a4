/*
 * Process-wide entry point for the library. init stores the application context, builds one device
 * provider (emulated or BLE, chosen by AppInfo.emulatePython) and one JCManager. The scan controls
 * and scanMode pass straight through to the current provider, and updatePythonDeviceProvider swaps
 * that provider while keeping its listener and running state. The remaining checks query Bluetooth
 * and location state through the stored context.
 */
package com.britetix.jabracollaboration

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.britetix.jabracollaboration.communication.JCManager
import com.britetix.jabracollaboration.deviceprovider.JCBLEDeviceProvider
import com.britetix.jabracollaboration.deviceprovider.JCDeviceProvider
import com.britetix.jabracollaboration.deviceprovider.JCEmulatedDeviceProvider
import com.britetix.jabracollaboration.deviceprovider.ScanMode
import com.britetix.jabracollaboration.meta.AppInfo

/**
 * All three lateinit fields are set in init, so any member that reads them before init throws
 * UninitializedPropertyAccessException.
 */
object BritetixCollaboration {

    /**
     * Not fixed after init: updatePythonDeviceProvider replaces it.
     */
    private lateinit var jcDeviceProvider: JCDeviceProvider
    private lateinit var jcManager: JCManager
    private lateinit var appContext: Context

    /**
     * Initialize the library and make provider to search for JCDevices.
     */
    fun init(appContext: Context) {
        this.appContext = appContext
        jcDeviceProvider = if (AppInfo.emulatePython) {
            JCEmulatedDeviceProvider(appContext)
        } else {
            JCBLEDeviceProvider(appContext)
        }
        // Created once here; a provider swap leaves it unchanged.
        jcManager = JCManager()
    }

    fun start() {
        jcDeviceProvider.start()
    }

    fun stop() {
        jcDeviceProvider.stop()
    }

    fun reset() {
        jcDeviceProvider.reset()
    }

    fun rescan() {
        jcDeviceProvider.rescan()
    }

    /**
     * Has no backing field, so reads and writes go to whichever provider is current;
     * updatePythonDeviceProvider does not copy the mode to the new provider.
     */
    var scanMode: ScanMode
        get() = jcDeviceProvider.getScanMode()
        set(value) {
            jcDeviceProvider.setScanMode(value)
        }


    /**
     * Re-reads AppInfo.emulatePython and rebuilds the provider. Example: a BLE provider is
     * scanning with listener L and the flag is now true, so the BLE provider is stopped, detached
     * and reset, then an emulated provider receives L and is started.
     */
    fun updatePythonDeviceProvider() {
        val deviceListWasRunning = jcDeviceProvider.isScanningRunning()
        val currentListener = jcDeviceProvider.getDeviceListListener()

        // The old provider is stopped, detached and reset before the new one is built, so the two
        // never scan at the same time.
        if(deviceListWasRunning){
            jcDeviceProvider.stop()
        }
        jcDeviceProvider.removeDeviceListListener()
        jcDeviceProvider.reset()

        // Create new provider for new mode
        jcDeviceProvider = if (AppInfo.emulatePython) {
            JCEmulatedDeviceProvider(appContext)
        } else {
            JCBLEDeviceProvider(appContext)
        }
        // If no listener was registered, the new provider starts without one.
        currentListener?.let {
            jcDeviceProvider.addDeviceListListener(it)
        }

        if(deviceListWasRunning){
            jcDeviceProvider.start()
        }
    }

    /**
     * Get the device provider for listen for and connect to JCDevices.
     */
    fun getJCDeviceProvider(): JCDeviceProvider {
        // Returns the current instance; a reference taken before updatePythonDeviceProvider still
        // points to the replaced provider.
        return jcDeviceProvider
    }

    /**
     * Get Britetix Collaboration Manager
     */
    fun getJCManager(): JCManager {
        return jcManager
    }

    fun isLocationPermissionGranted(): Boolean {
        // Checks fine location only.
        return ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isBluetoothSupported(): Boolean {
        // False when either the service or its adapter is missing.
        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return bluetoothManager?.adapter !== null
    }

    fun isBluetoothEnabled(): Boolean {
        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val bluetoothAdapter = bluetoothManager?.adapter

        // A missing adapter counts as disabled.
        return bluetoothAdapter?.isEnabled ?: false
    }

    @SuppressLint("ObsoleteSdkInt")
    fun isLocationEnabled(): Boolean {
        // From API 28 the LocationManager flag is read. Earlier versions read the secure
        // LOCATION_MODE setting, which defaults to off when absent, so any mode other than off
        // counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lm = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            lm.isLocationEnabled
        } else {
            Settings.Secure.getInt(appContext.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) !=
                    Settings.Secure.LOCATION_MODE_OFF
        }
    }

}
