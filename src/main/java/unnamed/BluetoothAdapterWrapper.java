/*
 * Wraps a BluetoothAdapter so callers get bonded devices as BluetoothDeviceWrapper objects and can
 * ask for profile proxies.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The phone's Bluetooth adapter as the connection manager uses it.
 */
@SuppressLint("MissingPermission")
public class BluetoothAdapterWrapper {
    private final BluetoothAdapter adapter;

    public BluetoothAdapterWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public Set<BluetoothDeviceWrapper> getBondedDevices() {
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        // A null from the adapter is passed on as null, not as an empty set, so callers must check
        // for it.
        if (bonded == null) {
            return null;
        }
        Set<BluetoothDeviceWrapper> devices = new HashSet<>();
        for (BluetoothDevice device : bonded) {
            devices.add(new BluetoothDeviceWrapper(device));
        }
        return devices;
    }

    public boolean getProfileProxy(Context context, BluetoothProfile.ServiceListener listener, int profile) {
        // The result only says whether the request was started; the proxy itself arrives later
        // through the listener.
        return adapter.getProfileProxy(context, listener, profile);
    }
}
