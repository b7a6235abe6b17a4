package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

/**
 * init must run before any other member is used, since reading an unset lateinit property throws.
 */
object DeviceStateController {

    lateinit var jcDeviceProvider: Scanner
        private set
    lateinit var jcManager: DeviceConnectionManager2
        private set
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context
        // The same flag picks the implementation in restartProvider, so both places stay
        // consistent.
        jcDeviceProvider = if (BleFeatures.current.isScannerV2)
            BleDeviceProvider(context)
        else
            BleDeviceProvider2(context)
        jcManager = DeviceConnectionManager2()
    }

    fun isBluetoothEnabled(): Boolean {
        val bluetoothManager: BluetoothManager? =
            appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        var bluetoothAdapter: BluetoothAdapter? = null
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.adapter
        }

        return if (bluetoothAdapter != null) bluetoothAdapter.isEnabled else false
    }

    fun isBluetoothAvailable(): Boolean {
        val bluetoothManager: BluetoothManager? =
            appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        var bluetoothAdapter: BluetoothAdapter? = null
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.adapter
        }

        // This reports only that an adapter exists; it may still be switched off.
        return bluetoothAdapter != null
    }

    fun isLocationEnabled2(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager: LocationManager =
                appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            // Before P, a missing setting defaults to OFF, so this returns false rather than
            // throwing.
            val mode = Settings.Secure.getInt(
                appContext.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    fun hasFineLocationPermission(): Boolean {
        return ReceiverRegistrar.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun release() {
        jcDeviceProvider.pause()
    }

    fun addListener(listener: PlaybackFilter) {
        jcDeviceProvider.setFilter(listener)
    }

    fun startProvider() {
        jcDeviceProvider.start()
    }

    fun stopProvider() {
        jcDeviceProvider.stop()
    }

    fun restartProvider() {
        // Scanning state and listener are read before teardown because the old instance is
        // released and reset below.
        val wasScanning = jcDeviceProvider.isScanning
        val listener: Scanner.Listener? = jcDeviceProvider.listener
        if (wasScanning)
            jcDeviceProvider.stop()
        jcDeviceProvider.release()
        jcDeviceProvider.reset()

        jcDeviceProvider = if (BleFeatures.current.isScannerV2)
            BleDeviceProvider(appContext)
        else
            BleDeviceProvider2(appContext);
        // The listener is moved to the new provider; without this, results after a restart would
        // reach nobody.
        if (listener != null)
            jcDeviceProvider.addListener(listener)
        if (wasScanning)
            jcDeviceProvider.start()
    }

}
