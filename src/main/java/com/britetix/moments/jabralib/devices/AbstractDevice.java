/*
 * Wraps an SDK headset device and drives its firmware and voice-guidance language updates through
 * a hierarchical state machine built in constructStateMachine. The state observer reacts to each
 * new state by calling an SDK step, such as a lock query, version check, battery check, upload or
 * finalise. Each SDK callback then feeds an event back into the same machine, so most flows run as
 * a chain of state → SDK call → event → next state. Target versions and language codes travel
 * between steps as machine-held internal values. One shared OtaProgressAdapter receives every
 * upload's progress and fans it out to registered update listeners. Button and ear-sensor
 * callbacks are multiplexed onto single SDK listeners held in fields.
 */
package com.britetix.moments.jabralib.devices;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.cylarex.jabraservice.FirmwareInfo;
import com.britetix.moments.jabralib.headset.BaseDevice;
import com.britetix.moments.jabralib.headset.DeviceEsn;
import com.britetix.moments.jabralib.headset.earsensor.EarSensorCallback;
import com.britetix.moments.jabralib.headset.earsensor.EarSensorState;
import com.britetix.moments.jabralib.headset.earsensor.OnEarSensorListenerAdapter;
import com.britetix.moments.jabralib.headset.statemachine.FullState;
import com.britetix.moments.jabralib.headset.statemachine.StateMachine;
import com.britetix.moments.jabralib.headset.statemachine.StateMachineBuilder;
import com.britetix.moments.jabralib.headset.statemachine.StateObserver;
import com.britetix.moments.jabralib.meta.AppInfo;
import com.britetix.moments.jabralib.util.callbacks.Callback;
import com.britetix.moments.jabralib.util.callbacks.CallbackAdapter;
import com.britetix.sdk.api.DeviceComponent;
import com.britetix.sdk.api.BritetixDevice;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.basic.BatteryStatus;
import com.britetix.sdk.api.mmi.ButtonEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import static com.britetix.moments.jabralib.devices.Device.Event.*;
import static com.britetix.moments.jabralib.devices.Device.InternalValue.*;
import static com.britetix.moments.jabralib.devices.Device.State.*;
import static com.britetix.moments.jabralib.headset.statemachine.StateMachine.putInteger;
import static com.britetix.moments.jabralib.headset.statemachine.StateMachine.putString;
import static com.britetix.moments.jabralib.util.LoggingKt.log;
import static com.britetix.moments.jabralib.util.LoggingKt.loge;
import static com.britetix.moments.jabralib.util.Utils.compareFirmware;

/**
 * Base for concrete devices: it supplies the state machine through StateMachineProvider and
 * implements the Device operations on top of the wrapped SDK device.
 */
public abstract class AbstractDevice implements Device, StateMachineProvider {
    /**
     * Battery level, as returned by BatteryStatus.getLevel, that uploading_fwu requires before it
     * starts any upload; at 49 the upload is refused, at 50 it proceeds.
     */
    private static final int MINIMUM_BATTERY_PERCENTAGE_FOR_FWU = 50;
    private static final String TAG = "AbstractDevice";
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this device; it is used only to delay the automatic CHECK_FWU_LOCK event.
     */
    private final Handler handler = new Handler();
    private BritetixDevice britetixDevice;
    @NonNull
    private final BaseDevice baseDevice;
    /**
     * Single progress sink passed to every startFirmwareUpdate call; it also holds the FwuStatus
     * returned by getFirmwareUpdateStatus and the list of UpdateProgressListeners.
     */
    private OtaProgressAdapter otaProgressListener = new OtaProgressAdapter(this);
    /**
     * Starts as a random UUID per instance and can be replaced through setConnectionId.
     */
    private String connectionId;
    /**
     * Runs after every transition and starts the SDK work that belongs to the new state. Branches
     * are tested in order, so a state matching an earlier branch never reaches a later one.
     */
    private StateObserver<State, Event> stateObserver = new StateObserver<State, Event>() {
        @Override
        public void onStateChanged(FullState<State> fromState, FullState<State> toState, Event event) {
            log(TAG, event + ":\t" + fromState + "->" + toState);

            // The fromState guard stops an endless loop: LOCK_ENABLED and UPDATE_NOT_AVAILABLE
            // both lead back to CONNECTED.IDLE from a checking state, and without the guard that
            // return would schedule yet another lock check.
            if (toState.compareTo(CONNECTED, IDLE) && !fromState.contains(CHECKING_FWU) && !fromState.contains(CHECKING_FWU_LOCK)) {
                // This handler will make sure the state machine will go through checking of firmware update,
                // if needed, after having entered some state where it is appropriate.
                // e.g. some time after being first connected, after some language update etc.
                // postpone 200ms
                handler.postDelayed(() -> sm.event(CHECK_FWU_LOCK), 200);
            } else if (toState.compareTo(CONNECTED, IDLE) && fromState.contains(UPLOADING_FWU)) {
                uploading_fwu(fromState);
            } else if (toState.compareTo(CONNECTED, CHECKING_FWU_LOCK)) {
                // Entered from IDLE on CHECK_FWU_LOCK or CHECK_FWU, so a manual checkFwu also
                // passes through the lock query first.
                checking_fwu_lock();
            } else if (toState.compareTo(CONNECTED, CHECKING_FWU)) {
                checking_fwu();
            } else if (toState.contains(UPLOADING_FWU)) {
                // Reached once the machine is in a path containing UPLOADING_FWU; when that path
                // lies under DOING_LANGUAGE_UPDATE, uploading_fwu starts a language upload instead
                // of a firmware upload.
                uploading_fwu(toState);
            } else if (toState.contains(State.AGREED_TO_LICENSE)) {
                // Entering AGREED_TO_LICENSE asks the device to finalise; its callback sends
                // UPDATE_FINALISED (go to IN_PROGRESS) or UPDATE_FINALISE_FAILED (back to IDLE).
                finalise_update();
            } else if (toState.contains(RECONNECTED)) {
                // RECONNECTED has a single outgoing transition, so it is left at once to verify
                // whether the installed version or language matches the target.
                sm.event(CHECK_UPDATE_STATUS);
            } else if (toState.contains(CHECKING_UPDATE_STATUS)) {
                checking_update_status(toState);
            } else if (toState.compareTo(DISCONNECTED)) {
                // Listeners first get the DISCONNECTED event, then the adapter resets with that
                // same event.
                otaProgressListener.notifyObservers(UpdateProgressListener.Event.DISCONNECTED);
                otaProgressListener.reset(UpdateProgressListener.Event.DISCONNECTED);
            }
        }
    };
    /**
     * Built once in the constructor and never replaced; getStateMachine exposes the same instance
     * to callers.
     */
    private StateMachine<State, Event, InternalValue> sm;

    /**
     * App-level button event mapped to its callbacks; one SDK subscription per event, all using
     * buttonEventListener.
     */
    private Map<com.britetix.moments.jabralib.headset.button.ButtonEvent, Set<Callback<com.britetix.moments.jabralib.headset.button.ButtonEvent>>> buttonSubscribers = new HashMap<>();

    /**
     * Shared SDK listener for every subscribed button; it converts the SDK event to the app-level
     * event and dispatches to that event's callback set.
     */
    private Listener<ButtonEvent> buttonEventListener = new Listener<ButtonEvent>() {
        @Override
        public void onProvided(ButtonEvent event) {
            // The conversion runs once for the lookup here and again for each callback below.
            for (Callback<com.britetix.moments.jabralib.headset.button.ButtonEvent> callback : buttonSubscribers.get(com.britetix.moments.jabralib.headset.button.ButtonEvent.Companion.fromBritetixSdkButtonEvent(event))) {
                callback.onProvided(com.britetix.moments.jabralib.headset.button.ButtonEvent.Companion.fromBritetixSdkButtonEvent(event));
            }
        }

        @Override
        public void onError(BritetixError britetixError, Bundle bundle) {
            loge(TAG, "Britetix SDK momentSwitcherButton event error: " + britetixError);
        }
    };

    /**
     * Created lazily on the first ear-sensor registration and set back to null when the last one
     * is removed. While it exists, it is the listener set on the SDK device.
     */
    private OnEarSensorListenerAdapter onEarSensorListener;

    /**
     * Copy-on-write, so dispatch iterates a snapshot and a callback may register or remove
     * listeners during delivery.
     */
    private Set<EarSensorCallback> onEarSensorListeners = new CopyOnWriteArraySet<>();

    /**
     * The machine is constructed before the observer is attached, and both happen before any event
     * can be sent. constructStateMachine runs here, so an override would execute before subclass
     * fields are initialised.
     */
    public AbstractDevice(BritetixDevice britetixDevice) {
        this.britetixDevice = britetixDevice;
        // BaseDevice wraps the same SDK device instance that this class keeps.
        this.baseDevice = new BaseDevice(britetixDevice);
        this.connectionId = UUID.randomUUID().toString();
        sm = constructStateMachine();
        sm.addObserver(stateObserver);
    }

    @Override
    @NonNull
    public BaseDevice getBaseDevice() {
        return baseDevice;
    }

    @Override
    @NonNull
    public BritetixDevice getBritetixDevice() {
        return britetixDevice;
    }

    @Override
    public void getRateProductUrl(@NonNull Callback<String> cb) {
        // CallbackAdapter adapts the SDK callback to the app-level Callback; the two URL getters
        // below use the same pattern.
        britetixDevice.getUrlForRatingProduct(new CallbackAdapter<>(cb));
    }

    @Override
    public void getRateAppUrl(@NonNull Callback<String> cb) {
        britetixDevice.getUrlForRatingApp(new CallbackAdapter<>(cb));
    }

    @Override
    public void getCustomerSupportUrl(@NonNull Callback<String> cb) {
        britetixDevice.getUrlForCustomerSupport(new CallbackAdapter<>(cb));
    }

    /**
     * Used by checking_update_status to read the installed firmware version after the reconnect.
     */
    @Deprecated
    private void getCurrentFwVersion(@NonNull Callback<String> cb) {
        britetixDevice.getVersion(new CallbackAdapter<>(cb));
    }

    /**
     * Used by checking_update_status to read the active language after a language update;
     * uploading_fwu calls the SDK method directly instead.
     */
    @Deprecated
    private void getCurrentLanguageCode(@NonNull Callback<Integer> cb) {
        britetixDevice.getCurrentLanguageCode(new CallbackAdapter<>(cb));
    }

    /**
     * Each outcome maps to exactly one event. A false result and an SDK error both send
     * UPDATE_FINALISE_FAILED, which returns the machine to CONNECTED.IDLE.
     */
    private void finalise_update() {
        britetixDevice.finaliseFirmwareUpdate(new com.britetix.sdk.api.Callback<Boolean>() {
            @Override
            public void onProvided(Boolean finalised) {
                if (finalised) {
                    sm.event(UPDATE_FINALISED);
                } else {
                    sm.event(UPDATE_FINALISE_FAILED);
                }
            }

            @Override
            public void onError(BritetixError britetixError, Bundle bundle) {
                sm.event(UPDATE_FINALISE_FAILED);
                loge(AbstractDevice.this, britetixError.toString());
            }
        });
    }

    /**
     * Decides the result of an update after the device has reconnected. A language update is
     * judged by language code and a firmware update by version; either outcome moves
     * CHECKING_UPDATE_STATUS to UPDATE_SUCCEEDED or UPDATE_FAILED.
     */
    private void checking_update_status(FullState<State> toState) {
        if (toState.contains(DOING_LANGUAGE_UPDATE)) {
            getCurrentLanguageCode(new Callback<Integer>() {
                @Override
                public void onProvided(Integer languageCode) {
                    Integer targetLanguageCode = sm.getInteger(TARGET_LANGUAGE_CODE);
                    log(TAG, "checking_update_status: targetLanguageCode: " + targetLanguageCode + " - actual languageCode: " + languageCode);
                    // Success needs both codes present and equal; target 3 with actual 3 succeeds,
                    // while a missing target or a read error counts as failure.
                    if (targetLanguageCode != null && languageCode != null && targetLanguageCode.equals(languageCode)) {
                        sm.event(Event.UPDATE_SUCCEEDED);
                    } else {
                        sm.event(Event.UPDATE_FAILED);
                    }
                }

                @Override
                public void onError(String britetixError) {
                    loge(TAG, britetixError);
                    sm.event(Event.UPDATE_FAILED);
                }
            });
        } else {
            getCurrentFwVersion(new Callback<String>() {
                @Override
                public void onProvided(String version) {
                    String targetVersion = sm.getString(TARGET_FIRMWARE_VERSION);
                    log(TAG, "checking_update_status: TargetVersion: " + targetVersion + " - actual: " + version);
                    // Every result of compareFirmware other than -1 counts as success, so both 0
                    // and 1 pass and only -1 fails.
                    if (compareFirmware(version, targetVersion) != -1) {
                        sm.event(Event.UPDATE_SUCCEEDED);
                    } else {
                        sm.event(Event.UPDATE_FAILED);
                    }
                }

                @Override
                public void onError(String britetixError) {
                    Log.e(TAG, "getCurrentFwVersion error: " + britetixError);
                    sm.event(Event.UPDATE_FAILED);
                }
            });
        }
    }

    /**
     * Marks the status as updating before the battery read, so getFirmwareUpdateStatus reports an
     * update even if the battery check then rejects it. Every failure is routed into
     * otaProgressListener rather than into a machine event here.
     */
    private void uploading_fwu(final FullState<State> fromState) {
        otaProgressListener.getFwuStatus().setUpdatingFirmware(true);
        britetixDevice.getBatteryStatus(new Listener<BatteryStatus>() {
            @Override
            public void onProvided(BatteryStatus batteryStatus) {
                // With level 72 the upload starts; with level 30 the adapter receives
                // DEVICE_BADSTATE with an empty Bundle.
                if (batteryStatus.getLevel() >= MINIMUM_BATTERY_PERCENTAGE_FOR_FWU) {
                    if (fromState.contains(DOING_LANGUAGE_UPDATE)) {
                        startLanguageUpdate();
                    } else {
                        // A plain firmware upload passes language 0 and no lock flag.
                        britetixDevice.startFirmwareUpdate(0, false, otaProgressListener);
                    }
                } else {
                    otaProgressListener.onError(BritetixError.DEVICE_BADSTATE, new Bundle());
                }
            }

            private void startLanguageUpdate() {
                Integer targetLanguageCode = sm.getInteger(TARGET_LANGUAGE_CODE);
                // A missing target language falls back to 0, the same value a plain firmware
                // upload sends.
                final int desiredLanguage = (targetLanguageCode == null ? 0 : targetLanguageCode);
                britetixDevice.getCurrentLanguageCode(new Listener<Integer>() {
                    @Override
                    public void onProvided(Integer languageCode) {
                        // Integer compared with int unboxes languageCode, so the check is by
                        // value; target 5 with current 5 gives locked = true, and current 2 gives
                        // false.
                        boolean languageLocked = languageCode == desiredLanguage;
                        britetixDevice.startFirmwareUpdate(
                                desiredLanguage,
                                languageLocked,
                                otaProgressListener  //AGain: Using same ota progress listener - ;-)
                        );
                    }

                    @Override
                    public void onError(BritetixError britetixError, Bundle bundle) {
                        // A failed language read is reported as DEVICE_BADSTATE, not as the SDK's
                        // own error.
                        otaProgressListener.onError(BritetixError.DEVICE_BADSTATE, new Bundle());
                    }
                });
            }

            @Override
            public void onError(BritetixError britetixError, Bundle bundle) {
                // Battery read errors pass through unchanged with their original Bundle.
                otaProgressListener.onError(britetixError, bundle);
            }
        });
    }

    /**
     * Runs in CHECKING_FWU. An available update stores the latest version and release-notes URL as
     * internal values while moving to FIRMWARE_UPDATE_AVAILABLE. A lookup error is treated like no
     * update, which returns to IDLE without retriggering a check because fromState holds
     * CHECKING_FWU.
     */
    private void checking_fwu() {
        isFirmwareUpdateAvailable(new Callback<FirmwareUpdateResponse>() {
            @Override
            public void onProvided(FirmwareUpdateResponse resp) {
                if (resp.isFirmwareUpdateAvailable()) {
                    log(AbstractDevice.this, "Firmware Update Available: " + resp.getLatestVersion());
                    sm.event(UPDATE_AVAILABLE,
                            putString(InternalValue.TARGET_FIRMWARE_VERSION, resp.getLatestVersion()),
                            putString(InternalValue.TARGET_RELEASE_NOTES, resp.getReleaseNotesUrl())
                    );
                } else {
                    sm.event(UPDATE_NOT_AVAILABLE);
                }
            }

            @Override
            public void onError(String britetixError) {
                loge(TAG, "isFirmwareUpdateAvailable error:" + britetixError);
                sm.event(UPDATE_NOT_AVAILABLE);
            }
        });
    }

    /**
     * Runs in CHECKING_FWU_LOCK. An enabled lock ends the check in IDLE; a disabled lock, or an
     * error, moves on to CHECKING_FWU.
     */
    private void checking_fwu_lock() {
        britetixDevice.isFirmwareLockEnabled(new com.britetix.sdk.api.Callback<Boolean>() {
            @Override
            public void onProvided(Boolean firmwareUpdateStatus) {
                if (firmwareUpdateStatus) {
                    sm.event(LOCK_ENABLED);
                } else {
                    sm.event(LOCK_DISABLED);
                }
            }

            @Override
            public void onError(BritetixError britetixError, Bundle bundle) {
                sm.event(LOCK_DISABLED); // an error is treated as an unlocked firmware
            }
        });
    }

    @Override
    public String getId() {
        return britetixDevice.getId();
    }

    @Override
    @NotNull
    public String getConnectionId() {
        return connectionId;
    }

    @Override
    @NotNull
    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    /**
     * Result and errors come through the adapter unchanged.
     */
    @Override
    public void getEsn(Callback<String> result) {
        britetixDevice.getESN(new CallbackAdapter<>(result));
    }

    /**
     * Only the primary, secondary and cradle entries are copied; any other component key is
     * dropped, and a reply with none of them yields an empty map.
     */
    @Override
    public void getExtraEsns(Callback<Map<DeviceEsn, String>> result) {
        britetixDevice.getMultiESN(new com.britetix.sdk.api.Callback<Map<DeviceComponent, String>>() {
            @Override
            public void onProvided(Map<DeviceComponent, String> deviceComponentStringMap) {
                Map<DeviceEsn, String> esnMap = new HashMap<>();
                if (deviceComponentStringMap.containsKey(DeviceComponent.PRIMARYHEADSET)) {
                    String primary = deviceComponentStringMap.get(DeviceComponent.PRIMARYHEADSET);
                    esnMap.put(DeviceEsn.PRIMARY, primary);
                }
                if (deviceComponentStringMap.containsKey(DeviceComponent.SECONDARYHEADSET)) {
                    String secondary = deviceComponentStringMap.get(DeviceComponent.SECONDARYHEADSET);
                    esnMap.put(DeviceEsn.SECONDARY, secondary);
                }
                if (deviceComponentStringMap.containsKey(DeviceComponent.CRADLE)) {
                    String cradle = deviceComponentStringMap.get(DeviceComponent.CRADLE);
                    esnMap.put(DeviceEsn.CRADLE, cradle);
                }
                result.onProvided(esnMap);
            }

            // On error a log line is written and the error is passed to result.
            @Override
            public void onError(BritetixError britetixError, Bundle bundle) {
                log(AbstractDevice.this, "error getMultiESN(): " + britetixError);
                result.onError(britetixError.toString());
            }
        });
    }

    @Override
    public String getUserDefinedName() {
        // Never returns null; a missing transport name becomes the empty string.
        String nameFromTransport = britetixDevice.getNameFromTransport();
        if (nameFromTransport == null) {
            return "";
        } else {
            return nameFromTransport;
        }
    }

    @Override
    public StateMachine<State, Event, InternalValue> getStateMachine() {
        return sm;
    }

    /**
     * From IDLE this goes straight to DOING_FWU.UPLOADING_FWU, and from FIRMWARE_UPDATE_AVAILABLE
     * it enters DOING_FWU. In other states the machine has no matching transition for it.
     */
    @Override
    public void updateFirmware() {
        sm.event(UPLOAD_FWU);
    }

    /**
     * Routed through the lock check, since IDLE maps CHECK_FWU to CHECKING_FWU_LOCK.
     */
    @Override
    public void checkFwu() {
        sm.event(CHECK_FWU);
    }

    /**
     * Two chained SDK calls: read the installed version, then request firmware info, with dev
     * builds passing their flag to the lookup. An error at either step goes to callback.onError as
     * a string and ends the chain.
     */
    public void isFirmwareUpdateAvailable(final Callback<FirmwareUpdateResponse> callback) {
        britetixDevice.getVersion(new com.britetix.sdk.api.Callback<String>() {
            @Override
            public void onProvided(final String currentVersion) {
                boolean devBuild = AppInfo.INSTANCE.isDevBuild();
                britetixDevice.requestFirmwareInfo(devBuild, new com.britetix.sdk.api.Callback<FirmwareInfo>() {
                    @Override
                    public void onProvided(FirmwareInfo firmwareInfo) {
                        String latestVersion = firmwareInfo.version;
                        String releaseNotesUrl = firmwareInfo.releaseNotesUrl;
                        log(TAG, "isFirmwareUpdateAvailable: currentVersion: " + currentVersion + " - latestVersion:" + latestVersion);
                        // Any difference counts, not only a newer version: current 1.2.0 with
                        // latest 1.3.0 gives true, equal strings give false, and a null or empty
                        // string on either side gives false.
                        boolean available = latestVersion != null && !latestVersion.isEmpty() && currentVersion != null && !currentVersion.isEmpty() &&
                                !currentVersion.equals(latestVersion);
                        callback.onProvided(new FirmwareUpdateResponse(available, latestVersion, releaseNotesUrl));
                    }

                    @Override
                    public void onError(BritetixError britetixError, Bundle bundle) {
                        callback.onError(britetixError.toString());
                    }
                });
            }

            @Override
            public void onError(BritetixError britetixError, Bundle bundle) {
                callback.onError(britetixError.toString());
            }
        });
    }

    /**
     * The target code is stored with the event, so it exists when uploading_fwu reads it. Only
     * IDLE and FIRMWARE_UPDATE_AVAILABLE accept UPLOAD_LANGUAGE_UPDATE.
     */
    @Override
    public void updateLanguageForVoiceGuidance(int languageCode, UpdateProgressListener callback) {
        // The boolean from event tells whether a transition was taken; the listener is added only
        // then.
        boolean started = sm.event(UPLOAD_LANGUAGE_UPDATE, putInteger(TARGET_LANGUAGE_CODE, languageCode));
        if (started) {
            if (callback != null) {
                otaProgressListener.addListener(callback);
            }
        } else {
            if (callback != null) {
                // A rejected start is reported to the given callback only, straight away; the
                // shared adapter is not told.
                callback.onProgress(UpdateProgressListener.Event.ERROR);
            }
        }
    }

    @Override
    public void addUpdateProgressListener(UpdateProgressListener listener) {
        otaProgressListener.addListener(listener);
    }

    @Override
    public void removeUpdateProgressListener(UpdateProgressListener listener) {
        otaProgressListener.removeListener(listener);
    }

    @Override
    public FwuStatus getFirmwareUpdateStatus() {
        return otaProgressListener.getFwuStatus();
    }

    /**
     * A HashSet holds the callbacks, so registering the same callback twice for one event stores
     * it once.
     */
    @Override
    public void registerButtonListener(com.britetix.moments.jabralib.headset.button.ButtonEvent buttonEvent, Callback<com.britetix.moments.jabralib.headset.button.ButtonEvent> callback) {
        log(TAG, "Registering button event listener for " + buttonEvent.name());
        Set<Callback<com.britetix.moments.jabralib.headset.button.ButtonEvent>> callbackSet = buttonSubscribers.get(buttonEvent);
        if (callbackSet == null) {
            callbackSet = new HashSet<>();
        } else {
            // An existing set means buttonEventListener is already subscribed for this event, so
            // it is unsubscribed before subscribing again, leaving the SDK with one subscription.
            britetixDevice.unsubscribeFromButtonEvent(com.britetix.moments.jabralib.headset.button.ButtonEvent.Companion.getBritetixSdkButtonEvent(buttonEvent), buttonEventListener);
        }
        britetixDevice.subscribeToButtonEvent(com.britetix.moments.jabralib.headset.button.ButtonEvent.Companion.getBritetixSdkButtonEvent(buttonEvent), buttonEventListener);

        callbackSet.add(callback);
        buttonSubscribers.put(buttonEvent, callbackSet);
    }

    /**
     * A callback that was never registered is ignored. The event stays in the map with an empty
     * set, so a later register takes the unsubscribe-then-subscribe path.
     */
    @Override
    public void removeButtonListener(com.britetix.moments.jabralib.headset.button.ButtonEvent buttonEvent, Callback<com.britetix.moments.jabralib.headset.button.ButtonEvent> callback) {
        log(TAG, "Removing button event listener for " + buttonEvent.name());
        if (buttonSubscribers.containsKey(buttonEvent)) {
            Set<Callback<com.britetix.moments.jabralib.headset.button.ButtonEvent>> callbackSet = buttonSubscribers.get(buttonEvent);
            callbackSet.remove(callback);
            // The SDK subscription is dropped only when the last callback for this event is gone.
            if (callbackSet.isEmpty()) {
                britetixDevice.unsubscribeFromButtonEvent(com.britetix.moments.jabralib.headset.button.ButtonEvent.Companion.getBritetixSdkButtonEvent(buttonEvent), buttonEventListener);
            }
        }
    }

    @Override
    public void registerEarSensorListener(EarSensorCallback earSensorCallback) {
        onEarSensorListeners.add(earSensorCallback);
        // Has to run before getLastReceivedState below, because the adapter may not exist until
        // now.
        initializeEarSensorListener();
        EarSensorState lastReceivedState = onEarSensorListener.getLastReceivedState();
        if (lastReceivedState != null) {
            earSensorCallback.onEarSensorStateReceived(lastReceivedState);
        }
    }

    @Override
    public void removeEarSensorListener(EarSensorCallback earSensorCallback) {
        onEarSensorListeners.remove(earSensorCallback);
        if (onEarSensorListeners.isEmpty()) {
            britetixDevice.setOnHeadChangeListener(null);
            onEarSensorListener = null;
        }
    }

    /**
     * Creates the single adapter at most once while it exists; it forwards each state to every
     * current callback.
     */
    private void initializeEarSensorListener() {
        if (onEarSensorListener == null) {
            onEarSensorListener = new OnEarSensorListenerAdapter(earSensorState -> {
                for (EarSensorCallback earSensorCallback : onEarSensorListeners) {
                    earSensorCallback.onEarSensorStateReceived(earSensorState);
                }
                // The adapter takes a Kotlin function, so the lambda has to return Unit.
                return Unit.INSTANCE;
            });
            britetixDevice.setOnHeadChangeListener(onEarSensorListener);
        }
    }

    /**
     * Layout: INIT and top-level DISCONNECTED move to CONNECTED on DEVICE_CONNECTED, and
     * DEVICE_DISCONNECTED is a machine-wide transition to DISCONNECTED. CONNECTED starts in IDLE
     * and holds the lock and availability checks. DOING_FWU and DOING_LANGUAGE_UPDATE both start
     * in UPLOADING_FWU and share the same upload, licence, finalise and IN_PROGRESS reconnect
     * flow. A failed upload, a low battery, or a failed finalise in either one returns to
     * CONNECTED.IDLE.
     */
    public StateMachine<State, Event, InternalValue> constructStateMachine() {
        StateMachineBuilder<State, Event, InternalValue> B = new StateMachineBuilder<>();
        // B.Path(CONNECTED).dot(IDLE) gives a full path, so a transition inside a sub-machine can
        // leave it for a sibling's state. In IN_PROGRESS, UPDATE_FAILED only allows RETRY, back to
        // AWAITING_DISCONNECT, while UPDATE_SUCCEEDED takes OK to IDLE and runs an action on the
        // way. The language branch differs in two ways: DISAGREED_TO_LICENSE in UPDATE_READY
        // returns to IDLE, and its success action sets TARGET_LANGUAGE_CODE to -1 instead of
        // clearing the firmware strings.
        return B.addTransitions(
                B.Transition(DEVICE_DISCONNECTED, DISCONNECTED)
        ).addState(
                B.State(DISCONNECTED)
                        .addTransitions(
                                B.Transition(DEVICE_CONNECTED, CONNECTED)
                        )
        ).addState(
                B.State(INIT)
                        .addTransitions(
                                B.Transition(DEVICE_CONNECTED, CONNECTED)
                        )
        ).addSubStateMachine(
                B.newStateMachine(CONNECTED)
                        .addState(
                                B.State(IDLE)
                                        .addTransitions(
                                                B.Transition(CHECK_FWU_LOCK, CHECKING_FWU_LOCK),
                                                B.Transition(CHECK_FWU, CHECKING_FWU_LOCK),
                                                B.Transition(UPLOAD_LANGUAGE_UPDATE, DOING_LANGUAGE_UPDATE),
                                                B.Transition(UPLOAD_FWU, B.Path(DOING_FWU).dot(UPLOADING_FWU))
                                        )
                        )
                        .addState(
                                B.State(CHECKING_FWU_LOCK)
                                        .addTransitions(
                                                B.Transition(LOCK_DISABLED, CHECKING_FWU),
                                                B.Transition(LOCK_ENABLED, B.Path(CONNECTED).dot(IDLE))
                                        )
                        )
                        .addState(B.State(CHECKING_FWU)
                                .addTransitions(
                                        B.Transition(UPDATE_AVAILABLE, FIRMWARE_UPDATE_AVAILABLE),
                                        B.Transition(UPDATE_NOT_AVAILABLE, B.Path(CONNECTED).dot(IDLE))
                                )
                        )
                        .addState(B.State(FIRMWARE_UPDATE_AVAILABLE)
                                .addTransitions(
                                        B.Transition(UPLOAD_FWU, DOING_FWU),
                                        B.Transition(UPLOAD_LANGUAGE_UPDATE, DOING_LANGUAGE_UPDATE)
                                )
                        )
                        .setInitialState(IDLE)
                        .build()
        ).addSubStateMachine(
                B.newStateMachine(DOING_FWU)
                        .addState(B.State(UPLOADING_FWU)
                                .addTransitions(
                                        B.Transition(UPLOAD_COMPLETE, UPDATE_READY),
                                        B.Transition(UPLOAD_FAILED, B.Path(CONNECTED).dot(IDLE)),
                                        B.Transition(BATTERY_TOO_LOW, B.Path(CONNECTED).dot(IDLE))
                                )
                        )
                        .addState(B.State(UPDATE_READY)
                                .addTransitions(
                                        B.Transition(Event.AGREED_TO_LICENSE, State.AGREED_TO_LICENSE)
                                )
                        )
                        .addState(B.State(State.AGREED_TO_LICENSE)
                                .addTransitions(
                                        B.Transition(UPDATE_FINALISED, IN_PROGRESS),
                                        B.Transition(UPDATE_FINALISE_FAILED, B.Path(CONNECTED).dot(IDLE))
                                )
                        )
                        .addSubStateMachine(
                                B.newStateMachine(IN_PROGRESS)
                                        .addState(B.State(AWAITING_DISCONNECT)
                                                .addTransitions(
                                                        B.Transition(DEVICE_DISCONNECTED, DISCONNECTED)
                                                )
                                        )
                                        .addState(B.State(DISCONNECTED)
                                                .addTransitions(
                                                        B.Transition(DEVICE_CONNECTED, RECONNECTED)
                                                )
                                        )
                                        .addState(B.State(RECONNECTED)
                                                .addTransitions(
                                                        B.Transition(CHECK_UPDATE_STATUS, CHECKING_UPDATE_STATUS)
                                                )
                                        )
                                        .addState(B.State(CHECKING_UPDATE_STATUS)
                                                .addTransitions(
                                                        B.Transition(Event.UPDATE_SUCCEEDED, State.UPDATE_SUCCEEDED),
                                                        B.Transition(Event.UPDATE_FAILED, State.UPDATE_FAILED)
                                                )
                                        )
                                        .addState(B.State(State.UPDATE_SUCCEEDED)
                                                .addTransitions(
                                                        B.Transition(OK, B.Path(CONNECTED).dot(IDLE))
                                                                .action(clearTargetFirmwareAction())
                                                )
                                        )
                                        .addState(B.State(State.UPDATE_FAILED)
                                                .addTransitions(
                                                        B.Transition(RETRY, AWAITING_DISCONNECT)
                                                )
                                        )
                                        .setInitialState(AWAITING_DISCONNECT)
                                        .build()
                        )
                        .setInitialState(UPLOADING_FWU)
                        .build()
        ).addSubStateMachine(
                B.newStateMachine(DOING_LANGUAGE_UPDATE)
                        .addState(B.State(UPLOADING_FWU)
                                .addTransitions(
                                        B.Transition(UPLOAD_COMPLETE, UPDATE_READY),
                                        B.Transition(UPLOAD_FAILED, B.Path(CONNECTED).dot(IDLE)),
                                        B.Transition(BATTERY_TOO_LOW, B.Path(CONNECTED).dot(IDLE))
                                )
                        )
                        .addState(B.State(UPDATE_READY)
                                .addTransitions(
                                        B.Transition(Event.AGREED_TO_LICENSE, State.AGREED_TO_LICENSE),
                                        B.Transition(DISAGREED_TO_LICENSE, B.Path(CONNECTED).dot(IDLE))
                                )
                        )
                        .addState(B.State(State.AGREED_TO_LICENSE)
                                .addTransitions(
                                        B.Transition(UPDATE_FINALISED, IN_PROGRESS),
                                        B.Transition(UPDATE_FINALISE_FAILED, B.Path(CONNECTED).dot(IDLE))
                                )
                        )
                        .addSubStateMachine(
                                B.newStateMachine(IN_PROGRESS)
                                        .addState(B.State(AWAITING_DISCONNECT)
                                                .addTransitions(
                                                        B.Transition(DEVICE_DISCONNECTED, DISCONNECTED)
                                                )
                                        )
                                        .addState(B.State(DISCONNECTED)
                                                .addTransitions(
                                                        B.Transition(DEVICE_CONNECTED, RECONNECTED)
                                                )
                                        )
                                        .addState(B.State(RECONNECTED)
                                                .addTransitions(
                                                        B.Transition(CHECK_UPDATE_STATUS, CHECKING_UPDATE_STATUS)
                                                )
                                        )
                                        .addState(B.State(CHECKING_UPDATE_STATUS)
                                                .addTransitions(
                                                        B.Transition(Event.UPDATE_SUCCEEDED, State.UPDATE_SUCCEEDED),
                                                        B.Transition(Event.UPDATE_FAILED, State.UPDATE_FAILED)
                                                )
                                        )
                                        .addState(B.State(State.UPDATE_SUCCEEDED)
                                                .addTransitions(
                                                        B.Transition(OK, B.Path(CONNECTED).dot(IDLE))
                                                                .action(putInteger(TARGET_LANGUAGE_CODE, -1))
                                                )
                                        )
                                        .addState(B.State(State.UPDATE_FAILED)
                                                .addTransitions(
                                                        B.Transition(RETRY, AWAITING_DISCONNECT)
                                                )
                                        )
                                        .setInitialState(AWAITING_DISCONNECT)
                                        .build())
                        .setInitialState(UPLOADING_FWU)
                        .build()
        ).setInitialState(INIT).build();
    }

    /**
     * Run on the OK transition after a firmware update succeeds; it sets both the stored target
     * version and the release-notes URL to null.
     */
    private StateMachine.InternalSetAction clearTargetFirmwareAction() {
        return StateMachine.putStrings(
                new Pair<>(InternalValue.TARGET_FIRMWARE_VERSION, null),
                new Pair<>(InternalValue.TARGET_RELEASE_NOTES, null)
        );
    }
}
