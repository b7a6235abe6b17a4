package unnamed;

import com.cylarex.jabraservice.BtPeer;

/**
 * Tells the bound clients that asked for unsolicited messages what changed on a headset.
 */
public interface BodyMonitorListener {
    void watch(BtPeer peer);

    void onUpdated(BtPeer peer);

    void onStateChanged(BtPeer peer);

    void onDisconnected(BtPeer peer);
}
