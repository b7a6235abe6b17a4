package unnamed;

import com.cylarex.jabraservice.BtPeer;

import java.util.List;

/**
 * The headsets the service's clients have selected.
 */
public interface HeadsetRegistry {
    List getPeers();

    BtPeer find(String address);

    BtPeer findPeer(int id);

    void add(BtPeer peer);

    void remove(BtPeer peer);

    void destroy();
}
