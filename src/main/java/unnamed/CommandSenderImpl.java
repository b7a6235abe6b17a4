package unnamed;

import com.cylarex.jabraservice.BtPeer;

/**
 * GAIA commands of the service: register for user-action events (0x4001), read the battery
 * (0x0302) and acknowledge events (0xC003), all on vendor 0x000A.
 */
public class CommandSenderImpl implements CommandSender {
    private static final int VENDOR = 0x000A;

    @Override
    public void onConnected(BtPeer peer) {
        requestInitialStatus(peer);
    }

    @Override
    public void requestInitialStatus(BtPeer peer) {
        peer.sendRaw(GaiaParser.frame(VENDOR, 0x4001, new byte[]{(byte) GaiaParser.GaiaEvent.USER_ACTION.ordinal()}));
        requestBattery(peer);
    }

    @Override
    public void requestBattery(BtPeer peer) {
        peer.sendRaw(GaiaParser.frame(VENDOR, 0x0302, new byte[0]));
    }

    @Override
    public void sendCommand(BtPeer peer, int vendor, int command, int value) {
        peer.sendRaw(GaiaParser.frame(vendor, command, new byte[]{(byte) value}));
    }

    @Override
    public void sendAck(BtPeer peer, GaiaParser.GaiaStatus status, int event) {
        peer.sendRaw(GaiaParser.frame(VENDOR, 0x8000 | 0x4003, new byte[]{(byte) status.ordinal(), (byte) event}));
    }
}
