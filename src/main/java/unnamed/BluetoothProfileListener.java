/*
 * Callback contract for Bluetooth profile proxy connect and disconnect events, plus per-device
 * queries for a group id and whether LE Audio is connected.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

public interface BluetoothProfileListener {
    void onServiceConnected(int profile, BluetoothProfile proxy);
    void onServiceDisconnected(int profile);

    Integer getGroupId(BluetoothDevice device);

    boolean isLeAudioConnected(BluetoothDevice device);
}
