/*
 * Contract for sending GAIA requests, vendor commands and event acknowledgements to a headset
 * peer.
 */
package unnamed;

import android.os.RemoteException;

import com.cylarex.jabraservice.BtPeer;

/**
 * Sends GAIA commands to a headset.
 */
public interface CommandSender {
    void onConnected(BtPeer peer);

    void requestInitialStatus(BtPeer peer);

    void requestBattery(BtPeer peer);

    /**
     * sendCommand and sendAck may pass a RemoteException on to the caller.
     */
    void sendCommand(BtPeer peer, int vendor, int command, int value) throws RemoteException;

    void sendAck(BtPeer peer, GaiaParser.GaiaStatus status, int event) throws RemoteException;
}
