package unnamed;

import com.cylarex.jabraservice.BtPeer;

/**
 * Opens the GNP session on a headset just found to speak GNP, with the same start command the
 * connector probes with.
 */
public class GnpSessionStarter {
    private final BtPeer peer;

    public GnpSessionStarter(BtPeer peer) {
        this.peer = peer;
    }

    public void start() {
        peer.serviceRwRequests(new BtPeer.ReadWriteRequest(Packet.create((byte) 5, (byte) 30, (byte) 0, (byte) 6)));
    }
}
