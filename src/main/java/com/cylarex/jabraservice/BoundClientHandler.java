/*
 * Keeps the process-wide list of bound clients, each wrapping the Messenger a remote caller handed
 * over, and fans headset events out to them. Every static lookup and distribute method walks the
 * same static CopyOnWriteArrayList. They match clients first by the BtPeer set on them, then by
 * per-client flags (unsolicited, resound, transparent) or by the MMI ownership recorded on that
 * peer. Clients enter through addClient on a handler instance and leave through removeClient,
 * deregisterAll, or their binder dying. The death path, also taken on a failed send, notifies the
 * instance's ClientRemovalListener, releases the client and drops it from the list; release also
 * frees any MMI, body-monitor or firmware-update slot the client held on its peer.
 */
package com.cylarex.jabraservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DebugFlags;

public class BoundClientHandler {

    /**
     * Copied from DebugFlags once, when the class loads.
     */
    final private static boolean debug = DebugFlags.enabled;

    /**
     * Static, so every BoundClientHandler instance and every BoundClient share this one list.
     * CopyOnWriteArrayList iterators work on a snapshot, so a client that dies and removes itself
     * during a distribute loop does not break the loop. The removed client may still be visited
     * once, and its null messenger then makes send do nothing.
     */
    private static List clients = new CopyOnWriteArrayList();


    /* Events for which we don't want to notify to other clients */
    private static final List ackEvents = Arrays.asList(220, 234, 222, 224, 238);
    /**
     * Called from the death path with the client before it is released; may be null, in which case
     * removal happens without notice.
     */
    private final ClientRemovalListener removalListener;

    static boolean isDebugEnabled() {
        return debug;
    }


    /**
     * Told about clients removed by binder death or by a failed send; removeClient and
     * deregisterAll do not call it.
     */
    public interface ClientRemovalListener {
        void onClientRemoved(BoundClient client);
    }

    public BoundClientHandler(ClientRemovalListener listener) {
        this.removalListener = listener;
    }

    /**
     * Returns the first client bound to this peer whose Messenger is the one registered for the
     * peer's MMI slot, or null when none is.
     */
    public static BoundClient findMmiClient(BtPeer peer, Integer requestId) {
        for (BoundClient bc : (List<BoundClient>) clients) {
            if (bc.matchesPeer(peer)) {
                if (peer.isMmiOwnedBy(BtPeer.ClientType.MMI, bc.getMessenger())) {
                    return bc;
                }
            }
        }
        if (debug) {
            Log.v("BoundClientHandler", "No MMI client found for: " + peer.headset.bluetoothAddress);
        }
        return null;
    }

    /**
     * Linear search by Messenger.equals over the shared list; a null replyTo or no match gives
     * null.
     */
    public static BoundClient clientFromReplyTo(Messenger replyTo) {
        if (replyTo != null) {
            for (BoundClient bc : (List<BoundClient>) clients) {
                if (bc != null) {
                    if (replyTo.equals(bc.getMessenger())) {
                        return bc;
                    }
                }
            }
        }
        if (debug) {
            Log.d("BoundClientHandler", "clientFromReplyTo: " + replyTo + " not found");
        }
        return null;
    }

    /**
     * Sends one code-605 message to each client bound to the peer: the first byte becomes arg1 and
     * the remaining bytes travel in the bundle. For example {0x12, 0x0A, 0x0B} gives arg1 18 and
     * payload {0x0A, 0x0B}. The array needs at least one byte.
     */
    public static void distributeDeviceEvent(BtPeer peer, final byte[] mpEventArray) {
        for (BoundClient bc : (List<BoundClient>) clients) {
            if (bc.matchesPeer(peer)) {
                // Each client gets its own Bundle and Message, built inside the loop, so no two
                // sends share one object.
                Bundle data = new Bundle();
                Message msg = Message.obtain(null, 605, mpEventArray[0], 0);
                data.putByteArray("com.cylarex.jabraservice.device_event_params",
                        Arrays.copyOfRange(mpEventArray, 1, mpEventArray.length));
                msg.setData(data);
                bc.send(msg);
            }
        }
    }

    /**
     * Unlike the device-event path, the whole array is copied into the bundle and arg1 is fixed at
     * -1, so receivers read everything from the raw_event_params bytes.
     */
    public static void distributeRawEvent(BtPeer peer, final byte[] gaiaeventbytes) {
        Log.w("BoundClientHandler", "distributeRawEvent" + gaiaeventbytes.toString());
        for (BoundClient bc : (List<BoundClient>) clients) {
            if (bc.matchesPeer(peer)) {
                Bundle data = new Bundle();
                Message msg = Message.obtain(null, 611, -1, 0);
                data.putByteArray("com.cylarex.jabraservice.raw_event_params",
                        Arrays.copyOf(gaiaeventbytes, gaiaeventbytes.length));
                msg.setData(data);
                bc.send(msg);
            }
        }
    }

    /* We use the sender of the data to determine that we do not want to
     * notify that particular client and only this client */
    public static void distributeSettingChange(BtPeer peer, Messenger messenger, int setting) {
        /* We have a list of ACK-type events that we don't want to notify */
        if (!ackEvents.contains(setting)) {
            // Settings in ackEvents (220, 234, 222, 224, 238) reach no one. Any other setting goes
            // as arg1 of code 2001 to every client on the peer except the sender, with the
            // sender's Messenger attached as the setting owner. The sender test compares
            // references, so only the client holding that exact Messenger object is skipped.
            for (BoundClient bc : (List<BoundClient>) clients) {
                /* Don't notify the sender */
                if (messenger != bc.getMessenger()) {
                    if (bc.matchesPeer(peer)) {
                        Bundle data = new Bundle();
                        Message msg = Message.obtain(null, 2001, setting, 0);
                        data.putParcelable("com.cylarex.jabraservice.setting_owner", messenger);
                        msg.setData(data);
                        bc.send(msg);
                    }
                }
            }
        } else {
            if (debug) Log.d("BoundClientHandler", "Skipping notification of ack to other clients");
        }
    }

    /**
     * Same split as distributeDeviceEvent, first byte as arg1 and the rest as payload, under code
     * 606 and its own bundle key; needs a non-empty array.
     */
    public static void distributeVoiceAssistantEvent(BtPeer peer, final byte[] mpEventArray) {
        Log.w("BoundClientHandler", "distributeVoiceAssistantEvent" + mpEventArray.toString());
        for (BoundClient bc : (List<BoundClient>) clients) {
            if (bc.matchesPeer(peer)) {
                Bundle data = new Bundle();
                Message msg = Message.obtain(null, 606, mpEventArray[0], 0);
                data.putByteArray("com.cylarex.jabraservice.voice_assistant_event_params",
                        Arrays.copyOfRange(mpEventArray, 1, mpEventArray.length));
                msg.setData(data);
                bc.send(msg);
            }
        }
    }

    /**
     * True as soon as one client is bound to this peer; a null peer gives false.
     */
    public static boolean hasClient(BtPeer peer) {
        for (BoundClient bc : (List<BoundClient>) clients) {
            if ((bc != null) && bc.matchesPeer(peer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases before removing, so the client's slots on its peer are freed and its messenger
     * nulled even if something still holds the object, and later sends to it do nothing. An
     * unknown or null replyTo is ignored.
     */
    public static void removeClient(Messenger replyTo) {
        BoundClientHandler.BoundClient bc = BoundClientHandler.clientFromReplyTo(replyTo);
        if (bc != null) {
            if (debug) Log.d("BoundClientHandler", "Removing client: " + replyTo);
            bc.release();
            BoundClientHandler.clients.remove(bc);
        }
    }

    /**
     * First client on the peer with the resound flag set, or null. When several qualify, list
     * order (add order) decides.
     */
    public static BoundClient findResoundClient(BtPeer peer) {
        for (BoundClient bc : (List<BoundClient>) clients) {
            if (bc.matchesPeer(peer)) {
                if (bc.isResoundEnabled()) {
                    return bc;
                }
            }
        }
        if (debug) {
            Log.d("BoundClientHandler", "resoundClient - no MMI client found for");
        }
        return null;
    }

    /**
     * Same search as findResoundClient, but on the transparent flag.
     */
    public static BoundClient findTransparentClient(BtPeer peer) {
        for (BoundClient bc : (List<BoundClient>) clients) {
            if (bc.matchesPeer(peer)) {
                if (bc.isTransparentEnabled()) {
                    return bc;
                }
            }
        }
        if (debug) {
            Log.d("BoundClientHandler", "No transparent client found for: " + peer.headset.bluetoothAddress);
        }
        return null;
    }

    /*
    * Helper functions.
    */
    public static List findUnsolicitedClients(BtPeer peer) {
        // Always a new list, empty rather than null when nobody matches, so callers iterate
        // without a check.
        List clientList = new ArrayList();
        /* For all connected clients */
        for (BoundClient bc : (List<BoundClient>) clients) {
            if (bc.matchesPeer(peer)) {
                /* If they are interested in asynchronous events, include
                 * them in the list */
                if (bc.unsolicited) {
                    clientList.add(bc);
                }
            }
        }
        if (clientList.isEmpty()) {
            if (debug) Log.v("BoundClientHandler", "No unsolicited client found for: " + peer.headset.bluetoothAddress);
        }
        return clientList;
    }

    /**
     * Building the client links it to its binder's death before it joins the shared list.
     */
    public BoundClientHandler.BoundClient addClient(Messenger messenger, int id) {
        BoundClientHandler.BoundClient newClient = new BoundClientHandler.BoundClient(messenger, id);
        clients.add(newClient);
        if (debug) Log.d("BoundClientHandler", "addNewClient: " + messenger);
        return newClient;
    }

    /**
     * Releases every client without calling the removal listener, then empties the list.
     */
    public void deregisterAll() {
        for (BoundClientHandler.BoundClient bc : (List<BoundClient>) clients) {
            bc.release();
        }
        clients.clear();
        if (debug) Log.d("BoundClientHandler", "All clients deregistered");
    }

    /**
     * Sends code 601 with the peer's Headset to each unsolicited client on this peer. Returns true
     * when at least one such client exists, even if its send failed, because send handles the
     * RemoteException itself.
     */
    public boolean notifyUnsolicited(BtPeer peer) {
        boolean success = false;
        List clientList = findUnsolicitedClients(peer);
        /* For all clients interested in asynchronous events */
        for (BoundClientHandler.BoundClient bc : (List<BoundClient>) clientList) {
            Message msg = Message.obtain(null, 601, 0, 0);
            Bundle data = new Bundle();
            data.putSerializable("com.cylarex.jabraservice.headset", peer.headset);
            msg.setData(data);
            if (debug) Log.d("BoundClientHandler", "Unsolicited msg to:" + bc.getMessenger());
            bc.send(msg);
            success = true;
        }
        return success;
    }

    /**
     * Inner rather than static, so the death path can reach the owning handler's removal listener.
     * A client matches events only after setPeer gives it a peer. After release its messenger,
     * peer and flags are cleared, so it matches nothing and sends nothing.
     */
    public class BoundClient {
        private Messenger messenger;
        private int clientId;
        private BtPeer peer;
        private boolean unsolicited;
        private boolean resoundEnabled;
        private boolean transparentEnabled;

        /**
         * Order matters: the listener sees the client while its messenger and peer are still set,
         * release then frees the peer's slots and clears the fields, and only last is the client
         * dropped from the shared list.
         */
        private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                BoundClient bc = BoundClient.this;
                if (BoundClientHandler.isDebugEnabled()) {
                    Log.w("BoundClientHandler", "Elvis has left the building: " + getMessenger());
                }
                if (BoundClientHandler.this.removalListener != null) {
                    BoundClientHandler.this.removalListener.onClientRemoved(bc);
                }
                release();
                clients.remove(bc);
            }
        };
        /**
         * linkToDeath throws RemoteException when the remote binder is already dead, and the
         * constructor then runs the death path at once.
         */
        BoundClient(Messenger messenger, int id) {
            this.messenger = messenger;
            this.clientId = id;
            try {
                messenger.getBinder().linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                if (BoundClientHandler.isDebugEnabled()) {
                    Log.w("BoundClientHandler", "peer already gone?");
                }
                deathRecipient.binderDied();
            }

        }

        /**
         * Can be called more than once: after the first call messenger is null, so only the field
         * resets run. unlinkToDeath returning false or throwing NoSuchElementException just logs.
         */
        void release() {
            if (messenger != null) {
                try {
                    boolean removed = messenger.getBinder().unlinkToDeath(deathRecipient, 0);
                    if (!removed) {
                        if (BoundClientHandler.isDebugEnabled()) {
                            Log.w("BoundClientHandler", "peer already gone?");
                        }
                    }
                } catch (NoSuchElementException nsee) {
                    if (BoundClientHandler.isDebugEnabled()) {
                        Log.w("BoundClientHandler", "peer not registered?");
                    }
                }
                /* Get rid of this cyclic reference, so we don't leave anything behind */
                if (peer != null) {
                    // Only slots still registered to this client's Messenger are freed, so a slot
                    // now held by another client is left alone. Freeing the MMI slot also clears
                    // the peer's MMI event set.
                    if (peer.isMmiOwnedBy(BtPeer.ClientType.MMI, messenger)) {
                        peer.unregisterMmi(BtPeer.ClientType.MMI);
                        peer.clearMmiEvents();
                    }
                    if (peer.isMmiOwnedBy(BtPeer.ClientType.BODYMONITOR, messenger)) {
                        peer.unregisterMmi(BtPeer.ClientType.BODYMONITOR);
                    }
                    if (peer.isMmiOwnedBy(BtPeer.ClientType.FWU, messenger)) {
                        peer.unregisterMmi(BtPeer.ClientType.FWU);
                    }
                }
            }
            messenger = null;
            peer = null;
            unsolicited = false;
            resoundEnabled = false;
            transparentEnabled = false;
        }

        public void setUnsolicited(boolean unsolicited) {
            this.unsolicited = unsolicited;
        }

        public BtPeer getPeer() {
            return peer;
        }

        public Messenger getMessenger() {
            return this.messenger;
        }

        public int getClientId() {
            return this.clientId;
        }

        /**
         * False for a null argument and while this client has no peer. BtPeer as shown does not
         * override equals, so this compares peer identity.
         */
        public boolean matchesPeer(BtPeer clientPeer) {
            return ((clientPeer != null) && clientPeer.equals(peer));
        }

        public boolean isResoundEnabled() {
            return this.resoundEnabled;
        }

        public boolean isTransparentEnabled() {
            return this.transparentEnabled;
        }

        /**
         * Does nothing once released. On RemoteException the client is treated as dead: it unlinks
         * first so the system does not also deliver binderDied, then runs the death path directly,
         * which removes it from the shared list.
         */
        public void send(Message msg) {
            if (messenger != null) {
                try {
                    messenger.send(msg);
                } catch (RemoteException e) {
                    if (isDebugEnabled()) {
                        Log.i("BoundClientHandler", "Client " + messenger + " is gone..");
                    }

                    try {
                        messenger.getBinder().unlinkToDeath(deathRecipient, 0);
                    } catch (NoSuchElementException nsee) {
                        // already dead.
                    }
                    deathRecipient.binderDied();
                }
            }
        }

        public void setPeer(BtPeer peer) {
            if (isDebugEnabled()) {
                Log.v("BoundClientHandler", "setting BtPeer: " + (peer == null ? "null" : peer));
            }
            this.peer = peer;
        }

        public void setResoundEnabled(boolean resoundEnabled) {
            this.resoundEnabled = resoundEnabled;
        }

        public void setTransparentEnabled(boolean transparentEnabled) {
            this.transparentEnabled = transparentEnabled;
        }

        @Override
        public String toString() {
            // Prints the messenger and the peer's address, with placeholders when released or
            // unbound.
            return (messenger != null ? messenger.toString() : "(null)") + ", " + (peer == null ? "null" : peer.headset.bluetoothAddress);
        }
    }
}
