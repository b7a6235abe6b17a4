package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.ICallControlHelper;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.impl.jni.MessengerNativeWrapper;
import com.britetix.sdk.impl.jni.NativeWrapperIntermediate;
import com.britetix.sdk.api.audio.IAudioStreaming;
import com.britetix.sdk.api.basic.LinkConnectionEvent;
import com.britetix.sdk.api.mmi.ButtonEvent;
import com.britetix.sdk.api.mmi.DeviceEvent;
import com.britetix.sdk.api.sensor.SensorData;
import com.britetix.sdk.extension.IDeviceStateListener;
import com.britetix.sdk.extension.IMessageListener;
import com.britetix.sdk.extension.IMessageWrapper;
import com.cylarex.jabraservice.FirmwareInfo;
import com.cylarex.jabraservice.OtaProgress;
import com.britetix.stubs.server.LocalServers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A bonded Bluetooth headset. connect registers its address with the native library through a
 * MessengerNativeWrapper; once registered the device is connected and ready. When the phone's
 * Bluetooth link drops, the manager calls notifyAllProfilesDisconnected.
 */
class BritetixDeviceImpl extends AbstractBritetixDevice {
    private final BluetoothDeviceWrapper device;
    private final MessengerNativeWrapper nativeWrapper;
    private volatile Listener<Boolean> audioProfileDisconnectionListener;
    /** The connect listener stays registered: it is told false when the headset's link drops. */
    private volatile Listener<Boolean> connectionListener;
    private ICallControlHelper callControlHelper;
    private final Map<ButtonEvent, Set<Listener<ButtonEvent>>> buttonListeners = new ConcurrentHashMap<>();
    private final Set<Listener<SensorData>> sensorListeners = new CopyOnWriteArraySet<>();
    private final Set<IMessageListener> messageListeners = new CopyOnWriteArraySet<>();
    private final Set<IDeviceStateListener> stateListeners = new CopyOnWriteArraySet<>();
    private volatile Listener<OtaProgress> firmwareProgressListener;
    private volatile String customFwuRootUrl;
    /** Hears the headset's audio stream start and stop. */
    private volatile Listener<IAudioStreaming.Status> audioStatusListener;

    BritetixDeviceImpl(BluetoothDeviceWrapper device, BluetoothBritetixConnectionManager manager, Handler handler) {
        super(manager, handler);
        this.device = device;
        AppInfo appInfo = AppInfo.from(manager.getAppContext());
        this.nativeWrapper = new MessengerNativeWrapper(manager, AppInfo.name(appInfo), AppInfo.version(appInfo));
        this.nativeWrapper.attachThread(workerThread);
        this.nativeWrapper.setServiceMessageListener(this::onServiceMessage);
    }

    @Override
    protected NativeWrapperIntermediate getNativeWrapper() {
        return nativeWrapper;
    }

    /**
     * Requests on a device that is not registered with the native library answer DEVICE_NOT_READY.
     */
    @Override
    protected boolean checkAvailable(Callback callback) {
        if (nativeWrapper.isRegistered()) {
            return true;
        }
        replyDispatcher.reply((Callback<?>) callback, BritetixError.DEVICE_NOT_READY);
        return false;
    }

    @Override
    public void connect(final Listener<Boolean> listener) {
        postToWorker(() -> {
            final boolean registered = nativeWrapper.register(device.getAddress());
            connected.set(registered);
            connectionListener = registered ? listener : null;
            if (registered) {
                ready.set(true);
                notifyDeviceReady();
                notifyState(IDeviceStateListener.State.READY);
            }
            replyDispatcher.reply(listener, (Boolean) registered);
        });
    }

    void notifyAllProfilesDisconnected() {
        connected.set(false);
        ready.set(false);
        postToWorker(nativeWrapper::onDisconnected);
        notifyState(IDeviceStateListener.State.DISCONNECTED);
        final Listener<Boolean> connection = connectionListener;
        connectionListener = null;
        if (connection != null) {
            replyDispatcher.reply(connection, Boolean.FALSE);
        }
        final Listener<Boolean> listener = audioProfileDisconnectionListener;
        if (listener != null) {
            replyDispatcher.reply(listener, Boolean.TRUE);
        }
    }

    @Override
    protected void close() {
        super.close();
    }

    @Override
    public void setAudioProfileDisconnectionListener(Listener<Boolean> listener) {
        audioProfileDisconnectionListener = listener;
    }

    @Override
    public String getId() {
        return device.getAddress();
    }

    @Override
    public String getNameFromTransport() {
        return device.getName();
    }

    @Override
    public CONNECTION_TYPE getConnectionType() {
        return CONNECTION_TYPE.BLUETOOTH;
    }

    @Override
    public Integer getGroupId() {
        return manager.getGroupId(device.getRealDevice());
    }

    @Override
    public boolean isLeAudioConnected() {
        return manager.isLeConnected(device);
    }

    @Override
    public boolean isMediaAudioConnected() {
        return manager.isMediaConnected(device);
    }

    @Override
    public boolean isVoiceAudioConnected() {
        return manager.isVoiceConnected(device);
    }

    @Override
    public ICallControlHelper getCallControlHelper() {
        if (callControlHelper == null) {
            callControlHelper = new CallControlHelper(this, mainHandler);
        }
        return callControlHelper;
    }

    @Override
    public boolean isBluetoothSPPSupported() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BritetixDeviceImpl && getId().equals(((BritetixDeviceImpl) obj).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    private void notifyState(IDeviceStateListener.State state) {
        for (IDeviceStateListener listener : stateListeners) {
            mainHandler.post(() -> listener.onStateChanged(state));
        }
    }

    /**
     * The link state of the earbuds comes as events: the listener is subscribed to them (the headset
     * reports its links when they are turned on, then each change); null unsubscribes.
     */
    @Override
    public void getEarbudConnectionStatus(Listener<LinkConnectionEvent> listener) {
        setLinkConnectionChangeListener(listener);
    }

    /** The first listener of a button takes the button's focus at the headset service (MMI focus, 304). */
    @Override
    public void subscribeToButtonEvent(ButtonEvent buttonEvent, Listener<ButtonEvent> listener) {
        Set<Listener<ButtonEvent>> listeners = buttonListeners.computeIfAbsent(buttonEvent, e -> new CopyOnWriteArraySet<>());
        if (listeners.add(listener) && listeners.size() == 1) {
            postToWorker(() -> nativeWrapper.sendToService(MMI_FOCUS, buttonEvent.msgId));
        }
    }

    /** A null listener removes all of the button's; the last one gone gives the focus back (306). */
    @Override
    public void unsubscribeFromButtonEvent(ButtonEvent buttonEvent, Listener<ButtonEvent> listener) {
        Set<Listener<ButtonEvent>> listeners = buttonListeners.get(buttonEvent);
        if (listeners != null && (listener == null ? listeners.removeIf(any -> true) : listeners.remove(listener)) && listeners.isEmpty()) {
            postToWorker(() -> nativeWrapper.sendToService(MMI_DEFOCUS, buttonEvent.msgId));
        }
    }

    // --- the headset service's messages to this device: a press of a button in focus (603, the button's message id),
    // a device event (605, its key and parameters), and every message to the message listeners (voice-assistant
    // events, 606)

    private static final int MMI_FOCUS = 304, MMI_DEFOCUS = 306, MMI_EVENT = 603, DEVICE_EVENT = 605;

    private void onServiceMessage(IMessageWrapper message) {
        messageListeners.forEach(listener -> replyDispatcher.reply(() -> listener.process(message)));
        if (message.getWhat() == MMI_EVENT) {
            ButtonEvent event = ButtonEvent.fromMessageId(message.getArg1());
            Set<Listener<ButtonEvent>> listeners = event == null ? null : buttonListeners.get(event);
            if (listeners != null) {
                listeners.forEach(listener -> replyDispatcher.reply(listener, event));
            }
        } else if (message.getWhat() == DEVICE_EVENT) {
            DeviceEvent.Event event = DeviceEvent.Event.fromKey(message.getArg1());
            if (event != null) {
                DeviceEvent deviceEvent = deviceEvent(event, message.getData().getByteArray("com.cylarex.jabraservice.device_event_params"));
                deviceEventListeners.forEach(listener -> replyDispatcher.reply(listener, deviceEvent));
            }
        }
    }

    private static DeviceEvent deviceEvent(DeviceEvent.Event event, byte[] params) {
        List<DeviceEvent.Param> parameters = new ArrayList<>();
        for (int i = 0; params != null && i < params.length; i++) {
            for (DeviceEvent.Param param : event.possibleParams) {
                if (param.key == params[i]) {
                    parameters.add(param);
                }
            }
        }
        return new DeviceEvent() {
            @Override public Event event() { return event; }
            @Override public List<Param> parameters() { return parameters; }
            @Override public String toString() { return event + " " + parameters; }
        };
    }

    @Override
    public void isSensorDataSupported(SensorData.DataType type, Callback<Boolean> callback) {
        postToWorker(() -> {
            if (checkAvailable(callback)) {
                replyDispatcher.reply(callback, nativeWrapper.isSensorDataSupported(type));
            }
        });
    }

    /**
     * The headset sends its sensor frames while it has a subscriber; each frame reaches every
     * subscriber on the app's callback thread.
     */
    @Override
    public void subscribeToSensorData(Set<SensorData.DataType> types, Listener<SensorData> listener) {
        if (sensorListeners.add(listener) && sensorListeners.size() == 1) {
            postToWorker(() -> nativeWrapper.setSensorDataListener(sensorFrames));
        }
    }

    @Override
    public void unsubscribeFromSensorData(Listener<SensorData> listener) {
        if (sensorListeners.remove(listener) && sensorListeners.isEmpty()) {
            postToWorker(() -> nativeWrapper.setSensorDataListener(null));
        }
    }

    private final Listener<SensorData> sensorFrames = new Listener<SensorData>() {
        @Override
        public void onProvided(SensorData sensorData) {
            sensorListeners.forEach(listener -> replyDispatcher.reply(listener, sensorData));
        }

        @Override
        public void onError(BritetixError error, Bundle info) {
            sensorListeners.forEach(listener -> replyDispatcher.reply(listener, error));
        }
    };

    @Override
    public void addMessageListener(IMessageListener messageListener) {
        messageListeners.add(messageListener);
    }

    @Override
    public void removeMessageListener(IMessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    @Override
    public void addDeviceStateListener(IDeviceStateListener deviceStateListener) {
        stateListeners.add(deviceStateListener);
    }

    @Override
    public void removeDeviceStateListener(IDeviceStateListener deviceStateListener) {
        stateListeners.remove(deviceStateListener);
    }

    @Override
    public <T> void execute(Runnable command, boolean barrier) {
        postToWorker(command);
    }

    @Override
    public <T> void execute(Runnable command, boolean barrier, Callback<T> callback) {
        // The command posts its own result into the callback; the callback hears from here only when
        // the device cannot take the command.
        doIfConnectedOrReply(() -> postToWorker(command), callback);
    }

    @Override
    public void startAudioStreaming(long sampleRate, long packetSize, Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            BritetixError error = nativeWrapper.startAudioStreaming((int) sampleRate, (int) packetSize);
            replyDispatcher.reply(callback, error, error == BritetixError.NO_ERROR);
            replyDispatcher.reply(audioStatusListener, error, IAudioStreaming.Status.CONNECTED);
        }), callback);
    }

    @Override
    public void stopAudioStreaming(Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            BritetixError error = nativeWrapper.stopAudioStreaming();
            replyDispatcher.reply(callback, error, error == BritetixError.NO_ERROR);
            replyDispatcher.reply(audioStatusListener, error, IAudioStreaming.Status.DISCONNECTED);
        }), callback);
    }

    /**
     * The headset's audio (PCM decoded from its frames) reaches the data listener; the message listener hears when the
     * stream starts (CONNECTED) and stops (DISCONNECTED), or why it could not.
     */
    @Override
    public void setAudioStreamingListener(Listener<IAudioStreaming.AnnotatedPcmData> dataListener, Listener<IAudioStreaming.Status> messageListener) {
        audioStatusListener = messageListener;
        nativeWrapper.setAudioStreamingListener(dataListener == null ? null : new DeviceListenerAdapter<>(this, dataListener));
    }

    /**
     * The headset's firmware info; the latest version, its release notes and the voice-guidance languages its firmware
     * comes in are those the firmware server's info file for the product lists (the native info carries no languages).
     */
    @Override
    public void requestFirmwareInfo(boolean force, Callback<FirmwareInfo> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            FirmwareInfo info = nativeWrapper.getFirmwareInfo();
            if (info == null) {
                replyDispatcher.reply(callback, BritetixError.NOT_AVAILABLE, info);
                return;
            }
            FirmwareUpdateManager server = new FirmwareUpdateManager(manager.getAppContext(),
                    Integer.parseInt((String) nativeWrapper.getFreshIdentPid().getValue()), firmwareRootUrl());
            server.refreshProductInfo(result -> {
                info.languages = result.info.firmwareInfo.languages;
                if (result.info.isValid()) {
                    info.version = result.info.firmwareInfo.version;
                    info.releaseNotesUrl = result.info.firmwareInfo.releaseNotesUrl;
                }
                replyDispatcher.reply(callback, BritetixError.NO_ERROR, info);
                server.cancel();
            }, force, -1);
        }), callback);
    }

    /**
     * The headset service uploads the firmware over its own link to the headset (its update message, 718): the
     * service fetches the files from the firmware server this device points at and reports each step back.
     */
    @Override
    public void startFirmwareUpdate(int firmwareImageID, boolean isCritical, Listener<OtaProgress> progressCb) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            firmwareUpdateListener = progressCb;
            Bundle data = new Bundle();
            data.putString("com.cylarex.jabraservice.fwr", firmwareRootUrl());
            if (!manager.sendMessage(718, firmwareImageID, isCritical ? 1 : 0, data, firmwareUpdateReplies())) {
                replyDispatcher.reply((Listener<?>) progressCb, BritetixError.SERVICE_DISCONNECTED);
            }
        }), progressCb);
    }

    /**
     * The uploaded firmware takes effect when the headset installs it: it is told so over the service's link and
     * restarts once it has answered.
     */
    @Override
    public void finaliseFirmwareUpdate(Callback<Boolean> finaliseCb) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            firmwareFinaliseCallback = finaliseCb;
            Bundle data = new Bundle();
            data.putByteArray("com.cylarex.jabraservice.client_owned", Packet.create((byte) 0x0f, INSTALL_FIRMWARE, (byte) 2, (byte) 6).getBytes());
            if (!manager.sendMessage(2002, 0, 0, data, firmwareUpdateReplies())) {
                replyDispatcher.reply((Callback<?>) finaliseCb, BritetixError.SERVICE_DISCONNECTED);
            }
        }), finaliseCb);
    }

    @Override
    public void stopFirmwareUpdate(Callback<Boolean> stopCb) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            firmwareStopCallback = stopCb;
            if (!manager.sendMessage(722, 0, 0, new Bundle(), firmwareUpdateReplies())) {
                replyDispatcher.reply((Callback<?>) stopCb, BritetixError.SERVICE_DISCONNECTED);
            }
        }), stopCb);
    }

    @Override
    public void setFirmwareUpdateProgressListener(Listener<OtaProgress> progressCb) {
        firmwareProgressListener = progressCb;
    }

    @Override
    public OtaProgress getFirmwareUpdateProgress() {
        return firmwareUpdateProgress;
    }

    @Override
    public void enableFirmwareLock(boolean enable, Callback<Void> cb) {
        doIfConnectedOrReply(() -> postToWorker(() ->
                replyDispatcher.reply((Callback<?>) cb, nativeWrapper.setFirmwareLockEnabled(enable))), cb);
    }

    @Override
    public void setCustomFwuRootUrl(String customFwuRootUrl) {
        this.customFwuRootUrl = customFwuRootUrl;
    }

    // --- firmware update: the firmware server's root and the headset service's replies to the update messages

    /** The GNP command (on the OTA command group 0x0f) that has the headset install what was uploaded. */
    private static final byte INSTALL_FIRMWARE = 0x20;
    private volatile Messenger firmwareUpdateReplies;
    private volatile Listener<OtaProgress> firmwareUpdateListener;
    private volatile Callback<Boolean> firmwareFinaliseCallback;
    private volatile Callback<Boolean> firmwareStopCallback;
    private volatile OtaProgress firmwareUpdateProgress;

    /**
     * The firmware server: the custom root where one is set (flashing a chosen firmware, staging builds), else the
     * production server; on this machine both are the local server.
     */
    private String firmwareRootUrl() {
        String root = customFwuRootUrl;
        return LocalServers.INSTANCE.redirect(root != null ? root : "https://www.firmware-server.example");
    }

    /** The service's firmware-update client for this headset: made on first use, it first selects the headset (500). */
    private Messenger firmwareUpdateReplies() {
        if (firmwareUpdateReplies == null) {
            firmwareUpdateReplies = new Messenger(new Handler(workerThread.getLooper(), this::onFirmwareUpdateReply));
            Bundle headset = new Bundle();
            headset.putString("com.cylarex.jabraservice.headsetaddress", device.getAddress());
            manager.sendMessage(500, 0, 0, headset, firmwareUpdateReplies);
        }
        return firmwareUpdateReplies;
    }

    /**
     * 719 answers the start (-7 started, -6 failed, -4 another client updates) and then carries each step of the
     * upload; 2003 is the headset's answer to the install command; 723 answers the stop (0 stopped).
     */
    private boolean onFirmwareUpdateReply(Message reply) {
        switch (reply.what) {
            case 719: {
                OtaProgress progress = (OtaProgress) reply.getData().getSerializable("com.cylarex.jabraservice.dfu_ota_progress");
                Listener<OtaProgress> listener = firmwareUpdateListener;
                if (progress != null) {
                    firmwareUpdateProgress = progress;
                    replyDispatcher.reply(listener, progress);
                    if (firmwareProgressListener != null) {
                        replyDispatcher.reply(firmwareProgressListener, progress);
                    }
                } else if (reply.arg1 != -7) {
                    replyDispatcher.reply((Listener<?>) listener, reply.arg1 == -4 ? BritetixError.UPLOAD_ALREADY_IN_PROGRESS : BritetixError.SYSTEM_ERROR);
                }
                break;
            }
            case 2003:
                replyDispatcher.reply(firmwareFinaliseCallback, (Boolean) (reply.arg1 == 0));
                break;
            case 723:
                replyDispatcher.reply(firmwareStopCallback, (Boolean) (reply.arg1 == 0));
                break;
        }
        return true;
    }

    @Override
    public void getPid(Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            replyDispatcher.reply(callback, nativeWrapper.getFreshIdentPid());
        }), callback);
    }

    @Override
    public void getVariant(Callback<String> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            replyDispatcher.reply(callback, nativeWrapper.getFreshIdentVariant());
        }), callback);
    }

    @Override
    public void setFactoryDefaultSettings(Callback<Boolean> callback) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (!nativeWrapper.supportsFactoryDefaults()) {
                replyDispatcher.reply((Callback<?>) callback, BritetixError.FACTORY_RESET_NOT_SUPPORTED);
                return;
            }
            BritetixError error = nativeWrapper.setFactoryDefaults();
            replyDispatcher.reply(callback, error, error == BritetixError.NO_ERROR);
        }), callback);
    }

    // --- MySound: the headset answers its tone and personalised-equalizer calls with their error code, NO_ERROR
    // included (the app's MySound proxy completes on onError(NO_ERROR)), and the play-tone status listener hears
    // NO_ERROR once it is registered (the proxy starts the tone on it)

    private void answer(Callback<?> callback, BritetixError error) {
        if (callback != null) {
            replyDispatcher.reply(() -> callback.onError(error, null));
        }
    }

    /** A MySound call on the worker, answered with the headset's code when the headset is there. */
    private void answerFromHeadset(Callback<?> callback, java.util.function.Supplier<BritetixError> call) {
        doIfConnectedOrReply(() -> postToWorker(() -> {
            if (checkAvailable(callback)) {
                answer(callback, call.get());
            }
        }), callback);
    }

    @Override
    public void playTone(float frequencyHz, float volume, int durationMillis, com.britetix.sdk.impl.jni.PlayToneChannel channel, Callback<Void> callback) {
        answerFromHeadset(callback, () -> nativeWrapper.playTone(frequencyHz, volume, durationMillis, channel));
    }

    @Override
    public void cancelPlayTone(Callback<Void> callback) {
        answerFromHeadset(callback, () -> nativeWrapper.cancelPlayTone());
    }

    @Override
    public void setPlayToneStatusListener(Listener<Boolean> listener) {
        doIfConnectedOrReply(() -> postToWorker(() -> answer(listener, nativeWrapper.setPlayToneStatusListener(
                listener == null ? null : new PlayToneStatusListenerAdapter(this, listener)))), listener);
    }

    @Override
    public void enableMySoundEqualizer(boolean enable, Callback<Void> callback) {
        answerFromHeadset(callback, () -> nativeWrapper.enableMySoundEqualizer(enable));
    }

    @Override
    public void setMySoundEqualizerParams(com.britetix.sdk.api.mysound.IMySound.MySoundEQ params, Callback<Void> callback) {
        answerFromHeadset(callback, () -> nativeWrapper.setMySoundEq(params));
    }
}
