/*
 * Declares every call the SDK makes into the device library; JNI implements it almost entirely
 * with native methods, and NativeWrapperIntermediate's constructor accepts any implementation.
 * Most methods take an int deviceId, while a few take a device address and some, such as
 * getUrlForRatingApplication and the logging and battery enum calls, take no device at all.
 * Results come back as ints, booleans, strings or this package's plain holder classes;
 * enableFirmwareLock's int is read as a status by fromNativeResultCode. Ambience mode, setting and
 * tone channel arguments are enums here, whereas JNI hands native code only their ordinals.
 */
package com.britetix.sdk.impl.jni;

import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes;

import java.nio.ByteBuffer;

public interface NativeInterface {
    void configureLogging(boolean fancyLines, boolean verbose);

    void closeLib();

    /**
     * This and preloadDeviceInfo take the address string; the calls after them take an int
     * deviceId.
     */
    int getIdForDevice(String deviceAddress);

    int preloadDeviceInfo(String deviceAddress);

    int setupInternalDataForDevice(int deviceId);

    int unregisterDevice(int deviceId);

    /**
     * Both return void, so the caller learns nothing about whether the buffer was accepted.
     */
    void onGnpEventReceived(int deviceId, byte[] buffer);

    void handleBatteryEvent(int deviceId, byte[] buffer);

    /**
     * No parameters: these three describe the library, not a particular device.
     */
    int getEnumValueForBatteryLevel();

    int getEnumValueForBatteryLow();

    int getEnumValueForBatteryCharging();

    int[] getAvailableLanguageCodes(int deviceId);

    boolean supportsfactoryDefaults(int deviceId);

    int setFactoryDefaults(int deviceId);

    int getCurrentLanguageCode(int deviceId);

    String getESN(int deviceId);

    /**
     * Each entry pairs an int key with a string; getESN returns a single string instead.
     */
    IntStringPairNative[] getMultiESN(int deviceId);

    int getFwuProtocolVersion(int deviceId);

    SettingInfoNative getSettingInfo(int deviceId, String guid);

    SettingInfoNative[] getSettingsInfo(int deviceId);

    /**
     * Applies the whole array in one call and returns a single int for all entries.
     */
    int setSettings(int deviceId, SettingInfoNative[] settings);

    MyControlsConfigurationNative[] getUIConfigurableButtonsDefaults(int deviceId, int context);


    MyControlsConfigurationNative[] getUsersButtons(int deviceId);


    boolean isUIConfigurableButtonsInDefault(int deviceId, int context);


    int resetUIConfigurableButtons(int deviceId, int context);


    /**
     * The release channel is a plain string that JNI passes on unchanged.
     */
    FirmwareInfoNative getFirmwareInfo(int deviceId, String releaseChannel);

    String getName(int deviceId);

    String getVersion(int deviceId);

    String getSerial(int deviceId);

    String getSku(int deviceId);

    boolean getLeftEarbudStatus(int deviceId);

    boolean isLeftEarbudStatusSupported(int deviceId);

    int startAudioStreaming(int deviceId, int codec, int maxBandwidthKbs);

    int stopAudioStreaming(int deviceId);

    int decodemSBC2PCM(int deviceId, ByteBuffer msbc_data_in, ByteBuffer pcm_data_out);

    int setManualBusylight(int deviceId, int color);

    boolean isManualBusylightOn(int deviceId);

    int getAmbienceMode(int deviceId);

    /**
     * Takes the enum, while getAmbienceMode above returns a bare int, so reading and writing the
     * mode use different types.
     */
    int setAmbienceMode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode);

    int getAmbienceModeLevel(int deviceId, IAmbienceModes.AmbienceMode ambienceMode);

    //returns all available ambience mode loop values.
    int[] getAmbienceModeLoop(int deviceId);

    //sets the ambience mode loop.
    int setAmbienceModeLoop(int deviceId, int[] ambienceModeLoop);

    int getAmbienceModeNoiseLevel(int deviceId);

    int setAmbienceModeLevel(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, int level);

    int getAmbienceModeBalance(int deviceId, IAmbienceModes.AmbienceMode ambienceMode);

    /**
     * Takes a plain int where its neighbours take AmbienceMode; JNI implements it as a native
     * method, so no ordinal conversion happens.
     */
    int getSupportedAmbienceModeBalance(int deviceId, int maxSubmodeType);

    int setAmbienceModeBalance(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, int balanceLevel);

    /**
     * JNI converts both enums to ordinals, so a setting of MIX is sent as 0.
     */
    int setAmbienceModeSetting(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, AmbienceModeSetting setting, boolean on);

    int[] getSupportedAmbienceModes(int deviceId);

    int getSubmode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode);

    int getSupportedAmbienceModeLevels(int deviceId, IAmbienceModes.AmbienceMode ambienceMode);

    int getSupportedMaxSubmode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode);
    int setSubmode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, int submode);

    int enableAmbienceModeEvents(int deviceId, boolean enabled);

    int startSealingTest(int deviceId);

    int activateSealingTestMode(int deviceId, boolean activate);

    int cancelSealingTest(int deviceId);

    int enableVSSEvents(int deviceId, boolean enabled);

    int enableSealingTestEvents(int deviceId, boolean enabled);

    int enableHeadDetectionEvents(int deviceId, boolean enabled);

    boolean isSensorDataSupported(int deviceId, int dataType);

    int enableSensorDataEvents(int deviceId, boolean enabled);

    /**
     * These three return int, not boolean, as does isSpotifyTapEnabled.
     */
    int isOnHeadDetectionEnabled(int deviceId);

    int isSealingTestOngoing(int deviceId);

    int isSealingTestModeActive(int deviceId);

    int clearPanics(int deviceId);

    int[] getPanics(int deviceId);

    /**
     * @param deviceId
     * @param autoUiSwap       Set to true for automatic support
     */
    int setAutomaticUISwapSupported(int deviceId, boolean autoUiSwap);



    boolean isAutomaticUISwapSupported(int deviceId);

    /**
     * JNI sends the channel as its ordinal, 0 for LEFT_CHANNEL or 1 for RIGHT_CHANNEL.
     */
    int playTone(int deviceId, float frequencyInHz, float volume0To1, int durationInMilliSeconds, PlayToneChannel channel);

    int cancelPlayTone(int deviceId);

    int enablePlayToneStatusEvents(int deviceId, boolean enable);

    int enablePlayToneMode(int deviceId, boolean enable);

    boolean isPlayToneModeEnabled(int deviceId);

    boolean isTonePlaying(int deviceId);

    /**
     * Returns void, so a rejected event cannot be seen by the caller.
     */
    void logEvent(int deviceId, int eventId, int durationInSeconds);

    int requestNoHangupToneNextTime(int deviceId);

    boolean isFirmwareLockEnabled(int deviceId);

    /**
     * Its int result becomes a BritetixError in NativeWrapperIntermediate.setFirmwareLockEnabled
     * whenever the held implementation is not JNI.
     */
    int enableFirmwareLock(int deviceId, boolean enable);

    /**
     * The result holds arrays of data entries, each a mime and url, and metadata entries, each a
     * name and value.
     */
    AssetNative getNamedAsset(int deviceId, String assetName);

    String getProductImagePath(int deviceId);

    String getProductThumbnailImagePath(int deviceId);

    String getUrlForCustomerSupport(int deviceId, String language, String country, String productName, String appVersion);

    int enableLinkConnectionStatusEvents(int deviceId, boolean enable);

    int enableJackConnectionEvents(int deviceId, boolean enable);

    String getUrlForRatingProduct(int deviceId, String appVersion, String language);

    /**
     * The only URL call with no deviceId.
     */
    String getUrlForRatingApplication(String language, String appVersion);

    int enableManualBusylightEvents(int deviceId, boolean enable);

    BatteryStatusNative getBatteryStatus(int deviceId);

    boolean isMusicEqualizerEnabled(int deviceId);

    boolean isMySoundEqualizerEnabled(int deviceId);

    int enableMySoundEqualizer(int deviceId, boolean enable);

    int resetMySoundEqualizer(int deviceId);

    int enableMusicEqualizer(int deviceId, boolean enable);

    /**
     * Returns boolean where the other setters here return int.
     */
    boolean setEqualizerParameters(int deviceId, float[] floatArray);

    EqualizerBandNative[] getEqualizerParameters(int deviceId);

    /**
     * Reads and writes the whole equalizer at once: a master gain plus an array of bands.
     */
    MySoundEQNative getMySoundEQNative(int deviceId);

    int setMySoundEQNative(int deviceId, MySoundEQNative mySoundEQNative);

    boolean isBusylightOn(int deviceId);

    int setBusylight(int deviceId, boolean enable);

    String getFreshIdentId(int deviceId);

    String getFreshIdentVersion(int deviceId);

    String getFreshIdentVariant(int deviceId);

    String getFreshIdentPid(int deviceId);

    SpatialSoundConfigurationNative getSpatialSoundConfiguration(int deviceId);

    int setSpatialSoundConfiguration(int deviceId, SpatialSoundConfigurationNative spatialSound);

    /**
     * Counterpart of setAmbienceModeSetting, declared apart from it; JNI sends both enums as
     * ordinals.
     */
    int getAmbienceModeSetting(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, AmbienceModeSetting setting);

    int isSpotifyTapEnabled(int deviceId);

    int setSpotifyTapEnabled(int deviceId, boolean enable);

    int enablePlayToneModeEvents(int deviceId, boolean enable);

    /**
     * Takes the same SettingInfoNative array type as setSettings.
     */
    int setSettingsChangeFilter(int deviceId, SettingInfoNative[] settings);

    int getSupportedDeviceEvents(int deviceId);

    DeviceFeature[] getSupportedFeatures(int deviceId);

}
