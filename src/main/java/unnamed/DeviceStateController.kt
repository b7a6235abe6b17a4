/*
 * Holds one shared device provider and manager for the process, and answers Bluetooth, location
 * and permission queries through the stored context. init must run before any other call, because
 * the lateinit fields are unset until then. AppInfo.emulatePython decides whether the provider is
 * the emulated or the BLE one. The provider-control calls pass straight to whichever provider is
 * current. restartProvider replaces that provider with a fresh one, keeping its device list
 * listener and its scanning state.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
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

object DeviceStateController {

    lateinit var jcDeviceProvider: JCDeviceProvider
        private set
    lateinit var jcManager: JCManager
        private set
    private lateinit var appContext: Context

    fun init(context: Context) {
        // The context is kept so that later queries and restartProvider can use it without a
        // caller supplying it.
        appContext = context
        jcDeviceProvider = if (AppInfo.emulatePython)
            JCEmulatedDeviceProvider(context)
        else
            JCBLEDeviceProvider(context)
        jcManager = JCManager()
    }

    fun isBluetoothEnabled(): Boolean {
        val bluetoothManager: BluetoothManager? =
            appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        var bluetoothAdapter: BluetoothAdapter? = null
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.adapter
        }

        // A missing manager or adapter gives false, so a device without Bluetooth reads as
        // disabled, not as an error.
        return if (bluetoothAdapter != null) bluetoothAdapter.isEnabled else false
    }

    fun isBluetoothAvailable(): Boolean {
        val bluetoothManager: BluetoothManager? =
            appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        var bluetoothAdapter: BluetoothAdapter? = null
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.adapter
        }

        // This checks only that an adapter exists, not whether it is switched on.
        return bluetoothAdapter != null
    }

    fun isLocationEnabled2(): Boolean {
        // API 28 and up ask LocationManager directly. Older versions read the secure LOCATION_MODE
        // setting, which defaults to off, so a missing setting counts as disabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager: LocationManager =
                appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            val mode = Settings.Secure.getInt(
                appContext.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    fun hasFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun release() {
        jcDeviceProvider.rescan()
    }

    fun addListener(listener: ScanMode) {
        jcDeviceProvider.setScanMode(listener)
    }

    fun startProvider() {
        jcDeviceProvider.start()
    }

    fun stopProvider() {
        jcDeviceProvider.stop()
    }

    fun restartProvider() {
        // Both values are read before teardown, because the old provider is reset and discarded
        // below.
        val wasScanning = jcDeviceProvider.isScanningRunning()
        val listener: JCDeviceProvider.JCDeviceListListener? = jcDeviceProvider.getDeviceListListener()
        if (wasScanning)
            jcDeviceProvider.stop()
        jcDeviceProvider.removeDeviceListListener()
        jcDeviceProvider.reset()

        // The same flag as in init is read again, so changing AppInfo.emulatePython before a
        // restart switches the provider type.
        jcDeviceProvider = if (AppInfo.emulatePython)
            JCEmulatedDeviceProvider(appContext)
        else
            JCBLEDeviceProvider(appContext);
        if (listener != null)
            jcDeviceProvider.addDeviceListListener(listener)
        // Scanning resumes only if it was running, and only after the listener is attached, so the
        // listener can receive the new provider's results.
        if (wasScanning)
            jcDeviceProvider.start()
    }

}
