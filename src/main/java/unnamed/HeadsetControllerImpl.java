package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.cylarex.jabraservice.BoundClientHandler;
import com.cylarex.jabraservice.BtPeer;
import com.cylarex.jabraservice.Headset;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Requests that carry a client's own GNP packet ("client_owned") are queued to the headset and
 * answered with the headset's packet (what + 1). MMI focus (304) and defocus (306) register the
 * client for button events. Queries are answered from the headset state the service keeps;
 * other requests are refused as not supported (-2).
 */
public class HeadsetControllerImpl implements ReplyDispatcher {
    private static final String CLIENT_OWNED = "com.cylarex.jabraservice.client_owned";
    private static final String HEADSET = "com.cylarex.jabraservice.headset";

    private final ReplySender replySender;
    private final BodyMonitorListener listener;
    private final CodeMapping codes;
    private final Scheduler scheduler;
    private final DataStore dataStore;
    private final CommandSender commandSender;
    private final Configuration configuration;
    private final AppLauncher launcher;
    private final FeatureChecker featureChecker;
    private final FeatureState featureState;

    public HeadsetControllerImpl(ReplySender replySender, BodyMonitorListener listener, CodeMapping codes,
                                 Scheduler scheduler, DataStore dataStore, CommandSender commandSender,
                                 Configuration configuration, AppLauncher launcher, FeatureChecker featureChecker,
                                 FeatureState featureState) {
        this.replySender = replySender;
        this.listener = listener;
        this.codes = codes;
        this.scheduler = scheduler;
        this.dataStore = dataStore;
        this.commandSender = commandSender;
        this.configuration = configuration;
        this.launcher = launcher;
        this.featureChecker = featureChecker;
        this.featureState = featureState;
    }

    @Override
    public void dispatchCommand(BtPeer peer, Message message, int retries) {
        dispatchRequest(peer, message);
    }

    @Override
    public void dispatchRequest(BtPeer peer, Message message) {
        byte[] own = message.getData().getByteArray(CLIENT_OWNED);
        if (own != null && own.length >= 6) {
            peer.serviceRwRequests(new BtPeer.ReadWriteRequest(message.what, new Packet(own), message.replyTo));
            return;
        }
        switch (message.what) {
            case 304:
                if (!peer.isMmiAvailableFor(BtPeer.ClientType.MMI, message.replyTo)) {
                    replySender.sendResult(message, -4);
                    return;
                }
                peer.registerMmi(BtPeer.ClientType.MMI, message.replyTo);
                peer.addMmiEvent(message.arg1);
                replySender.sendResult(message, 0);
                break;
            case 306:
                peer.removeMmiEvent(message.arg1);
                if (!peer.hasMmiEvents()) {
                    peer.unregisterMmi(BtPeer.ClientType.MMI);
                }
                replySender.sendResult(message, 0);
                break;
            default:
                replySender.sendResult(message, -2);
        }
    }

    @Override
    public void dispatchQuery(BtPeer peer, Message message) {
        byte[] own = message.getData().getByteArray(CLIENT_OWNED);
        if (own != null && own.length >= 6) {
            dispatchRequest(peer, message);
            return;
        }
        Bundle data = new Bundle();
        data.putSerializable(HEADSET, peer.headset);
        replySender.sendReply(message, data, 0);
    }

    @Override
    public void dispatchToClient(BtPeer peer, Messenger replyTo) {
        Message msg = Message.obtain(null, 111, 0, 0);
        Bundle data = new Bundle();
        data.putSerializable(HEADSET, peer.headset);
        msg.setData(data);
        try {
            replyTo.send(msg);
        } catch (RemoteException e) {
            BoundClientHandler.removeClient(replyTo);
        }
    }

    @Override
    public void cancelFor(BtPeer peer, Message command) {
        dispatchRequest(peer, command);
    }

    @Override
    public void dispatchResponse(BtPeer peer, Packet packet) throws RemoteException {
        answer(peer, packet, 0);
    }

    @Override
    public void dispatchError(BtPeer peer, Packet packet) throws RemoteException {
        answer(peer, packet, -1);
    }

    /**
     * What a read tells of the headset: its firmware version (ident 1) and product id (ident 3), read when the GNP
     * session opens, its firmware-update protocol (ident 20) and the version of the OTA partition selected (0x0f 30),
     * as OtaManager reads them.
     */
    private static void store(BtPeer peer, Packet request, byte[] value) {
        Headset headset = peer.headset;
        if (request.getCommand() == 2 && request.getOpcode() == 1) {
            headset.version = new String(value, StandardCharsets.UTF_8);
            headset.versionSupport = Headset.Supported.YES;
        } else if (request.getCommand() == 2 && request.getOpcode() == 3 && value.length >= 2) {
            peer.setPid((value[0] & 0xFF) << 8 | value[1] & 0xFF);
        } else if (request.getCommand() == 2 && request.getOpcode() == 20 && value.length >= 1) {
            headset.fwuProtocol = value[0];
            headset.fwuProtocolSupport = Headset.Supported.YES;
        } else if (request.getCommand() == 0x0f && request.getOpcode() == 30 && value.length >= 8) {
            headset.otaUpdateSoftwareVersion = String.format(Locale.ROOT, "%d-%d-%d-%d-%d", value[0] & 0xFF,
                    value[1] & 0xFF, value[2] & 0xFF, value[3] & 0xFF | (value[4] & 0xFF) << 8, value[5] & 0xFF);
        }
    }

    /**
     * Events of a running firmware upload pace it (OtaManager); other events go to a transparent client as they
     * are, else, coded, to the client holding the button focus as a press (603, as ProtocolHandler sends a GAIA
     * headset's user action), or to every client as a device event.
     */
    @Override
    public void dispatchEvent(BtPeer peer, Packet packet) {
        if (peer.getConnectionHandler().handleResponse(packet)) {
            return;
        }
        if (BoundClientHandler.findTransparentClient(peer) != null) {
            BoundClientHandler.distributeRawEvent(peer, packet.getBytes());
            return;
        }
        Integer code = codes.lookup(packet.getCommand(), packet.getOpcode());
        if (code == null) {
            return;
        }
        BoundClientHandler.BoundClient mmiClient = BoundClientHandler.findMmiClient(peer, code);
        if (mmiClient != null) {
            Message msg = Message.obtain(null, 603, code, 0);
            Bundle data = new Bundle();
            data.putSerializable(HEADSET, peer.headset);
            msg.setData(data);
            mmiClient.send(msg);
            return;
        }
        byte[] payload = packet.getPayload();
        byte[] event = new byte[payload.length + 1];
        event[0] = code.byteValue();
        System.arraycopy(payload, 0, event, 1, payload.length);
        BoundClientHandler.distributeDeviceEvent(peer, event);
        listener.onUpdated(peer);
    }

    /**
     * The answer goes to whoever sent the request, with the result in arg1 and arg2 and the headset state the
     * service keeps, which a read of the service's own has just updated.
     */
    private void answer(BtPeer peer, Packet packet, int result) throws RemoteException {
        BtPeer.ReadWriteRequest request = peer.peekRwRequest();
        if (request == null) {
            return;
        }
        peer.popRwRequest();
        if (result == 0 && request.packet.getType() == 1) {
            store(peer, request.packet, packet.getPayload());
        }
        if (request.replyTo != null) {
            Message reply = Message.obtain(null, request.requestId + 1, result, result);
            Bundle data = new Bundle();
            data.putByteArray(CLIENT_OWNED, packet.toBytes());
            data.putSerializable(HEADSET, peer.headset);
            reply.setData(data);
            try {
                request.replyTo.send(reply);
            } catch (RemoteException e) {
                BoundClientHandler.removeClient(request.replyTo);
            }
        }
        peer.serviceRwRequests(null);
    }
}
