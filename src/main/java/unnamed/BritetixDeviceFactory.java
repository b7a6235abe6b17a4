package unnamed;

import android.os.Handler;

import com.britetix.sdk.api.BritetixDevice;

/**
 * Makes the device object for a bonded headset found by the connection manager.
 */
public class BritetixDeviceFactory {
    public BritetixDevice createDevice(BluetoothDeviceWrapper device, BluetoothBritetixConnectionManager manager, Handler handler) {
        if (device == null || device.getAddress() == null) {
            return null;
        }
        return new BritetixDeviceImpl(device, manager, handler);
    }
}
