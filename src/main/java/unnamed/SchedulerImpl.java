/*
 * Runs the headset connection timers on an Android Handler. Callers build keyed messages with
 * keyFor, post them with schedule, and withdraw them with cancel or cancelKey. handleMessage later
 * maps each message code to an action on the peer whose address the message carries.
 * notifyConnected starts a battery read on a new link and arms code 6 for the configured protocol
 * timeout. If the peer's device type is still UNKNOWN when code 6 fires, the connection manager
 * sends its pending command.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cylarex.jabraservice.BtPeer;

public class SchedulerImpl extends Handler implements Scheduler {
    /**
     * Supplies protocolTimeoutMs for the code-6 timeout and the takeReconnect() gate that code 2
     * checks.
     */
    private final Configuration configuration;
    private final CommandSender commandSender;
    private final HeadsetRegistry registry;
    private final BodyMonitorListener listener;
    private final FeatureState featureState;
    private final DataStore dataStore;
    private final FeatureChecker featureChecker;
    private final ConnectionManager connectionManager;

    public SchedulerImpl(Configuration configuration, CommandSender commandSender, HeadsetRegistry registry,
                         BodyMonitorListener listener, FeatureState featureState, DataStore dataStore,
                         FeatureChecker featureChecker, ConnectionManager connectionManager) {
        this.configuration = configuration;
        this.commandSender = commandSender;
        this.registry = registry;
        this.listener = listener;
        this.featureState = featureState;
        this.dataStore = dataStore;
        this.featureChecker = featureChecker;
        this.connectionManager = connectionManager;
    }

    @Override
    public void schedule(Message message, long delayMs) {
        sendMessageDelayed(message, delayMs);
    }

    @Override
    public Message keyFor(int what, String address) {
        return obtainMessage(what, address);
    }

    @Override
    public void cancel(int what) {
        removeMessages(what);
    }

    @Override
    public void cancelKey(Message key) {
        // Removes only messages whose what and obj both match, and Android's message queue
        // compares obj by reference. Pass the Message returned by keyFor, or one that holds the
        // same String instance.
        removeMessages(key.what, key.obj);
    }

    @Override
    public void reset() {
        // Clears only pending code-6 timeouts, for every address; the other timers stay queued.
        removeMessages(6);
    }

    /** Probes a fresh link with a GAIA battery read; a GNP probe follows if nothing answers. */
    @Override
    public void notifyConnected(BtPeer peer) {
        commandSender.requestBattery(peer);
        // Drops any earlier code-6 timeout, whichever peer armed it, so only the newest
        // connection's timeout stays pending.
        removeMessages(6);
        sendMessageDelayed(obtainMessage(6, peer.headset.bluetoothAddress), configuration.protocolTimeoutMs);
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 1 needs no address: it removes every peer the registry lists.
        if (msg.what == 1) {
            for (Object peer : registry.getPeers()) {
                registry.remove((BtPeer) peer);
            }
            return;
        }
        // The other codes carry a headset address. A non-String obj, or an address that is no
        // longer registered, ends here, so timers left behind for removed peers do nothing.
        BtPeer peer = msg.obj instanceof String ? registry.find((String) msg.obj) : null;
        if (peer == null) {
            return;
        }
        switch (msg.what) {
            case 2:
                // Reconnects only a peer in connection state 0, and only when
                // configuration.takeReconnect() returns true.
                if (peer.getConnectionState() == 0 && configuration.takeReconnect()) {
                    connectionManager.reconnect(peer, false);
                }
                break;
            case 3:
                connectionManager.disconnect(peer);
                break;
            case 5:
                // Sends a battery read only in state 3 and only while isFwuActive() is false.
                if (peer.getConnectionState() == 3 && !peer.isFwuActive()) {
                    commandSender.requestBattery(peer);
                }
                break;
            case 6:
                // A peer whose type became known before the timeout fired is left alone.
                if (peer.getDeviceType() == BtPeer.DeviceType.UNKNOWN) {
                    connectionManager.sendPendingCommand(peer);
                }
                break;
            case 7:
                featureState.complete();
                listener.onStateChanged(peer);
                break;
        }
    }
}
