/*
 * Holds the state of one headset: its transport, device type, connection state, Headset snapshot,
 * MMI slot registrations and event masks, and a queue of read/write requests. serviceRwRequests
 * writes the head packet to the transport when nothing is in flight. The head stays queued until
 * popRwRequest removes it and clears the in-flight flag, while flushRwRequests answers and empties
 * the whole queue when the connection state is not 3. setDeviceType picks behaviour per type: GNP
 * starts the session starter, the poller and a repeating 14-second poll, and GAIA drops queued
 * requests. Connection and earbud changes are latched in connectChanged and reported once through
 * consumeConnectChange.
 */
package com.cylarex.jabraservice;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BatteryEstimator;
import unnamed.BluetoothComm;
import unnamed.DebugFlags;
import unnamed.EliteBatteryEstimator;
import unnamed.GaiaBatteryEstimator;
import unnamed.GnpBatteryEstimator;
import unnamed.GnpPoller;
import unnamed.GnpSessionStarter;
import unnamed.HaloFreeBatteryEstimator;
import unnamed.NullBatteryEstimator;
import unnamed.OtaManager;
import unnamed.Packet;
import unnamed.StormBatteryEstimator;

public class BtPeer {
    private static final boolean debug = DebugFlags.enabled;
    private static File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    /**
     * Shared by all peers and incremented in the constructor, so the first peer gets id 1.
     */
    private static int idCounter = 0;
    private final int id;
    private BluetoothComm transport;
    private int connectionState = 0;
    /**
     * FIFO of pending requests, guarded by synchronizing on the list itself. While rwInFlight is
     * true, the head is the request already written to the transport.
     */
    private final LinkedList rwRequests = new LinkedList();
    private boolean rwInFlight = false;
    private long lastRriTime = 0;
    private long rriOffset = 0;

    private OtaManager otaManager;
    private GnpSessionStarter gnpSessionStarter;
    private GnpPoller gnpPoller;

    public Headset headset = new Headset();

    /**
     * Set by connection-status and secondary-earbud changes; cleared only by consumeConnectChange.
     */
    private AtomicBoolean connectChanged = new AtomicBoolean(false);
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so a BtPeer must be
     * built on a Looper thread, and the poll runs there.
     */
    private Handler handler = new Handler();
    /**
     * Reposts itself every 14000 ms until setConnectStatus(NOTCONNECTED) removes it. The packet is
     * queued only when the manufacturer check passes; otherwise each run just reschedules.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSamsungDevice()) {
                /* There is no need for polling if not Samsung */
                Packet packet = Packet.create((byte) 0xFC, (byte) 0x00, (byte) 0x01, (byte) 0x06);
                BtPeer.this.serviceRwRequests(new ReadWriteRequest(packet));
            }
            BtPeer.this.handler.postDelayed(this, 14000L);
        }
    };
    private DeviceType deviceType = DeviceType.UNKNOWN;
    private Handler timerHandler = new Handler();
    /**
     * ClientType to Messenger, at most one holder per slot because put replaces.
     */
    private Map mmiRegistrations;
    /**
     * Integer event masks requested for MMI; a set, so adding the same mask twice keeps one entry.
     */
    private Set mmiEvents;
    private boolean fwuActive;
    private File batteryLogFile;
    public BtPeer(Handler transportHandler, String deviceAddress) {

        mmiRegistrations = new HashMap();
        mmiEvents = new HashSet();

        // id is set before the transport is created, because the transport is given this id.
        id = (++idCounter);

        transport = new BluetoothComm(transportHandler, id);
        otaManager = new OtaManager(this);
        gnpSessionStarter = new GnpSessionStarter(this);
        gnpPoller = new GnpPoller(this);

        headset.bluetoothAddress = deviceAddress;
        headset.bonded = transport.findBondedState(deviceAddress);
        fwuActive = false;
        if (DebugFlags.enabled) {
            /* The battery log only exists in debug mode */
            batteryLogFile = new File(downloadDir, "jabraservice-batt-" + this.headset.bluetoothAddress + ".txt");
        }
        if (debug) {
            Log.d("BtPeer", "BtPeer created, address:" + deviceAddress + ", id:" + id);
        }
    }

    /**
     * Clears MMI event masks and every slot registration; the request queue and connectChanged are
     * left as they are.
     */
    private void resetState() {
        if (DebugFlags.enabled) {
            Log.d("BtPeer", "Reset " + ((headset != null) ? headset.bluetoothAddress : "??"));
        }
        mmiEvents.clear();
        mmiRegistrations.clear();
    }

    static boolean isSamsungDevice() {
        return isSamsungManufacturer();
    }

    /**
     * Built fresh on each call, so no estimator state carries over between readings. GNP gets its
     * own estimator. GAIA is chosen by device-name prefix, with the generic GAIA estimator as
     * fallback. A null or empty GAIA name, and every other device type, get the null estimator.
     */
    private BatteryEstimator createBatteryEstimator(DeviceType deviceType1, String deviceName) {
        BatteryEstimator batteryEst = new NullBatteryEstimator();
        switch (deviceType1) {
            case GNP:
                batteryEst = new GnpBatteryEstimator();
                break;
            case GAIA:
                if ((deviceName != null) && (!deviceName.isEmpty())) {
                    if (deviceName.startsWith("Britetix STORM")) {
                        batteryEst = new StormBatteryEstimator();
                    } else if (deviceName.startsWith("Britetix Halo Smart") ||
                            (deviceName.startsWith("Britetix Elite 25e"))){
                        batteryEst = new EliteBatteryEstimator();
                    } else if (deviceName.startsWith("Britetix Halo Free") ||
                            (deviceName.startsWith("Coppola"))) {
                        batteryEst = new HaloFreeBatteryEstimator();
                    } else {
                        batteryEst = new GaiaBatteryEstimator();
                    }
                } else {
                    if (debug) {
                        Log.v("BtPeer", "Cannot set batteryestimator for " + deviceName);
                    }
                }
                break;
            default:
                break;
        }
        return batteryEst;
    }

    private static boolean isSamsungManufacturer() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

    public void addMmiEvent(int eventMask) {
        mmiEvents.add(Integer.valueOf(eventMask));
    }

    public void advanceRriTime() {
        this.rriOffset += 1000;
    }

    public void resetRri() {
        this.rriOffset = 0;
        this.lastRriTime = 0;
    }

    /**
     * Three cases. In any connection state but 3, it queues the request and flushes, so callers
     * are answered at once with the current Headset and the queue ends empty. In state 3 on a GAIA
     * device, it drops the request and everything queued. Otherwise in state 3 it queues the
     * request and, if nothing is in flight, writes the head packet. A null rwr only retries what
     * is already queued.
     */
    public void serviceRwRequests(ReadWriteRequest rwr) {
        if (DebugFlags.enabled) {
            Log.v("BtPeer", "serviceRwRequests " + this.headset.bluetoothAddress + ", mRWReqList:" + this.rwRequests.size());
        }
        if (getConnectionState() != 3) {
            if (rwr != null) {
                synchronized (rwRequests) {
                    this.rwRequests.add(rwr);
                }
            }
            this.flushRwRequests(null);
        } else {
            if (getDeviceType() == DeviceType.GAIA) {
                if (debug) {
                    Log.d("BtPeer", "GAIA device, ignoring rw request");
                }
                this.rwInFlight = false;
                synchronized (rwRequests) {
                    this.rwRequests.clear();
                }
                return;
            }

            if (rwr != null) {
                synchronized (rwRequests) {
                    this.rwRequests.add(rwr);
                }
            }

            if (!rwInFlight) {
                synchronized (rwRequests) {
                    // Is the list free to read?
                    if (!this.rwRequests.isEmpty()) {
                        // The head is peeked, not removed; it stays queued as the in-flight
                        // request until popRwRequest.
                        ReadWriteRequest current = (ReadWriteRequest) rwRequests.getFirst();
                        rwInFlight = true;
                        transport.write2(current.packet.getBytes());
                    }
                }
            }
        }
    }

    public void setFwuActive(boolean fwuActive) {
        this.fwuActive = fwuActive;
    }

    /**
     * Dropping to state 0 resets the OTA manager and the MMI state; other states are only stored.
     */
    public void setConnectionState(int i) {
        this.connectionState = i;
        if (connectionState == 0) {
            otaManager.reset();
            resetState();
        }
    }

    public void registerMmi(ClientType clientType, Messenger messenger) {
        mmiRegistrations.put(clientType, messenger);
    }

    /**
     * Returns false with no side effect when the status is unchanged. CONNECTED and NOTCONNECTED
     * latch connectChanged, and NOTCONNECTED also stops the repeating poll.
     */
    public boolean setConnectStatus(Headset.ConnectStatus conStatus) {
        if (headset.connected == conStatus) {
            return false;
        }
        headset.connected = conStatus;
        switch (conStatus) {
            case CONNECTED:
                connectChanged.set(true);
                break;
            case NOTCONNECTED:
                this.handler.removeCallbacks(this.pollRunnable);
                connectChanged.set(true);
                break;
        }
        return true;
    }

    /**
     * GNP schedules the first poll 14000 ms out. GAIA empties the queue and clears the in-flight
     * flag, matching serviceRwRequests, which refuses requests for GAIA in state 3. UNKNOWN, as
     * close uses it, only changes the stored type.
     */
    public void setDeviceType(DeviceType deviceTypein) {
        deviceType = deviceTypein;
        switch (deviceType) {
            case GNP:
                this.gnpSessionStarter.start();
                this.gnpPoller.start();
                // Start the periodic polling
                handler.postDelayed(pollRunnable, 14000L);
                break;
            case GAIA:
                synchronized (rwRequests) {
                    this.rwRequests.clear();
                }
                rwInFlight = false;
                break;
        }
    }

    /**
     * pidSupport YES is one of the conditions consumeConnectChange waits for.
     */
    public void setPid(int pid) {
        headset.pid = pid;
        headset.pidSupport = Headset.Supported.YES;
    }

    public boolean setSecondaryEarbud(Headset.Supported connected, Headset.ConnectStatus connectiontype) {
        if ((headset.secondaryEarbudConnection == connectiontype) && (headset.secondaryEarbudConnectionSupport == connected)) {
            return false;
        }
        headset.secondaryEarbudConnection = connectiontype;
        headset.secondaryEarbudConnectionSupport = connected;
        connectChanged.set(true);
        return true;
    }

    /**
     * Two uppercase hex digits per part: major 1 and minor 10 give "01-0A".
     */
    public void setVariantType(int major, int minor) {
        headset.variantType = String.format("%02X-%02X", major, minor);
        headset.variantTypeSupport = Headset.Supported.YES;
    }

    /**
     * While the connection state is not 0, a change is held back until secondary-earbud support is
     * known and a PID has been set. Returning false there leaves the latch set, so a later call
     * can still report it. In state 0 the latch is reported at once. A true result clears it, so
     * each change is reported once.
     */
    public boolean consumeConnectChange() {
        if (connectionState != 0) {
            if ((headset.secondaryEarbudConnectionSupport == Headset.Supported.UNKNOWN) ||
                    (headset.pidSupport != Headset.Supported.YES)) {
                return false;
            }
        }
        if (connectChanged.getAndSet(false)) {
            return true;
        }
        return false;
    }

    public void removeMmiEvent(int eventMask) {
        // 255 acts as a wildcard that clears every mask; any other value removes just that mask if
        // present.
        if (eventMask == 255) {
            clearMmiEvents();
        } else {
            mmiEvents.remove(Integer.valueOf(eventMask));
        }
        if (DebugFlags.enabled && mmiEvents.isEmpty()) {
            Log.d("BtPeer", "no MMI events registered");
        }
    }

    /**
     * The low 15 bits of interval are added to rriOffset, which advanceRriTime raises in steps of
     * 1000. With rriOffset 1000, lastRriTime 1000 and interval 0x81F4, bit 15 is set so end is
     * false, t is 1000 + 500 = 1500, and the marker carries time 1500 and interval 500. With bit
     * 15 clear the interval reported is 0, yet lastRriTime still moves to t.
     */
    public Headset.RRIMarker computeRri(short interval) {
        boolean end = (0x8000 & interval) == 0;
        long t = rriOffset + (interval & 0x7FFF);
        long tInterval = (t - lastRriTime);
        lastRriTime = t;
        if (DebugFlags.enabled) {
            /*
            * HR = 60*1000/ms [Beats / Minute]
            * 500 ms = 120 bpm
            */
            Log.v("RRI", tInterval + " t:" + (interval&0x7FFF) +  " tI:" + rriOffset + " tLast:" + lastRriTime + " (hr:" + 60000L / tInterval + ") reset:" + end);
        }
        return new Headset.RRIMarker(lastRriTime, end ? 0L : tInterval);// current rri time, interval
    }

    /**
     * Maps a raw percentage through the estimator chosen for the current type and name.
     */
    public int getBatteryFor(int batterypct) {
        BatteryEstimator batteryEstimator = this.createBatteryEstimator(this.deviceType, this.headset.bluetoothName);
        return batteryEstimator.estimate(batterypct);
    }

    public void sendRaw(byte[] data) {
        transport.write2(data);
    }

    /**
     * A free slot counts as available to anyone, a taken slot only to its holder; isMmiOwnedBy
     * instead returns false for a free slot.
     */
    public boolean isMmiAvailableFor(ClientType clientType, Messenger messenger) {
        if (!mmiRegistrations.containsKey(clientType)) {
            return true;
        }
        return mmiRegistrations.get(clientType).equals(messenger);
    }

    public void unregisterMmi(ClientType clientType) {
        mmiRegistrations.remove(clientType);
    }

    public void clearMmiEvents() {
        mmiEvents.clear();
    }

    /**
     * Cancels the link and resets the type to UNKNOWN. It puts a new Headset object in place of
     * the one holding this peer's address and status, and clears MMI state.
     */
    public void close() {
        if (DebugFlags.enabled) {
            Log.d("BtPeer", "Closing " + ((headset != null) ? headset.bluetoothAddress : "??"));
        }
        transport.cancelConnection();
        setDeviceType(DeviceType.UNKNOWN);
        headset = new Headset();
        resetState();
    }

    /**
     * Answers and removes every queued request. Each reply has code 1 + requestId (request 10
     * answers with 11), arg1 0, arg2 -1 and the current Headset. On the first pass a passed-in
     * request is the one answered, while the queue head is what gets removed; after that each head
     * is answered, then removed. Requests without replyTo are removed silently, and a vanished
     * client only logs, so the loop runs until the queue is empty.
     */
    public void flushRwRequests(ReadWriteRequest rwr) {
        synchronized (rwRequests) {
            while (!rwRequests.isEmpty()) {
                if (debug) {
                    Log.d("BtPeer", "emptyReadWriteRequestList loop...");
                }

                if (rwr == null) {
                    // Signals "reply to all"/"clean list" event
                    rwr = peekRwRequest();
                }

                if ((rwr != null && rwr.replyTo != null)) {
                    Message msg = Message.obtain(null, 1 + rwr.requestId, 0, -1);
                    try {
                        Bundle data = new Bundle();
                        data.putSerializable("com.cylarex.jabraservice.headset", headset);
                        msg.setData(data);
                        if (debug) {
                            Log.d("BtPeer", "reply:" + msg.what + ", " + headset.toString());
                        }
                        rwr.replyTo.send(msg);
                    } catch (RemoteException e) {
                        Log.e("BtPeer", "client is gone - keep empting list", e);
                    }
                }
                popRwRequest();
                rwr = peekRwRequest();
            }
        }
    }

    public GnpPoller getGnpPoller() {
        return this.gnpPoller;
    }

    public String getEstimatorName() {
        return createBatteryEstimator(deviceType, headset.bluetoothName).getClass().getSimpleName();
    }

    public BluetoothComm getTransport() {
        return this.transport;
    }

    public int getConnectionState() {
        return this.connectionState;
    }

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns the head without removing it, or null when the queue is empty.
     */
    public ReadWriteRequest peekRwRequest() {
        synchronized (rwRequests) {
            if(rwRequests.isEmpty()) {
                return null;
            } else {
                return (ReadWriteRequest) rwRequests.getFirst();
            }
        }
    }
    public OtaManager getConnectionHandler() {
        return this.otaManager;
    }

    public GnpSessionStarter getGnpSessionStarter() {
        return this.gnpSessionStarter;
    }

    /**
     * Returns the clientId of the bound client holding this slot, or 0 when the slot is free or
     * its Messenger matches no bound client.
     */
    public int getMmiClientFlags(ClientType clientType) {
        if (mmiRegistrations.containsKey(clientType)) {
            BoundClientHandler.BoundClient local = BoundClientHandler.clientFromReplyTo((Messenger) mmiRegistrations.get(clientType));
            if (local != null) {
                return local.getClientId();
            }
        }
        return 0;
    }

    public boolean hasMmiEvents() {
        if (DebugFlags.enabled) {
            Log.d("BtPeer", "MMI events: " + Arrays.toString(mmiEvents.toArray()));
        }
        return !mmiEvents.isEmpty();
    }

    public boolean isFwuActive() {
        return this.fwuActive;
    }


    public boolean isMmiOwnedBy(ClientType clientType, Messenger messenger) {
        if (mmiRegistrations.containsKey(clientType)) {
            return mmiRegistrations.get(clientType).equals(messenger);
        }
        return false;
    }

    /**
     * Removing the head ends the in-flight request, so the next serviceRwRequests call can write
     * the following one. It also cancels everything pending on timerHandler; an empty queue leaves
     * all of this untouched.
     */
    public void popRwRequest() {
        synchronized (rwRequests) {
            if (!rwRequests.isEmpty()) {
                rwRequests.removeFirst();
                rwInFlight = false;
                timerHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    public enum DeviceType {UNKNOWN, GNP, GAIA}

    public enum ClientType {BODYMONITOR, MMI, FWU}

    /**
     * The packet-only form keeps requestId at -9999 and has no replyTo, so flushRwRequests removes
     * such requests without replying.
     */
    public static class ReadWriteRequest {
        public Messenger replyTo;
        public int requestId = -9999;
        public Packet packet;
        public int retryCount;

        public ReadWriteRequest(int i, Packet request, Messenger respondTo) {
            this.requestId = i;
            packet = request;
            this.replyTo = respondTo;
            this.retryCount = 0;
        }

        public ReadWriteRequest(Packet request) {
            this.packet = request;
            this.replyTo = null;
            this.retryCount = 0;
        }
    }
}
