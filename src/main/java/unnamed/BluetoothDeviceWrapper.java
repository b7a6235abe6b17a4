/*
 * Wraps a BluetoothDevice so callers read its address, name and UUIDs through BluetoothDeviceInfo;
 * getRealDevice hands back the platform object.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

/**
 * A bonded Bluetooth device as the connection manager sees it.
 */
@SuppressLint("MissingPermission")
public class BluetoothDeviceWrapper implements BluetoothDeviceInfo {
    private final BluetoothDevice device;

    public BluetoothDeviceWrapper(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getRealDevice() {
        return device;
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public String getName() {
        return device.getName();
    }

    @Override
    public ParcelUuid[] getUUIDs() {
        // The platform may return null here.
        return device.getUuids();
    }
}
