package unnamed;

import com.cylarex.jabraservice.BtPeer;

/**
 * Opens and closes the service's link to a headset.
 */
public interface ConnectionManager {
    void sendPendingCommand(BtPeer peer);

    boolean reconnect(BtPeer peer, boolean createAcl);

    /** Opens the link; with createAcl false only when the phone already has an ACL link to it. */
    default boolean connect(BtPeer peer, boolean createAcl) {
        return reconnect(peer, createAcl);
    }

    default void disconnect(BtPeer peer) {
        peer.getTransport().cancelConnection();
    }
}
