package unnamed;

import com.cylarex.jabraservice.BtPeer;

/**
 * Opens the GNP session on a headset just found to speak GNP, with the same start command the
 * connector probes with, and reads the headset's identity.
 */
public class GnpSessionStarter {
    private final BtPeer peer;

    public GnpSessionStarter(BtPeer peer) {
        this.peer = peer;
    }

    public void start() {
        peer.serviceRwRequests(new BtPeer.ReadWriteRequest(Packet.create((byte) 5, (byte) 30, (byte) 0, (byte) 6)));
        // then reads its product id and firmware version (ident 3 and 1), which the firmware update needs
        peer.serviceRwRequests(new BtPeer.ReadWriteRequest(Packet.create((byte) 2, (byte) 3, (byte) 1, (byte) 6)));
        peer.serviceRwRequests(new BtPeer.ReadWriteRequest(Packet.create((byte) 2, (byte) 1, (byte) 1, (byte) 6)));
    }
}
