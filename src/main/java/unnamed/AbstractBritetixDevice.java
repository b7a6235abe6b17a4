/*
 * Handles the shared work of a connected device object. Almost every public request first checks
 * the connected flag on the caller's thread. It is then posted to one private worker looper, where
 * the native wrapper is called, and the result or error goes to the reply dispatcher built around
 * the handler given to the constructor. The worker is a single HandlerThread, so native calls made
 * here run one at a time in the order they were posted. Subclasses supply the native wrapper and
 * the availability check, and set the connected and ready flags that gate requests and release
 * listeners waiting in onDeviceReady. Equalizer gain changes pass through a throttled queue on the
 * same worker, and close posts a final native close before stopping that worker.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Pair;

import com.cylarex.jabraservice.FirmwareInfo;
import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.DefaultCallback;
import com.britetix.sdk.api.DeviceComponent;
import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.BritetixConnectionManager;
import com.britetix.sdk.api.BritetixDevice;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes;
import com.britetix.sdk.api.assets.IBritetixDeviceAssetManager;
import com.britetix.sdk.api.assets.BritetixAsset;
import com.britetix.sdk.api.basic.BatteryStatus;
import com.britetix.sdk.api.basic.LinkConnectionEvent;
import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer;
import com.britetix.sdk.api.mmi.DeviceEvent;
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight;
import com.britetix.sdk.api.mycontrols.IMyControls;
import com.britetix.sdk.api.mysound.IMySound;
import com.britetix.sdk.api.sealingtest.ISealingTest;
import com.britetix.sdk.api.settings.BritetixDeviceSetting;
import com.britetix.sdk.api.settings.BritetixDeviceSettings;
import com.britetix.sdk.extension.IReplyDispatcher;
import com.britetix.sdk.impl.MyControlsConfiguration;
import com.britetix.sdk.impl.SpatialSoundConfiguration;
import com.britetix.sdk.impl.jni.AmbienceModeSetting;
import com.britetix.sdk.impl.jni.AssetNative;
import com.britetix.sdk.impl.jni.NativeWrapper;
import com.britetix.sdk.impl.jni.NativeWrapperIntermediate;
import com.britetix.sdk.impl.jni.PlayToneChannel;
import com.britetix.sdk.impl.util.Logg;
import com.britetix.sdk.impl.util.ReadOnlyAtomicInteger;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses must provide getNativeWrapper and checkAvailable, since every request method below
 * depends on both. The manager passed in must be a BluetoothBritetixConnectionManager, because the
 * constructor casts to that type.
 */
abstract class AbstractBritetixDevice implements BritetixDevice {

    /**
     * True while the device link is up. It is read on the caller's thread by doIfConnected,
     * doIfConnectedOrReply and isConnected. Nothing in this class sets it, so subclasses own its
     * changes.
     */
    protected final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Starts false and is read under the readyListeners lock in onDeviceReady. Every listener
     * registered before a subclass sets it waits in the set for notifyDeviceReady.
     */
    protected final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Kept as the Bluetooth-specific type because the URL getters call its getAppContext on the
     * worker thread.
     */
    protected final BluetoothBritetixConnectionManager manager;
    /**
     * Uses the looper of the handler given to the constructor. close removes every pending message
     * and callback from it.
     */
    protected Handler callbackHandler;
    protected final Handler mainHandler;
    /**
     * Posts to the single background looper that runs every native call made by this class.
     */
    protected final Handler workerHandler;
    /**
     * A HandlerThread runs its queued tasks one after another in post order, so two requests from
     * this class never reach the native wrapper at the same moment.
     */
    protected final HandlerThread workerThread;

    /**
     * Replaced by each getBatteryStatus(Listener) call with a non-null listener and set to null by
     * a call with null.
     */
    protected BatteryMonitor batteryMonitor = null;

    /**
     * Registers its listener in the native wrapper's settings listener slot. It forwards every
     * battery update or error to the caller's callback through the outer device's reply
     * dispatcher.
     */
    protected class BatteryMonitor {
        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * the worker task posted by the constructor registers and calls it.
         */
        private Listener<BatteryStatus> listener = new Listener<BatteryStatus>() {
            @Override
            public void onProvided(BatteryStatus arg) {
                Logg.d("BritetixDeviceImplbase", "BatteryMonitor update: " + (arg == null ? " null" : arg.toString()));
                // A null status is forwarded as well. The log line above only prints " null" for
                // it, and the callback still receives the null value.
                getOuterDevice().replyDispatcher.reply(callback, arg);
            }

            @Override
            public void onError(BritetixError error, Bundle debugInfo) {
                getOuterDevice().replyDispatcher.reply(callback, error);
            }
        };
        private Callback<BatteryStatus> callback;

        BatteryMonitor(final Callback<BatteryStatus> callback) {
            this.callback = callback;
            // The connection is checked on the constructing thread. If the device is disconnected,
            // the callback gets DEVICE_NOT_CONNECTED at once and nothing is registered on the
            // native side.
            doIfConnectedOrReply(() -> postToWorker(() -> {
                getNativeWrapper().setSettingsListener(listener);
                // Call listener immediately to support refresh of battery status.
                listener.onProvided(getNativeWrapper().getBatteryStatus());
            }), callback);
        }

        /**
         * Lets the anonymous listener reach the enclosing device and its replyDispatcher. A plain
         * this inside the listener would refer to the listener itself.
         */
        final AbstractBritetixDevice getOuterDevice() {
            return AbstractBritetixDevice.this;
        }
    }

    /**
     * Exposes the inherited mix and personalizationComplete fields by AmbienceModeSetting key.
     * This lets the get and set loops below walk the enum and read or write fields through one map
     * instead of by name.
     */
    protected static class AmbienceSettingsAdapter extends IAmbienceModes.Settings {
        /**
         * Uses a boxed Boolean so a setting can hold null. The write loop treats null as "do not
         * send", and the read path stores null after a PARAMETER_ERROR.
         */
        protected interface SettingAccessor {
            Boolean get();
            void set(Boolean value);
        }

        /**
         * If a constant is added to AmbienceModeSetting, an accessor must be added here too. Both
         * extended-settings loops walk every enum value and call the looked-up accessor directly.
         */
        protected Map<AmbienceModeSetting, SettingAccessor> accessors;

        public AmbienceSettingsAdapter() {
            accessors = new HashMap<>();
            accessors.put(AmbienceModeSetting.MIX, new SettingAccessor() {
                @Override
                public Boolean get() {
                    return mix;
                }
                @Override
                public void set(Boolean value) {
                    mix = value;
                }
            });
            accessors.put(AmbienceModeSetting.PERSONALIZATION_COMPLETE, new SettingAccessor() {
                @Override
                public Boolean get() {
                    return personalizationComplete;
                }
                @Override
                public void set(Boolean value) {
                    personalizationComplete = value;
                }
            });
        }
        
        /**
         * Returns the current field for key. Null means the field was never filled, or was cleared
         * by a PARAMETER_ERROR in setSetting.
         */
        public Boolean getSetting(final AmbienceModeSetting key) {
            return accessors.get(key).get();
        }

        /**
         * Stores one native response under key and returns whether the caller's loop should go on.
         * PARAMETER_ERROR clears the field and returns true. A null error or NO_ERROR stores the
         * value and returns true. Any other error stores whatever value came back and returns
         * false. Example: MIX answered with PARAMETER_ERROR leaves mix null, and the loop moves on
         * to the next key.
         */
        public boolean setSetting(final AmbienceModeSetting key, final NativeWrapper.Response<Boolean> response) {
            final SettingAccessor accessor = accessors.get(key);
            final BritetixError error = response.getError();
            if (error == BritetixError.PARAMETER_ERROR) {
                accessor.set(null);
                return true;
            }
            // The value is stored before the error is judged, so even a rejected response leaves
            // its value in the field.
            accessor.set(response.getValue());
            return error == null || error == BritetixError.NO_ERROR;
        }

        /**
         * Copies both public fields from any Settings instance into a new adapter so the keyed
         * accessors can read them. this() runs first so the accessor map exists before the copy.
         */
        public AmbienceSettingsAdapter(final IAmbienceModes.Settings settings) {
            this();
            mix = settings.mix;
            personalizationComplete = settings.personalizationComplete;
        }
    }

    /**
     * Every reply in this class goes through this dispatcher rather than calling callbacks
     * directly. It is built from the constructor's handler and is also returned by
     * getReplyDispatcher.
     */
    protected final IReplyDispatcher replyDispatcher;
    /**
     * Copy-on-write sets allow listeners to be added or removed while another thread iterates over
     * them. Because these are sets, adding the same listener twice keeps one entry.
     */
    protected final Set<Listener<Void>> settingsListeners = new CopyOnWriteArraySet<>();
    /**
     * A plain HashSet, so onDeviceReady and notifyDeviceReady synchronize on the set itself before
     * touching it.
     */
    protected HashSet<Listener<Boolean>> readyListeners = new HashSet<>();
    /**
     * Changed only by subscribeDeviceEvents and unsubscribeDeviceEvents, with no connection check.
     */
    protected final Set<Listener<DeviceEvent>> deviceEventListeners = new CopyOnWriteArraySet<>();


    protected Callback callback;

    /**
     * Runs task on the calling thread only when connected. When the device is disconnected it does
     * nothing at all, and no reply is sent.
     */
    protected void doIfConnected(final Runnable task) {
        if (connected.get()) {
            Logg.v("BritetixDeviceImplbase", "doIfDeviceConnected in");
            task.run();
            Logg.v("BritetixDeviceImplbase", "doIfDeviceConnected out");
        }
    }

    /**
     * Runs task at once when connected; otherwise it answers callback with DEVICE_NOT_CONNECTED.
     * The flag is read only here, on the caller's thread. The task usually just posts to the
     * worker, so the link can drop before the worker runs it, and checkAvailable is then the only
     * remaining gate.
     */
    protected void doIfConnectedOrReply(final Runnable task, final Callback callback) {
        if(connected.get()) {
            Logg.v("BritetixDeviceImplbase", "doIfDeviceConnected in");
            task.run();
            Logg.v("BritetixDeviceImplbase", "doIfDeviceConnected out");
        } else { replyDispatcher.reply((Callback<?>) callback, BritetixError.DEVICE_NOT_CONNECTED); }
    }

    /**
     * Posts true to each waiting ready listener on the main handler, then empties the set, so each
     * queued listener is told once. Holding the lock stops onDeviceReady from adding to the set
     * during the loop.
     */
    protected void notifyDeviceReady() {
        synchronized (readyListeners) {
            for (Listener<Boolean> listener : readyListeners) {
                mainHandler.post(() -> listener.onProvided(true));
            }
            readyListeners.clear();
        }
    }

    /**
     * Called on the worker thread by almost every request. getLibId is the exception: it calls
     * this on the caller's thread.
     */
    protected abstract NativeWrapperIntermediate getNativeWrapper();

    /**
     * Runs on the worker thread before each native call. When it returns false, the request
     * methods here send nothing themselves, so any reply for that case must come from the
     * implementation.
     */
    protected abstract boolean checkAvailable(Callback callback);

    /**
     * Adds task to the end of the worker queue and returns immediately. The task runs later on the
     * worker thread.
     */
    protected void postToWorker(final Runnable task) {
        workerHandler.post(task);
    }

    @Override
    public void activateSealingTestMode(final boolean activate,
                                        final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().activateSealingTestMode(activate));
            }
        }), callback);
    }

    @Override
    public void cancelPlayTone(final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().cancelPlayTone());
            }
        }), callback);
    }

    @Override
    public void cancelSealingTest(final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().cancelSealingTest());
            }
        }), callback);
    }

    @Override
    public void checkSupportForFactoryDefaultsSettings(final Callback<Boolean> callback) {
        // The answer comes from the native wrapper's own supportsFactoryDefaults call, not from
        // the supported-feature set used by isFeatureSupported.
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().supportsFactoryDefaults());
            }
        }), callback);
    }

    @Override
    public void clearPanics(final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().clearPanics());
            }
        }), callback);
    }

    /**
     * Order matters here. Pending work on the callback handler is dropped, and waiting ready
     * listeners are forgotten without a reply. The native close is posted before quitSafely, so it
     * still runs: quitSafely lets already-queued tasks finish and rejects any posted later.
     */
    protected void close() {
        callbackHandler.removeCallbacksAndMessages(null);
        readyListeners.clear();
        postToWorker(() -> getNativeWrapper().close());
        workerThread.quitSafely();
    }

    /**
     * The manager cast throws ClassCastException for any other connection manager type. handler
     * becomes the main handler and also backs both the reply dispatcher and a separate callback
     * handler on the same looper.
     */
    AbstractBritetixDevice(final BritetixConnectionManager manager, final Handler handler) {
        this.manager = (BluetoothBritetixConnectionManager)manager;
        this.mainHandler = handler;
        this.replyDispatcher = new HandlerReplyDispatcher(handler);
        this.callbackHandler = new Handler(handler.getLooper());

        // Create worker thread for Britetix Lib
        workerThread = new HandlerThread("BritetixLib",
                Process.THREAD_PRIORITY_FOREGROUND);
        workerThread.start();
        // The thread must already be started here, because getLooper waits until the started
        // thread has created its looper.
        workerHandler = new Handler(workerThread.getLooper());

        // Equalizer gain requests are routed through a ThrottledQueue built with 200 milliseconds,
        // a count of 1 and the worker handler, instead of calling the native wrapper once per
        // request. process runs a request and evict handles one the queue drops.
        equalizerQueue = new ThrottledQueue<EqualizerGainRequest>(
                200, TimeUnit.MILLISECONDS, 1, workerHandler) {
            @Override
            protected void process(EqualizerGainRequest item) {
                execute(item);
            }

            @Override
            protected void evict(EqualizerGainRequest item) {
                skip(item);
            }

            // Sends the gains to the native wrapper and replies with the returned error. That
            // error is the whole answer, since the callback has type Void.
            protected void execute(EqualizerGainRequest req) {
                Logg.v("TPQ EQ", "exec " + Arrays.toString(req.gains));
                BritetixError error = AbstractBritetixDevice.this.getNativeWrapper().setEqualizerParameters(req.gains);
                replyDispatcher.reply((Callback<?>) req.callback, error);
            }

            // A dropped request still gets a reply, SKIPPED, so a caller waiting on its callback
            // is not left without an answer.
            protected void skip(EqualizerGainRequest req) {
                Logg.v("TPQ EQ", "skip " + Arrays.toString(req.gains));
                replyDispatcher.reply((Callback<?>) req.callback, BritetixError.SKIPPED);
            }
        };
    }

    @Override
    public void enableMusicEqualizer(final boolean enable, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().enableMusicEqualizer(enable));
            }
        }), callback);
    }

    @Override
    public void enableMySoundEqualizer(final boolean enable, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().enableMySoundEqualizer(enable));
            }
        }), callback);
    }

    @Override
    public void enablePlayToneMode(final Callback<Void> callback, final boolean enable) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().enablePlayToneMode(enable));
            }
        }), callback);
    }

    @Override
    public void getAmbienceMode(final Callback<IAmbienceModes.AmbienceMode> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getAmbienceMode());
            }
        }), callback);
    }

    @Override
    public void getAmbienceModeBalance(final IAmbienceModes.AmbienceMode mode, final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getAmbienceModeBalance(mode));
            }
        }), callback);
    }

    @Override
    public void getAmbienceModeLevel(final IAmbienceModes.AmbienceMode mode, final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getAmbienceModeLevel(mode));
            }
        }), callback);
    }

    @Override
    public void getAmbienceModeLoop(final Callback<IAmbienceModes.AmbienceMode[]> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,getNativeWrapper().getAmbienceModeLoop());
            }
        }), callback);
    }

    @Override
    public void getAmbienceModeNoiseLevel(final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getAmbienceModeNoiseLevel());
            }
        }), callback);
    }

    @Override
    public void getAutomaticUISwapSupport(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isAutomaticUiSwapSupported());
            }
        }), callback);
    }

    @Override
    public void getAvailableLanguageCodes(final Callback<Integer[]> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getAvailableLanguageCodes());
            }
        }), callback);
    }

    @Override
    public void getBatteryStatus(final Listener<BatteryStatus> listener) {
        if (listener == null) {
            batteryMonitor = null;
        } else {
            // The listener is passed where BatteryMonitor expects its callback, so updates and
            // errors both arrive on it.
            batteryMonitor = new BatteryMonitor(listener);
        }
    }

    @Override
    public void getCurrentLanguageCode(final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // Only positive codes count as a language. Zero or a negative value is reported as
                // NOT_SUPPORTED. Example: 0 gives NOT_SUPPORTED, and 9 is passed through
                // unchanged.
                int nativeLang = getNativeWrapper().getCurrentLanguageCode();
                if (nativeLang > 0) {
                    replyDispatcher.reply(callback, nativeLang);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_SUPPORTED);
                }
            }
        }), callback);
    }

    @Override
    public void getESN(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // A null ESN is replaced by the empty string, so this path never reports an error
                // for a missing ESN. The same pattern is used for the name, SKU, serial number and
                // version.
                final String esn = getNativeWrapper().getEsn();
                replyDispatcher.reply(callback, esn == null ? "" : esn);
            }
        }), callback);
    }

    @Override
    public void getExtendedSettings(final IAmbienceModes.AmbienceMode mode, final Callback<IAmbienceModes.Settings> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // Declared as the base type but always created as an adapter, which is why the
                // cast in the loop cannot fail.
                final IAmbienceModes.Settings settings = new AmbienceSettingsAdapter();
                for (final AmbienceModeSetting key : AmbienceModeSetting.values()) {
                    final NativeWrapper.Response<Boolean> response = getNativeWrapper().getAmbienceModeSetting(mode, key);
                    if (!((AmbienceSettingsAdapter)settings).setSetting(key, response)) {
                        replyDispatcher.reply(callback, response.getError());
                        return;
                    }
                }
                replyDispatcher.reply(callback, settings);
            }
        }), callback);
    }

    @Override
    public void getFreshDeviceId(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            // Each of the four fresh-ident getters replies with whatever the native call returns.
            // Unlike getESN or getName, they do not replace null with an empty string.
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getFreshIdentId());
            }
        }), callback);
    }

    @Override
    public void getFreshPid(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getFreshIdentPid());
            }
        }), callback);
    }

    @Override
    public void getFreshSoftwareVersions(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getFreshIdentVersion());
            }
        }), callback);
    }

    @Override
    public void getFreshVariant(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getFreshIdentVariant());
            }
        }), callback);
    }

    @Override
    public void getFwuProtocolVersion(final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getFwuProtocolVersion());
            }
        }), callback);
    }

    @Override
    public ReadOnlyAtomicInteger getLibId() {
        return getNativeWrapper().deviceIdReadOnly();
    }

    @Override
    public void getMultiESN(final Callback<Map<DeviceComponent, String>> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getMultiEsn());
            }
        }), callback);
    }

    @Override
    public void getMusicEqualizerParams(final Callback<IBritetixDeviceMusicEqualizer.EqualizerBand[]> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // A null band array means the native side had no equalizer data, and it is turned
                // into NOT_AVAILABLE rather than replied as a null value.
                IBritetixDeviceMusicEqualizer.EqualizerBand[] bands = getNativeWrapper().getEqualizerParameters();
                if (bands != null) {
                    replyDispatcher.reply(callback, bands);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE);
                }
            }
        }), callback);
    }

    @Override
    public void getMyControlsDefaultConfiguration(final IMyControls.MyControlsContext context,
                                                  final Callback<MyControlsConfiguration[]> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // The context is sent as its enum ordinal. Reordering the MyControlsContext
                // constants would change the number the native side receives, here and in
                // isMyControlsInDefault and resetMyControls.
                replyDispatcher.reply(callback,
                        getNativeWrapper().getUiConfigurableButtonsDefaults(context.ordinal()));
            }
        }), callback);
    }

    @Override
    public void getMySoundEqualizerParams(final Callback<IMySound.MySoundEQ> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final IMySound.MySoundEQ eq = getNativeWrapper().getMySoundEq();
                if (eq != null) {
                    replyDispatcher.reply(callback, eq);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE);
                }
            }
        }), callback);
    }

    @Override
    public void getName(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String name = getNativeWrapper().getName();
                replyDispatcher.reply(callback, name == null ? "" : name);
            }
        }), callback);
    }

    @Override
    public void getNamedAsset(final String assetName,
                              final Callback<BritetixAsset> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // A non-null native asset is wrapped in NativeAssetWrapper before the reply. A
                // null asset becomes NOT_AVAILABLE.
                final AssetNative nativeAsset = getNativeWrapper().getNamedAsset(assetName);
                if (nativeAsset != null) {
                    NativeAssetWrapper wrapper = new NativeAssetWrapper(nativeAsset);
                    replyDispatcher.reply(callback, wrapper);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE);
                }
            }
        }), callback);
    }

    @Override
    public void getPanics(final Callback<int[]> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // Replies with the native int array as returned. clearPanics is the matching call
                // that clears the stored values.
                replyDispatcher.reply(callback,
                        getNativeWrapper().getPanics());
            }
        }), callback);
    }

    @Override
    public void getProductImageFile(final IBritetixDeviceAssetManager.PRODUCTIMAGE type,
                                    final Callback<File> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String fullPath;
                // Only FULL selects the full image path. Every other PRODUCTIMAGE value selects
                // the thumbnail path.
                if (type == IBritetixDeviceAssetManager.PRODUCTIMAGE.FULL) {
                    fullPath = getNativeWrapper().getProductImagePath();
                } else {
                    fullPath = getNativeWrapper().getProductThumbnailImagePath();
                }
                // The path is read on the worker, but the file check and the callback both run
                // inside the runnable handed to the dispatcher. A null path, a missing file or an
                // empty file all give NOT_AVAILABLE. A file of, say, 2048 bytes is delivered as a
                // new File for that path.
                replyDispatcher.reply(() -> {
                    if (fullPath != null) {
                        final File file = new File(fullPath);
                        if (file.exists() && file.length() > 0) {
                            callback.onProvided(new File(fullPath));
                        } else {
                            callback.onError(BritetixError.NOT_AVAILABLE, null);
                        }
                    } else {
                        callback.onError(BritetixError.NOT_AVAILABLE, null);
                    }
                });
            }
        }), callback);
    }

    @Override
    public IReplyDispatcher getReplyDispatcher() {
        return replyDispatcher;
    }

    @Override
    public void getSKU(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String sku = getNativeWrapper().getSku();
                replyDispatcher.reply(callback, sku == null ? "" : sku);
            }
        }), callback);
    }

    @Override
    public void getSerialNumber(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String serial = getNativeWrapper().getSerial();
                replyDispatcher.reply(callback, serial == null ? "" : serial);
            }
        }), callback);
    }

    @Override
    public void getSetting(final String guid, final Callback<BritetixDeviceSetting> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final BritetixDeviceSetting setting = getNativeWrapper().getSetting(guid);
                // Uses the three-argument reply. A null setting pairs NOT_AVAILABLE with a null
                // value; otherwise a null error goes with the setting.
                replyDispatcher.reply(callback, setting == null ? BritetixError.NOT_AVAILABLE : null,
                        setting);
            }
        }), callback);
    }

    @Override
    public void getSettings(final boolean withUsage, final Callback<BritetixDeviceSettings> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // withUsage is passed through to the native read. A null result is turned into
                // NOT_AVAILABLE, just as in getSetting.
                final BritetixDeviceSettings settings = getNativeWrapper().getSettings(withUsage);
                replyDispatcher.reply(callback,
                        settings == null ? BritetixError.NOT_AVAILABLE : null, settings);
            }
        }), callback);
    }

    @Override
    public void getSpatialSoundConfiguration(final Callback<SpatialSoundConfiguration> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getSpatialSoundConfiguration());
            }
        }), callback);
    }

    @Override
    public void getSubmode(final IAmbienceModes.AmbienceMode mode, final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,getNativeWrapper().getSubmode(mode));
            }
        }), callback);
    }

    @Override
    public void getSupportedBalance(final IAmbienceModes.AmbienceMode mode, final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getSupportedAmbienceModeBalance(mode));
            }
        }), callback);
    }

    @Override
    public void getSupportedDeviceEvents(final Callback<Set<DeviceEvent.Event>> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().getSupportedDeviceEvents());
            }
        }), callback);
    }

    @Override
    public void getSupportedFeatures(final Callback<Set<DeviceFeature>> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final Set<DeviceFeature> features = getNativeWrapper().getSupportedFeatures();
                // A null feature set becomes NOT_AVAILABLE. An empty set is still delivered as a
                // value.
                if (features != null) {
                    replyDispatcher.reply(callback, features);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE);
                }
            }
        }), callback);
    }

    @Override
    public void getSupportedLevels(final IAmbienceModes.AmbienceMode mode, final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getSupportedAmbienceModeLevels(mode));
            }
        }), callback);
    }

    @Override
    public void getSupportedMaxSubmode(final IAmbienceModes.AmbienceMode mode, final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getSupportedMaxSubmode(mode));
            }
        }), callback);
    }

    @Override
    public void getSupportedModes(final Callback<IAmbienceModes.AmbienceMode[]> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().getSupportedAmbienceModes());
            }
        }), callback);
    }

    @Override
    public void getUrlForCustomerSupport(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String url = getNativeWrapper().getCustomerSupportUrl(manager.getAppContext());
                // Both null and the empty string count as no URL here. The two rating URL getters
                // reject only null.
                if (url != null && !url.isEmpty()) {
                    replyDispatcher.reply(callback, url);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE);
                }
            }
        }), callback);
    }

    @Override
    public void getUrlForRatingApp(final Callback<String> callback) {
        // Posted straight to the worker with no connection check, so this request runs whether the
        // device is connected or not. checkAvailable is its only gate.
        postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String url = getNativeWrapper().getRatingApplicationUrl(manager.getAppContext());
                if (url != null) {
                    replyDispatcher.reply(callback, url);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE);
                }
            }
        });
    }

    @Override
    public void getUrlForRatingProduct(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String url = getNativeWrapper().getRatingProductUrl(manager.getAppContext());
                if (url != null) {
                    replyDispatcher.reply(callback, url);
                } else {
                    replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE);
                }
            }
        }), callback);
    }

    @Override
    public void getUsersButtons(final Callback<MyControlsConfiguration[]> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getUsersButtons());
            }
        }), callback);
    }

    @Override
    public void getVersion(final Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final String version = getNativeWrapper().getVersion();
                replyDispatcher.reply(callback, version == null ? "" : version);
            }
        }), callback);
    }

    @Override
    public void isBusylightOn(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isBusylightOn());
            }
        }), callback);
    }

    @Override
    public void isBusylightSupported(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // Support questions like this one call supportsFeature with a fixed DeviceFeature.
                // isFeatureSupported makes the same call with the caller's value.
                replyDispatcher.reply(callback,
                        getNativeWrapper().supportsFeature(DeviceFeature.BusyLight));
            }
        }), callback);
    }

    @Override
    public boolean isConnected() {
        // Reads the flag directly, so the answer can change before a request made on the strength
        // of it reaches the worker.
        return connected.get();
    }

    @Override
    public void isFeatureSupported(final DeviceFeature feature, final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().supportsFeature(feature));
            }
        }), callback);
    }

    @Override
    public void isFirmwareLockEnabled(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().isFirmwareLockEnabled());
            }
        }), callback);
    }

    @Override
    public void isManualBusylightOn(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isManualBusylightOn());
            }
        }), callback);
    }

    @Override
    public void isManualBusylightSupported(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().supportsFeature(DeviceFeature.ManualBusyLight));
            }
        }), callback);
    }

    @Override
    public void isMusicEqualizerEnabled(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isMusicEqualizerEnabled());
            }
        }), callback);
    }

    @Override
    public void isMusicEqualizerSupported(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().supportsFeature(DeviceFeature.MusicEqualizer));
            }
        }), callback);
    }

    @Override
    public void isMyControlsInDefault(final IMyControls.MyControlsContext context,
                                      final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isUiConfigurableButtonsInDefault(context.ordinal()));
            }
        }), callback);
    }

    @Override
    public void isMySoundEqualizerEnabled(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isMySoundEqualizerEnabled());
            }
        }), callback);
    }

    @Override
    public void isOnHeadDetectionEnabled(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().isOnHeadDetectionEnabled());
            }
        }), callback);
    }

    @Override
    public void isPlayToneModeEnabled(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isPlayToneModeEnabled());
            }
        }), callback);
    }

    @Override
    public void isSealingTestModeActive(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().isSealingTestModeActive());
            }
        }), callback);
    }

    @Override
    public void isSealingTestOngoing(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().isSealingTestOngoing());
            }
        }), callback);
    }

    @Override
    public void isSpotifyTapEnabled(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().isSpotifyTapEnabled());
            }
        }), callback);
    }

    @Override
    public void isSpotifyTapSupported(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().supportsFeature(DeviceFeature.SpotifyTap));
            }
        }), callback);
    }

    @Override
    public void isTonePlaying(final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().isTonePlaying());
            }
        }), callback);
    }

    @Override
    public void onDeviceReady(final Listener<Boolean> listener) {
        // The ready check and the add happen under the same lock notifyDeviceReady uses. A
        // listener therefore either gets an immediate post of true or waits in the set until the
        // next drain, never both.
        synchronized (readyListeners) {
            final boolean deviceReady = ready.get();
            if (deviceReady) {
                // deviceReady is always true in this branch, so the listener is posted true on the
                // main handler.
                mainHandler.post(() -> listener.onProvided(deviceReady));
            } else {
                readyListeners.add(listener);
            }
        }
    }

    @Override
    public void playTone(final float frequencyHz, final float durationSec, final int externalId, final PlayToneChannel channel, final Callback<Void> callback) {
        // The frequency, duration, external id and channel are passed to the native wrapper
        // unchanged. Its returned error is the reply.
        doIfConnectedOrReply(() -> postToWorker(() -> {if (checkAvailable(callback)) {
            replyDispatcher.reply(callback, getNativeWrapper().playTone(frequencyHz, durationSec, externalId, channel));}
        }), callback);
    }

    @Override
    public void requestFirmwareInfo(final Callback<FirmwareInfo> callback) {
        // Delegates with false as the first argument.
        requestFirmwareInfo(false, callback);
    }

    @Override
    public void requestNoHangupToneNextTime() {
        // The result of the native call is never reported. The local DefaultCallback exists only
        // to give doIfConnectedOrReply and checkAvailable a callback to answer.
        final Callback<Void> callback = new DefaultCallback<Void>();
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                getNativeWrapper().requestNoHangupTone();
            }
        }), callback);
    }

    @Override
    public void resetMyControls(final IMyControls.MyControlsContext context,
                                final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().resetUiConfigurableButtons(context.ordinal()));
            }
        }), callback);
    }

    @Override
    public void resetMySoundEqualizer(final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().resetMySoundEqualizer());
            }
        }), callback);
    }

    @Override
    public void setAmbienceMode(final IAmbienceModes.AmbienceMode mode, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // Setters that take a mode forward it with their value in one native call and
                // reply with the returned error. No local state is updated afterwards.
                replyDispatcher.reply(callback,getNativeWrapper().setAmbienceMode(mode));
            }
        }), callback);
    }

    @Override
    public void setAmbienceModeBalance(final IAmbienceModes.AmbienceMode mode, final int balance, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().setAmbienceModeBalance(mode, balance));
            }
        }), callback);
    }

    @Override
    public void setAmbienceModeChangeListener(final Listener<IAmbienceModes.ChangeEvent> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            // The listener setters share one shape: no checkAvailable, and a null listener sends
            // null to the native wrapper, while any other listener is wrapped in an adapter
            // holding this device. The registration result is replied to the listener itself,
            // which also gets DEVICE_NOT_CONNECTED when the device is disconnected.
            final BritetixError error = getNativeWrapper().setAmbienceModeListener(
                    listener == null ? null : new AmbienceModeListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }


    @Override
    public void setAmbienceModeLevel(final IAmbienceModes.AmbienceMode mode, final int level, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().setAmbienceModeLevel(mode, level));
            }
        }), callback);
    }

    @Override
    public void setAmbienceModeLoop(final IAmbienceModes.AmbienceMode[] nodes, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().setAmbienceModeLoop(nodes));
            }
        }), callback);
    }

    @Override
    public void setAutomaticUISwapSupport(final Boolean set, final Callback<Integer> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // set is unboxed on the worker thread, so callers must not pass null.
                replyDispatcher.reply(callback,
                        getNativeWrapper().setAutomaticUiSwapSupported(set.booleanValue()));
            }
        }), callback);
    }

    @Override
    public void setBusylight(final boolean on, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().setBusylight(on));
            }
        }), callback);
    }

    @Override
    public void setExtendedSettings(final IAmbienceModes.AmbienceMode mode, final IAmbienceModes.Settings settings, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final AmbienceSettingsAdapter adapter = new AmbienceSettingsAdapter(settings);
                for (final AmbienceModeSetting key : AmbienceModeSetting.values()) {
                    final Boolean value = adapter.getSetting(key);
                    if (value != null) {
                        final BritetixError error = getNativeWrapper().setAmbienceModeSetting(mode, key, value);
                        // A null error counts as success here, just like NO_ERROR.
                        if (error != null && error != BritetixError.NO_ERROR) {
                            replyDispatcher.reply(callback, error);
                            return;
                        }
                    }
                }
                // NO_ERROR is replied explicitly, even when every value was null and nothing was
                // sent.
                replyDispatcher.reply(callback, BritetixError.NO_ERROR);
            }
        }), callback);
    }

    @Override
    public void setJackConnectorChangeListener(final Listener<Boolean> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            final BritetixError error = getNativeWrapper().setJackConnectionListener(
                    listener == null ? null : new JackConnectorListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setLinkConnectionChangeListener(final Listener<LinkConnectionEvent> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            final BritetixError error = getNativeWrapper().setLinkConnectionListener(
                    listener == null ? null : new LinkConnectionListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setManualBusylight(final IBritetixDeviceManualBusylight.BusylightValue value, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().setManualBusylight(value));
            }
        }), callback);
    }

    @Override
    public void setManualBusylightChangeListener(final Listener<Boolean> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            // Manual busylight changes use the generic ReplyListener adapter rather than a
            // dedicated one like the other listener setters.
            final BritetixError error = getNativeWrapper().setManualBusylightListener(
                    (listener == null) ? null : new ReplyListener(AbstractBritetixDevice.this, listener)
            );
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    /**
     * Pairs the gains with the caller's callback, so the queue's execute or skip step answers the
     * right caller. The array is held by reference until then, so the caller should not change it
     * in the meantime.
     */
    class EqualizerGainRequest {
        final float[] gains;
        final Callback callback;

        EqualizerGainRequest(float[] gains, final Callback callback) {
            this.gains = gains;
            this.callback = callback;
        }
    }

    /**
     * Created in the constructor. Requests are added from the worker thread, and the queue was
     * built with the worker handler.
     */
    protected ThrottledQueue<EqualizerGainRequest> equalizerQueue;

    @Override
    public void setMusicEqualizerGain(final float[] gainsDb, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // Each request goes into the queue instead of straight to the native wrapper. Its
                // callback is answered later by execute or skip, not here.
                equalizerQueue.put(new EqualizerGainRequest(gainsDb, callback));
            }
        }), callback);
    }

    @Override
    public void setMySoundEqualizerParams(final IMySound.MySoundEQ params, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().setMySoundEq(params));
            }
        }), callback);
    }

    @Override
    public void setOnHeadChangeListener(final Listener<Pair<Boolean, Boolean>> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            final BritetixError error = getNativeWrapper().setHeadDetectionListener(
                    (listener == null) ? null : new OnHeadListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setPlayToneModeListener(final Listener<Boolean> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            final BritetixError error = getNativeWrapper().setPlayToneModeListener(
                    (listener == null) ? null : new PlayToneModeListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setPlayToneStatusListener(final Listener<Boolean> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            final BritetixError error = getNativeWrapper().setPlayToneStatusListener(
                    (listener == null) ? null : new PlayToneStatusListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setSealingTestStatusListener(final Listener<ISealingTest.Status> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            final BritetixError error = getNativeWrapper().setSealingTestListener(
                    listener == null ? null : new SealingTestStatusListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setSetting(final BritetixDeviceSetting setting, final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                // The single setting is wrapped in a one-element list so it uses the same native
                // call as setSettings.
                final List<BritetixDeviceSetting> settings = Collections.singletonList(setting);
                final BritetixError error = getNativeWrapper().setSettings(settings);
                // NO_ERROR is mapped to a null error. The value true is passed whatever the
                // outcome, so only the error tells success from failure.
                replyDispatcher.reply(callback, error == BritetixError.NO_ERROR
                        ? null : error, true);
            }
        }), callback);
    }

    @Override
    public void setSettings(final List<BritetixDeviceSetting> settings, final Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                final BritetixError error = getNativeWrapper().setSettings(settings);
                replyDispatcher.reply(callback, error == BritetixError.NO_ERROR ? null : error, true);
            }
        }), callback);
    }

    @Override
    public void setSettingsChangeListener(final Listener<List<BritetixDeviceSetting>> listener,
                                          final List<BritetixDeviceSetting> settings) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            // settings is passed to the native wrapper as the filter together with the wrapped
            // listener. With a null listener the adapter is null, but settings is still passed.
            final BritetixError error = getNativeWrapper().setSettingsChangeFilter(
                    (listener == null) ? null : new SettingsReplyListener(AbstractBritetixDevice.this, listener),
                    settings);
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setSpatialSoundChangeListener(final Listener<SpatialSoundConfiguration> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            // Spatial sound changes are registered under the native wrapper's Vss listener slot.
            final BritetixError error = getNativeWrapper().setVssListener(
                    listener == null ? null : new SpatialSoundListenerAdapter(AbstractBritetixDevice.this, listener));
            replyDispatcher.reply(listener, error);
        }), listener);
    }

    @Override
    public void setSpatialSoundConfiguration(final SpatialSoundConfiguration configuration,
                                             final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().setSpatialSoundConfiguration(configuration));
            }
        }), callback);
    }

    @Override
    public void setSpotifyTapEnabled(final boolean enable, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,getNativeWrapper().setSpotifyTapEnabled(enable));
            }
        }), callback);
    }

    @Override
    public void setSubmode(final IAmbienceModes.AmbienceMode mode, final int submode, final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().setSubmode(mode, submode));
            }
        }), callback);
    }

    @Override
    public void startSealingTest(final Callback<Void> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, getNativeWrapper().startSealingTest());
            }
        }), callback);
    }

    @Override
    public void subscribeDeviceEvents(final Listener<DeviceEvent> listener) {
        // Registration is purely local: there is no connection check and no native call. Adding
        // the same listener again has no effect.
        this.deviceEventListeners.add(listener);
    }

    @Override
    public void subscribeToSettingsChanges(final Listener<Void> listener) {
        this.settingsListeners.add(listener);
    }

    @Override
    public void unsubscribeDeviceEvents(final Listener<DeviceEvent> listener) {
        // Removing a listener that was never added leaves the set unchanged.
        this.deviceEventListeners.remove(listener);
    }

    @Override
    public void unsubscribeFromSettingsChanges(final Listener<Void> listener) {
        this.settingsListeners.remove(listener);
    }

    /**
     * Performs a one-shot read of the battery status. The Listener overload, by contrast, creates
     * a monitor that stays registered for updates.
     */
    @Override
    public void getBatteryStatus(final Callback<BatteryStatus> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback,
                        getNativeWrapper().getBatteryStatus());
            }
        }), callback);
    }

}
