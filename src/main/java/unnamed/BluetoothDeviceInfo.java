package unnamed;

import android.os.ParcelUuid;

/**
 * What BritetixDeviceDetector reads of a Bluetooth device.
 */
public interface BluetoothDeviceInfo {
    String getAddress();

    String getName();

    ParcelUuid[] getUUIDs();
}
