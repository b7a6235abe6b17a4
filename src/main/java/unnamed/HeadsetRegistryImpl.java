/*
 * Keeps the service's selected headsets in one list and looks them up by Bluetooth address or by
 * id, returning the first match or null. remove closes and drops a headset only when no bound
 * client still uses it, while destroy closes and drops all of them.
 */
package unnamed;

import com.cylarex.jabraservice.BoundClientHandler;
import com.cylarex.jabraservice.BtPeer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HeadsetRegistryImpl implements HeadsetRegistry {
    /**
     * Copy-on-write, so the loops below walk a snapshot while peers are added or removed
     * meanwhile.
     */
    private final List<BtPeer> peers = new CopyOnWriteArrayList<>();

    @Override
    public List getPeers() {
        return peers;
    }

    @Override
    public BtPeer find(String address) {
        for (BtPeer peer : peers) {
            if (peer.headset.bluetoothAddress.equalsIgnoreCase(address)) {
                return peer;
            }
        }
        return null;
    }

    @Override
    public BtPeer findPeer(int id) {
        for (BtPeer peer : peers) {
            if (peer.getId() == id) {
                return peer;
            }
        }
        return null;
    }

    @Override
    public void add(BtPeer peer) {
        peers.add(peer);
    }

    /** A headset no client uses any more is closed and forgotten. */
    @Override
    public void remove(BtPeer peer) {
        if (!BoundClientHandler.hasClient(peer)) {
            peer.close();
            peers.remove(peer);
        }
    }

    @Override
    public void destroy() {
        for (BtPeer peer : peers) {
            peer.close();
        }
        peers.clear();
    }
}
