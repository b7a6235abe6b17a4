/*
 * Routes per-peer Handler messages for headset links. Connection-state messages update the peer's
 * connect status and notify listeners; data messages parse the received bytes as either GNP or
 * GAIA packets. Each switch to the connected state resets the peer's device type to UNKNOWN, so
 * its next data goes through detectProtocol, which picks the protocol whose parser first yields a
 * packet; later data goes straight to that protocol's loop. GNP packets are handed to the
 * ReplyDispatcher by type, while GAIA acks and events update Headset fields, reschedule timers,
 * forward user actions to a bound client and acknowledge events. Both parsers are reached only
 * through static calls, so this class holds no parser or buffered bytes per peer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.britetix.sdk.api.BritetixConnectionManager.BroadcastActions;
import com.cylarex.jabraservice.BoundClientHandler;
import com.cylarex.jabraservice.BtPeer;
import com.cylarex.jabraservice.Headset;

import java.lang.ref.WeakReference;

public class ProtocolHandler
        extends Handler {
    /**
     * Held weakly so this handler does not keep the Context alive; it is read only to send the
     * disconnect broadcast in handleMessage.
     */
    private final WeakReference contextRef;
    private final HeadsetRegistry peerRegistry;
    private final Scheduler scheduler;
    private final BodyMonitorListener stateNotifier;
    private final CommandSender commandSender;
    private final FeatureState featureState;
    private final ReplyDispatcher replyDispatcher;

    public ProtocolHandler(Context context, HeadsetRegistry peerRegistry, Scheduler scheduler, BodyMonitorListener stateNotifier, CommandSender commandSender, FeatureState featureState, ReplyDispatcher replyDispatcher) {
        this.contextRef = new WeakReference(context);
        this.peerRegistry = peerRegistry;
        this.scheduler = scheduler;
        this.stateNotifier = stateNotifier;
        this.commandSender = commandSender;
        this.featureState = featureState;
        this.replyDispatcher = replyDispatcher;
    }

    // Tries GNP first, then GAIA, and records the protocol the peer speaks.
    private void detectProtocol(BtPeer currentPeer, byte[] data, int size) {
        // Bytes are buffered for the GNP parser first. A complete GNP packet wins and is
        // dispatched at once, because handleMessage afterwards calls handleGnpPackets only to
        // drain further buffered packets.
        Packet.appendPendingData(size, data);
        Packet packet = Packet.getPacketFromPendingData();
        if (packet != null) {
            if (DebugFlags.enabled) {
                Log.d("BTCommHandler", "Using GNP");
            }
            scheduler.reset();
            currentPeer.setDeviceType(BtPeer.DeviceType.GNP);
            this.dispatchGnpPacket(currentPeer, packet);
            return;
        }
        // Reached only when no GNP packet could be built; the same bytes are then fed to the GAIA
        // parser.
        GaiaParser.feed(size, data);
        // The parsed packet stays current inside GaiaParser and is not consumed here.
        // handleMessage next calls handleGaiaPackets with null data, which handles this packet
        // before asking for another.
        Object maybeGaiaPacket = GaiaParser.nextPacket();
        if (maybeGaiaPacket != null) {
            if (DebugFlags.enabled) {
                Log.d("BTCommHandler", "Using GAIA");
            }
            currentPeer.setDeviceType(BtPeer.DeviceType.GAIA);
            scheduler.reset();
            // Cancels pending work 5 both by its plain id and by this headset's key; that key is
            // the battery poll scheduled after each battery reading.
            scheduler.cancel(5);
            this.scheduler.cancelKey(this.scheduler.keyFor(5, currentPeer.headset.bluetoothAddress));
            this.commandSender.requestInitialStatus(currentPeer);
        }
    }

    /**
     * Handles every complete GAIA packet available. Acks of a few commands update state or send a
     * follow-up, packets with event id 16387 are decoded, acted on and acknowledged, and
     * everything else is skipped.
     */
    private void handleGaiaPackets(BtPeer currentPeer, byte[] data, int size) {
        // A null data means the parser already holds a packet that is handled first.
        if (data != null) {
            GaiaParser.feed(size, data);
        }
        // When data is null the flag starts true, and since || skips nextPacket while it is true,
        // the first pass uses the packet already current in the parser. The flag is cleared after
        // each pass, so later passes call nextPacket. Example: detection left one packet and two
        // more are buffered, so the body runs three times and the loop ends when nextPacket
        // returns null.
        for (boolean parsed = data == null; parsed || GaiaParser.nextPacket() != null; parsed = false) {
            GaiaParser.GaiaStatus status = GaiaParser.getStatus();
            if (GaiaParser.isAck()) {
                // Acks with any non-success status are dropped without further work.
                if (status != GaiaParser.GaiaStatus.SUCCESS) continue;
                if (DebugFlags.enabled) {
                    Log.d("BTCommHandler", "ACK, vendor : " + Integer.toHexString(GaiaParser.getVendor()) + " : " + Integer.toHexString(GaiaParser.getEventId()) + " = " + GaiaParser.getPayload().length + " getCommand() " + Integer.toHexString(GaiaParser.getCommand()));
                }
                switch (GaiaParser.getCommand()) {
                    case 16385: {
                        try {
                            // Only a reply whose byte at index 1 is 11 leads to the follow-up
                            // command; any other value ends this pass.
                            if (GaiaParser.getByteAt(1) != 11) continue;
                            if (DebugFlags.enabled) {
                                Log.v("BTCommHandler", "requesting earbud status");
                            }
                            this.commandSender.sendCommand(currentPeer, 10, 528, 199);
                        }
                        catch (RemoteException e) {
                            // A failed send is only printed; the loop goes on with the next
                            // packet.
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 1792: {
                        // An ack for command 1792 only stops the pending battery poll for this
                        // headset.
                        this.scheduler.cancelKey(this.scheduler.keyFor(5, currentPeer.headset.bluetoothAddress));
                        break;
                    }
                    case 770: {
                        // Two-byte value read from index 1 and logged as millivolts; it feeds both
                        // the percent estimate and the critical check.
                        int mv = GaiaParser.getShortAt(1);
                        currentPeer.headset.batteryStatusSupport = Headset.Supported.YES;
                        currentPeer.headset.batteryPercent = currentPeer.getBatteryFor(mv);
                        if (DebugFlags.enabled) {
                            Log.d("BTCommHandler", "Battery\t" + mv + "\tmV\t" + currentPeer.headset.batteryPercent + "\t%\t" + currentPeer.getEstimatorName());
                        }
                        // Recomputed on every reading: 3499 sets the flag and 3500 clears it,
                        // including a flag raised by a BATTERY_LOW_THRESHOLD event.
                        currentPeer.headset.batteryCritical = mv < 3500;
                        // Poll the battery again after 1 minute when low, otherwise after 10 minutes.
                        this.scheduler.cancel(5);
                        // Cancelling first leaves only one pending poll. For example, 20 percent
                        // gives 1000 * 60 = 60000 ms and 50 percent gives 600000 ms.
                        this.scheduler.schedule(this.scheduler.keyFor(5, currentPeer.headset.bluetoothAddress), 1000L * (currentPeer.headset.batteryPercent < 25L ? 60L : 600L));
                        this.stateNotifier.onUpdated(currentPeer);
                        this.stateNotifier.onStateChanged(currentPeer);
                    }
                }
                // Every ack, handled or not, ends its pass here, so acks are never answered with
                // an ack of their own.
                continue;
            }
            // Non-ack packets are processed only for event id 16387; all others are skipped and
            // get no ack.
            if (GaiaParser.getEventId() != 16387) continue;
            GaiaParser.GaiaEvent gaiaevent = GaiaParser.getEvent();
            if (DebugFlags.enabled) {
                Log.d("BTCommHandler", "Gaia Event " + gaiaevent.toString());
            }
            // Holds the raw two-byte value first, then the code sent to the bound client; -1 means
            // nothing is forwarded.
            int command = 0;
            switch (gaiaevent) {
                case USER_ACTION: {
                    byte[] payload = GaiaParser.getPayload();
                    // Builds a big-endian value from payload bytes 1 and 2, masking each with 255
                    // so a negative byte is not sign-extended. Bytes 0x60 and 0xC0 give 0x60C0 =
                    // 24768; without the mask the low byte would become -64 and the OR would yield
                    // -64.
                    command = (payload[1] & 255) << 8 | payload[2] & 255;
                    switch (command) {
                        case 24768: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_1");
                            }
                            command = 9;
                            break;
                        }
                        case 24769: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_2");
                            }
                            command = 10;
                            break;
                        }
                        case 24770: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_3");
                            }
                            command = 11;
                            break;
                        }
                        case 24771: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_4");
                            }
                            // Marks the feature as started with code 56 and restarts its 60000 ms
                            // timer under key 7 for this headset.
                            this.featureState.begin(56);
                            this.scheduler.cancel(7);
                            this.scheduler.schedule(this.scheduler.keyFor(7, currentPeer.headset.bluetoothAddress), 60000L);
                            command = 56;
                            break;
                        }
                        case 24772: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_5");
                            }
                            // The timer is stopped either way. Code 57 goes out only if the
                            // feature was not already done, so a repeated event forwards nothing.
                            this.scheduler.cancel(7);
                            if (!this.featureState.isDone()) {
                                this.featureState.complete();
                                command = 57;
                                break;
                            }
                            command = -1;
                            break;
                        }
                        case 24773: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_6");
                            }
                            // Either join event sets support to YES as well as setting the joined
                            // flag.
                            currentPeer.headset.earbudsJoinedSupport = Headset.Supported.YES;
                            currentPeer.headset.earbudsJoined = true;
                            command = 68;
                            break;
                        }
                        case 24774: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_7");
                            }
                            currentPeer.headset.earbudsJoinedSupport = Headset.Supported.YES;
                            currentPeer.headset.earbudsJoined = false;
                            command = 69;
                            break;
                        }
                        case 24775: {
                            if (DebugFlags.enabled) {
                                Log.d("BTCommHandler", "COMMAND_USER_EVENT_8");
                            }
                            command = -1;
                            break;
                        }
                        default: {
                            command = -1;
                        }
                    }
                    // The lookup runs for every code, including -1. A message is built only when a
                    // client exists and the code is not -1; it carries what 603, the code in arg1
                    // and the Headset in the data bundle.
                    BoundClientHandler.BoundClient boundClient = BoundClientHandler.findMmiClient(currentPeer, command);
                    if (boundClient != null && command != -1) {
                        Message msg = Message.obtain(null, 603, command, 0);
                        Bundle data2 = new Bundle();
                        data2.putSerializable("com.cylarex.jabraservice.headset", currentPeer.headset);
                        msg.setData(data2);
                        boundClient.send(msg);
                    }
                    // Listeners are told of every USER_ACTION, even one that forwarded nothing.
                    this.stateNotifier.onUpdated(currentPeer);
                    this.stateNotifier.onStateChanged(currentPeer);
                    break;
                }
                case BATTERY_LOW_THRESHOLD: {
                    if (DebugFlags.enabled) {
                        Log.d("BTCommHandler", "BATTERY_LOW_THRESHOLD");
                    }
                    // Only set here. It is cleared by a charger connection with parameter 1 or by
                    // a later battery reading of at least 3500 mV.
                    currentPeer.headset.batteryCritical = true;
                    this.stateNotifier.onUpdated(currentPeer);
                    this.stateNotifier.onStateChanged(currentPeer);
                    break;
                }
                case CHARGER_CONNECTION: {
                    if (DebugFlags.enabled) {
                        Log.d("BTCommHandler", "CHARGER_CONNECTION");
                    }
                    // Parameter 1 starts charging and clears the critical flag; any other value
                    // stops charging and leaves the critical flag as it was.
                    if (GaiaParser.getEventParam() == 1) {
                        currentPeer.headset.batteryCritical = false;
                        currentPeer.headset.charging = true;
                    } else {
                        currentPeer.headset.charging = false;
                    }
                    this.stateNotifier.onUpdated(currentPeer);
                    this.stateNotifier.onStateChanged(currentPeer);
                    break;
                }
            }
            try {
                // Each event-id 16387 packet is acknowledged with SUCCESS and the event's ordinal,
                // including event kinds that this switch does not handle.
                this.commandSender.sendAck(currentPeer, GaiaParser.GaiaStatus.SUCCESS, gaiaevent.ordinal());
                continue;
            }
            catch (RemoteException e) {
                // A failed ack is only printed, and the loop still moves on.
                e.printStackTrace();
            }
        }
    }

    /**
     * With null data nothing is appended, so only packets already buffered, such as those left
     * after detection, are drained. The loop stops when no complete packet remains.
     */
    private void handleGnpPackets(BtPeer currentPeer, byte[] data, int size) {
        if (data != null) {
            Packet.appendPendingData(size, data);
        }
        Packet packet;
        while ((packet = Packet.getPacketFromPendingData()) != null) {
            this.dispatchGnpPacket(currentPeer, packet);
        }
    }

    private void dispatchGnpPacket(BtPeer currentPeer, Packet packet) {
        try {
            // Types 3, 2 and 0 go to the event, error and response dispatch methods; any other
            // type is dropped without a log.
            switch (packet.getType()) {
                case 3: {
                    this.replyDispatcher.dispatchEvent(currentPeer, packet);
                    break;
                }
                case 2: {
                    this.replyDispatcher.dispatchError(currentPeer, packet);
                    break;
                }
                case 0: {
                    this.replyDispatcher.dispatchResponse(currentPeer, packet);
                    break;
                }
            }
        }
        catch (RemoteException ex) {
            // Errors are logged and not rethrown, so handleGnpPackets keeps draining the next
            // packets.
            Log.e("BTCommHandler", "Client is gone!", ex);
        }
        catch (Exception ex) {
            Log.e("BTCommHandler", "Bad reply received for req:", ex);
        }
    }

    /**
     * arg2 carries the peer id for every message. what 1 is a connection state held in arg1, and
     * what 2 is received bytes, with the buffer in obj and the byte count in arg1. Messages for an
     * unknown peer or for a peer without a Headset are dropped.
     */
    @Override
    public void handleMessage(Message msg) {
        BtPeer currentPeer = this.peerRegistry.findPeer(msg.arg2);
        if (currentPeer == null) {
            if (DebugFlags.enabled) {
                Log.i("BTCommHandler", "handleMessage - peer not found dumping:" + msg.what + ", id:" + msg.arg2);
            }
            return;
        }
        if (currentPeer.headset == null) {
            if (DebugFlags.enabled) {
                Log.i("BTCommHandler", "handleMessage - mHeadset is null dumping:" + msg.what + ", id:" + msg.arg2);
            }
            return;
        }
        switch (msg.what) {
            case 1: {
                switch (msg.arg1) {
                    case 0: {
                        // The disconnect broadcast is sent only when the link drops while still
                        // CONNECTING; a drop from CONNECTED sends none.
                        if (currentPeer.headset.connected == Headset.ConnectStatus.CONNECTING) {
                            Intent intent = new Intent();
                            intent.setAction("com.cylarex.jabraservice.action.STATE_CHANGED");
                            intent.putExtra("com.cylarex.jabraservice.device", currentPeer.headset.bluetoothAddress);
                            intent.putExtra("com.cylarex.jabraservice.event", BroadcastActions.ACL_DISCONNECTED);
                            ((Context)this.contextRef.get()).sendBroadcast(intent);
                        }
                        currentPeer.setConnectStatus(Headset.ConnectStatus.NOTCONNECTED);
                        // Keep only the battery and identity details of the disconnected headset.
                        Headset headset = new Headset();
                        headset.batteryCritical = currentPeer.headset.batteryCritical;
                        headset.batteryPercent = currentPeer.headset.batteryPercent;
                        headset.batteryStatusSupport = currentPeer.headset.batteryStatusSupport;
                        headset.charging = currentPeer.headset.charging;
                        headset.bluetoothAddress = currentPeer.headset.bluetoothAddress;
                        headset.bluetoothName = currentPeer.headset.bluetoothName;
                        // Fields that are not copied keep the defaults of a new Headset; the
                        // bonded state is then read into this new object.
                        currentPeer.headset = headset;
                        currentPeer.flushRwRequests(null);
                        headset.bonded = currentPeer.getTransport().findBondedState(headset.bluetoothAddress);
                        break;
                    }
                    case 2: {
                        currentPeer.setConnectStatus(Headset.ConnectStatus.CONNECTING);
                        // Only state 2 resets the OTA write progress; state 4 also moves to
                        // CONNECTING but leaves the progress as it is.
                        currentPeer.headset.otaUpdateWriteProgress = 0;
                        break;
                    }
                    case 3: {
                        currentPeer.setConnectStatus(Headset.ConnectStatus.CONNECTED);
                        // Resetting the type makes the first data after each connect go through
                        // protocol detection again.
                        currentPeer.setDeviceType(BtPeer.DeviceType.UNKNOWN);
                        this.scheduler.notifyConnected(currentPeer);
                        break;
                    }
                    case 4: {
                        currentPeer.setConnectStatus(Headset.ConnectStatus.CONNECTING);
                    }
                }
                // The raw state is stored for every value, including values that change no connect
                // status.
                currentPeer.setConnectionState(msg.arg1);
                if (DebugFlags.enabled) {
                    Log.d("BTCommHandler", "mBluetoothCommState:" + currentPeer.getConnectionState());
                }
                // onUpdated is called before onStateChanged, the same order used after every
                // headset change in this class.
                this.stateNotifier.onUpdated(currentPeer);
                this.stateNotifier.onStateChanged(currentPeer);
                break;
            }
            case 2: {
                byte[] buffer = (byte[])msg.obj;
                // arg1 is the count of valid bytes and is passed on together with the buffer.
                int size = msg.arg1;
                switch (currentPeer.getDeviceType()) {
                    case UNKNOWN: {
                        // Detection may already dispatch the first GNP packet. The follow-up calls
                        // below pass null data so the rest is drained without appending the bytes
                        // a second time.
                        this.detectProtocol(currentPeer, buffer, size);
                        // After detection the chosen parser handles what is already buffered. If
                        // neither protocol matched, only a warning is logged.
                        switch (currentPeer.getDeviceType()) {
                            case GAIA: {
                                this.handleGaiaPackets(currentPeer, null, 0);
                                break;
                            }
                            case GNP: {
                                this.handleGnpPackets(currentPeer, null, 0);
                                break;
                            }
                            case UNKNOWN: {
                                Log.w("BritetixService", "unable to determine protocol for " + currentPeer.headset.bluetoothName + " [" + currentPeer.headset.bluetoothAddress + "]");
                            }
                        }
                        return;
                    }
                    case GAIA: {
                        // Once the type is known, new bytes are appended and parsed directly.
                        this.handleGaiaPackets(currentPeer, buffer, size);
                        return;
                    }
                    case GNP: {
                        this.handleGnpPackets(currentPeer, buffer, size);
                    }
                }
            }
        }
    }
}
