/*
 * Tracks bonded Britetix devices and reports their connection state to registered listeners.
 * start() creates a worker thread, registers a broadcast receiver for adapter, LE audio and
 * service state changes, and requests A2DP, headset and LE audio profile proxies. The inner
 * ProfileListener fills the proxy fields from those requests and counts readyLatch down.
 * getBritetixDevices fills devicesByAddress lazily from the adapter's bonded set, and the receiver
 * reads the same map under lock. Listener callbacks and async replies run on the caller-supplied
 * callback handler, native preload work runs on the worker thread, and close() tears down the
 * thread, receiver, devices and connector.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;
import androidx.core.content.ContextCompat;

import com.britetix.sdk.api.AsyncResult;
import com.britetix.sdk.api.BritetixConnectionManager;
import com.britetix.sdk.api.BritetixConnectionManager.BroadcastActions;
import com.britetix.sdk.api.BritetixDevice;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.impl.jni.NativeWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks bonded Britetix devices keyed by Bluetooth address and holds the A2DP and headset profile
 * proxies. Connection-state events go to listeners on the callback handler. Nothing works until
 * start() succeeds, and isReady() additionally waits for readyLatch to reach zero.
 */
public class BluetoothBritetixConnectionManager implements BritetixConnectionManager {
    /**
     * Written only by ProfileListener: null until the A2DP proxy connects and again after it
     * disconnects.
     */
    private BluetoothA2dp a2dpProfile;
    private BluetoothAdapterWrapper adapter;
    private BluetoothProfileListener audioProfiles;
    private Handler callbackHandler;
    private BritetixServiceConnector connector;
    private Set connectionStateListeners;
    /**
     * Maps a Bluetooth address string to the BritetixDevice created for it; the map is concurrent,
     * but check-then-insert still needs lock.
     */
    private Map devicesByAddress;
    private BluetoothHeadset headsetProfile;
    /**
     * Guards the containsKey/put pair in addBondedDevices against the receiver's lookup, which
     * runs on the main thread.
     */
    private final Object lock;
    /**
     * False until start() finishes setup and again once release() runs; gates preloadDeviceInfo
     * and isReady().
     */
    private final AtomicBoolean alive;
    private BritetixDeviceFactory deviceFactory;
    private BluetoothProfile.ServiceListener profileListener;

    /**
     * Created by start(); preloadDeviceInfo work is posted to its looper through workerHandler.
     */
    protected HandlerThread workerThread;
    protected Handler workerHandler;

    /**
     * Starts at 2. Every profile-proxy connect or disconnect callback and every failed proxy
     * request lowers it by one, and isReady() needs it at zero; countDown calls made at zero have
     * no effect.
     */
    private CountDownLatch readyLatch;
    private BroadcastReceiver stateReceiver;
    /**
     * Built on callbackHandler in start() and sent as replyTo with service messages, so replies
     * are handled on that handler; null before start().
     */
    private Messenger serviceMessenger;

    /**
     * Posts async results onto callbackHandler; created in start().
     */
    protected HandlerReplyDispatcher replyDispatcher;

    /**
     * Runs the native preload for s on the worker thread and delivers the resulting BritetixError
     * through replyDispatcher on the callback handler. Before start() or after close(),
     * asyncResult receives NOT_ALLOWED at once on the calling thread.
     */
    public void preloadDeviceInfo(final String s, final AsyncResult<BritetixError> asyncResult) {
        if (this.alive.get() && this.workerHandler != null && this.workerThread != null) {
            this.workerHandler.post(() -> {
                // App name and version are read from the app context on every call and passed,
                // with this manager, to a fresh wrapper.
                final BritetixError y2 = new com.britetix.sdk.impl.jni.MessengerNativeWrapper(this, AppInfo.name(AppInfo.from(this.getAppContext())), AppInfo.version(AppInfo.from(this.getAppContext()))).preloadDeviceInfo(s);
                // With no replyDispatcher the result is dropped and asyncResult is never called.
                if (this.replyDispatcher != null) {
                    this.replyDispatcher.reply(asyncResult, y2);
                }
            });
            return;
        }
        asyncResult.onProvided(BritetixError.NOT_ALLOWED);
    }

    /**
     * Forwards to the service connector and returns the connector's answer.
     */
    public boolean sendMessage(final int i, final int n, final int n2, final Bundle bundle, final Messenger messenger) {
        return this.connector.sendMessage(i, n, n2, bundle, messenger);
    }

    @SuppressLint({"MissingPermission"})
    public boolean isDeviceVoiceAudioConnected(final BluetoothDevice bluetoothDevice) {
        // The field is read once into a local so that onServiceDisconnected nulling it between the
        // check and the call cannot cause a NullPointerException.
        final BluetoothHeadset headset = this.headsetProfile;
        return headset != null && headset.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_CONNECTED;
    }

    @SuppressLint({"MissingPermission"})
    public boolean isDeviceMediaAudioConnected(final BluetoothDevice bluetoothDevice) {
        final BluetoothA2dp a2dp = this.a2dpProfile;
        // A null device returns false before the proxy is queried.
        return bluetoothDevice != null && a2dp != null && a2dp.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * LE audio queries go to audioProfiles, which receives the LE audio proxy through
     * ProfileListener's else branch.
     */
    @Override
    public Integer getGroupId(final BluetoothDevice bluetoothDevice) {
        return this.audioProfiles.getGroupId(bluetoothDevice);
    }

    @Override
    public boolean isLeAudioConnected(final BluetoothDevice bluetoothDevice) {
        return this.audioProfiles.isLeAudioConnected(bluetoothDevice);
    }

    public Context getAppContext() {
        return this.connector.getAppContext();
    }

    /**
     * Only allocates state; nothing touches Bluetooth until start(). This instance is later handed
     * to every device the factory creates.
     */
    public BluetoothBritetixConnectionManager(final BritetixServiceConnector connector, final BritetixDeviceFactory deviceFactory, final BluetoothAdapterWrapper adapter, final BluetoothProfileListener audioProfiles) {
        this.devicesByAddress = new ConcurrentHashMap();
        this.connectionStateListeners = new CopyOnWriteArraySet();
        this.lock = new Object();
        this.alive = new AtomicBoolean(false);
        this.profileListener = new ProfileListener();
        this.workerThread = null;
        this.workerHandler = null;
        this.adapter = adapter;
        this.connector = connector;
        this.readyLatch = new CountDownLatch(2);
        this.deviceFactory = deviceFactory;
        this.audioProfiles = audioProfiles;
    }

    /**
     * Adds only Britetix devices whose address is not yet known, so repeated calls keep the existing
     * instances. A null from the factory skips that device. The lock makes the check-and-put
     * atomic with respect to the broadcast receiver.
     */
    private void addBondedDevices() {
        // A null bonded set leaves the map unchanged.
        final Set<BluetoothDeviceWrapper> bondedDevices = this.adapter.getBondedDevices();
        if (bondedDevices != null) {
            for (final BluetoothDeviceWrapper bluetoothDeviceWrapper : bondedDevices) {
                if (BritetixDeviceDetector.isBritetixDevice(bluetoothDeviceWrapper)) {
                    synchronized (this.lock) {
                        if (!this.devicesByAddress.containsKey(bluetoothDeviceWrapper.getAddress())) {
                            // getBritetixDevices calls this only after isReady(), which guarantees
                            // that callbackHandler is already set.
                            final BritetixDevice device = this.deviceFactory.createDevice(bluetoothDeviceWrapper, this, this.callbackHandler);
                            if (device == null) {
                                continue;
                            }
                            this.devicesByAddress.put(bluetoothDeviceWrapper.getAddress(), device);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles three actions and ignores intents without an action or with any other action.
     * start() registers it without a handler, so onReceive runs on the app's main thread.
     */
    private BroadcastReceiver createStateReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED": {
                            // A broadcast without the device extra is ignored.
                            final BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            if (bluetoothDevice != null) {
                                synchronized (BluetoothBritetixConnectionManager.this.lock) {
                                    // Only addresses already in the map are handled. The state
                                    // extra is not read, so every such broadcast for a tracked
                                    // device makes it report all of its profiles as disconnected.
                                    if (BluetoothBritetixConnectionManager.this.devicesByAddress.containsKey(bluetoothDevice.getAddress())) {
                                        final BritetixDeviceImpl britetixDeviceImpl = (BritetixDeviceImpl) BluetoothBritetixConnectionManager.this.devicesByAddress.get(bluetoothDevice.getAddress());
                                        if (britetixDeviceImpl != null) {
                                            britetixDeviceImpl.notifyAllProfilesDisconnected();
                                        }
                                    }
                                }
                                break;
                            }
                            break;
                        }
                        case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED": {
                            // Reports connected only when the broadcast state is connected and the
                            // profile listener also sees LE audio as connected.
                            if (BluetoothBritetixConnectionManager.this.audioProfiles.isLeAudioConnected((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")) && intent.getIntExtra("android.bluetooth.profile.extra.STATE", Integer.MIN_VALUE) == BluetoothProfile.STATE_CONNECTED) {
                                BluetoothBritetixConnectionManager.this.dispatchConnectionState(true);
                                break;
                            }
                            break;
                        }
                        case "com.cylarex.jabraservice.action.STATE_CHANGED": {
                            // Only service events ACL_DISCONNECTED (reported as disconnected) and
                            // HS_PROF_CONNECTED (reported as connected) are forwarded. All other
                            // event values are dropped.
                            switch (intent.getIntExtra("com.cylarex.jabraservice.event", Integer.MIN_VALUE)) {
                                case BroadcastActions.ACL_DISCONNECTED: {
                                    BluetoothBritetixConnectionManager.this.dispatchConnectionState(false);
                                    break;
                                }
                                case BroadcastActions.HS_PROF_CONNECTED: {
                                    BluetoothBritetixConnectionManager.this.dispatchConnectionState(true);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        };
    }

    /**
     * These three wrappers unwrap to the framework device and reuse the public connection checks.
     */
    boolean isMediaConnected(final BluetoothDeviceWrapper bluetoothDeviceWrapper) {
        return this.isDeviceMediaAudioConnected(bluetoothDeviceWrapper.getRealDevice());
    }

    boolean isVoiceConnected(final BluetoothDeviceWrapper bluetoothDeviceWrapper) {
        return this.isDeviceVoiceAudioConnected(bluetoothDeviceWrapper.getRealDevice());
    }

    boolean isLeConnected(final BluetoothDeviceWrapper bluetoothDeviceWrapper) {
        return this.isLeAudioConnected(bluetoothDeviceWrapper.getRealDevice());
    }

    /**
     * Example: after start(), any two profile callbacks or failed proxy requests bring readyLatch
     * from 2 to 0, and only then does this return true.
     */
    public boolean isReady() {
        return this.isAlive() && this.callbackHandler != null && this.readyLatch.getCount() == 0L;
    }

    /**
     * Teardown order: alive is cleared first so new preloadDeviceInfo calls are refused, then the
     * worker thread, listeners, receiver, devices and connector are released in turn.
     */
    private void release() {
        this.alive.set(false);
        if (this.workerThread != null) {
            // quitSafely still runs messages that are already due, so an in-flight preload can
            // still reply.
            this.workerThread.quitSafely();
            this.workerThread = null;
        }
        this.connectionStateListeners.clear();
        // Unregisters only a receiver that start() registered, and only while the connector still
        // returns a context.
        if (this.stateReceiver != null && this.getAppContext() != null) {
            this.getAppContext().unregisterReceiver(this.stateReceiver);
            this.stateReceiver = null;
        }
        // Only BritetixDeviceImpl instances are closed; the map is emptied afterwards.
        for (final BritetixDevice next : (Collection<BritetixDevice>) this.devicesByAddress.values()) {
            if (next instanceof BritetixDeviceImpl) {
                ((BritetixDeviceImpl)next).close();
            }
        }
        this.devicesByAddress.clear();
        // The connector is closed last because the receiver was unregistered through its app
        // context.
        this.connector.close();
    }

    /**
     * Posts instead of calling directly, so listeners run later on callbackHandler's thread and
     * not inside onReceive. The copy-on-write set lets a listener add or remove listeners during
     * the loop without an exception.
     */
    private void dispatchConnectionState(final boolean b) {
        this.callbackHandler.post(() -> {
            final Iterator<Listener> iterator = this.connectionStateListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onProvided(b);
            }
        });
    }

    public boolean isAlive() {
        return this.alive.get();
    }

    @Override
    public void addConnectionStateListener(final Listener<Boolean> listener) {
        // Backed by a set, so registering the same listener twice keeps a single entry.
        this.connectionStateListeners.add(listener);
    }

    @Override
    public void removeConnectionStateListener(final Listener<Boolean> listener) {
        this.connectionStateListeners.remove(listener);
    }

    @Override
    public void configureLogging(final boolean b, final boolean b2) {
        // Both logging calls go straight to the native layer and need neither start() nor
        // readiness.
        NativeWrapper.configureLogging(b, b2);
    }

    @Override
    public void setLocalLoggingListener(final Handler handler, final Listener<String> listener) {
        NativeWrapper.setLocalLoggingListener(handler, listener);
    }

    @Override
    public List<BritetixDevice> getBritetixDevices() {
        // When not ready, callers get a new empty list, never null.
        if (!this.isReady()) {
            return new ArrayList<BritetixDevice>();
        }
        // Picks up newly bonded devices before the copy is taken.
        this.addBondedDevices();
        final ArrayList list = new ArrayList(this.devicesByAddress.values());
        // Sorted ascending by getId(), so the order of the result depends on ids and not on the
        // map's iteration order.
        Collections.sort(list, new Comparator<BritetixDevice>() {
            @Override
            public int compare(final BritetixDevice britetixDevice, final BritetixDevice britetixDevice2) {
                return britetixDevice.getId().compareTo(britetixDevice2.getId());
            }
        });
        return list;
    }

    /**
     * Synchronized, so concurrent close() calls run release() one at a time.
     */
    @Override
    public synchronized void close() {
        this.release();
    }

    /**
     * Order matters: first the worker thread, callback handler and reply dispatcher, then the
     * receiver and proxy requests, and alive last, so isReady() and preloadDeviceInfo stay refused
     * until setup is complete. A second call while alive, or a null handler, does nothing.
     */
    public void start(final Handler callbackHandler) {
        if (this.alive.get() || callbackHandler == null) {
            return;
        }
        (this.workerThread = new HandlerThread("BritetixLibCM", -1)).start();
        this.workerHandler = new Handler(this.workerThread.getLooper());
        this.callbackHandler = callbackHandler;
        this.replyDispatcher = new HandlerReplyDispatcher(callbackHandler);
        // Without an adapter or an open connector, an error is reported and alive stays false.
        if (this.adapter != null) {
            if (this.connector.isOpen()) {
                this.stateReceiver = this.createStateReceiver();
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.cylarex.jabraservice.action.STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
                // The LE audio action is listened for only on Android 12 (API 31) and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    intentFilter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
                }
                // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
                ContextCompat.registerReceiver(this.connector.getAppContext(), this.stateReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                // The A2DP and headset proxies are stored here. The LE audio proxy is handed to
                // audioProfiles. A failed request counts down at once, so readiness does not wait
                // for a callback that will never arrive.
                if (!this.adapter.getProfileProxy(this.connector.getAppContext(), this.profileListener, BluetoothProfile.A2DP)) {
                    this.readyLatch.countDown();
                }
                if (!this.adapter.getProfileProxy(this.connector.getAppContext(), this.profileListener, BluetoothProfile.HEADSET)) {
                    this.readyLatch.countDown();
                }
                if (!this.adapter.getProfileProxy(this.connector.getAppContext(), this.profileListener, BluetoothProfile.LE_AUDIO)) {
                    this.readyLatch.countDown();
                }
                // Handler-backed, so messages sent to this messenger are processed on
                // callbackHandler.
                this.serviceMessenger = new Messenger(this.callbackHandler);
                this.alive.set(true);
                return;
            }
            ErrorReporter.report("BritetixServiceConnector must be open");
            return;
        }
        ErrorReporter.report("Need bluetooth to operate");
    }

    @Override
    public void setConnectionStateBroadcastReceiverClass(final Class clazz) {
        final Bundle bundle = new Bundle();
        String name;
        // A null class is sent to the service as an empty name.
        if (clazz == null) {
            name = "";
        }
        else {
            name = clazz.getCanonicalName();
        }
        bundle.putString("com.cylarex.jabraservice.classname", name);
        this.sendMessage(1020, 0, 0, bundle, this.serviceMessenger);
    }

    /**
     * Receives proxy callbacks for all three requested profiles. A2DP and headset proxies are kept
     * in fields, and any other profile is passed to audioProfiles.
     */
    private class ProfileListener implements BluetoothProfile.ServiceListener
    {
        public void onServiceConnected(final int n, final BluetoothProfile bluetoothProfile) {
            if (n == BluetoothProfile.A2DP) {
                BluetoothBritetixConnectionManager.this.a2dpProfile = (BluetoothA2dp)bluetoothProfile;
            }
            else if (n == BluetoothProfile.HEADSET) {
                BluetoothBritetixConnectionManager.this.headsetProfile = (BluetoothHeadset)bluetoothProfile;
            } else {
                BluetoothBritetixConnectionManager.this.audioProfiles.onServiceConnected(n, bluetoothProfile);
            }
            // Counts down for every profile, so the first two callbacks of any kind bring
            // readyLatch to zero; for example, A2DP then LE audio is enough even if the headset
            // proxy has not connected.
            BluetoothBritetixConnectionManager.this.readyLatch.countDown();
        }
        
        public void onServiceDisconnected(final int n) {
            if (n == BluetoothProfile.A2DP) {
                BluetoothBritetixConnectionManager.this.a2dpProfile = null;
            }
            else if (n == BluetoothProfile.HEADSET) {
                BluetoothBritetixConnectionManager.this.headsetProfile = null;
            } else {
                BluetoothBritetixConnectionManager.this.audioProfiles.onServiceDisconnected(n);
            }
            // A disconnect also counts down, so readiness can also be reached through disconnect
            // callbacks.
            BluetoothBritetixConnectionManager.this.readyLatch.countDown();
        }
    }
}
