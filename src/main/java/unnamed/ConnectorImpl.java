/*
 * Reconnects a Bluetooth headset peer and sends one fixed command packet to it. initialize has to
 * run before reconnect, because the context reference, adapter and launcher it stores start out
 * null. reconnect goes ahead only with an enabled adapter and a peer in connection state 0. It
 * then stops when createAcl is false and no ACL link exists; otherwise it starts the launcher
 * service for the headset address and asks the peer's transport to connect.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cylarex.jabraservice.BootBroadcastReceiver;
import com.cylarex.jabraservice.BtPeer;

import java.lang.ref.WeakReference;

public class ConnectorImpl implements ConnectionManager {
    private BluetoothAdapter adapter;
    private AppLauncher launcher;
    private WeakReference contextRef = null;
    private SharedPreferences preferences;
    private BluetoothDevice remoteDevice;

    /**
     * Checks the address against the ACL-connected addresses that BootBroadcastReceiver reports
     * for the stored context, and answers false once the weakly held context has been collected.
     */
    private boolean isAclConnected(String address) {
        if(this.contextRef.get() != null) {
            return BootBroadcastReceiver.getAclConnectedAddresses(((Context)this.contextRef.get())).contains(address);
        }

        return false;
    }

    @Override
    public void sendPendingCommand(BtPeer peer) {
        Packet packet = Packet.create((byte) 5, (byte) 30, (byte) 0, (byte) 6);
        // The packet is sent only in state 3; in any other state it is built and dropped without
        // notice.
        if(peer.getConnectionState() == 3) {
            peer.sendRaw(packet.getBytes());
        }
    }

    @Override
    public boolean reconnect(BtPeer peer, boolean createAcl) {
        if(DebugFlags.debug) {
            Log.d("ConnectorImpl","Reconnect, createAcl:"+String.valueOf(createAcl));
        }

        if(this.adapter == null ||
                !this.adapter.isEnabled()) {
            if(DebugFlags.debug) {
                Log.d("ConnectorImpl","abort reconnect, no BT");
            }

            return false;
        }

        if(peer.getConnectionState() != 0) {
            if(DebugFlags.debug) {
                Log.d("ConnectorImpl", "aborting reconnect, state is: " + peer.getConnectionState());
            }

            return false;
        }

        this.remoteDevice = adapter.getRemoteDevice(peer.headset.bluetoothAddress);
        if(DebugFlags.debug) {
            Log.d("ConnectorImpl", "is ACL up:" + (this.isAclConnected(peer.headset.bluetoothAddress)));
        }

        // With createAcl false, a connection is tried only over an existing ACL link: an address
        // missing from the ACL set is logged and falls through to return false.
        if(!createAcl && !this.isAclConnected(peer.headset.bluetoothAddress)) {
            if(DebugFlags.debug) {
                Log.d("ConnectorImpl", "NOT trying to establish connection to:" + (remoteDevice.getName()) + " (" + (remoteDevice.getAddress() + ")"));
            }
        }
        else {
            launcher.startService(peer.headset.bluetoothAddress, 255);

            if(DebugFlags.debug) {
                Log.d("ConnectorImpl", "Trying to establish connection to:" + (remoteDevice.getName()) + " (" + (remoteDevice.getAddress() + ")"));
            }

            // A successful connect4 resets the device type to UNKNOWN, and it is the only path
            // that returns true.
            if(peer.getTransport().connect4(remoteDevice)) {
                peer.setDeviceType(BtPeer.DeviceType.UNKNOWN);
                return true;
            }
        }

        return false;
    }

    public void initialize(Context context, BluetoothAdapter adapter, SharedPreferences sharedPreferences, AppLauncher launcher) {
        this.contextRef = new WeakReference(context);
        this.adapter = adapter;
        this.preferences = sharedPreferences;
        this.launcher = launcher;
    }
}
