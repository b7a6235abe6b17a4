/*
 * Connects one headset to a native device library. Each instance, once registered, holds a native
 * device id. Its public methods forward calls for that id to a NativeInterface and turn native
 * result codes, arrays and structs into SDK types and BritetixError values. A static map from
 * device id to instance sends the static callbacks made by the native side (events, GNP reads and
 * writes, audio frames) back to the right instance and its listeners, and each listener kind has
 * its own lock. Subclasses supply the transport through writeGnp and onRegistered, and feed device
 * replies back through receiveGnp, which wakes a native read blocked in onReadFromNative. The
 * expected order is: construct, register with the device uuid, use the device methods, then close;
 * while unregistered, most methods return a default instead of calling native code.
 */
package com.britetix.sdk.impl.jni;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.cylarex.jabraservice.FirmwareInfo;
import com.britetix.sdk.api.DeviceComponent;
import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes;
import com.britetix.sdk.api.audio.IAudioStreaming;
import com.britetix.sdk.api.basic.BatteryStatus;
import com.britetix.sdk.api.basic.LinkConnectionEvent;
import com.britetix.sdk.api.equalizer.IBritetixDeviceMusicEqualizer;
import com.britetix.sdk.api.mmi.DeviceEvent;
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight;
import com.britetix.sdk.api.mysound.IMySound;
import com.britetix.sdk.api.sealingtest.ISealingTest;
import com.britetix.sdk.api.settings.BritetixDeviceSetting;
import com.britetix.sdk.api.settings.BritetixDeviceSettingGroup;
import com.britetix.sdk.api.settings.BritetixDeviceSettingList;
import com.britetix.sdk.api.settings.BritetixDeviceSettingText;
import com.britetix.sdk.api.settings.BritetixDeviceSettingToggle;
import com.britetix.sdk.api.settings.BritetixDeviceSettings;
import com.britetix.sdk.api.settings.SettingKeyValuePair;
import com.britetix.sdk.api.sensor.SensorData;
import com.britetix.sdk.api.settings.AbstractDeviceSetting;
import com.britetix.sdk.api.settings.SettingsFactory;
import com.britetix.sdk.api.spatialsound.ISpatialSound;
import com.britetix.sdk.impl.EqualizerBandImpl;
import com.britetix.sdk.impl.MyControlsConfiguration;
import com.britetix.sdk.impl.MySoundEQImpl;
import com.britetix.sdk.impl.SensorDataImpl;
import com.britetix.sdk.impl.SpatialSoundConfiguration;
import com.britetix.sdk.impl.SpatialSoundDolbySetting;
import com.britetix.sdk.impl.SpatialSoundInfo;
import com.britetix.sdk.impl.SpatialSoundProvider;
import com.britetix.sdk.impl.util.Logg;
import com.britetix.sdk.impl.util.ReadOnlyAtomicInteger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DefaultAssetCache;
import unnamed.AssetCache;
import unnamed.PathUtils;
import unnamed.BatteryStatusImpl;
import unnamed.ExtraBatteryUnit;

/**
 * Subclasses implement writeGnp, which sends outgoing GNP bytes to the device, and onRegistered,
 * which register calls with the uuid after this instance is added to the routing map and before
 * native setup runs.
 */
public abstract class NativeWrapper {

    /**
     * Sentinel value of deviceId meaning not registered. isRegistered compares against it, and
     * every static callback rejects it before looking in wrappersByDeviceId.
     */
    public static final int UNKNOWN_ID = -1;
    private static final String LOGTAG = "JDSNW";

    /**
     * Flipped by the first constructor only. After that, configureLogging no longer changes the
     * static flags, and the appName and firmwareName passed to later constructors are ignored.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Shared by all instances and used for every setting, group, option and dependent object built
     * from native data.
     */
    private static SettingsFactory settingsFactory = new SettingsFactory(new NativeUtils());

    /**
     * Fallback result for most device calls when the wrapper is not registered or the call throws,
     * returned through callOrDefault.
     */
    private static final BritetixError defaultError = BritetixError.DEVICE_NOT_READY;

    /**
     * Routing table for native callbacks. register adds this instance under its native id,
     * unregisterDevice removes it, and close shuts the library down once the table is empty. It is
     * a concurrent map because static callbacks read it while register and unregisterDevice write
     * it.
     */
    private static final Map<Integer, NativeWrapper> wrappersByDeviceId = new ConcurrentHashMap<>();
    /**
     * Guards handler and localLoggingListener together, so onLoggingEvent never sees one without
     * the other.
     */
    private static final Object localLoggingLock = new Object();
    private static Handler handler;
    private static Listener localLoggingListener;
    private static String firmwareName = null;
    private static String appName = null;

    /**
     * Copied into each native interface at construction. configureLogging can change these only
     * before the first wrapper exists.
     */
    private static boolean verboseLogging = false;
    private static boolean debugLogging = false;

    /**
     * Receives the BatteryStatus objects built in handleBatteryStatus. onDisconnected clears it,
     * so battery events stop reaching the caller after a disconnect.
     */
    private Listener settingsListener;
    /**
     * Set or cleared only by setSettingsChangeFilter, under settingsLock. onSettingsChanged hands
     * it the rebuilt list of changed settings.
     */
    private Listener settingsChangedListener;
    private Listener headDetectionListener;
    private Listener jackConnectionListener;
    private Listener linkConnectionListener;
    private Listener playToneStatusListener;
    private Listener playToneModeListener;
    private Listener manualBusylightListener;
    private Listener ambienceModeListener;
    private Listener spatialSoundListener;
    private Listener sealingTestListener;
    private Listener sensorDataListener;

    /**
     * Replaced in register from the native feature list. Being a copy-on-write set,
     * supportsFeature and getSupportedFeatures can read it without a lock while register clears
     * and refills it.
     */
    private final Set<DeviceFeature> supportedFeatures = new CopyOnWriteArraySet<>();
    /**
     * Kept apart from deviceId. It is true only while the transport is usable, and onDisconnected
     * clears it to release a blocked onReadFromNative and make onWriteFromNative fail.
     * isRegistered and callOrDefault look only at deviceId.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Received Gnp that is held during the reading while it's being handled from jni
     */
    private byte[] receivedGnp;

    /**
     * Monitor for the GNP exchange: onReadFromNative waits on it, while receiveGnp and
     * onDisconnected notify it. It also guards every access to receivedGnp.
     */
    private final Object gnpLock = new Object();
    /**
     * One lock per listener kind. Each setter assigns its listener under the lock, and the
     * matching callback reads and calls the listener under the same lock, so a delivery never
     * overlaps a swap of that listener.
     */
    private final Object settingsLock = new Object();
    private final Object headDetectionLock = new Object();
    private final Object jackConnectionLock = new Object();
    private final Object linkConnectionLock = new Object();
    private final Object playToneStatusLock = new Object();
    private final Object playToneModeLock = new Object();
    private final Object manualBusylightLock = new Object();
    private final Object ambienceModeLock = new Object();
    private final Object spatialSoundLock = new Object();
    private final Object sealingTestLock = new Object();
    private final Object sensorDataLock = new Object();

    /**
     * Passed to the native interface only when this class creates one itself.
     */
    private AssetCache storage;

    protected NativeInterface nativeInterface;

    /**
     * Native id of the registered device, or UNKNOWN_ID. It is atomic so unregisterDevice can take
     * the old id and reset it in one step.
     */
    protected final AtomicInteger deviceId = new AtomicInteger(UNKNOWN_ID);

    /**
     * Native enum values for the three battery event kinds, read once in the constructor from the
     * native interface.
     */
    public final int batteryChargingCode;
    public final int batteryLowCode;
    public final int batteryLevelCode;

    /**
     * A native interface passed in is used as is. Otherwise one is created here with the resolved
     * storage, which is why storage is settled first.
     */
    NativeWrapper(
            Context context,
            String appName,
            String firmwareName,
            NativeInterface nativeInterface,
            AssetCache storage) {
        this.storage = storage == null ? new DefaultAssetCache() : storage;
        if (nativeInterface == null) {
            // Only this path loads the native library or its reflective replacement; see
            // createNativeInterface.
            nativeInterface = createNativeInterface(context, this.storage, appName);
        }
        this.nativeInterface = nativeInterface;
        // Uses the static flags as they stand at this moment, so configureLogging must run before
        // the first wrapper is built to have any effect.
        nativeInterface.configureLogging(verboseLogging, debugLogging);

        // getAndSet lets only the very first constructor store the names, even if two constructors
        // run at once.
        if (!initialized.getAndSet(true)) {
            NativeWrapper.appName = appName;
            NativeWrapper.firmwareName = firmwareName;
        }

        // These are read after the interface is configured, so they come from the same interface
        // the wrapper will use.
        batteryChargingCode = this.nativeInterface.getEnumValueForBatteryCharging();
        batteryLowCode = this.nativeInterface.getEnumValueForBatteryLow();
        batteryLevelCode = this.nativeInterface.getEnumValueForBatteryLevel();
    }

    /**
     * Attaches dependent settings to list and toggle options, and sets the enabled state of each
     * dependent from the option currently selected. Entry i of each native array lines up with
     * option i of its list, because both were built from the same allowedValues in the same order.
     */
    private void applyDependentSettings(
            List<BritetixDeviceSetting> settings,
            Map<BritetixDeviceSettingList, SettingKeyValuePairNative[]> skvpnsByList) {
        for (BritetixDeviceSettingList list : skvpnsByList.keySet()) {
            SettingKeyValuePairNative[] skvpns = skvpnsByList.get(list);
            for (int i = 0; i < list.getOptions().length; i++) {
                // Options without dependents are skipped; a null array here is normal.
                if (skvpns[i].dependents == null) continue;
                for (DependentSettingNative dependent : skvpns[i].dependents) {
                    // Linear search of the built settings by guid. A dependent whose guid matches
                    // no built setting, for example one dropped as invalid or not wireless, is
                    // silently ignored.
                    for (BritetixDeviceSetting setting : settings) {
                        if (setting.getGuid().equals(dependent.guid)) {
                            // Only the selected option decides whether the dependent is enabled
                            // now. The other options still record their dependents so the state
                            // can be applied when the selection changes.
                            if (list.getCurrentSelectedIndex() == i) {
                                setting.setEnabled(dependent.enabled);
                            }
                            list.getOptions()[i].addDependentSetting(
                                    settingsFactory.createDependentSetting(
                                            setting,
                                            dependent.enabled));
                            // Stops at the first setting with this guid, so duplicate guids
                            // receive only one link.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fallback for Response-returning calls, so an unregistered wrapper yields DEVICE_NOT_READY
     * with a null value.
     */
    private static Response defaultErrorResponse() {
        // The error is passed as is, so the Response constructor does not translate it through
        // errorCodeMap.
        return new Response(defaultError, null);
    }

    /**
     * Null-safe length check: a null array counts as too short.
     */
    private boolean hasAtLeast(Object[] array, int length) {
        return array != null && array.length >= length;
    }

    /**
     * Passes true so the one setting is built even when it is not flagged for wireless. The result
     * is null when the setting was dropped as invalid or has an unsupported control type.
     */
    private BritetixDeviceSetting toSingleSetting(SettingInfoNative nativeInfo) {
        BritetixDeviceSettings settings = buildSettings(new SettingInfoNative[]{nativeInfo}, true);
        return settings.getAllSettings().length > 0 ? settings.getAllSettings()[0] : null; //first and only setting
    }

    /**
     * The native code is used directly as an index into errorCodeMap. For example, 4 gives
     * PARAMETER_ERROR, while 32, -1 or any other value outside 0..31 gives UNKNOWN_ERROR.
     */
    public static BritetixError fromNativeResultCode(int code) {
        if (code >= 0 && code < errorCodeMap.length) {
            return errorCodeMap[code];
        } else {
            return BritetixError.UNKNOWN_ERROR;
        }
    }

    /**
     * Linear scan over DeviceFeature values by id; returns null when no feature has that id.
     */
    public static DeviceFeature getDeviceFeature(int id) {
        DeviceFeature result = null;
        for (DeviceFeature f : DeviceFeature.values()) {
            if (f.getId() == id) {
                result = f;
                break;
            }
        }
        return result;
    }

    /**
     * Turns the native setting descriptions into SDK settings. It returns the flat list, the
     * groups keyed by group name, and the dependent links between them.
     */
    private BritetixDeviceSettings buildSettings(SettingInfoNative[] nativeSettings,
                                              boolean wirelessOnly) {
        List<BritetixDeviceSetting> settings = new ArrayList<>();
        Map<String, BritetixDeviceSettingGroup> settingGroups = new HashMap<>();
        Map<BritetixDeviceSettingList, SettingKeyValuePairNative[]> skvpnsByList = new HashMap<>();
        BritetixDeviceSetting newSetting;
        for (SettingInfoNative info : nativeSettings) {
            // By the code, true keeps every entry, and false keeps only entries flagged
            // isWirelessConnect; everything else is logged and dropped.
            if (wirelessOnly || info.isWirelessConnect) {
                newSetting = null;
                // Control types 1, 3, 4 and 5 map to toggle, list, info and text. Any other value
                // leaves newSetting null, and the setting is then logged as invalid below.
                switch (info.ctrlType) {
                    case 1: //toggle (on/off)
                        newSetting = createToggleSetting(info, skvpnsByList);
                        break;
                    case 3: //list
                        newSetting = createListSetting(info, skvpnsByList);
                        break;
                    case 4: //info
                        newSetting = settingsFactory.createInfoSetting(info.guid, info.name,
                                info.helpText, info.currentValueAsString, info.ctrlType,
                                info.dataType);
                        break;
                    case 5: //text field
                        newSetting = settingsFactory.createTextSetting(info.guid,
                                info.name, info.helpText, info.currentValueAsString,
                                info.validationRule, info.ctrlType, info.dataType);
                        break;
                    default:
                        break;
                }
                // Rejects null as well as settings that are not AbstractDeviceSetting or report
                // themselves incomplete.
                if (isValidSetting(newSetting)) {
                    settings.add(newSetting);
                    // Settings without a group name stay only in the flat list. Grouped ones are
                    // in both, and the group is created the first time its name appears.
                    if (!TextUtils.isEmpty(info.groupName)) {
                        if (!settingGroups.containsKey(info.groupName)) {
                            settingGroups.put(info.groupName, settingsFactory
                                    .createSettingGroup(info.groupName, info.groupHelpText));
                        }
                        settingGroups.get(info.groupName).getSettings().add(newSetting);
                    }
                } else {
                    Logg.w(LOGTAG, "Invalid setting received from lib: " + info.guid);
                }
            } else {
                Logg.w(LOGTAG, "Skipping non-wireless setting " + info.name);
            }
        }
        // Runs after every setting is built, because a dependent may come later in the native
        // array than the list that controls it.
        applyDependentSettings(settings, skvpnsByList);
        return settingsFactory.createDeviceSettings(settings, settingGroups);
    }

    /**
     * Builds a list setting whose selected index is the position of the current value among
     * allowedValues. It returns null when there are no allowed values, the data type is unknown,
     * the value cannot be parsed, or the value matches no key.
     */
    private BritetixDeviceSettingList createListSetting(SettingInfoNative info,
                                                     Map<BritetixDeviceSettingList, SettingKeyValuePairNative[]> skvpnsByList) {
        int currentIndex = -1;
        BritetixDeviceSettingList listSetting = null;
        // A null or empty allowedValues array returns null without a log entry.
        if (hasAtLeast(info.allowedValues, 1)) {
            switch (info.dataType) {
                case 0: //UINT8
                    // Data type 0 matches the current byte value against option keys.
                    currentIndex = indexOfKey(info.allowedValues, info.currentValueAsByte);
                    break;
                case 1: //String
                    try {
                        // Data type 1 holds the value as decimal text. For example, "3" with keys
                        // 1, 3, 5 gives index 1, while "abc" leaves the index at -1.
                        int value = Integer.parseInt(info.currentValueAsString);
                        currentIndex = indexOfKey(info.allowedValues, value);
                    } catch (NumberFormatException e) {
                        Logg.w(LOGTAG, "Failed to parse setting value from string : " + info.name);
                    }
                    break;
                default:
                    Logg.w(LOGTAG, "Bad data type received for setting " + info.name);
                    break;
            }
            if (currentIndex > -1) {
                SettingKeyValuePair[] options =
                        new SettingKeyValuePair[info.allowedValues.length];
                boolean hasDependentSettings = false;
                for (int i = 0; i < info.allowedValues.length; i++) {
                    options[i] = settingsFactory.createKeyValuePair(
                            info.allowedValues[i].key,
                            info.allowedValues[i].value);
                    if (info.allowedValues[i].dependents != null
                            && info.allowedValues[i].dependents.length > 0) {
                        hasDependentSettings = true;
                    }
                }
                listSetting = settingsFactory.createListSetting(
                        info.guid,
                        info.name,
                        info.helpText,
                        currentIndex,
                        options,
                        hasDependentSettings,
                        info.ctrlType,
                        info.dataType,
                        info.isDeviceRestart);
                //If there is only one option, set disabled state
                listSetting.setEnabled(options.length > 1);
                // Only lists with at least one dependent go into the map, which keeps
                // applyDependentSettings limited to them.
                if (hasDependentSettings) {
                    //Setup dependent mapping for later
                    skvpnsByList.put(listSetting, info.allowedValues);
                }
            } else {
                Logg.w(LOGTAG, "Failed to translate setting " + info.name);
            }
        }
        return listSetting;
    }

    /**
     * Builds a toggle from two or more allowed values and puts the option with key 0 first. It
     * returns null when fewer than two values exist or the current byte matches no key.
     */
    private BritetixDeviceSettingToggle createToggleSetting(SettingInfoNative info, Map<BritetixDeviceSettingList, SettingKeyValuePairNative[]> skvpnsByList) {
        BritetixDeviceSettingToggle toggle = null;
        if (hasAtLeast(info.allowedValues, 2)) {
            // When the first key is not 0, the first two entries are swapped; keys 1, 0 become 0,
            // 1. The new array holds only those two entries, and info.allowedValues is replaced in
            // place, so the dependent mapping below uses the reordered array.
            if (info.allowedValues[0].key != 0) {
                info.allowedValues = new SettingKeyValuePairNative[]{info.allowedValues[1],
                        info.allowedValues[0]};
            }
            // The lookup runs after the swap, so the index refers to the reordered options.
            int currentIndex = indexOfKey(info.allowedValues, info.currentValueAsByte);
            if (currentIndex > -1) {
                boolean hasDependentSettings = false;
                SettingKeyValuePair[] options = new SettingKeyValuePair[info.allowedValues.length];
                for (int i = 0; i < info.allowedValues.length; i++) {
                    options[i] = settingsFactory.createKeyValuePair(info.allowedValues[i].key, info.allowedValues[i].value);
                    if (info.allowedValues[i].dependents != null
                            && info.allowedValues[i].dependents.length > 0) {
                        hasDependentSettings = true;
                    }
                }
                toggle = settingsFactory.createToggleSetting(info.guid, info.name, info.helpText,
                        currentIndex, options, hasDependentSettings, info.ctrlType, info.dataType, info.isDeviceRestart);
                toggle.setEnabled(options.length > 1);
                if (hasDependentSettings) {
                    // The toggle is used as a list key here, so dependent handling treats toggles
                    // the same as lists.
                    skvpnsByList.put(toggle, info.allowedValues);
                }
            }
        }
        return toggle;
    }

    /**
     * JNI where the native library loads. Where it cannot be loaded (a JVM host), the headset
     * stand-in named by the system property britetix.native.standin is used in its place.
     */
    private static NativeInterface createNativeInterface(Context context, AssetCache storage, String appName) {
        // Tries the JNI-backed interface first.
        try {
            return new JNI(context, storage, appName);
        } catch (UnsatisfiedLinkError | NoClassDefFoundError e) {
            try {
                // The class named by the system property is used, or the default name when the
                // property is unset. It is built through its no-argument constructor and must
                // implement NativeInterface.
                return (NativeInterface) Class.forName(System.getProperty("britetix.native.standin",
                        "com.britetix.sdk.impl.jni.HeadsetStandIn")).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException notThere) {
                // When that class cannot be found or built, the original linking error is rethrown
                // instead of the reflection failure.
                throw e;
            }
        }
    }

    /**
     * Has an effect only before the first wrapper is built; later calls are silently ignored.
     */
    public static void configureLogging(boolean verbose, boolean debug) {
        if (!initialized.get()) {
            NativeWrapper.debugLogging = debug;
            NativeWrapper.verboseLogging = verbose;
        }
    }

    /**
     * Returns the index of the first option with a matching key, or -1. A byte argument is widened
     * with its sign before the comparison.
     */
    private int indexOfKey(SettingKeyValuePairNative[] options, int key) {
        int index = -1;
        for (int i = 0; i < options.length; i++) {
            if (options[i].key == key) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Clears the registered flag, wakes any waiting GNP reader and drops the settings listener
     * before the native id is released.
     */
    private void releaseDevice() {
        this.onDisconnected();
        unregisterDevice();
    }

    /**
     * Only AbstractDeviceSetting instances can pass, since completeness is asked through that
     * class.
     */
    private boolean isValidSetting(BritetixDeviceSetting invalidSetting) {
        return invalidSetting != null && invalidSetting instanceof AbstractDeviceSetting
                && ((AbstractDeviceSetting) invalidSetting).isComplete();
    }

    //called from native
    static void onAmbienceModeChanged(int devId, int mode) {
        // Like every callback below, this looks the wrapper up by id and only logs events for
        // UNKNOWN_ID or for ids no longer in the table.
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.ambienceModeListener != null) {
                // The native mode is used as an ordinal of ChangeEvent, so an out-of-range value
                // throws an index exception back into the native caller.
                IAmbienceModes.ChangeEvent event = IAmbienceModes.ChangeEvent.values()[mode];
                synchronized (wrapper.ambienceModeLock) {
                    wrapper.ambienceModeListener.onProvided(event);
                }
            }
        } else {
            Logg.w(LOGTAG, "onAmbienceModeChanged to unknown device: " + devId);
        }
    }

    //called from native
    static void onBatteryStatusEventFromNative(int devId, BatteryStatusNative battery) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            // Converted and delivered to settingsListener; see handleBatteryStatus.
            wrapper.handleBatteryStatus(battery);
        } else {
            Logg.w(LOGTAG, "onBatteryStatusEvent to unknown device: " + devId);
        }
    }

    //called from native
    static void onHeadDetectionChanged(int devId, boolean onHead, boolean autoPause) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.headDetectionListener != null) {
                synchronized (wrapper.headDetectionLock) {
                    // Delivers the pair as (onHead, autoPause).
                    wrapper.headDetectionListener.onProvided(new Pair<>(onHead, autoPause));
                }
            }
        } else {
            Logg.w(LOGTAG, "onHeadDetectionChanged to unknown device: " + devId);
        }
    }

    //called from native
    static boolean onIsHidCommandSupported(int devId, int reportId, int commandId) {
        // Answers false for every id; the id lookup only chooses which warning is logged.
        Logg.d(LOGTAG, "onIsHidCommandSupported " + devId + ": " + reportId + "/" + commandId);
        if (devId == UNKNOWN_ID || !wrappersByDeviceId.containsKey(devId)) {
            Logg.w(LOGTAG, "onIsHidCommandSupported to unknown device: " + devId);
        } else {
            NativeWrapper nativeWrapper = wrappersByDeviceId.get(devId);
            Logg.w(LOGTAG, "onIsHidCommandSupported to non-USB device: " + devId);
        }
        return false;
    }

    //called from native
    static void onJackConnectionChanged(int devId, boolean connected) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.jackConnectionListener != null) {
                synchronized (wrapper.jackConnectionLock) {
                    wrapper.jackConnectionListener.onProvided(connected);
                }
            }
        } else {
            Logg.w(LOGTAG, "onJackConnectionChanged to unknown device: " + devId);
        }
    }

    //called from native
    public static void onLinkConnectionChanged(int devId, boolean connected, int linkType) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.linkConnectionListener != null) {
                synchronized (wrapper.linkConnectionLock) {
                    // The link type is passed on as the raw native int.
                    wrapper.linkConnectionListener
                            .onProvided(new LinkConnectionEvent(connected, linkType));
                }
            }
        } else {
            Logg.w(LOGTAG, "onLinkConnectionChanged to unknown device: " + devId);
        }
    }

    //called from native
    static void onLoggingEvent(final String line) {
        // Every native log line is also written to the local log, whether or not a listener is
        // set.
        Logg.v(LOGTAG, "onLoggingEvent: " + line);
        synchronized (localLoggingLock) {
            if (handler != null && localLoggingListener != null) {
                // Posting moves delivery onto the handler's thread instead of the native caller's.
                handler.post(() -> {
                    synchronized (localLoggingLock) {
                        // Checked again on the handler thread, because setLocalLoggingListener may
                        // clear the listener after the post and before the task runs.
                        if (localLoggingListener != null) {
                            localLoggingListener.onProvided(line);
                        }
                    }
                });
            }
        }
    }

    //called from native
    static void onManualBusylightChanged(int devId, boolean onOffState) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.manualBusylightListener != null) {
                synchronized (wrapper.manualBusylightLock) {
                    wrapper.manualBusylightListener.onProvided(onOffState);
                }
            }
        } else {
            Logg.w(LOGTAG, "onManualBusylightChanged to unknown device: " + devId);
        }
    }

    //called from native
    static void onPlayToneModeChanged(int devId, boolean enabled) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.playToneModeListener != null) {
                synchronized (wrapper.playToneModeLock) {
                    wrapper.playToneModeListener.onProvided(enabled);
                }
            }
        } else {
            Logg.w(LOGTAG, "onPlayToneModeChanged to unknown device: " + devId);
        }
    }

    //called from native
    static void onPlayToneStatusChanged(int devId, boolean playing) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.playToneStatusListener != null) {
                synchronized (wrapper.playToneStatusLock) {
                    wrapper.playToneStatusListener.onProvided(playing);
                }
            }
        } else {
            Logg.w(LOGTAG, "onPlayToneStatusChanged to unknown device: " + devId);
        }
    }

    //called from native
    static byte[] onReadFromNative(int devId) {
        // Blocks the native caller until receiveGnp supplies a reply or the device is
        // disconnected, and returns an empty array when the wrapper is unknown, unregistered, or
        // disconnected while waiting.
        byte[] result = new byte[0];
        NativeWrapper wrapper = wrappersByDeviceId.get(devId);
        if (wrapper != null) {
            if (wrapper.registered.get()) {
                synchronized (wrapper.gnpLock) {
                    try {
                        // Cleared first so a reply left over from an earlier exchange is not
                        // returned again.
                        wrapper.receivedGnp = new byte[0];
                        // The loop covers spurious wakeups. It also keeps waiting after a
                        // zero-length reply, which receiveGnp produces when the length bits of the
                        // header are 0.
                        while (wrapper.receivedGnp.length == 0
                                && wrapper.registered.get()) {
                            // wait releases gnpLock, which lets receiveGnp and onDisconnected
                            // enter their synchronized blocks.
                            wrapper.gnpLock.wait();
                        }
                        // onDisconnected cleared the flag and woke this thread, so no reply is
                        // coming.
                        if (!wrapper.registered.get()) {
                            return new byte[0];
                        }
                        Logg.d(LOGTAG, "onReadFromNative " + devId + ": got " + PathUtils.format(wrapper.receivedGnp));
                    } catch (InterruptedException e) {
                        //no-op
                    }
                    // Also reached after an interrupt, which then yields whatever receivedGnp
                    // holds: the empty array if no reply arrived.
                    result = wrapper.receivedGnp;
                }
            }
        }

        return result;
    }

    //called from native
    static void onSealingTestEvent(int devId, int state, int leftResult, int rightResult) {
        // Unknown ids end here with a warning, before any state is touched.
        if (devId == UNKNOWN_ID || !wrappersByDeviceId.containsKey(devId)) {
            Logg.w(LOGTAG, "onSealingTestEvent to unknown device: " + devId);
            return;
        }
        NativeWrapper wrapper = wrappersByDeviceId.get(devId);
        if (wrapper.sealingTestListener != null) {
            // The three ints are enum ordinals; see SealingTestStatus.
            ISealingTest.Status status =
                    new SealingTestStatus(state, leftResult, rightResult);
            synchronized (wrapper.sealingTestLock) {
                wrapper.sealingTestListener.onProvided(status);
            }
        }
    }

    //called from native
    static void onSettingsChanged(int devId, SettingInfoNative[] settings) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            // A null or empty settings array is ignored, as is any change while no filter listener
            // is set.
            if (wrapper.settingsChangedListener != null && settings != null
                    && settings.length > 0) {
                //Build settings object, including non-wireless settings
                List<BritetixDeviceSetting> builtSettings =
                        Arrays.asList(wrapper.buildSettings(settings, true).getAllSettings());
                synchronized (wrapper.settingsLock) {
                    wrapper.settingsChangedListener.onProvided(builtSettings);
                }
            }
        } else {
            Logg.w(LOGTAG, "onSettingsChanged to unknown device: " + devId);
        }
    }

    //called from native
    static void onSensorDataEvent(int devId, int stepCount, int stepRate) {
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.sensorDataListener != null) {
                synchronized (wrapper.sensorDataLock) {
                    // Step count and step rate are passed through unchanged.
                    wrapper.sensorDataListener.onProvided(new SensorDataImpl(stepCount, stepRate));
                }
            }
        } else {
            Logg.w(LOGTAG, "onSensorDataEvent to unknown device: " + devId);
        }
    }

    // --- the headset's audio stream: its frames, decoded to PCM, go to the listener while the stream is on

    private Listener audioStreamingListener;
    /**
     * Guards audioStreamingListener. It is also held for each whole frame's decoding and delivery,
     * so setAudioStreamingListener waits for a frame in progress to finish.
     */
    private final Object audioStreamingLock = new Object();

    //called from native: one mSBC frame of the stream (an mSBC frame decodes to less than five times its size)
    static void onAudioStreamingFrame(int devId, ByteBuffer msbc, long gap, boolean startOfClip) {
        // Frames for unknown ids are only logged; nothing is decoded.
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            synchronized (wrapper.audioStreamingLock) {
                if (wrapper.audioStreamingListener != null) {
                    IAudioStreaming.AnnotatedPcmData data = new IAudioStreaming.AnnotatedPcmData();
                    // The capacity is five times the remaining encoded bytes; a 60-byte frame gets
                    // a 300-byte direct buffer.
                    data.pcm = ByteBuffer.allocateDirect(msbc.remaining() * 5);
                    // Decoding runs even when the wrapper is unregistered, because decodeSbcToPcm
                    // is not gated.
                    BritetixError error = wrapper.decodeSbcToPcm(msbc, data.pcm);
                    if (error != BritetixError.NO_ERROR) {
                        // A failed decode is reported as an error, and that frame is dropped.
                        wrapper.audioStreamingListener.onError(error, null);
                        return;
                    }
                    // The flip leaves position 0 and limit at the decoded length, so the listener
                    // reads only the PCM that was written.
                    data.pcm.flip();
                    data.gap = gap;
                    data.isStartOfClip = startOfClip;
                    wrapper.audioStreamingListener.onProvided(data);
                }
            }
        } else {
            Logg.w(LOGTAG, "onAudioStreamingFrame to unknown device: " + devId);
        }
    }

    /**
     * Passing null stops delivery; later frames are only logged if the id is unknown, otherwise
     * dropped silently.
     */
    public void setAudioStreamingListener(Listener listener) {
        synchronized (audioStreamingLock) {
            audioStreamingListener = listener;
        }
    }

    //called from native
    static void onSpatialSoundChanged(int devId) {
        // The event carries only CHANGED. Current values come from getSpatialSoundConfiguration.
        if (devId != UNKNOWN_ID && wrappersByDeviceId.containsKey(devId)) {
            NativeWrapper wrapper = wrappersByDeviceId.get(devId);
            if (wrapper.spatialSoundListener != null) {
                synchronized (wrapper.spatialSoundLock) {
                    wrapper.spatialSoundListener
                            .onProvided(ISpatialSound.ChangeEvent.CHANGED);
                }
            }
        } else {
            Logg.w(LOGTAG, "onSpatialSoundChanged to unknown device: " + devId);
        }
    }

    //called from native
    static int onWriteFromNative(int devId, byte[] gnp) {
        // Returns 0 when the bytes were handed to writeGnp successfully, and -1 for an unknown id,
        // an unregistered wrapper or a failed write.
        if (devId == UNKNOWN_ID || !wrappersByDeviceId.containsKey(devId)) {
            Logg.w(LOGTAG, "onWriteFromNative to unknown device: " + devId);
            return -1;
        }
        NativeWrapper nativeWrapper = wrappersByDeviceId.get(devId);

        // The registered check makes writes fail after onDisconnected, even while the id is still
        // in the table.
        if (nativeWrapper.registered.get() && nativeWrapper.writeGnp(gnp)) {
            return 0;
        } else {
            return -1;
        }
    }

    //called from native
    static int onWriteHidFromNative(int devId, int reportId, int commandId, boolean commandInXhidPayload) {
        // Returns -1 for every id; the lookup only chooses which warning is logged.
        Logg.d(LOGTAG, "onWriteHidFromNative " + devId + ": " + reportId + "/" + commandId + ":" + commandInXhidPayload);
        if (devId == UNKNOWN_ID || !wrappersByDeviceId.containsKey(devId)) {
            Logg.w(LOGTAG, "onWriteHidFromNative to unknown device: " + devId);
        } else {
            NativeWrapper nativeWrapper = wrappersByDeviceId.get(devId);
            Logg.w(LOGTAG, "onWriteHidFromNative to non-USB device: " + devId);
        }

        return -1;
    }

    /**
     * Both values change together under the lock. A null listener stops onLoggingEvent from
     * posting anything.
     */
    public static void setLocalLoggingListener(Handler h, Listener<String> l) {
        synchronized (localLoggingLock) {
            handler = h;
            localLoggingListener = l;
        }
    }

    /**
     * Does nothing while no settingsListener is set. Extra units are read from two parallel arrays
     * by index, with the component array setting the count.
     */
    private void handleBatteryStatus(BatteryStatusNative battery) {
        if (settingsListener != null) {
            int extraUnitsCount = battery.extraUnitsBatteryComponents.length;
            Set<ExtraBatteryUnit> extraBattery = new HashSet<>();
            for (int i = 0; i < extraUnitsCount; i++) {
                // Each extra unit pairs the level at index i with the component decoded from the
                // same index.
                extraBattery.add(new ExtraBatteryUnit(battery.extraUnitsLevels[i],
                        BatteryStatus.BatteryComponent.fromIndex(battery.extraUnitsBatteryComponents[i])));
            }
            BatteryStatusImpl status =
                    new BatteryStatusImpl(
                            battery.level,
                            battery.isCharging,
                            battery.isLow,
                            BatteryStatus.BatteryComponent.fromIndex(battery.batteryComponent),
                            extraBattery);
            settingsListener.onProvided(status);
        }
    }

    /**
     * Null when unregistered or when the native call throws.
     */
    public AssetNative getNamedAsset(String name) {
        return (AssetNative) callOrNull(() -> nativeInterface.getNamedAsset(deviceId.get(), name));
    }

    /**
     * Looks up the native id for the uuid, enters this instance in the routing table, lets the
     * subclass react, then runs native setup and loads the feature list. It returns true on
     * success and also when already registered.
     */
    public boolean register(String uuid) {
        Logg.v(LOGTAG, "register(" + uuid + ")");
        boolean success = true;
        // An already registered wrapper is not looked up again.
        if (deviceId.get() == UNKNOWN_ID) {
            int idForDevice = nativeInterface.getIdForDevice(uuid);
            // Negative ids and 65535 both mean the native side has no id for this uuid.
            if (idForDevice >= 0 && idForDevice != 65535) {
                deviceId.set(idForDevice);
                // Added before onRegistered and setup, so any onWriteFromNative or
                // onReadFromNative call made during setup finds this instance.
                wrappersByDeviceId.put(idForDevice, this);
                onRegistered(uuid);
                // Set before setup for the same reason: onReadFromNative and onWriteFromNative
                // refuse to work while it is false.
                registered.set(true);
                // A non-zero result means setup succeeded here.
                if (nativeInterface.setupInternalDataForDevice(idForDevice) != 0) {
                    DeviceFeature[] features = nativeInterface.getSupportedFeatures(deviceId.get());
                    supportedFeatures.clear();
                    Collections.addAll(supportedFeatures, features);
                    Logg.d(LOGTAG, "register - OK, internal id: " + idForDevice);
                } else {
                    // Resetting the id makes isRegistered false, so later calls take their
                    // unregistered defaults.
                    deviceId.set(UNKNOWN_ID);
                    Logg.w(LOGTAG, "register - FAILED - unable to set up");
                    success = false;
                }
            } else {
                Logg.w(LOGTAG, "register - FAILED - unable to get ID");
                success = false;
            }
        } else {
            Logg.v(LOGTAG, "already registered as " + deviceId.get());
        }
        // Leaves the flag equal to the outcome, so a failed setup also clears it.
        registered.set(success);
        return success;
    }

    /**
     * Returns the panic codes with code 0, or an error with a null value. An unregistered wrapper
     * gives DEVICE_NOT_READY.
     */
    public Response getPanics() {
        return (Response) callOrDefault(() -> {
            int[] panics = nativeInterface.getPanics(deviceId.get());
            int returnCode = 0;
            // A single negative element carries an error code instead of panics. For example, -9
            // becomes code 9, DEVICE_READFAILS, with a null value. An empty array is a success
            // with no panics.
            if (panics.length == 1) {
                int first = panics[0];
                if (first < 0) {
                    returnCode = Math.abs(first);
                    panics = null;
                }
            }
            return new Response<>(returnCode, panics);
        }, defaultErrorResponse());
    }

    public void requestNoHangupTone() {
        // Does nothing, silently, while unregistered.
        runIfRegistered(() -> nativeInterface.requestNoHangupToneNextTime(deviceId.get()));
    }

    public String getProductImagePath() {
        return (String) callOrNull(() -> nativeInterface.getProductImagePath(deviceId.get()));
    }

    public BritetixError resetMySoundEqualizer() {
        // Like most setters here, the native result is mapped through errorCodeMap.
        // DEVICE_NOT_READY comes back when unregistered or when the call throws.
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.resetMySoundEqualizer(deviceId.get())), defaultError);
    }

    public String getProductThumbnailImagePath() {
        return (String) callOrNull(() -> nativeInterface.getProductThumbnailImagePath(deviceId.get()));
    }

    public BritetixError resetUiConfigurableButtons(int regionId) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.resetUIConfigurableButtons(deviceId.get(), regionId)), defaultError);
    }

    public String getSku() {
        return (String) callOrNull(() -> nativeInterface.getSku(deviceId.get()));
    }

    public String getSerial() {
        return (String) callOrNull(() -> nativeInterface.getSerial(deviceId.get()));
    }

    /**
     * Null when unregistered, when the native side has no such guid, or when the setting cannot be
     * built.
     */
    public BritetixDeviceSetting getSetting(String guid) {
        return (BritetixDeviceSetting) callOrNull(() -> {
            SettingInfoNative settingInfo = nativeInterface.getSettingInfo(deviceId.get(), guid);
            if (settingInfo == null) {
                return null;
            }
            return toSingleSetting(settingInfo);
        });
    }

    public BritetixError setAmbienceMode(IAmbienceModes.AmbienceMode mode) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setAmbienceMode(deviceId.get(), mode)), defaultError);
    }

    /**
     * The flag is passed to buildSettings unchanged; see there for which entries it keeps.
     */
    public BritetixDeviceSettings getSettings(boolean wirelessOnly) {
        return (BritetixDeviceSettings) callOrNull(() -> {
            SettingInfoNative[] settingsInfo = nativeInterface.getSettingsInfo(deviceId.get());
            if (settingsInfo == null) {
                return null;
            }
            return buildSettings(settingsInfo, wirelessOnly);
        });
    }

    public BritetixError setAmbienceModeBalance(IAmbienceModes.AmbienceMode mode, int value) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setAmbienceModeBalance(deviceId.get(), mode, value)),
                defaultError);
    }

    /**
     * A null native configuration becomes code -1, which maps to UNKNOWN_ERROR with a null value.
     */
    public Response getSpatialSoundConfiguration() {
        return (Response) callOrDefault(() -> {
            SpatialSoundConfigurationNative nativeConfiguration = nativeInterface.getSpatialSoundConfiguration(deviceId.get());
            SpatialSoundConfiguration configuration;
            int returnCode;
            if (nativeConfiguration == null) {
                configuration = null;
                returnCode = -1;
            } else {
                // Provider ints are SpatialSoundProvider ordinals, the same mapping
                // setSpatialSoundConfiguration uses in reverse; an out-of-range value throws and
                // gives DEVICE_NOT_READY.
                configuration = new SpatialSoundConfiguration(
                        new SpatialSoundInfo(nativeConfiguration.communicationInfo_isSpatialSoundEnabled,
                                nativeConfiguration.communicationInfo_isHeadTrackingEnabled,
                                SpatialSoundProvider.values()[nativeConfiguration.communicationInfo_provider]),
                        new SpatialSoundInfo(nativeConfiguration.mediaInfo_isSpatialSoundEnabled,
                                nativeConfiguration.mediaInfo_isHeadTrackingEnabled,
                                SpatialSoundProvider.values()[nativeConfiguration.mediaInfo_provider]),
                        new SpatialSoundDolbySetting(nativeConfiguration.setting_headRelatedTransferFunctionEnabled));
                returnCode = 0;
            }
            return new Response<>(returnCode, configuration);
        }, defaultErrorResponse());
    }

    /**
     * Gated by callOrDefault, so while unregistered the listener is not stored and native events
     * are not touched.
     */
    public BritetixError setAmbienceModeListener(Listener listener) {
        return (BritetixError) callOrDefault(() -> {
            synchronized (ambienceModeLock) {
                ambienceModeListener = listener;
            }
            // Native events are switched on for a non-null listener and off for null.
            return fromNativeResultCode(nativeInterface.enableAmbienceModeEvents(deviceIdReadOnly().get(), listener != null));
        }, defaultError);
    }

    public Response getSubmode(IAmbienceModes.AmbienceMode mode) {
        // A non-negative native value is the submode; a negative one is an error code, through
        // mapResponse.
        return (Response) callOrDefault(() -> intResponse(nativeInterface.getSubmode(deviceId.get(), mode)), defaultErrorResponse());
    }

    public BritetixError setAmbienceModeLevel(IAmbienceModes.AmbienceMode mode, int value) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setAmbienceModeLevel(deviceId.get(), mode, value)), defaultError);
    }

    public Response getSupportedAmbienceModeLevels(IAmbienceModes.AmbienceMode mode) {
        return (Response) callOrDefault(() -> intResponse(nativeInterface.getSupportedAmbienceModeLevels(deviceId.get(), mode)), defaultErrorResponse());
    }

    /**
     * Modes are sent as their ordinals, in the order given.
     */
    public BritetixError setAmbienceModeLoop(IAmbienceModes.AmbienceMode[] modes) {
        return (BritetixError) callOrDefault(() -> {
            int[] modeOrdinals = new int[modes.length];
            for (int i = 0; i < modes.length; i++) {
                modeOrdinals[i] = modes[i].ordinal();
            }
            return fromNativeResultCode(nativeInterface.setAmbienceModeLoop(deviceId.get(), modeOrdinals));
        }, defaultError);
    }

    /**
     * Works like getPanics, except that each non-negative value is turned into an AmbienceMode by
     * ordinal.
     */
    public Response getSupportedAmbienceModes() {
        return (Response) callOrDefault(() -> {
            int[] supportedModes = nativeInterface.getSupportedAmbienceModes(deviceId.get());
            int returnCode = 0;
            IAmbienceModes.AmbienceMode[] modes;
            // Only a one-element array with a negative value is an error. For example, -3 gives
            // code 3, NOT_SUPPORTED.
            if (supportedModes.length == 1 && supportedModes[0] < 0) {
                returnCode = Math.abs(supportedModes[0]);
                modes = null;
            } else {
                modes = new IAmbienceModes.AmbienceMode[supportedModes.length];
                for (int i = 0; i < supportedModes.length; i++) {
                    modes[i] = IAmbienceModes.AmbienceMode.values()[supportedModes[i]];
                }
            }
            return new Response<>(returnCode, modes);
        }, defaultErrorResponse());
    }

    public BritetixError setAmbienceModeSetting(
            IAmbienceModes.AmbienceMode mode,
            AmbienceModeSetting setting, boolean enabled) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setAmbienceModeSetting(deviceId.get(), mode,
                setting, enabled)), defaultError);
    }

    public Response getSupportedAmbienceModeBalance(IAmbienceModes.AmbienceMode mode) {
        return (Response) callOrDefault(() -> intResponse(nativeInterface.getSupportedAmbienceModeBalance(deviceId.get(), mode.ordinal())),
                defaultErrorResponse());
    }

    public BritetixError setAutomaticUiSwapSupported(boolean supported) {
        // Unlike the other setters, this yields null instead of an error when unregistered or when
        // the call throws.
        return (BritetixError) callOrNull(() -> fromNativeResultCode(nativeInterface.setAutomaticUISwapSupported(deviceId.get(), supported)));
    }

    /**
     * Turns the native bit mask into the set of events whose mask bits overlap it. A mask of 0b101
     * selects every event with bit 0 or bit 2 set.
     */
    public Set getSupportedDeviceEvents() {
        // While unregistered, the mask is 0, so the set is empty.
        int mask = (Integer) callOrDefault(() -> nativeInterface.getSupportedDeviceEvents(deviceId.get()), 0);
        Logg.d(LOGTAG, "event mask:" + mask);
        Set<DeviceEvent.Event> events = new HashSet<>();
        for (DeviceEvent.Event event : DeviceEvent.Event.values()) {
            if ((event.mask & mask) != 0) {
                events.add(event);
            }
        }
        Logg.d(LOGTAG, "events:" + events);
        return events;
    }

    public void setSettingsListener(Listener settingsListener) {
        // Assigned without a lock, unlike the other listeners.
        this.settingsListener = settingsListener;
    }

    /**
     * An empty native array gives code -1, which maps to UNKNOWN_ERROR, together with an empty
     * Integer array.
     */
    public Response getAvailableLanguageCodes() {
        return (Response) callOrDefault(() -> {
            int[] languageCodes = nativeInterface.getAvailableLanguageCodes(deviceId.get());
            int returnCode = languageCodes.length == 0 ? -1 : 0;
            Integer[] codes = new Integer[languageCodes.length];
            for (int i = 0; i < languageCodes.length; i++) {
                codes[i] = languageCodes[i];
            }
            return new Response<>(returnCode, codes);
        }, defaultErrorResponse());
    }

    public Response getSupportedMaxSubmode(IAmbienceModes.AmbienceMode mode) {
        return (Response) callOrDefault(() -> intResponse(nativeInterface.getSupportedMaxSubmode(deviceId.get(), mode)), defaultErrorResponse());
    }

    public BritetixError setBusylight(boolean isBusylightOn) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setBusylight(deviceId.get(), isBusylightOn)), defaultError);
    }

    public Response getFreshIdentId() {
        return (Response) callOrDefault(() -> {
            // A null id gives code -1, which maps to UNKNOWN_ERROR; the three getFreshIdent
            // methods below work the same way.
            String freshIdentId = nativeInterface.getFreshIdentId(deviceId.get());
            int returnCode = freshIdentId == null ? -1 : 0;
            return new Response<>(returnCode, freshIdentId);
        }, defaultErrorResponse());
    }

    /**
     * Null when unregistered or when the native side returns no defaults, never an empty array.
     */
    public MyControlsConfiguration[] getUiConfigurableButtonsDefaults(int region) {
        return (MyControlsConfiguration[]) callOrNull(() -> {
            MyControlsConfigurationNative[] defaults = nativeInterface.getUIConfigurableButtonsDefaults(deviceId.get(),
                    region);
            if (defaults != null && defaults.length > 0) {
                MyControlsConfiguration[] configurations = new MyControlsConfiguration[defaults.length];
                for (int i = 0; i < defaults.length; i++) {
                    configurations[i] = new MyControlsConfiguration(defaults[i]);
                }
                return configurations;
            }
            return null;
        });
    }

    /**
     * Not gated: the listener is stored even while unregistered, and the native call then receives
     * UNKNOWN_ID. The link, busylight, head detection, play tone and sensor setters behave the
     * same way.
     */
    public BritetixError setJackConnectionListener(Listener listener) {
        synchronized (jackConnectionLock) {
            this.jackConnectionListener = listener;
        }
        return fromNativeResultCode(nativeInterface.enableJackConnectionEvents(deviceIdReadOnly().get(), listener != null));
    }

    public Response getFreshIdentPid() {
        return (Response) callOrDefault(() -> {
            String freshIdentPid = nativeInterface.getFreshIdentPid(deviceId.get());
            int returnCode = freshIdentPid == null ? -1 : 0;
            return new Response<>(returnCode, freshIdentPid);
        }, defaultErrorResponse());
    }

    /**
     * Sends package name, app version, device brand and model to the native URL builder. It
     * returns null when unregistered or when the package cannot be found.
     */
    public String getCustomerSupportUrl(Context context) {
        return (String) callOrNull(() -> {
            try {
                String packageName = context.getPackageName();
                String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                String brand = Build.BRAND;
                String model = Build.MODEL;
                return nativeInterface.getUrlForCustomerSupport(deviceId.get(), packageName, versionName, brand, model);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        });
    }

    public BritetixError setLinkConnectionListener(Listener listener) {
        synchronized (linkConnectionLock) {
            this.linkConnectionListener = listener;
        }
        return fromNativeResultCode(nativeInterface.enableLinkConnectionStatusEvents(deviceIdReadOnly().get(), listener != null));
    }

    public Response getFreshIdentVariant() {
        return (Response) callOrDefault(() -> {
            String freshIdentVariant = nativeInterface.getFreshIdentVariant(deviceId.get());
            int returnCode = freshIdentVariant == null ? -1 : 0;
            return new Response<>(returnCode, freshIdentVariant);
        }, defaultErrorResponse());
    }

    /**
     * Not gated by registration and not tied to a device id, so it works before register.
     */
    public String getRatingApplicationUrl(Context context) {
        try {
            String packageName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return nativeInterface.getUrlForRatingApplication(packageName, versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public BritetixError setManualBusylight(IBritetixDeviceManualBusylight.BusylightValue value) {
        // The busylight value is sent as its ordinal.
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setManualBusylight(deviceId.get(), value.ordinal())),
                defaultError);
    }

    public Response getFreshIdentVersion() {
        return (Response) callOrDefault(() -> {
            String freshIdentVersion = nativeInterface.getFreshIdentVersion(deviceId.get());
            int returnCode = freshIdentVersion == null ? -1 : 0;
            return new Response<>(returnCode, freshIdentVersion);
        }, defaultErrorResponse());
    }

    public String getRatingProductUrl(Context context) {
        return (String) callOrNull(() -> {
            try {
                String packageName = context.getPackageName();
                String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                return nativeInterface.getUrlForRatingProduct(deviceId.get(), packageName, versionName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        });
    }

    public BritetixError setManualBusylightListener(Listener listener) {
        synchronized (manualBusylightLock) {
            this.manualBusylightListener = listener;
        }
        return fromNativeResultCode(nativeInterface.enableManualBusylightEvents(deviceIdReadOnly().get(), listener != null));
    }

    public Response getFwuProtocolVersion() {
        return (Response) callOrDefault(() -> {
            // Always reported with code 0. Any error the native side signals must be inside the
            // value itself.
            int fwuProtocolVersion = nativeInterface.getFwuProtocolVersion(deviceId.get());
            return new Response<>(0, Integer.valueOf(fwuProtocolVersion));
        }, defaultErrorResponse());
    }

    /**
     * Null when there are no buttons, never an empty array.
     */
    public MyControlsConfiguration[] getUsersButtons() {
        return (MyControlsConfiguration[]) callOrNull(() -> {
            MyControlsConfigurationNative[] usersButtons = nativeInterface.getUsersButtons(deviceId.get());
            if (usersButtons != null && usersButtons.length != 0) {
                MyControlsConfiguration[] configurations = new MyControlsConfiguration[usersButtons.length];
                for (int i = 0; i < usersButtons.length; i++) {
                    configurations[i] = new MyControlsConfiguration(usersButtons[i]);
                }
                return configurations;
            }
            return null;
        });
    }

    public BritetixError setEqualizerParameters(float[] bands) {
        return (BritetixError) callOrDefault(() -> {
            // A null or empty band array gives PARAMETER_ERROR without a native call. The native
            // boolean maps to NO_ERROR or UNKNOWN_ERROR.
            if (bands != null && bands.length > 0) {
                if (nativeInterface.setEqualizerParameters(deviceId.get(), bands)) {
                    return BritetixError.NO_ERROR;
                }
                return BritetixError.UNKNOWN_ERROR;
            }
            return BritetixError.PARAMETER_ERROR;
        }, defaultError);
    }

    public BritetixError activateSealingTestMode(boolean enable) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.activateSealingTestMode(deviceId.get(), enable)), defaultError);
    }

    public String getVersion() {
        return (String) callOrNull(() -> nativeInterface.getVersion(deviceId.get()));
    }

    public BritetixError setMySoundEq(IMySound.MySoundEQ mySoundConfig) {
        return (BritetixError) callOrDefault(() -> {
            // A config with no bands gives PARAMETER_ERROR. A null config throws, which
            // callOrDefault turns into DEVICE_NOT_READY.
            if (mySoundConfig.getBands().length > 0) {
                EqualizerBandNative[] nativeBands = new EqualizerBandNative[mySoundConfig.getBands().length];
                for (int i = 0; i < mySoundConfig.getBands().length; i++) {
                    nativeBands[i] = new EqualizerBandNative();
                    // The cast truncates the center frequency: 1000.7 becomes 1000.
                    nativeBands[i].centerFrequency = (int) mySoundConfig.getBands()[i].centerFrequency();
                    nativeBands[i].currentGain = mySoundConfig.getBands()[i].currentGain();
                    nativeBands[i].max_gain = mySoundConfig.getBands()[i].maxGain();
                }
                MySoundEQNative nativeEq = new MySoundEQNative();
                nativeEq.masterGain = mySoundConfig.getMasterGain();
                nativeEq.bands = nativeBands;
                return fromNativeResultCode(nativeInterface.setMySoundEQNative(deviceId.get(), nativeEq));
            }
            return BritetixError.PARAMETER_ERROR;
        }, defaultError);
    }

    public BritetixError cancelPlayTone() {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.cancelPlayTone(deviceId.get())), defaultError);
    }

    public void handleBatteryEvent(byte[] event) {
        // Silently ignored while unregistered.
        runIfRegistered(() -> nativeInterface.handleBatteryEvent(deviceId.get(), event));
    }

    public BritetixError setHeadDetectionListener(Listener listener) {
        synchronized (headDetectionLock) {
            headDetectionListener = listener;
        }
        return fromNativeResultCode(nativeInterface.enableHeadDetectionEvents(deviceIdReadOnly().get(), listener != null));
    }

    public BritetixError cancelSealingTest() {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.cancelSealingTest(deviceId.get())), defaultError);
    }

    public BritetixError setPlayToneModeListener(Listener listener) {
        synchronized (playToneModeLock) {
            this.playToneModeListener = listener;
        }
        return fromNativeResultCode(nativeInterface.enablePlayToneModeEvents(deviceIdReadOnly().get(), listener != null));
    }

    public BritetixError clearPanics() {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.clearPanics(deviceId.get())), defaultError);
    }

    /**
     * Null stands for both unregistered and a thrown exception, so callers cannot tell those cases
     * from a real null result.
     */
    protected Object callOrNull(Callable call) {
        return callOrDefault(call, null);
    }

    public BritetixError setPlayToneStatusListener(Listener listener) {
        synchronized (playToneStatusLock) {
            this.playToneStatusListener = listener;
        }
        return fromNativeResultCode(nativeInterface.enablePlayToneStatusEvents(deviceIdReadOnly().get(), listener != null));
    }

    /**
     * Releases this device, then shuts down the native library once no registered wrapper is left
     * in the shared table.
     */
    public void close() {
        this.releaseDevice();
        // The table is shared by all instances, so only the last wrapper to close triggers
        // closeLib.
        if (wrappersByDeviceId.isEmpty()) {
            Logg.d(LOGTAG, "Byebye");
            nativeInterface.closeLib();
        }
    }

    /**
     * The fallback is returned both when unregistered and when the call throws any Exception; the
     * exception is only printed.
     */
    protected Object callOrDefault(Callable call, Object ifNotRegistered) {
        if (isRegistered()) {
            try {
                return call.call();
            } catch (Exception e) {
                e.printStackTrace();
                return ifNotRegistered;
            }
        } else {
            return ifNotRegistered;
        }
    }

    public boolean isSensorDataSupported(SensorData.DataType type) {
        // The data type goes to the native side as its ordinal; false when unregistered.
        return (Boolean) callOrDefault(() -> nativeInterface.isSensorDataSupported(deviceId.get(), type.ordinal()), false);
    }

    public BritetixError setSensorDataListener(Listener listener) {
        synchronized (sensorDataLock) {
            sensorDataListener = listener;
        }
        return fromNativeResultCode(nativeInterface.enableSensorDataEvents(deviceIdReadOnly().get(), listener != null));
    }

    public BritetixError setSealingTestListener(Listener listener) {
        // Gated like setAmbienceModeListener: while unregistered, the listener is not stored.
        return (BritetixError) callOrDefault(() -> {
            synchronized (sealingTestLock) {
                sealingTestListener = listener;
            }
            return fromNativeResultCode(nativeInterface.enableSealingTestEvents(deviceIdReadOnly().get(), listener != null));
        }, defaultError);
    }

    public boolean isAutomaticUiSwapSupported() {
        return (Boolean) callOrDefault(() -> nativeInterface.isAutomaticUISwapSupported(deviceId.get()), Boolean.FALSE);
    }

    /**
     * Tells the native side which settings to report changes for, and stores the listener that
     * onSettingsChanged will call. An empty or null list clears both the filter and the listener.
     */
    public BritetixError setSettingsChangeFilter(Listener settingListener, List settings) {
        return (BritetixError) callOrDefault(() -> {
            List<SettingInfoNative> filter = new ArrayList<>();
            // A null list counts as empty, which clears the filter.
            for (BritetixDeviceSetting setting : settings == null ? new ArrayList<BritetixDeviceSetting>() : (List<BritetixDeviceSetting>) settings) {
                SettingInfoNative info = null;
                // Toggles take the list branch, since a toggle is a BritetixDeviceSettingList, as
                // its use as a map key in createToggleSetting shows. Info settings are left out of
                // the filter.
                if (setting instanceof BritetixDeviceSettingText) {
                    info = new SettingInfoNative();
                } else if (setting instanceof BritetixDeviceSettingList) {
                    info = new SettingInfoNative();
                }
                if (info != null) {
                    // Only dataType and guid are filled in; the native side needs no values to
                    // filter.
                    info.dataType = ((AbstractDeviceSetting) setting).dataType;
                    info.guid = setting.getGuid();
                    filter.add(info);
                }
            }
            int result;
            if (!filter.isEmpty()) {
                SettingInfoNative[] infos = new SettingInfoNative[filter.size()];
                filter.toArray(infos);
                result = nativeInterface.setSettingsChangeFilter(deviceId.get(), infos);
                synchronized (settingsLock) {
                    // The listener is stored even when the native call returns an error code.
                    settingsChangedListener = settingListener;
                }
            } else {
                result = nativeInterface.setSettingsChangeFilter(deviceId.get(), null);
                synchronized (settingsLock) {
                    settingsChangedListener = null;
                }
            }
            return fromNativeResultCode(result);
        }, BritetixError.DEVICE_INVALID);
    }

    public boolean isBusylightOn() {
        return (Boolean) callOrDefault(() -> nativeInterface.isBusylightOn(deviceId.get()), Boolean.FALSE);
    }

    public BritetixError setVssListener(Listener listener) {
        return (BritetixError) callOrDefault(() -> {
            synchronized (spatialSoundLock) {
                spatialSoundListener = listener;
            }
            return fromNativeResultCode(nativeInterface.enableVSSEvents(deviceIdReadOnly().get(), listener != null));
        }, defaultError);
    }

    /**
     * Reads the features loaded by the last register, even when the wrapper is no longer
     * registered.
     */
    public boolean supportsFeature(DeviceFeature deviceFeature) {
        return supportedFeatures.contains(deviceFeature);
    }

    public BritetixError setSpatialSoundConfiguration(SpatialSoundConfiguration configuration) {
        // A null configuration or null part throws, which callOrDefault turns into
        // DEVICE_NOT_READY.
        return (BritetixError) callOrDefault(() -> {
            SpatialSoundInfo communicationInfo = configuration.getCommunicationInfo();
            SpatialSoundInfo mediaInfo = configuration.getMediaInfo();
            SpatialSoundDolbySetting dolbySetting = configuration.getSpatialSoundDolbySetting();
            SpatialSoundConfigurationNative nativeConfiguration = new SpatialSoundConfigurationNative(communicationInfo.isSpatialSoundEnabled(),
                    communicationInfo.isHeadTrackingEnabled(), communicationInfo.getProvider().ordinal(),
                    mediaInfo.isSpatialSoundEnabled(), mediaInfo.isHeadTrackingEnabled(),
                    mediaInfo.getProvider().ordinal(), dolbySetting.isHeadRelatedTransferFunctionEnabled());
            return fromNativeResultCode(nativeInterface.setSpatialSoundConfiguration(deviceId.get(), nativeConfiguration));
        }, defaultError);
    }

    public boolean isFirmwareLockEnabled() {
        return (Boolean) callOrDefault(() -> nativeInterface.isFirmwareLockEnabled(deviceId.get()), Boolean.FALSE);
    }

    public BritetixError setSpotifyTapEnabled(boolean enable) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setSpotifyTapEnabled(deviceId.get(), enable)), defaultError);
    }

    public boolean isManualBusylightOn() {
        return (Boolean) callOrDefault(() -> nativeInterface.isManualBusylightOn(deviceId.get()), Boolean.FALSE);
    }

    public BritetixError setSubmode(IAmbienceModes.AmbienceMode mode, int value) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setSubmode(deviceId.get(), mode, value)), defaultError);
    }

    /**
     * Not gated by registration; onAudioStreamingFrame calls it for each frame.
     */
    public BritetixError decodeSbcToPcm(ByteBuffer sbc, ByteBuffer pcm) {
        return fromNativeResultCode(nativeInterface.decodemSBC2PCM(deviceId.get(), sbc, pcm));
    }

    public boolean isMusicEqualizerEnabled() {
        return (Boolean) callOrDefault(() -> nativeInterface.isMusicEqualizerEnabled(deviceId.get()), Boolean.FALSE);
    }

    public BritetixError startAudioStreaming(int audioFormat, int connectionMode) {
        // Not gated: while unregistered, the native call receives UNKNOWN_ID. stopAudioStreaming
        // behaves the same way.
        return fromNativeResultCode(nativeInterface.startAudioStreaming(deviceIdReadOnly().get(), audioFormat, connectionMode));
    }

    public boolean isMySoundEqualizerEnabled() {
        return (Boolean) callOrDefault(() -> nativeInterface.isMySoundEqualizerEnabled(deviceId.get()), Boolean.FALSE);
    }

    public BritetixError startSealingTest() {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.startSealingTest(deviceId.get())), defaultError);
    }

    /**
     * Runs the task only while registered and gives no sign when it is skipped.
     */
    protected void runIfRegistered(Runnable task) {
        if (isRegistered()) {
            task.run();
        }
    }

    public Response isOnHeadDetectionEnabled() {
        // 1 means true and any other non-negative value false; negative values are error codes.
        // See boolResponse.
        return (Response) callOrDefault(() -> boolResponse(nativeInterface.isOnHeadDetectionEnabled(deviceId.get())), defaultErrorResponse());
    }

    public BritetixError stopAudioStreaming() {
        return fromNativeResultCode(nativeInterface.stopAudioStreaming(deviceIdReadOnly().get()));
    }

    public BritetixError enableMusicEqualizer(boolean enable) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.enableMusicEqualizer(deviceId.get(), enable)), defaultError);
    }

    public boolean isPlayToneModeEnabled() {
        return (Boolean) callOrDefault(() -> nativeInterface.isPlayToneModeEnabled(deviceId.get()), Boolean.FALSE);
    }

    public boolean supportsFactoryDefaults() {
        return (Boolean) callOrDefault(() -> nativeInterface.supportsfactoryDefaults(deviceId.get()), Boolean.FALSE);
    }

    public BritetixError setFactoryDefaults() {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.setFactoryDefaults(deviceId.get())), defaultError);
    }

    public BritetixError enableMySoundEqualizer(boolean enable) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.enableMySoundEqualizer(deviceId.get(), enable)), defaultError);
    }

    public Response isSealingTestModeActive() {
        return (Response) callOrDefault(() -> boolResponse(nativeInterface.isSealingTestModeActive(deviceId.get())), defaultErrorResponse());
    }

    /**
     * Releases the native id once. A second call only logs a warning.
     */
    public void unregisterDevice() {
        Logg.v(LOGTAG, "unregisterDevice");
        if (deviceId.get() != UNKNOWN_ID) {
            // getAndSet returns the id being released and marks the wrapper unregistered in one
            // step.
            int oldId = deviceId.getAndSet(UNKNOWN_ID);
            Logg.v(LOGTAG, "closing for id " + oldId);
            nativeInterface.unregisterDevice(oldId);
            // Removed after the native unregister, so a callback that arrives meanwhile still
            // finds this instance.
            wrappersByDeviceId.remove(oldId);
            return;
        }
        Logg.w(LOGTAG, "already unregistered!!");
    }

    public BritetixError enablePlayToneMode(boolean enable) {
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.enablePlayToneMode(deviceId.get(), enable)), defaultError);
    }

    public Response isSealingTestOngoing() {
        return (Response) callOrDefault(() -> boolResponse(nativeInterface.isSealingTestOngoing(deviceId.get())), defaultErrorResponse());
    }

    /**
     * Converts text and list settings to native form and sends them in one call. It returns
     * UNKNOWN_ERROR when nothing was convertible, and NO_ERROR once the array has been handed
     * over; the native call's own result is not read.
     */
    public BritetixError setSettings(List settings) {
        return (BritetixError) callOrDefault(() -> {
            List<SettingInfoNative> nativeSettings = new ArrayList<>();
            for (BritetixDeviceSetting setting : (List<BritetixDeviceSetting>) settings) {
                SettingInfoNative info;
                if (setting instanceof BritetixDeviceSettingText) {
                    info = new SettingInfoNative();
                    info.currentValueAsString = ((BritetixDeviceSettingText) setting).getValue();
                } else if (setting instanceof BritetixDeviceSettingList) {
                    info = new SettingInfoNative();
                    BritetixDeviceSettingList listSetting = (BritetixDeviceSettingList) setting;
                    // The value sent is the key of the selected option, not its index. With
                    // options keyed 2, 5, 9 and index 1 selected, the key is 5.
                    int key = listSetting.getOptions()[listSetting.getCurrentSelectedIndex()].getKey();
                    int dataType = ((AbstractDeviceSetting) setting).dataType;
                    if (dataType == 0) {
                        // The byte cast wraps keys outside -128..127; for example, 300 becomes 44.
                        info.currentValueAsByte = (byte) key;
                    } else if (dataType == 1) {
                        // Data type 1 sends the key as decimal text, so key 5 becomes "5".
                        info.currentValueAsString = String.valueOf(key);
                    } else {
                        Logg.w(LOGTAG, "Unrecognized native setting type: " + dataType);
                        info = null;
                    }
                } else {
                    // Settings of any other kind, such as info settings, are skipped.
                    info = null;
                }
                if (info != null) {
                    info.dataType = ((AbstractDeviceSetting) setting).dataType;
                    info.guid = setting.getGuid();
                    nativeSettings.add(info);
                }
            }
            if (!nativeSettings.isEmpty()) {
                SettingInfoNative[] infos = new SettingInfoNative[nativeSettings.size()];
                nativeSettings.toArray(infos);
                nativeInterface.setSettings(deviceId.get(), infos);
                return BritetixError.NO_ERROR;
            }
            return BritetixError.UNKNOWN_ERROR;
        }, defaultError);
    }

    public Response getAmbienceMode() {
        // The non-negative native value indexes AmbienceMode.values(); 2, for example, gives the
        // third mode.
        return (Response) callOrDefault(() -> enumResponse(nativeInterface.getAmbienceMode(deviceId.get()),
                IAmbienceModes.AmbienceMode.values()), defaultErrorResponse());
    }

    /**
     * Balance values from -128 upward are returned as they are. Anything lower carries an error
     * code.
     */
    public Response getAmbienceModeBalance(IAmbienceModes.AmbienceMode mode) {
        return (Response) callOrDefault(() -> {
            BritetixError error = BritetixError.NO_ERROR;
            int balance = nativeInterface.getAmbienceModeBalance(deviceId.get(), mode);
            // values below -128 carry an error code offset by 128
            if (balance < -128) {
                // For example, -131 becomes -3, which is code 3, NOT_SUPPORTED. The balance itself
                // is then reported as -128.
                balance += 128;
                error = fromNativeResultCode(Math.abs(balance));
                balance = -128;
            }
            return new Response<>(error, Integer.valueOf(balance));
        }, defaultErrorResponse());
    }

    public Response isSpotifyTapEnabled() {
        return (Response) callOrDefault(() -> boolResponse(nativeInterface.isSpotifyTapEnabled(deviceId.get())), defaultErrorResponse());
    }

    public Response getAmbienceModeLevel(IAmbienceModes.AmbienceMode mode) {
        return (Response) callOrDefault(() -> intResponse(nativeInterface.getAmbienceModeLevel(deviceId.get(), mode)), defaultErrorResponse());
    }

    public boolean isTonePlaying() {
        return (Boolean) callOrDefault(() -> nativeInterface.isTonePlaying(deviceId.get()), Boolean.FALSE);
    }

    /**
     * Decoded exactly like getSupportedAmbienceModes.
     */
    public Response getAmbienceModeLoop() {
        return (Response) callOrDefault(() -> {
            int[] modeLoop = nativeInterface.getAmbienceModeLoop(deviceId.get());
            int returnCode = 0;
            IAmbienceModes.AmbienceMode[] modes;
            if (modeLoop.length == 1 && modeLoop[0] < 0) {
                returnCode = Math.abs(modeLoop[0]);
                modes = null;
            } else {
                modes = new IAmbienceModes.AmbienceMode[modeLoop.length];
                for (int i = 0; i < modeLoop.length; i++) {
                    modes[i] = IAmbienceModes.AmbienceMode.values()[modeLoop[i]];
                }
            }
            return new Response<>(returnCode, modes);
        }, defaultErrorResponse());
    }

    public boolean isUiConfigurableButtonsInDefault(int region) {
        return (Boolean) callOrDefault(() -> nativeInterface.isUIConfigurableButtonsInDefault(deviceId.get(), region), Boolean.FALSE);
    }

    public Response getAmbienceModeNoiseLevel() {
        return (Response) callOrDefault(() -> intResponse(nativeInterface.getAmbienceModeNoiseLevel(deviceId.get())), defaultErrorResponse());
    }

    /**
     * Looks only at the id, not at the registered flag, so it stays true after onDisconnected
     * until unregisterDevice.
     */
    public boolean isRegistered() {
        return deviceId.get() != UNKNOWN_ID;
    }

    public Response getAmbienceModeSetting(IAmbienceModes.AmbienceMode mode, AmbienceModeSetting setting) {
        return (Response) callOrDefault(() -> boolResponse(nativeInterface.getAmbienceModeSetting(deviceId.get(), mode, setting)), defaultErrorResponse());
    }

    /**
     * 1 gives true, and 0 or any other non-negative value gives false.
     */
    protected Response boolResponse(int response) {
        return mapResponse(response, returnValue -> returnValue == 1);
    }

    /**
     * Converts the struct the same way handleBatteryStatus does. It returns null when unregistered
     * or when the native side has no status.
     */
    public BatteryStatus getBatteryStatus() {
        return (BatteryStatus) callOrNull(() -> {
            BatteryStatusNative battery = nativeInterface.getBatteryStatus(deviceId.get());
            if (battery != null) {
                int extraUnitsCount = battery.extraUnitsBatteryComponents.length;
                Set<ExtraBatteryUnit> extraBattery = new HashSet<>();
                for (int i = 0; i < extraUnitsCount; i++) {
                    extraBattery.add(new ExtraBatteryUnit(battery.extraUnitsLevels[i],
                            BatteryStatus.BatteryComponent.fromIndex(battery.extraUnitsBatteryComponents[i])));
                }
                return new BatteryStatusImpl(battery.level, battery.isCharging, battery.isLow,
                        BatteryStatus.BatteryComponent.fromIndex(battery.batteryComponent), extraBattery);
            }
            return null;
        });
    }

    /**
     * The non-negative result is an index into values; an out-of-range index throws inside the
     * lambda.
     */
    protected Response enumResponse(int response, Enum[] values) {
        return mapResponse(response, returnValue -> values[returnValue]);
    }

    public int getCurrentLanguageCode() {
        // 0 when unregistered or when the call throws.
        return (Integer) callOrDefault(() -> nativeInterface.getCurrentLanguageCode(deviceId.get()), 0);
    }

    protected Response intResponse(int response) {
        return mapResponse(response, returnValue -> returnValue);
    }

    public Set getSupportedFeatures() {
        // Returns a copy, so callers cannot change the wrapper's set; null when unregistered.
        return (Set) callOrNull(() -> new HashSet<>(supportedFeatures));
    }

    /**
     * Negative results are negated error codes with a null value. For example, -4 gives
     * PARAMETER_ERROR. Zero and above go through the mapper with NO_ERROR.
     */
    protected Response mapResponse(int response, ValueMapper mapper) {
        BritetixError error = BritetixError.NO_ERROR;
        Object v = null;
        if (response < 0) {
            error = fromNativeResultCode(Math.abs(response));
        } else {
            v = mapper.apply(response);
        }
        return new Response<>(error, v);
    }

    public String getEsn() {
        return (String) callOrNull(() -> nativeInterface.getESN(deviceId.get()));
    }

    /**
     * Uses the firmware name fixed by the first constructor. The product name comes from a second
     * native call.
     */
    public FirmwareInfo getFirmwareInfo() {
        return (FirmwareInfo) callOrNull(() -> {
            FirmwareInfoNative fi =
                    nativeInterface.getFirmwareInfo(deviceId.get(), firmwareName);
            FirmwareInfo result = null;
            if (fi != null) {
                result = new FirmwareInfo();
                result.productName = nativeInterface.getName(deviceId.get());
                result.releaseDate = fi.releaseDate;
                // Always false here, whatever the native info contains.
                result.supportsOTA = false;
                result.version = fi.version;
                result.releaseNotesUrl = fi.releaseNotes;
            }
            return result;
        });
    }

    /**
     * Marks the transport unusable and drops the battery listener, but keeps the device id.
     * Callers still need unregisterDevice or close to release the id.
     */
    public void onDisconnected() {
        Logg.v(LOGTAG, "onDisconnected");
        registered.set(false);
        setSettingsListener(null);
        try {
            //In case we're waiting for a GNP response, we must release it
            synchronized (gnpLock) {
                // notify wakes a single waiting thread, which sees the flag cleared and returns an
                // empty array.
                gnpLock.notify();
            }
        } catch (IllegalMonitorStateException e) {
            //no-op
        }
    }

    /**
     * Gives the native enable calls a view of the id without exposing the setter.
     */
    public ReadOnlyAtomicInteger deviceIdReadOnly() {
        return new ReadOnlyAtomicInteger(deviceId);
    }

    /**
     * Extracts the actual GNP from the incoming data and wakes up a waiting reader.
     *
     * @param gnp The GNP data from lib, as byte array
     */
    protected void receiveGnp(byte[] gnp) {
        // Copies the packet from the incoming bytes and wakes the thread waiting in
        // onReadFromNative. Input shorter than 6 bytes, or with a length field larger than the
        // input, is logged and dropped.
        synchronized (gnpLock) {
            if (gnp != null && gnp.length >= 6) {
                // The packet length is the low 6 bits of byte 3, so it is at most 63. For example,
                // 0x4A gives 10.
                int pduLength = gnp[3] & 0x3F;
                if (pduLength <= gnp.length) {
                    byte[] result = new byte[pduLength];
                    // Copies from the start of the input, so the header bytes stay in the result
                    // and any trailing bytes are cut off.
                    System.arraycopy(gnp, 0, result, 0, result.length);
                    receivedGnp = result;
                    // A copied length of 0 still notifies, but the reader's loop keeps waiting.
                    gnpLock.notify();
                } else {
                    Logg.w(LOGTAG, "Bad incoming GNP: " + gnp.length + "<" + pduLength);
                }
            } else {
                Logg.w(LOGTAG, "Bad incoming GNP: " + gnp + "/" + (gnp != null ? Arrays.toString(gnp) : "[]"));
            }
        }
    }

    /**
     * Always returns a map while registered, empty when the native side returns null. If two pairs
     * share a component, the later one wins.
     */
    public Map getMultiEsn() {
        return (Map) callOrNull(() -> {
            IntStringPairNative[] multiEsn = nativeInterface.getMultiESN(deviceId.get());
            Map<DeviceComponent, String> esns = new HashMap<>();
            if (multiEsn != null) {
                for (IntStringPairNative pair : multiEsn) {
                    esns.put(DeviceComponent.fromNativeCode(pair.key), pair.value);
                }
            }
            return esns;
        });
    }

    public void onGnpEvent(byte[] event) {
        // Silently ignored while unregistered.
        runIfRegistered(() -> nativeInterface.onGnpEventReceived(deviceId.get(), event));
    }

    /**
     * Null when there are no bands, never an empty array.
     */
    public IBritetixDeviceMusicEqualizer.EqualizerBand[] getEqualizerParameters() {
        return (IBritetixDeviceMusicEqualizer.EqualizerBand[]) callOrNull(() -> {
            EqualizerBandNative[] parameters = nativeInterface.getEqualizerParameters(deviceId.get());
            if (parameters != null && parameters.length > 0) {
                IBritetixDeviceMusicEqualizer.EqualizerBand[] bands = new IBritetixDeviceMusicEqualizer.EqualizerBand[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    EqualizerBandNative band = parameters[i];
                    bands[i] = new EqualizerBandImpl(band.centerFrequency, band.currentGain,
                            band.max_gain);
                }
                return bands;
            }
            return null;
        });
    }

    public BritetixError playTone(float frequency, float amplitude, int duration, PlayToneChannel channel) {
        // The tone parameters are passed to the native side unchanged.
        return (BritetixError) callOrDefault(() -> fromNativeResultCode(nativeInterface.playTone(deviceId.get(), frequency, amplitude, duration, channel)), defaultError);
    }

    public IMySound.MySoundEQ getMySoundEq() {
        // A null native EQ throws, which callOrNull turns into null.
        return (IMySound.MySoundEQ) callOrNull(() -> {
            MySoundEQNative nativeEq = nativeInterface.getMySoundEQNative(deviceId.get());
            EqualizerBandNative[] nativeBands = nativeEq.bands;
            if (nativeBands != null && nativeBands.length > 0) {
                IMySound.MySoundEqualizerBand[] bands = new IMySound.MySoundEqualizerBand[nativeBands.length];
                for (int i = 0; i < nativeEq.bands.length; i++) {
                    EqualizerBandNative band = nativeEq.bands[i];
                    bands[i] = new EqualizerBandImpl(band.centerFrequency, band.currentGain, band.max_gain);
                }
                return new MySoundEQImpl(nativeEq.masterGain, bands);
            }
            return null;
        });
    }

    /**
     * Not gated, and keyed by uuid, so it works before register.
     */
    public BritetixError preloadDeviceInfo(String uuid) {
        return fromNativeResultCode(nativeInterface.preloadDeviceInfo(uuid));
    }

    public String getName() {
        return (String) callOrNull(() -> nativeInterface.getName(deviceId.get()));
    }

    /**
     * Returns true when the bytes were sent, which onWriteFromNative turns into 0.
     */
    protected abstract boolean writeGnp(byte[] gnp);

    /**
     * Called by register once the native id is known and routed, before native setup and feature
     * loading.
     */
    protected abstract void onRegistered(String uuid);

    /**
     * Turns a non-negative native value into the Response payload; used only through mapResponse.
     */
    private interface ValueMapper {

        Object apply(int index);
    }

    /**
     * Pairs an SDK error with an optional value. The int constructors translate native codes,
     * while the BritetixError constructor keeps the error as given.
     */
    public static class Response<T> {

        private final BritetixError error;
        private final T value;

        public Response(NativeResponse<T> response) {
            // The native return code goes through errorCodeMap like any other int code.
            this(response.getReturnCode(), response.getValue());
        }

        public Response(int returnCode, T value) {
            // For example, code 0 gives NO_ERROR, and -1 or any value above 31 gives
            // UNKNOWN_ERROR.
            this(fromNativeResultCode(returnCode), value);
        }

        /**
         * Set an error conforming with the SDK error interface
         */
        public Response(BritetixError error, T value) {
            this.error = error;
            this.value = value;
        }

        public BritetixError getError() {
            return error;
        }

        public T getValue() {
            return value;
        }
    }

    /**
     * Built from native ints used as enum ordinals. An out-of-range value throws while the status
     * is built, before the listener is called.
     */
    static class SealingTestStatus implements ISealingTest.Status {

        private ISealingTest.Progress progress;
        private ISealingTest.Result leftResult;
        private ISealingTest.Result rightResult;

        SealingTestStatus(int progressNative, int leftResultNative, int rightResultNative) {
            this.progress = ISealingTest.Progress.values()[progressNative];
            this.leftResult = ISealingTest.Result.values()[leftResultNative];
            this.rightResult = ISealingTest.Result.values()[rightResultNative];
        }

        @Override
        public ISealingTest.Result getLeftResult() {
            return leftResult;
        }

        @Override
        public ISealingTest.Progress getProgress() {
            return progress;
        }

        @Override
        public ISealingTest.Result getRightResult() {
            return rightResult;
        }
    }

    /**
     * The native result code is the index into this array, so entries must stay in this order.
     * Codes outside 0..31 map to UNKNOWN_ERROR in fromNativeResultCode.
     */
    public static final BritetixError[] errorCodeMap =
            new BritetixError[]{
                    BritetixError.NO_ERROR,                      //0
                    BritetixError.DEVICE_UNKNOWN,                //1
                    BritetixError.DEVICE_INVALID,                //2
                    BritetixError.NOT_SUPPORTED,                 //3
                    BritetixError.PARAMETER_ERROR,               //4
                    BritetixError.PROTECTEDSETTING_WRITE,        //5
                    BritetixError.NO_INFO,                    //6
                    BritetixError.NETWORK_FAILURE,               //7
                    BritetixError.DEVICE_WRITE_FAILED,           //8
                    BritetixError.DEVICE_READFAILS,              //9
                    BritetixError.FACTORY_RESET_NOT_SUPPORTED,   //10
                    BritetixError.SYSTEM_ERROR,                  //11
                    BritetixError.DEVICE_BADSTATE,               //12
                    BritetixError.FILE_WRITE_FAIL,               //13
                    BritetixError.FILE_ALREADY_EXISTS,           //14
                    BritetixError.FILE_NOT_ACCESSIBLE,           //15
                    BritetixError.FW_UP_TO_DATE,                 //16
                    BritetixError.FW_AVAILABLE,                  //17
                    BritetixError.RETURN_ASYNC,                  //18
                    BritetixError.INVALID_AUTHORIZATION,         //19
                    BritetixError.FWU_APP_NOT_AVAILABLE,         //20
                    BritetixError.DEVICE_ALREADY_CONNECTED,      //21
                    BritetixError.DEVICE_NOT_CONNECTED,          //22
                    BritetixError.CANNOTCLEAR_DEVICECONNECTED,   //23
                    BritetixError.DEVICE_REBOOTED,               //24
                    BritetixError.UPLOAD_ALREADY_IN_PROGRESS,    //25
                    BritetixError.DOWNLOAD_ALREADY_IN_PROGRESS,  //26
                    BritetixError.SDK_TOO_OLD_FOR_FW_UPDATE,     //27
                    BritetixError.NO_OTA_UPDATE_SUPPORT,         //28
                    BritetixError.NON_BRITETIX_DEVICE_DETECTION_DISABLED, //29
                    BritetixError.DEVICE_LOCKED, //30
                    BritetixError.DEVICE_NOT_LOCKED //31
            };
}
