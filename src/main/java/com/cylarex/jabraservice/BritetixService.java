/*
 * Runs as an Android service that manages headset connections and serves bound clients through a
 * Messenger. The constructor wires the shared collaborators together. onCreate then, only if a
 * Bluetooth adapter exists, creates the bound-client handler, initialises the connector and
 * body-monitor listener, builds the Messenger backed by IncomingBoundClientHandler and registers
 * the state receiver. When a bound client goes away, the removal listener cancels and unregisters
 * whatever roles that client owned on its peer. onDestroy undoes the registrations, but only the
 * ones that onCreate actually made.
 */
package com.cylarex.jabraservice;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.util.Log;

import unnamed.AppLauncher;
import unnamed.AppLauncherImpl;
import unnamed.BodyMonitorListener;
import unnamed.BodyMonitorListenerImpl;
import unnamed.BodyMonitorMessageHandler;
import unnamed.CodeMapping;
import unnamed.CodeTable;
import unnamed.CommandSender;
import unnamed.CommandSenderImpl;
import unnamed.Configuration;
import unnamed.ConfigurationFactory;
import unnamed.ConnectionBroadcastReceiver;
import unnamed.ConnectionManager;
import unnamed.ConnectorImpl;
import unnamed.DataStore;
import unnamed.DataStoreImpl;
import unnamed.DebugFlags;
import unnamed.FeatureChecker;
import unnamed.FeatureCheckerImpl;
import unnamed.FeatureState;
import unnamed.FeatureStateImpl;
import unnamed.HeadsetControllerImpl;
import unnamed.HeadsetRegistry;
import unnamed.HeadsetRegistryImpl;
import unnamed.IncomingBoundClientHandler;
import unnamed.ProtocolHandler;
import androidx.core.content.ContextCompat;
import unnamed.ReplyDispatcher;
import unnamed.Scheduler;
import unnamed.SchedulerImpl;
import unnamed.ReplySender;
import unnamed.ReplySenderImpl;

/**
 * The Britetix service: manages headset connections and serves bound clients
 * through a Messenger.
 */
public class BritetixService extends Service {
    private final static String TAG = "BritetixService";
    private final static boolean debug = DebugFlags.enabled;

    private BluetoothAdapter bluetoothAdapter;
    private SharedPreferences preferences;

    /**
     * Static, so it is shared by every BritetixService instance. Each onCreate that gets past the
     * Bluetooth check replaces it, and onDestroy uses whichever instance is current.
     */
    private static BoundClientHandler clientManager;

    // References to worker threads/classes
    private final Handler handler = new Handler();
    private final HeadsetRegistry sessionManager = new HeadsetRegistryImpl();
    private final Scheduler requestQueue;
    private final BodyMonitorListener deviceManager = new BodyMonitorListenerImpl();
    private final ReplyDispatcher headsetController;
    private final ConnectionManager bluetoothManager = new ConnectorImpl();
    private final AppLauncher connectionListener = new AppLauncherImpl(this);
    private final Configuration configuration = ConfigurationFactory.create();
    private final CommandSender eventSink = new CommandSenderImpl();
    private final CodeMapping codeLookup = new CodeTable();
    private final ReplySender timeSource = new ReplySenderImpl();
    private final DataStore dataStore = new DataStoreImpl(configuration);
    private final FeatureChecker featureChecker = new FeatureCheckerImpl(configuration);
    /**
     * Static, so one instance is shared by every service instance and by every collaborator that
     * receives it.
     */
    private static final FeatureState defaultListener = new FeatureStateImpl();

    /**
     * Field initializers run before this body, so every argument here already exists. requestQueue
     * must be built first, because the controller, the receiver and the protocol handler each take
     * it. headsetController must come before eventDispatcher, which takes it.
     */
    public BritetixService() {
        requestQueue = new SchedulerImpl(configuration, eventSink, sessionManager, deviceManager,
                defaultListener, dataStore, featureChecker, bluetoothManager);
        headsetController = new HeadsetControllerImpl(timeSource, deviceManager,
                codeLookup, requestQueue, dataStore, eventSink, configuration, connectionListener, featureChecker, defaultListener);
        stateReceiver = new ConnectionBroadcastReceiver(eventSink, deviceManager,
                requestQueue, sessionManager, bluetoothManager);
        eventDispatcher = new ProtocolHandler(this, sessionManager, requestQueue, deviceManager, eventSink, defaultListener, headsetController);
    }

    /**
     * Stays null until onCreate gets past the Bluetooth check; onBind relies on that.
     */
    private Messenger serviceMessenger;

    private final ConnectionBroadcastReceiver stateReceiver;

    private final Handler eventDispatcher;

    /** Releases what a bound client owned when that client goes away. */
    private BoundClientHandler.ClientRemovalListener clientGoneListener = new BoundClientHandler.ClientRemovalListener() {
        @Override
        public void onClientRemoved(BoundClientHandler.BoundClient client) {
            // A client with no peer owned no role on a headset, so nothing is released.
            BtPeer peer = client.getPeer();
            if (peer != null) {
                // If the removed client was the MMI-related app -> MMI defocus
                if (peer.isMmiOwnedBy(BtPeer.ClientType.MMI, client.getMessenger())) {
                    if (DebugFlags.enabled)
                        Log.d(TAG, "MMI defocus bcs owning client gone " + (peer.headset != null ? peer.headset.bluetoothAddress : ""));
                    // The message is only a command value handed to cancelFor; it is never sent
                    // through handler here. It is passed while the client is still recorded as
                    // owner, before the role is unregistered.
                    Message cmd = handler.obtainMessage(306, 0xFF, 0);
                    headsetController.cancelFor(peer, cmd);
                    peer.unregisterMmi(BtPeer.ClientType.MMI);
                    peer.clearMmiEvents();
                }
                // If the removed client was the body monitor app -> stop BM
                if (peer.isMmiOwnedBy(BtPeer.ClientType.BODYMONITOR, client.getMessenger())) {
                    if (DebugFlags.enabled)
                        Log.d(TAG, "Stopping body monitor - owner gone");
                    Message cmd = handler.obtainMessage(224, 0, 0);
                    headsetController.cancelFor(peer, cmd);
                    peer.unregisterMmi(BtPeer.ClientType.BODYMONITOR);
                }
                // If the removed client was the Fwu app -> unregister object
                if (peer.isMmiOwnedBy(BtPeer.ClientType.FWU, client.getMessenger())) {
                    // The firmware-update role is only unregistered; unlike the other two roles,
                    // no cancel command is issued.
                    peer.unregisterMmi(BtPeer.ClientType.FWU);
                }
            }
        }
    };

    /**
     * Empty runnable, run at the end of onCreate.
     */
    private Runnable startupTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (DebugFlags.enabled) {
            Log.d(TAG, "onBind");
        }
        // When onCreate returned early for lack of Bluetooth, binding clients receive a null
        // binder.
        return serviceMessenger == null ? null : serviceMessenger.getBinder();
    }

    /**
     * Sets up Bluetooth, bound-client handling and the state broadcast receiver.
     */
    @Override
    public void onCreate() {
        boolean debugEnabled = DebugFlags.enabled;
        if (debugEnabled) Log.d(TAG, "onCreate");

        // getDefaultAdapter returns null on devices without Bluetooth, which the next check
        // handles.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // An early return leaves the client handler, Messenger and receiver uncreated, which is
        // why onDestroy tests bluetoothAdapter before unregistering.
        if (bluetoothAdapter == null) {
            if (debugEnabled) Log.d(TAG, "Bluetooth is not available");
            return;
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Manager managing actions on bound clients. It will notify via callback.
        clientManager = new BoundClientHandler(clientGoneListener);

        ((ConnectorImpl) bluetoothManager).initialize(this, bluetoothAdapter, preferences, connectionListener);
        ((BodyMonitorListenerImpl) deviceManager).attach(this, clientManager, headsetController, handler);

        // Incoming client messages are handled on the main looper by IncomingBoundClientHandler,
        // which shares the same collaborators as the controller and scheduler.
        serviceMessenger = new Messenger(
                new IncomingBoundClientHandler(this, timeSource, clientManager, headsetController, requestQueue,
                        deviceManager, bluetoothManager, featureChecker,
                        dataStore, sessionManager, configuration, bluetoothAdapter,
                        preferences, eventDispatcher, new BodyMonitorMessageHandler()));

        IntentFilter stateIntent = new IntentFilter();
        stateIntent.addAction("com.cylarex.jabraservice.broadcast_disconnect_headset");
        stateIntent.addAction("com.cylarex.jabraservice.broadcast_connect_headset");
        stateIntent.addAction("com.cylarex.jabraservice.action.STATE_CHANGED");
        // Not exported, so other apps cannot deliver these actions. The null permission adds no
        // sender check, and onReceive runs on handler's thread.
        ContextCompat.registerReceiver(this, stateReceiver, stateIntent, null, handler, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Runs synchronously at the end of setup rather than being posted to handler.
        startupTask.run();
    }

    @Override
    public void onDestroy() {
        // Removes any pending post of startupTask before the registry is destroyed.
        handler.removeCallbacks(startupTask);
        sessionManager.destroy();
        // unregisterReceiver throws if the receiver was never registered, so both steps run only
        // when onCreate got past the adapter check. clientManager is static, so this deregisters
        // the clients of the most recently created handler.
        if (bluetoothAdapter != null) {
            unregisterReceiver(stateReceiver);
            clientManager.deregisterAll();
        }
        if (DebugFlags.enabled) Log.d(TAG, "BritetixService has stopped");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (DebugFlags.enabled) {
            Log.d(TAG, "onStartCommand");
        }

        // The system recreates the service after its process is killed, calling onStartCommand
        // again with a null intent.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (DebugFlags.enabled) {
            Log.d(TAG, "onUnbind");
        }

        // Returning false means onRebind is never called; later binds go through onBind again.
        return false;
    }
}
