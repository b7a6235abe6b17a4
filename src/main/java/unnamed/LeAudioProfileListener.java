/*
 * Caches the profile proxy the system hands over on connect and drops it on disconnect. Each query
 * copies the volatile field into a local once, so a disconnect in between cannot clear it
 * mid-check. It answers null or false when there is no proxy or device.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

/**
 * Holds the LE audio profile proxy (BluetoothProfile.LE_AUDIO) for the connection manager.
 */
@SuppressLint("MissingPermission")
public class LeAudioProfileListener implements BluetoothProfileListener {
    private volatile BluetoothProfile leAudio;

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        leAudio = proxy;
    }

    @Override
    public void onServiceDisconnected(int profile) {
        leAudio = null;
    }

    @Override
    public Integer getGroupId(BluetoothDevice device) {
        final BluetoothProfile proxy = leAudio;
        // The group id needs the BluetoothLeAudio API of Android 13 (TIRAMISU), so older systems
        // get null.
        if (proxy == null || device == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return null;
        }
        return ((BluetoothLeAudio) proxy).getGroupId(device);
    }

    @Override
    public boolean isLeAudioConnected(BluetoothDevice device) {
        final BluetoothProfile proxy = leAudio;
        return proxy != null && device != null && proxy.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
    }
}
