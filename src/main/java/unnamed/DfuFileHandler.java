package unnamed;

import com.cylarex.jabraservice.BoundClientHandler;
import com.cylarex.jabraservice.BtPeer;

/**
 * Takes a firmware file a client hands over for the headset.
 */
public interface DfuFileHandler {
    void handleFile(BtPeer peer, BoundClientHandler.BoundClient client, String path);
}
