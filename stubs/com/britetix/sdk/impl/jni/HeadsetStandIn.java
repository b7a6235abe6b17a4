// Stand-in for the native headset library (libjabralib behind JNI) and the headset it talks to:
// one connected headset of product 9383 ("titan" in the device definitions; another where the system property
// britetix.standin.pid names one), address
// HeadsetStandIn.ADDRESS, answering the SDK's NativeInterface calls from plain in-memory state
// (battery, settings, equalizer, identity).
//
// How the program reaches it: NativeWrapper builds JNI as before; only when the native library
// cannot be loaded (UnsatisfiedLinkError, as on a JVM host such as Robolectric) does it build the
// class named by the system property "britetix.native.standin", by default this one. Where the
// native library exists the real JNI path is taken, unchanged.
package com.britetix.sdk.impl.jni;

import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes;
import com.britetix.sdk.api.sensor.SensorData;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

public class HeadsetStandIn implements NativeInterface {
    public static final String ADDRESS = "50:C2:75:38:33:01";
    public static final String PID = "9383";
    public static final String NAME = "Britetix Titan";
    public static final String VERSION = "1.0.0";
    public static final String GUID_ON_HEAD_DETECTION = "8B395329-7ADA-4D67-87C5-77A365DF7646";
    public static final String GUID_AUTO_SLEEP = "419276CA-500A-44E0-BAD0-71AF881D91E5";
    public static final String GUID_RENAMING = "743C3C26-CDD5-4362-BE18-DB6442837FC1";
    public static final String GUID_WIND_MODE = "0BA1155B-C316-4ED9-8F3A-BC1D2D3170F0";
    public static final String GUID_MICROPHONE_QUALITY_INDICATOR = "5371A561-F9F2-42BD-BF1E-5C2CE3665BB7";
    public static final String GUID_SMART_BUTTON = "3B30C223-7752-408B-B3F4-71A3A9971324";
    public static final String GUID_CONNECTION_MODE = "39AC9897-7188-4513-BED8-70B1E02B6A41";
    public static final String GUID_HEAR_THROUGH = "C8053D14-7091-4B9F-BC5A-E281F5B23C06";
    public static final String GUID_ANC = "032952CB-CBF7-4732-87F6-06B53191BDE6";
    public static final String GUID_SIDE_TONE = "178FFBA0-3BCB-4E5F-8FB6-AB75074851DC";
    public static final String GUID_AUTO_PAUSE_ON_EAR = "4B1105B5-C9E9-4F1F-AA3B-17582BBC55A0";
    public static final String GUID_AUTO_REJECT_CALL = "86F039E5-D0EA-4565-999A-4104C9C78842";
    /** The on/off settings (keys 0 off, 1 on) besides on-head detection, by name. */
    private static final Map<String, String> TOGGLE_NAMES = Map.of(
            GUID_AUTO_PAUSE_ON_EAR, "Auto-pause music", GUID_AUTO_REJECT_CALL, "Auto-reject calls");

    static final int DEVICE_ID = 1;
    private static final int OK = 0;
    private static final int DEVICE_UNKNOWN = 1;
    private static final int NOT_SUPPORTED = 3;
    private static final int[] BAND_FREQUENCIES = {160, 400, 1000, 2500, 6250};

    private boolean registered;
    private int batteryLevel = 80;
    private boolean charging;
    private final Map<String, Integer> settings = new LinkedHashMap<>();
    private final Map<String, String> textSettings = new LinkedHashMap<>();
    private final float[] equalizerGains = new float[BAND_FREQUENCIES.length];
    private boolean musicEqualizerEnabled = true;
    private boolean mySoundEnabled;
    private MySoundEQNative mySoundEq = new MySoundEQNative();
    private int ambienceMode;
    private boolean manualBusylightOn;
    private boolean busylightOn;
    private boolean spotifyTap;
    private boolean automaticUiSwap;
    private SpatialSoundConfigurationNative spatialSound = new SpatialSoundConfigurationNative();

    public HeadsetStandIn() {
        resetSettings();
    }

    private void resetSettings() {
        settings.put(GUID_ON_HEAD_DETECTION, 1);
        settings.put(GUID_AUTO_SLEEP, 2);
        settings.put(GUID_WIND_MODE, 0);
        settings.put(GUID_MICROPHONE_QUALITY_INDICATOR, 0);
        settings.put(GUID_SMART_BUTTON, 20);
        settings.put(GUID_CONNECTION_MODE, 0);
        settings.put(GUID_HEAR_THROUGH, 0);
        settings.put(GUID_ANC, 0);
        settings.put(GUID_SIDE_TONE, 1);
        textSettings.put(GUID_RENAMING, NAME);
        textSettings.put(GUID_SPEED_DIAL_NUMBER, "");
        settings.put(GUID_AUTO_PAUSE_ON_EAR, 1);
        settings.put(GUID_AUTO_REJECT_CALL, 0);
        settings.put(GUID_PAIRING_LIST, 0);
        for (int context = 0; context < CONTEXT_ACTIONS.length; context++) {
            resetButtons(context);
        }
    }

    private boolean known(int deviceId) {
        return registered && deviceId == DEVICE_ID;
    }

    private int result(int deviceId) {
        return known(deviceId) ? OK : DEVICE_UNKNOWN;
    }

    // --- registration and identity

    @Override public void configureLogging(boolean fancyLines, boolean verbose) { }
    @Override public void closeLib() { registered = false; }

    @Override
    public int getIdForDevice(String deviceAddress) {
        return ADDRESS.equalsIgnoreCase(deviceAddress) ? DEVICE_ID : -1;
    }

    @Override
    public int preloadDeviceInfo(String deviceAddress) {
        return ADDRESS.equalsIgnoreCase(deviceAddress) ? OK : DEVICE_UNKNOWN;
    }

    @Override
    public int setupInternalDataForDevice(int deviceId) {
        registered = deviceId == DEVICE_ID;
        return registered ? 1 : 0;
    }

    @Override
    public int unregisterDevice(int deviceId) {
        enableSensorDataEvents(deviceId, false);
        registered = false;
        return OK;
    }

    @Override public void onGnpEventReceived(int deviceId, byte[] buffer) { }
    @Override public void handleBatteryEvent(int deviceId, byte[] buffer) { }
    @Override public int getEnumValueForBatteryLevel() { return 1; }
    @Override public int getEnumValueForBatteryLow() { return 2; }
    @Override public int getEnumValueForBatteryCharging() { return 3; }
    @Override public String getESN(int deviceId) { return known(deviceId) ? "3833000001" : null; }

    @Override
    public IntStringPairNative[] getMultiESN(int deviceId) {
        IntStringPairNative esn = new IntStringPairNative();
        esn.key = 0;
        esn.value = getESN(deviceId);
        return known(deviceId) ? new IntStringPairNative[]{esn} : null;
    }

    @Override public int getFwuProtocolVersion(int deviceId) { return 1; }
    @Override public String getName(int deviceId) { return known(deviceId) ? NAME : null; }
    @Override public String getVersion(int deviceId) { return known(deviceId) ? HeadsetFirmware.version : null; }
    @Override public String getSerial(int deviceId) { return known(deviceId) ? "SN3833000001" : null; }
    @Override public String getSku(int deviceId) { return known(deviceId) ? "SKU-" + product() : null; }
    @Override public String getFreshIdentId(int deviceId) { return getESN(deviceId); }
    @Override public String getFreshIdentVersion(int deviceId) { return getVersion(deviceId); }
    @Override public String getFreshIdentVariant(int deviceId) { return known(deviceId) ? "0" : null; }
    @Override public String getFreshIdentPid(int deviceId) { return known(deviceId) ? product() : null; }

    /**
     * The product it is: PID, unless the system property britetix.standin.pid names another (a test's call runs it as
     * a product whose data gives it a moment button).
     */
    static String product() {
        return System.getProperty("britetix.standin.pid", PID);
    }

    @Override
    public DeviceFeature[] getSupportedFeatures(int deviceId) {
        DeviceFeature[] features = {DeviceFeature.FactoryReset, DeviceFeature.MusicEqualizer,
                DeviceFeature.OnHeadDetection, DeviceFeature.SettingsChangeNotification, DeviceFeature.VoiceAssistant,
                DeviceFeature.UIConfigurableButtons, DeviceFeature.SealingTest, DeviceFeature.AudioStreaming,
                DeviceFeature.SpatialSoundForMedia, DeviceFeature.SpatialSoundHeadTrackingForMedia, DeviceFeature.MySound,
                DeviceFeature.AmbienceModes};
        return ambienceModesReported ? features : java.util.Arrays.copyOf(features, features.length - 1);
    }

    @Override public int getSupportedDeviceEvents(int deviceId) { return 0; }

    // --- languages, factory defaults, firmware

    @Override public int[] getAvailableLanguageCodes(int deviceId) { return new int[]{1}; }
    @Override public int getCurrentLanguageCode(int deviceId) { return HeadsetFirmware.languageCode; }
    @Override public boolean supportsfactoryDefaults(int deviceId) { return true; }

    @Override
    public int setFactoryDefaults(int deviceId) {
        resetSettings();
        return result(deviceId);
    }

    @Override
    public FirmwareInfoNative getFirmwareInfo(int deviceId, String releaseChannel) {
        if (!known(deviceId)) {
            return null;
        }
        FirmwareInfoNative info = new FirmwareInfoNative();
        info.version = HeadsetFirmware.version;
        info.releaseDate = "2024-01-01";
        info.releaseNotes = "";
        info.fileSize = "0";
        return info;
    }

    @Override public boolean isFirmwareLockEnabled(int deviceId) { return firmwareLock; }

    // --- settings

    @Override
    public SettingInfoNative getSettingInfo(int deviceId, String guid) {
        if (known(deviceId) && GUID_CURRENT_LANGUAGE.equals(guid)) {
            return currentLanguage();
        }
        return known(deviceId) && (settings.containsKey(guid) || textSettings.containsKey(guid)) ? settingInfo(guid) : null;
    }

    @Override
    public SettingInfoNative[] getSettingsInfo(int deviceId) {
        if (!known(deviceId)) {
            return null;
        }
        SettingInfoNative[] all = new SettingInfoNative[settings.size() + textSettings.size()];
        int i = 0;
        for (String guid : settings.keySet()) {
            all[i++] = settingInfo(guid);
        }
        for (String guid : textSettings.keySet()) {
            all[i++] = settingInfo(guid);
        }
        return all;
    }

    private SettingInfoNative settingInfo(String guid) {
        SettingInfoNative info = new SettingInfoNative();
        info.guid = guid;
        info.isWirelessConnect = true;
        info.dataType = 0;
        if (textSettings.containsKey(guid)) {
            info.name = GUID_SPEED_DIAL_NUMBER.equals(guid) ? "Speed dial number" : "Headset name";
            info.ctrlType = 5;
            info.currentValueAsString = textSettings.get(guid);
            return info;
        }
        info.currentValueAsByte = settings.get(guid);
        if (GUID_PAIRING_LIST.equals(guid)) {
            pairingList(info);
        } else if (GUID_ON_HEAD_DETECTION.equals(guid) || TOGGLE_NAMES.containsKey(guid)) {
            info.name = TOGGLE_NAMES.getOrDefault(guid, "On-head detection");
            info.ctrlType = 1;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "Off"), option(1, "On")};
        } else if (GUID_WIND_MODE.equals(guid)) {
            info.name = "Wind mode";
            info.ctrlType = 1;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "Off"), option(1, "On")};
        } else if (GUID_MICROPHONE_QUALITY_INDICATOR.equals(guid)) {
            info.name = "Microphone quality indicator";
            info.ctrlType = 1;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "Off"), option(3, "On")};
        } else if (GUID_SMART_BUTTON.equals(guid)) {
            info.name = "Smart button";
            info.ctrlType = 3;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "No function"), option(20, "Play/pause"),
                    option(19, "Voice assistant"), option(12, "Speed dial")};
        } else if (GUID_CONNECTION_MODE.equals(guid)) {
            info.name = "Connection mode";
            info.ctrlType = 1;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "Off"), option(1, "On")};
        } else if (GUID_HEAR_THROUGH.equals(guid) || GUID_ANC.equals(guid)) {
            info.name = GUID_ANC.equals(guid) ? "ANC" : "HearThrough";
            info.ctrlType = 1;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "Off"), option(1, "On")};
        } else if (GUID_SIDE_TONE.equals(guid)) {
            // the sidetone setting keys 0 as on
            info.name = "Sidetone";
            info.ctrlType = 1;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "On"), option(1, "Off")};
        } else if (BUTTON_GUIDS.contains(guid)) {
            info.name = "Button";
            info.ctrlType = 3;
            int[] actions = CONTEXT_ACTIONS[BUTTON_GUIDS.indexOf(guid) / 6];
            info.allowedValues = new SettingKeyValuePairNative[actions.length];
            for (int i = 0; i < actions.length; i++) {
                info.allowedValues[i] = option(actions[i], ACTION_NAMES[actions[i]]);
            }
        } else {
            info.name = "Auto sleep";
            info.ctrlType = 3;
            info.allowedValues = new SettingKeyValuePairNative[]{option(0, "Never"), option(1, "15 min"),
                    option(2, "1 h"), option(3, "8 h")};
        }
        info.currentValueAsString = String.valueOf(info.currentValueAsByte);
        return info;
    }

    private static SettingKeyValuePairNative option(int key, String value) {
        SettingKeyValuePairNative option = new SettingKeyValuePairNative();
        option.key = key;
        option.value = value;
        option.dependents = new DependentSettingNative[0];
        return option;
    }

    /**
     * Stores the values, then tells the SDK of the change as the headset does.
     */
    @Override
    public int setSettings(int deviceId, SettingInfoNative[] changed) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        for (SettingInfoNative info : changed) {
            if (textSettings.containsKey(info.guid)) {
                textSettings.put(info.guid, info.currentValueAsString);
                continue;
            }
            if (!settings.containsKey(info.guid)) {
                return 4;
            }
            settings.put(info.guid, info.dataType == 1 ? Integer.parseInt(info.currentValueAsString) : info.currentValueAsByte);
        }
        SettingInfoNative[] now = new SettingInfoNative[changed.length];
        for (int i = 0; i < changed.length; i++) {
            now[i] = settingInfo(changed[i].guid);
        }
        NativeWrapper.onSettingsChanged(deviceId, now);
        return OK;
    }

    @Override public int setSettingsChangeFilter(int deviceId, SettingInfoNative[] filter) { return result(deviceId); }

    // --- voice-guidance language: the headset's current language, an info setting read by its guid

    public static final String GUID_CURRENT_LANGUAGE = "78A58E27-2C76-4D2C-BC9A-60CF22239009";

    private SettingInfoNative currentLanguage() {
        SettingInfoNative info = new SettingInfoNative();
        info.guid = GUID_CURRENT_LANGUAGE;
        info.name = "Language";
        info.isWirelessConnect = true;
        info.ctrlType = 4;
        info.currentValueAsString = HeadsetFirmware.languageName();
        return info;
    }

    // --- battery

    @Override
    public BatteryStatusNative getBatteryStatus(int deviceId) {
        if (!known(deviceId)) {
            return null;
        }
        BatteryStatusNative status = new BatteryStatusNative();
        status.batteryComponent = 1;
        status.level = batteryLevel;
        status.isCharging = charging;
        status.isLow = batteryLevel < 10;
        status.extraUnitsLevels = new int[0];
        status.extraUnitsBatteryComponents = new int[0];
        return status;
    }

    // --- equalizer and MySound

    @Override public boolean isMusicEqualizerEnabled(int deviceId) { return musicEqualizerEnabled; }

    @Override
    public int enableMusicEqualizer(int deviceId, boolean enable) {
        musicEqualizerEnabled = enable;
        return result(deviceId);
    }

    @Override
    public boolean setEqualizerParameters(int deviceId, float[] gains) {
        if (!known(deviceId) || gains.length != equalizerGains.length) {
            return false;
        }
        System.arraycopy(gains, 0, equalizerGains, 0, gains.length);
        return true;
    }

    @Override
    public EqualizerBandNative[] getEqualizerParameters(int deviceId) {
        if (!known(deviceId)) {
            return null;
        }
        EqualizerBandNative[] bands = new EqualizerBandNative[BAND_FREQUENCIES.length];
        for (int i = 0; i < bands.length; i++) {
            bands[i] = new EqualizerBandNative();
            bands[i].centerFrequency = BAND_FREQUENCIES[i];
            bands[i].max_gain = 6f;
            bands[i].currentGain = equalizerGains[i];
        }
        return bands;
    }

    @Override public boolean isMySoundEqualizerEnabled(int deviceId) { return mySoundEnabled; }

    @Override
    public int enableMySoundEqualizer(int deviceId, boolean enable) {
        mySoundEnabled = enable;
        return result(deviceId);
    }

    /** Drops the personalised equalizer: the headset is no longer personalised. */
    @Override
    public int resetMySoundEqualizer(int deviceId) {
        mySoundEq = new MySoundEQNative();
        return result(deviceId);
    }

    /** The personalised equalizer the app wrote (no bands until it has written one). */
    @Override public MySoundEQNative getMySoundEQNative(int deviceId) { return known(deviceId) ? mySoundEq : null; }

    @Override
    public int setMySoundEQNative(int deviceId, MySoundEQNative mySoundEQNative) {
        if (known(deviceId)) {
            mySoundEq = mySoundEQNative;
        }
        return result(deviceId);
    }

    // --- buttons, their defaults: {context, button, gesture, action} in the SDK's
    // numbering (music, incoming, ongoing call; left, right; tap, double tap; play/pause, voice assistant,
    // next track, accept/end, reject, mute)

    private static final int[][] DEFAULT_BUTTONS = {
            {0, 0, 0, 1}, {0, 0, 1, 4}, {0, 1, 0, 1}, {0, 1, 1, 2},
            {1, 0, 0, 7}, {1, 1, 0, 7}, {1, 0, 1, 6}, {1, 1, 1, 6},
            {2, 0, 0, 9}, {2, 1, 0, 9}, {2, 0, 1, 11}, {2, 1, 1, 11}};

    private static MyControlsConfigurationNative[] buttons(int context) {
        return java.util.Arrays.stream(DEFAULT_BUTTONS).filter(b -> b[0] == context).map(b -> {
            MyControlsConfigurationNative button = new MyControlsConfigurationNative();
            button.context = b[0];
            button.button = b[1];
            button.gesture = b[2];
            button.action = b[3];
            return button;
        }).toArray(MyControlsConfigurationNative[]::new);
    }

    @Override public MyControlsConfigurationNative[] getUIConfigurableButtonsDefaults(int deviceId, int context) { return buttons(context); }

    // --- earbuds, audio, busylight

    @Override public boolean getLeftEarbudStatus(int deviceId) { return true; }
    @Override public boolean isLeftEarbudStatusSupported(int deviceId) { return true; }

    @Override
    public int setManualBusylight(int deviceId, int color) {
        manualBusylightOn = color != 0;
        return result(deviceId);
    }

    @Override public boolean isManualBusylightOn(int deviceId) { return manualBusylightOn; }
    @Override public boolean isBusylightOn(int deviceId) { return busylightOn; }

    @Override
    public int setBusylight(int deviceId, boolean enable) {
        busylightOn = enable;
        return result(deviceId);
    }

    // --- ambience modes (the modes, their levels and events: further below)

    @Override public int getAmbienceMode(int deviceId) { return ambienceMode; }

    @Override public int getAmbienceModeNoiseLevel(int deviceId) { return 0; }
    @Override public int setAmbienceModeSetting(int deviceId, IAmbienceModes.AmbienceMode mode, AmbienceModeSetting setting, boolean on) { return NOT_SUPPORTED; }
    @Override public int getAmbienceModeSetting(int deviceId, IAmbienceModes.AmbienceMode mode, AmbienceModeSetting setting) { return 0; }
    @Override public int getSubmode(int deviceId, IAmbienceModes.AmbienceMode mode) { return 0; }
    @Override public int getSupportedMaxSubmode(int deviceId, IAmbienceModes.AmbienceMode mode) { return 0; }
    @Override public int setSubmode(int deviceId, IAmbienceModes.AmbienceMode mode, int submode) { return NOT_SUPPORTED; }

    // --- events: enabling is accepted, the headset raises only settings changes

    @Override public int enableAmbienceModeEvents(int deviceId, boolean enabled) { return result(deviceId); }
    @Override public int enableVSSEvents(int deviceId, boolean enabled) { return result(deviceId); }
    @Override public int enableSealingTestEvents(int deviceId, boolean enabled) { return result(deviceId); }
    @Override public int enableJackConnectionEvents(int deviceId, boolean enable) { return result(deviceId); }
    @Override public int enableManualBusylightEvents(int deviceId, boolean enable) { return result(deviceId); }
    @Override public int enablePlayToneStatusEvents(int deviceId, boolean enable) { return result(deviceId); }
    @Override public int enablePlayToneModeEvents(int deviceId, boolean enable) { return result(deviceId); }

    // --- sealing test, on-head, panics, tones (not on this product)

    @Override public int isOnHeadDetectionEnabled(int deviceId) { return settings.get(GUID_ON_HEAD_DETECTION); }
    @Override public int clearPanics(int deviceId) { return result(deviceId); }
    @Override public int[] getPanics(int deviceId) { return new int[0]; }
    @Override public boolean isAutomaticUISwapSupported(int deviceId) { return automaticUiSwap; }

    @Override
    public int setAutomaticUISwapSupported(int deviceId, boolean autoUiSwap) {
        automaticUiSwap = autoUiSwap;
        return result(deviceId);
    }

    @Override public void logEvent(int deviceId, int eventId, int durationInSeconds) { }
    @Override public int requestNoHangupToneNextTime(int deviceId) { return result(deviceId); }

    // --- assets and links: no product images are shipped for the stand-in; its support page and documents below

    @Override public String getProductImagePath(int deviceId) { return null; }
    @Override public String getProductThumbnailImagePath(int deviceId) { return null; }

    // --- rating pages: the maker's feedback (NPS) page for the app, and for this product (NativeWrapper passes the
    // app's package and version name)

    private static final String NPS_PAGE = "https://www.vendor.example/nps/jd/feedback";

    @Override
    public String getUrlForRatingProduct(int deviceId, String appName, String appVersion) {
        return known(deviceId) ? NPS_PAGE + "?appname=" + appName + "&appver=" + appVersion + "&prodname=" + product() + "&os=Android" : null;
    }

    @Override
    public String getUrlForRatingApplication(String appName, String appVersion) {
        return NPS_PAGE + "?appname=" + appName + "&appver=" + appVersion + "&prodname=" + appName + "&os=Android";
    }

    // --- spatial sound and Spotify tap

    @Override public SpatialSoundConfigurationNative getSpatialSoundConfiguration(int deviceId) { return spatialSound; }

    @Override public int isSpotifyTapEnabled(int deviceId) { return spotifyTap ? 1 : 0; }

    @Override
    public int setSpotifyTapEnabled(int deviceId, boolean enable) {
        spotifyTap = enable;
        return result(deviceId);
    }

    // --- the button controls (each context, button and gesture is a list setting of the headset whose
    // value is the action, in the SDK's numbering), the ear-gel seal test and the sound-mode loop

    /** Music, incoming call, ongoing call; each: left tap, double tap, triple tap, right tap, double tap, triple tap. */
    private static final java.util.List<String> BUTTON_GUIDS = java.util.List.of(
            "9D39D6B4-7846-4EF0-B4FB-CA396A640C87", "799934EB-89B2-487C-BE98-67ACCADA648A", "4A368E21-A206-4EE9-B66B-287A06F2A042",
            "57E50636-0BE0-421B-9C4A-D3B74138478C", "5239DD6E-18DA-40E9-8A12-BCD5DD90A5D3", "44BD390A-CB58-4F3D-BD62-3B33188DD017",
            "53A683B6-E1DD-4E3B-B44E-31373A0B228D", "9E48E6F2-DE38-4612-920C-18AF1A90ED83", "E2FA5312-A84E-45C9-B71A-CEC79EF4FF8F",
            "1F09CA0B-0796-4CBD-8714-5F1230F6549E", "22A5524C-A53D-4DA6-9B79-0C2A468616EB", "0DDB052B-B7CE-44DD-A158-28D4F5254EDA",
            "84AAEEAF-48B3-4213-8FC8-AAA55A11ED35", "C190268D-6674-44AD-81C6-2555D906FA29", "CA6EAD0D-30DF-4538-AA24-DD4E72F9EEDD",
            "66FC0730-0393-4A75-8F10-4CED66BDDD53", "C14B8E67-CB5D-4FBE-A1CB-1753EC8716B6", "D74F35E4-A43A-456A-90C8-FBC782538EAA");
    /** The actions a gesture can take in each context. */
    private static final int[][] CONTEXT_ACTIONS = {{0, 1, 2, 3, 4, 5}, {0, 6, 7, 8, 11, 12}, {0, 9, 10, 11, 12}};
    private static final String[] ACTION_NAMES = {"No action", "Play/pause", "Next track", "Previous track", "Voice assistant",
            "Sound modes", "Reject", "Accept/end", "Accept/hold", "End/resume", "Hold/resume", "Mute", "Sidetone"};
    private static final int SEAL_MODE_ACTIVE = 0, SEAL_STARTED = 1, SEAL_RESULT_COMPUTED = 2, SEAL_ENDED = 3,
            SEAL_MODE_INACTIVE = 5, SEAL_FAILED = 0, SEAL_PASSED = 1;
    private static final int DEVICE_BADSTATE = 12;

    /** Left, right: both earbuds are in the ears. */
    private final boolean[] earbudsWorn = {true, true};
    private boolean sealTestMode;
    /** The ambience modes the button steps through, as ordinals: the definition's default loop (off, ANC, HearThrough). */
    private int[] ambienceModeLoop = {0, 2, 1};

    private static int defaultAction(int context, int button, int gesture) {
        for (int[] b : DEFAULT_BUTTONS) {
            if (b[0] == context && b[1] == button && b[2] == gesture) {
                return b[3];
            }
        }
        return 0;
    }

    private void resetButtons(int context) {
        for (int i = 0; i < 6; i++) {
            settings.put(BUTTON_GUIDS.get(context * 6 + i), defaultAction(context, i / 3, i % 3));
        }
    }

    private boolean buttonsInDefault(int context) {
        for (int i = 0; i < 6; i++) {
            if (settings.get(BUTTON_GUIDS.get(context * 6 + i)) != defaultAction(context, i / 3, i % 3)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public MyControlsConfigurationNative[] getUsersButtons(int deviceId) {
        MyControlsConfigurationNative[] all = new MyControlsConfigurationNative[BUTTON_GUIDS.size()];
        for (int i = 0; i < all.length; i++) {
            all[i] = new MyControlsConfigurationNative();
            all[i].context = i / 6;
            all[i].button = i % 6 / 3;
            all[i].gesture = i % 3;
            all[i].action = settings.get(BUTTON_GUIDS.get(i));
        }
        return all;
    }

    @Override public boolean isUIConfigurableButtonsInDefault(int deviceId, int context) { return buttonsInDefault(context); }

    /** Puts the context's buttons back to their defaults, then tells the SDK of the change as the headset does. */
    @Override
    public int resetUIConfigurableButtons(int deviceId, int context) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        resetButtons(context);
        SettingInfoNative[] now = new SettingInfoNative[6];
        for (int i = 0; i < 6; i++) {
            now[i] = settingInfo(BUTTON_GUIDS.get(context * 6 + i));
        }
        NativeWrapper.onSettingsChanged(deviceId, now);
        return OK;
    }

    /** The headset reports which earbuds are worn when its on-head events are turned on, as it does on each change. */
    @Override
    public int enableHeadDetectionEvents(int deviceId, boolean enabled) {
        if (known(deviceId) && enabled) {
            NativeWrapper.onHeadDetectionChanged(deviceId, earbudsWorn[0], earbudsWorn[1]);
        }
        return result(deviceId);
    }

    // --- step counter: the wearer walks 120 steps a minute

    private static final int STEPS_PER_MINUTE = 120;
    private java.util.Timer walking;
    private int stepCount;

    @Override
    public boolean isSensorDataSupported(int deviceId, int dataType) {
        return known(deviceId) && (dataType == SensorData.DataType.STEP_COUNT.ordinal()
                || dataType == SensorData.DataType.STEP_RATE.ordinal());
    }

    /** While the events are on, the headset sends its running step count and its step rate with each step. */
    @Override
    public synchronized int enableSensorDataEvents(int deviceId, boolean enabled) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        if (walking != null) {
            walking.cancel();
            walking = null;
        }
        if (enabled) {
            walking = new java.util.Timer("stand-in headset steps", true);
            walking.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    NativeWrapper.onSensorDataEvent(deviceId, ++stepCount, STEPS_PER_MINUTE);
                }
            }, 0, 60_000 / STEPS_PER_MINUTE);
        }
        return OK;
    }

    @Override
    public int activateSealingTestMode(int deviceId, boolean activate) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        sealTestMode = activate;
        NativeWrapper.onSealingTestEvent(deviceId, activate ? SEAL_MODE_ACTIVE : SEAL_MODE_INACTIVE, 2, 2);
        return OK;
    }

    /**
     * Measures the seal of each earbud: one worn in the ear seals, unless the system property britetix.standin.loosegel
     * names its side, left or right (a test's call: that ear gel is too small for the ear). The headset reports the
     * start, the results and the end as events; the test is over when this returns.
     */
    @Override
    public int startSealingTest(int deviceId) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        if (!sealTestMode) {
            return DEVICE_BADSTATE;
        }
        NativeWrapper.onSealingTestEvent(deviceId, SEAL_STARTED, 2, 2);
        String looseGel = System.getProperty("britetix.standin.loosegel", "");
        int left = earbudsWorn[0] && !looseGel.equals("left") ? SEAL_PASSED : SEAL_FAILED;
        int right = earbudsWorn[1] && !looseGel.equals("right") ? SEAL_PASSED : SEAL_FAILED;
        NativeWrapper.onSealingTestEvent(deviceId, SEAL_RESULT_COMPUTED, left, right);
        NativeWrapper.onSealingTestEvent(deviceId, SEAL_ENDED, left, right);
        return OK;
    }

    /** No test runs past its start, so there is none to cancel. */
    @Override public int cancelSealingTest(int deviceId) { return known(deviceId) ? DEVICE_BADSTATE : DEVICE_UNKNOWN; }
    @Override public int isSealingTestOngoing(int deviceId) { return 0; }
    @Override public int isSealingTestModeActive(int deviceId) { return sealTestMode ? 1 : 0; }

    @Override public int[] getAmbienceModeLoop(int deviceId) { return ambienceModeLoop.clone(); }

    @Override
    public int setAmbienceModeLoop(int deviceId, int[] loop) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        ambienceModeLoop = loop.clone();
        return OK;
    }

    // --- ambience modes with their levels, spatial sound for media with head tracking

    /**
     * The modes the product reports (off, HearThrough, ANC; the definition's loop) are offered as the AmbienceModes
     * feature only where the system property britetix.standin.ambiencemodes is true: without it the headset has
     * HearThrough and ANC as plain settings (the sound-mode widget), with it the ambience-mode widget.
     */
    private final boolean ambienceModesReported = Boolean.getBoolean("britetix.standin.ambiencemodes");
    private static final int[] AMBIENCE_MODES = {0, 1, 2};
    /** HearThrough has five levels above 0; ANC four (personalised ANC: its level and balance steps). */
    private final int[] ambienceModeLevels = {0, 3, 0, 0};

    @Override public int[] getSupportedAmbienceModes(int deviceId) { return AMBIENCE_MODES.clone(); }

    @Override
    public int getSupportedAmbienceModeLevels(int deviceId, IAmbienceModes.AmbienceMode mode) {
        return mode == IAmbienceModes.AmbienceMode.HEARTHROUGH ? 5 : 4;
    }

    @Override public int getAmbienceModeLevel(int deviceId, IAmbienceModes.AmbienceMode mode) { return ambienceModeLevels[mode.ordinal()]; }

    /** Switches the mode, then tells the SDK of the change as the headset does. */
    @Override
    public int setAmbienceMode(int deviceId, IAmbienceModes.AmbienceMode mode) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        if (mode.ordinal() >= AMBIENCE_MODES.length) {
            return NOT_SUPPORTED;
        }
        ambienceMode = mode.ordinal();
        NativeWrapper.onAmbienceModeChanged(deviceId, IAmbienceModes.ChangeEvent.MODE.ordinal());
        return OK;
    }

    /** Sets a mode's level within its levels, then tells the SDK of the change as the headset does. */
    @Override
    public int setAmbienceModeLevel(int deviceId, IAmbienceModes.AmbienceMode mode, int level) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        if (level < 0 || level > getSupportedAmbienceModeLevels(deviceId, mode)) {
            return NOT_SUPPORTED;
        }
        ambienceModeLevels[mode.ordinal()] = level;
        NativeWrapper.onAmbienceModeChanged(deviceId, (mode == IAmbienceModes.AmbienceMode.ANC
                ? IAmbienceModes.ChangeEvent.ANC_LEVEL : IAmbienceModes.ChangeEvent.HEARTHROUGH_LEVEL).ordinal());
        return OK;
    }

    /** Stores the configuration (spatial sound, head tracking, provider per context), then tells the SDK of the change. */
    @Override
    public int setSpatialSoundConfiguration(int deviceId, SpatialSoundConfigurationNative configuration) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        spatialSound = configuration;
        NativeWrapper.onSpatialSoundChanged(deviceId);
        return OK;
    }

    // --- MySound's hearing-test tones: in play-tone mode the headset plays each tone it is asked for (no audio
    // here) and reports it playing, then stopped when its time is up or it is cancelled

    private boolean playToneMode;
    private java.util.Timer tone;

    @Override
    public int enablePlayToneMode(int deviceId, boolean enable) {
        if (known(deviceId)) {
            playToneMode = enable;
        }
        return result(deviceId);
    }

    @Override public boolean isPlayToneModeEnabled(int deviceId) { return playToneMode; }
    @Override public synchronized boolean isTonePlaying(int deviceId) { return tone != null; }

    @Override
    public synchronized int playTone(int deviceId, float frequencyInHz, float volume0To1, int durationInMilliSeconds, PlayToneChannel channel) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        cancelPlayTone(deviceId);
        tone = new java.util.Timer("stand-in headset tone", true);
        NativeWrapper.onPlayToneStatusChanged(deviceId, true);
        java.util.Timer playing = tone;
        tone.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                synchronized (HeadsetStandIn.this) {
                    if (tone != playing) {
                        return;
                    }
                    tone = null;
                }
                NativeWrapper.onPlayToneStatusChanged(deviceId, false);
            }
        }, durationInMilliSeconds);
        return OK;
    }

    @Override
    public synchronized int cancelPlayTone(int deviceId) {
        if (tone != null) {
            tone.cancel();
            tone = null;
            NativeWrapper.onPlayToneStatusChanged(deviceId, false);
        }
        return result(deviceId);
    }

    // --- the pairing list: the phones the headset has been paired with, "1;name" for the one connected now,
    // "0;name" for the others (a list setting whose value is the chosen phone)

    public static final String GUID_PAIRING_LIST = "5B54A328-4AD2-4775-A058-5630163B1BD4";
    private static final String[] PAIRED_PHONES = {"1;Pixel 8", "0;Galaxy S23"};

    private static void pairingList(SettingInfoNative info) {
        info.name = "Pairing list";
        info.ctrlType = 3;
        info.allowedValues = new SettingKeyValuePairNative[PAIRED_PHONES.length];
        for (int i = 0; i < PAIRED_PHONES.length; i++) {
            info.allowedValues[i] = option(i, PAIRED_PHONES[i]);
        }
    }

    // --- support page and documents: the maker's support page for this product (NativeWrapper passes the app's
    // package and version name first); the type-approval document, a PDF on the maker's document server

    private static final String SUPPORT_PAGE = "https://www.vendor.example/support/jd";
    private static final String DOCUMENT_SERVER = "https://www.documents.example/";

    @Override
    public String getUrlForCustomerSupport(int deviceId, String appName, String appVersion, String brand, String model) {
        return known(deviceId) ? SUPPORT_PAGE + "?appname=" + appName + "&appver=" + appVersion + "&prodname=" + product() + "&os=Android" : null;
    }

    /** The product's documents by asset name: its type approval, a PDF. */
    @Override
    public AssetNative getNamedAsset(int deviceId, String assetName) {
        if (!known(deviceId) || !"TYPE_APPROVAL".equals(assetName)) {
            return null;
        }
        AssetDataNative pdf = new AssetDataNative();
        pdf.mime = "application/pdf";
        pdf.url = com.britetix.stubs.server.LocalServers.INSTANCE.redirect(DOCUMENT_SERVER + "documents/" + product() + "/type_approval.pdf");
        AssetNative asset = new AssetNative();
        asset.data = new AssetDataNative[]{pdf};
        return asset;
    }

    // --- firmware lock: while on, the headset refuses firmware updates

    private boolean firmwareLock;

    @Override
    public int enableFirmwareLock(int deviceId, boolean enable) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        firmwareLock = enable;
        return OK;
    }

    // --- speed dial: the smart button's number, a text setting, empty until written

    public static final String GUID_SPEED_DIAL_NUMBER = "43370F50-CECB-4248-BD34-435C8665B2D5";

    // --- earbud links, the ANC balance and the microphone stream of SmartSound

    /** The native codes of the earbuds in link events. */
    public static final int RIGHT_EARBUD = 0, LEFT_EARBUD = 1;

    /**
     * The headset reports its earbud link when its link events are turned on: the left earbud linked to the right one,
     * that is both earbuds connected (as its on-head events report both earbuds worn).
     */
    @Override
    public int enableLinkConnectionStatusEvents(int deviceId, boolean enable) {
        if (known(deviceId) && enable) {
            NativeWrapper.onLinkConnectionChanged(deviceId, true, LEFT_EARBUD);
        }
        return result(deviceId);
    }

    /** A test's call: the earbud is taken out (put in its case), so its link closes and the headset reports it. */
    public static void takeOutEarbud(int earbud) {
        NativeWrapper.onLinkConnectionChanged(DEVICE_ID, false, earbud);
    }

    /** ANC's balance between the ears: -3 (left) to 3 (right), by mode. */
    private static final int MAX_BALANCE = 3;
    private final int[] ambienceModeBalances = new int[4];

    @Override public int getAmbienceModeBalance(int deviceId, IAmbienceModes.AmbienceMode mode) { return ambienceModeBalances[mode.ordinal()]; }

    @Override
    public int getSupportedAmbienceModeBalance(int deviceId, int mode) {
        return mode == IAmbienceModes.AmbienceMode.ANC.ordinal() ? MAX_BALANCE : 0;
    }

    /** Sets a mode's balance within its range, then tells the SDK of the change as the headset does. */
    @Override
    public int setAmbienceModeBalance(int deviceId, IAmbienceModes.AmbienceMode mode, int balance) {
        if (!known(deviceId)) {
            return DEVICE_UNKNOWN;
        }
        if (Math.abs(balance) > getSupportedAmbienceModeBalance(deviceId, mode.ordinal())) {
            return NOT_SUPPORTED;
        }
        ambienceModeBalances[mode.ordinal()] = balance;
        NativeWrapper.onAmbienceModeChanged(deviceId, IAmbienceModes.ChangeEvent.ANC_BALANCE.ordinal());
        return OK;
    }

    /**
     * While its stream is on, the headset sends what its microphone hears, 100 ms a frame of 16-bit PCM at 8 kHz (each
     * once recorded, so the first 100 ms after the start), the first frame starting the clip. What it hears is a
     * generated sound, chosen by the system property britetix.standin.sound: "quiet" (the default: a steady hum at
     * -45 dBFS, as in a room at home) or "busy" (a tone whose level jumps between -20 and -40 dBFS every 100 ms, as
     * voices around). The frames go as plain PCM, and decodemSBC2PCM passes them on as they are: no SBC codec is
     * stood in.
     */
    private static final int SAMPLE_RATE = 8000, FRAME_SAMPLES = 800;
    private java.util.Timer streaming;

    @Override
    public synchronized int startAudioStreaming(int deviceId, int codec, int maxBandwidthKbs) {
        if (stopAudioStreaming(deviceId) != OK) {
            return DEVICE_UNKNOWN;
        }
        boolean busy = "busy".equals(System.getProperty("britetix.standin.sound", "quiet"));
        streaming = new java.util.Timer("stand-in headset microphone", true);
        streaming.schedule(new java.util.TimerTask() {
            private int frame;

            @Override
            public void run() {
                if (!known(deviceId)) {
                    cancel();
                    return;
                }
                double amplitude = 32768 * Math.sqrt(2) * (busy ? (frame % 2 == 0 ? 0.1 : 0.01) : 0.0056);
                ByteBuffer pcm = ByteBuffer.allocate(FRAME_SAMPLES * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < FRAME_SAMPLES; i++) {
                    pcm.putShort((short) (amplitude * Math.sin(2 * Math.PI * (busy ? 500 : 200) * (frame * FRAME_SAMPLES + i) / SAMPLE_RATE)));
                }
                pcm.flip();
                NativeWrapper.onAudioStreamingFrame(deviceId, pcm, 0, frame++ == 0);
            }
        }, 1000L * FRAME_SAMPLES / SAMPLE_RATE, 1000L * FRAME_SAMPLES / SAMPLE_RATE);
        return OK;
    }

    @Override
    public synchronized int stopAudioStreaming(int deviceId) {
        if (streaming != null) {
            streaming.cancel();
            streaming = null;
        }
        return result(deviceId);
    }

    @Override
    public int decodemSBC2PCM(int deviceId, ByteBuffer msbcDataIn, ByteBuffer pcmDataOut) {
        pcmDataOut.put(msbcDataIn);
        return result(deviceId);
    }
}
