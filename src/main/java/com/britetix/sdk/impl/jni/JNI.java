/*
 * Binds the SDK's NativeInterface to a native library. The static initializer loads that library
 * unless a class named JNITest can be found. The constructor creates a private storage folder,
 * copies a bundled cacert.pem into it if absent, checks appId and then calls initLib as its last
 * step. Nearly every method is native; the few Java ones take enums, convert them with ordinal()
 * and forward to int-based native overloads, so native code sees enum positions, never names.
 */
package com.britetix.sdk.impl.jni;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.britetix.sdk.BritetixSdkException;
import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes;
import com.britetix.sdk.impl.util.Logg;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AssetCache;
import unnamed.AssetFile;

/**
 * Native bindings of the Britetix library.
 */
@SuppressWarnings({"PMD.ClassNamingConventions"})
public class JNI implements NativeInterface {
    static {
        // Verify that we are not in the JNI test build
        if(!isJniTestClassPresent()) {
            // Class only available when in JNI test build
            System.loadLibrary("jabralib");
        }
    }

    // Cached result of looking up the JNI test class; when present the native library is not loaded.
    private static AtomicBoolean testClassFound;

    // Sets up private storage first, then checks appId, then calls initLib. A missing storage
    // folder aborts with BritetixSdkException, while a failed cert copy is only logged.
    JNI(Context context, AssetCache assetCache, String appId) {


        // This is stuff we copy out - folder hierarchy etc.
        String copyToHere;
        // Only the inner try's IOExceptions are absorbed; any other one raised here ends
        // construction before appId is checked or initLib runs.
        try {
            // getCanonicalPath may throw IOException. The outer catch turns that into
            // BritetixSdkException. The same path is later handed to initLib as copyToDirectory.
            copyToHere = context.getFilesDir().getCanonicalPath() + "/BritetixSDK/stuff";
            // The storage folder is resolved through the AssetCache given to the constructor and
            // created before the cert file inside it is looked up.
            AssetFile privateStorage = assetCache.getDirectory(copyToHere);
            privateStorage.mkdirs();

            AssetFile cacertPem = assetCache.getFile(privateStorage, "cacert.pem");
            // Copied only when absent: a cacert.pem already in storage from an earlier run is kept
            // even if the asset bundled in the app changes.
            if (!cacertPem.exists()) {
                AssetManager assets = context.getAssets();
                try {
                    // AssetManager.open throws IOException if the app ships no cacert.pem asset;
                    // that and any copy failure end up in the warning below, not in an exception.
                    cacertPem.copyFrom(assets.open("cacert.pem"));
                    // Both permission calls must run, hence the non-short-circuit &
                    if ((cacertPem.setReadable(true, true) & cacertPem.setWritable(true, true)) == false) {
                        Logg.w("JNI", "Unable to set cert file r/w");
                    }
                } catch (IOException e) {
                    // Construction carries on after this warning, so initLib still runs with
                    // whatever the copy left in the folder, possibly no cert file at all.
                    Logg.w("JNI", "failed copying cert file", e);
                }
            }
        } catch (IOException e) {
            // Raised before the appId check, so a storage failure is reported even when appId is
            // also null.
            throw new BritetixSdkException("Unable to initialize library - cannot create private storage", e);
        }
        // Checked only after the storage work, so a null appId still leaves the folder and any
        // copied cert on disk.
        if (appId == null) {
            throw new BritetixSdkException("To use the Britetix SDK, your app manifest must include an app id - please see the SDK documentation!");
        }

        // Default locale as a BCP 47 tag, for example English in the United States gives en-US; it
        // becomes initLib's currentLocale.
        String languageTag = Locale.getDefault().toLanguageTag();
        // Reached only when nothing above threw. sdkVersion gets the platform API level, for
        // example 33, and sdkVersionName the platform release string, so both describe the Android
        // platform rather than this SDK.
        initLib(appId, copyToHere, Build.VERSION.SDK_INT, Build.VERSION.RELEASE, languageTag);
    }

    // Runs first from the static initializer, before the testClassFound declaration is reached in
    // textual order; the value set here survives because that declaration has no initializer to
    // overwrite it. Synchronized, so concurrent callers share one lookup, and every later call
    // returns the cached answer.
    private static synchronized boolean isJniTestClassPresent() {
        if (testClassFound == null) {
            boolean jniTestClassPresent = false;
            try {
                // Class.forName also initializes JNITest when found; only ClassNotFoundException
                // is caught, so other linkage errors escape the static initializer.
                Class.forName("com.britetix.sdk.impl.jni.JNITest");
                jniTestClassPresent = true;
            } catch (ClassNotFoundException ignore) {
            }
            // Stored even when false, so the class is never searched for twice.
            testClassFound = new AtomicBoolean(jniTestClassPresent);
        }
        return testClassFound.get();
    }

    // Takes no deviceId, like closeLib and the three battery enum queries.
    @Override
    public native void configureLogging(boolean fancyLines, boolean verbose);

    // Only called from the constructor, as its last step; being private, outside code cannot run
    // it again.
    private native void initLib(String applicationName, String copyToDirectory, int sdkVersion, String sdkVersionName, String currentLocale);

    // Resets nothing on the Java side: testClassFound stays cached and the loaded library stays
    // loaded.
    @Override
    public native void closeLib();

    // This and preloadDeviceInfo take an address string; the remaining device calls take int
    // deviceId values, which are not checked in Java.
    @Override
    public native int getIdForDevice(String deviceAddress);

    @Override
    public native int preloadDeviceInfo(String deviceAddress);

    @Override
    public native int setupInternalDataForDevice(int deviceId);

    @Override
    public native int unregisterDevice(int deviceId);

    @Override
    public native void onGnpEventReceived(int deviceId, byte[] buffer);

    @Override
    public native void handleBatteryEvent(int deviceId, byte[] buffer);

    // These three take no arguments, so each answer comes from the library rather than from a
    // device.
    @Override
    public native int getEnumValueForBatteryLevel();

    @Override
    public native int getEnumValueForBatteryLow();

    @Override
    public native int getEnumValueForBatteryCharging();

    @Override
    public native int[] getAvailableLanguageCodes(int deviceId);

    @Override
    public native boolean supportsfactoryDefaults(int deviceId);

    @Override
    public native int setFactoryDefaults(int deviceId);

    @Override
    public native int getCurrentLanguageCode(int deviceId);

    @Override
    public native String getESN(int deviceId);

    // Returns IntStringPairNative entries, each an int key with a string, in place of getESN's
    // single string.
    @Override
    public native IntStringPairNative[] getMultiESN(int deviceId);

    @Override
    public native int getFwuProtocolVersion(int deviceId);

    @Override
    public native SettingInfoNative getSettingInfo(int deviceId, String guid);

    @Override
    public native SettingInfoNative[] getSettingsInfo(int deviceId);

    // Sends the whole array in one native call and returns one int for it.
    @Override
    public native int setSettings(int deviceId, SettingInfoNative[] settings);

    @Override
    public native MyControlsConfigurationNative[] getUIConfigurableButtonsDefaults(int deviceId, int context);


    @Override
    public native MyControlsConfigurationNative[] getUsersButtons(int deviceId);


    @Override
    public native boolean isUIConfigurableButtonsInDefault(int deviceId, int context);


    @Override
    public native int resetUIConfigurableButtons(int deviceId, int context);


    @Override
    public native FirmwareInfoNative getFirmwareInfo(int deviceId, String releaseChannel);

    @Override
    public native String getName(int deviceId);

    @Override
    public native String getVersion(int deviceId);

    @Override
    public native String getSerial(int deviceId);

    @Override
    public native String getSku(int deviceId);

    @Override
    public native boolean getLeftEarbudStatus(int deviceId);

    @Override
    public native boolean isLeftEarbudStatusSupported(int deviceId);

    @Override
    public native int startAudioStreaming(int deviceId, int codec, int maxBandwidthKbs);

    @Override
    public native int stopAudioStreaming(int deviceId);

    @Override
    public native int decodemSBC2PCM(int deviceId, ByteBuffer msbc_data_in, ByteBuffer pcm_data_out);

    @Override
    public native int setManualBusylight(int deviceId, int color);

    @Override
    public native boolean isManualBusylightOn(int deviceId);

    @Override
    public native int getAmbienceMode(int deviceId);

    // Public but outside NativeInterface, as are the other un-annotated int overloads through
    // setSubmode: each takes an enum position as an int and is reached from the AmbienceMode
    // overloads near the end of this class.
    public native int setAmbienceMode(int deviceId, int mode);

    public native int getAmbienceModeLevel(int deviceId, int mode);

    //returns all available ambience mode loop values.
    @Override
    public native int[] getAmbienceModeLoop(int deviceId);

    //sets the ambience mode loop.
    @Override
    public native int setAmbienceModeLoop(int deviceId, int[] ambienceModeLoop);

    @Override
    public native int getAmbienceModeNoiseLevel(int deviceId);

    public native int setAmbienceModeLevel(int deviceId, int mode, int level);

    // Its second argument receives the ambience mode's ordinal from the enum overload below.
    public native int getAmbienceModeBalance(int deviceId, int level);

    // Annotated and int-based at once: NativeInterface itself declares an int here, so no enum
    // overload exists and callers pass the number directly.
    @Override
    public native int getSupportedAmbienceModeBalance(int deviceId, int mode);

    public native int setAmbienceModeBalance(int deviceId, int mode, int balance);

    // setting is an AmbienceModeSetting ordinal: MIX arrives as 0 and PERSONALIZATION_COMPLETE as
    // 1.
    public native int setAmbienceModeSetting(int deviceId, int ambienceMode, int setting, boolean enabled);

    @Override
    public native int[] getSupportedAmbienceModes(int deviceId);

    public native int getSubmode(int deviceId, int ambienceModeType);

    public native int getSupportedAmbienceModeLevels(int deviceId, int ambienceModeType);

    public native int getSupportedMaxSubmode(int deviceId, int ambienceModeType);

    public native int getAmbienceModeSetting(int deviceId, int ambienceMode, int setting);

    public native int setSubmode(int deviceId, int ambienceModeType, int submode);

    @Override
    public native int enableAmbienceModeEvents(int deviceId, boolean enable);

    @Override
    public native int startSealingTest(int deviceId);

    @Override
    public native int activateSealingTestMode(int deviceId, boolean activate);

    @Override
    public native int cancelSealingTest(int deviceId);

    @Override
    public native int enableVSSEvents(int deviceId, boolean enable);

    @Override
    public native int enableSealingTestEvents(int deviceId, boolean enable);

    @Override
    public native int enableHeadDetectionEvents(int deviceId, boolean enable);

    @Override
    public native boolean isSensorDataSupported(int deviceId, int dataType);

    @Override
    public native int enableSensorDataEvents(int deviceId, boolean enable);

    @Override
    public native int isOnHeadDetectionEnabled(int deviceId);

    @Override
    public native int isSealingTestOngoing(int deviceId);

    @Override
    public native int isSealingTestModeActive(int deviceId);

    @Override
    public native int clearPanics(int deviceId);

    @Override
    public native int[] getPanics(int deviceId);

    @Override
    public native int setAutomaticUISwapSupported(int deviceId, boolean supported);

    @Override
    public native boolean isAutomaticUISwapSupported(int deviceId);

    // Private; outside code reaches it through the PlayToneChannel overload below, which sends
    // LEFT_CHANNEL as 0 and RIGHT_CHANNEL as 1.
    private native int playTone(int deviceId, float frequencyInHz, float volume0To1, int durationInMilliSeconds, int channel);

    @Override
    public native int cancelPlayTone(int deviceId);

    @Override
    public native int enablePlayToneStatusEvents(int deviceId, boolean enable);

    @Override
    public native int enablePlayToneMode(int deviceId, boolean enable);

    @Override
    public native boolean isPlayToneModeEnabled(int id);

    @Override
    public native boolean isTonePlaying(int deviceId);

    @Override
    public native void logEvent(int deviceId, int eventId, int duration);

    @Override
    public native int requestNoHangupToneNextTime(int deviceId);

    @Override
    public native boolean isFirmwareLockEnabled(int deviceId);

    @Override
    public native int enableFirmwareLock(int deviceId, boolean enable);

    @Override
    public native AssetNative getNamedAsset(int deviceId, String assetName);

    @Override
    public native String getProductImagePath(int deviceId);

    @Override
    public native String getProductThumbnailImagePath(int deviceId);

    @Override
    public native String getUrlForCustomerSupport(int deviceId, String productName, String userEmailAddress, String phoneConfigurationData, String extraInfo);

    @Override
    public native int enableLinkConnectionStatusEvents(int deviceId, boolean enable);

    @Override
    public native int enableJackConnectionEvents(int deviceId, boolean enable);

    @Override
    public native String getUrlForRatingProduct(int deviceId, String productName, String userEmailAddress);

    @Override
    public native String getUrlForRatingApplication(String userEmailAddress, String userName);

    @Override
    public native int enableManualBusylightEvents(int deviceId, boolean enable);

    @Override
    public native BatteryStatusNative getBatteryStatus(int deviceId);

    @Override
    public native boolean isMusicEqualizerEnabled(int deviceId);

    @Override
    public native boolean isMySoundEqualizerEnabled(int deviceId);

    @Override
    public native int enableMySoundEqualizer(int deviceId, boolean enable);

    @Override
    public native int resetMySoundEqualizer(int deviceId);

    @Override
    public native int enableMusicEqualizer(int deviceId, boolean enable);

    // Returns a boolean where the other setters here return an int.
    @Override
    public native boolean setEqualizerParameters(int deviceId, float[] levels);

    @Override
    public native EqualizerBandNative[] getEqualizerParameters(int deviceId);

    // Read as a whole object; setMySoundEQNative sends a MySoundEQNative back in one call.
    @Override
    public native MySoundEQNative getMySoundEQNative(int deviceId);

    @Override
    public native int setMySoundEQNative(int deviceId, MySoundEQNative mySoundEQNative);

    @Override
    public native boolean isBusylightOn(int deviceId);

    @Override
    public native int setBusylight(int deviceId, boolean enable);

    @Override
    public native String getFreshIdentId(int deviceId);

    @Override
    public native String getFreshIdentVersion(int deviceId);

    @Override
    public native String getFreshIdentVariant(int deviceId);

    @Override
    public native String getFreshIdentPid(int deviceId);

    @Override
    public native SpatialSoundConfigurationNative getSpatialSoundConfiguration(int deviceId);

    @Override
    public native int setSpatialSoundConfiguration(int deviceId, SpatialSoundConfigurationNative spatialSound);

    // Like every enum overload from here on, a null enum argument throws NullPointerException at
    // ordinal(), before any native call is made.
    @Override
    public int getAmbienceModeBalance(int deviceId, IAmbienceModes.AmbienceMode ambienceMode) {
        // Sends the mode's position in IAmbienceModes.AmbienceMode, so reordering that enum's
        // constants changes what native code receives.
        return getAmbienceModeBalance(deviceId, ambienceMode.ordinal());
    }

    @Override
    public int setAmbienceModeBalance(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, int balanceLevel) {
        return setAmbienceModeBalance(deviceId, ambienceMode.ordinal(), balanceLevel);
    }

    @Override
    public int getAmbienceModeSetting(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, AmbienceModeSetting setting) {
        // Both enums travel as ordinals; for a setting of PERSONALIZATION_COMPLETE the native call
        // gets 1 as its third argument.
        return getAmbienceModeSetting(deviceId, ambienceMode.ordinal(), setting.ordinal());
    }

    @Override
    public int setAmbienceModeSetting(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, AmbienceModeSetting setting, boolean enable) {
        // enable passes through unchanged; only the two enums are converted.
        return setAmbienceModeSetting(deviceId, ambienceMode.ordinal(), setting.ordinal(), enable);
    }

    @Override
    public int getSupportedAmbienceModeLevels(int deviceId, IAmbienceModes.AmbienceMode ambienceMode) {
        return getSupportedAmbienceModeLevels(deviceId, ambienceMode.ordinal());
    }

    @Override
    public int getSupportedMaxSubmode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode) {
        return getSupportedMaxSubmode(deviceId, ambienceMode.ordinal());
    }

    @Override
    public int getSubmode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode) {
        return getSubmode(deviceId, ambienceMode.ordinal());
    }

    @Override
    public int setSubmode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, int submode) {
        return setSubmode(deviceId, ambienceMode.ordinal(), submode);
    }

    @Override
    public int getAmbienceModeLevel(int deviceId, IAmbienceModes.AmbienceMode ambienceMode) {
        return getAmbienceModeLevel(deviceId, ambienceMode.ordinal());
    }

    @Override
    public int setAmbienceModeLevel(int deviceId, IAmbienceModes.AmbienceMode ambienceMode, int ambienceModeLevel) {
        // Only the mode is converted; ambienceModeLevel reaches native code unchanged.
        return setAmbienceModeLevel(deviceId, ambienceMode.ordinal(), ambienceModeLevel);
    }

    @Override
    public int setAmbienceMode(int deviceId, IAmbienceModes.AmbienceMode ambienceMode) {
        return setAmbienceMode(deviceId, ambienceMode.ordinal());
    }

    @Override
    public int playTone(int deviceId, float frequencyInHz, float volume0To1, int durationInMilliSeconds, PlayToneChannel channel) {
        // Frequency, volume and duration pass through unchanged with no range checks in Java; only
        // channel becomes its ordinal.
        return playTone(deviceId, frequencyInHz, volume0To1, durationInMilliSeconds, channel.ordinal());
    }

    // Returns an int rather than a boolean, as do isOnHeadDetectionEnabled and the sealing test
    // queries.
    @Override
    public native int isSpotifyTapEnabled(int deviceId);

    @Override
    public native int setSpotifyTapEnabled(int deviceId, boolean enable);

    @Override
    public native int enablePlayToneModeEvents(int deviceId, boolean enable);

    // Takes the same SettingInfoNative array type as setSettings.
    @Override
    public native int setSettingsChangeFilter(int deviceId, SettingInfoNative[] settings);

    @Override
    public native int getSupportedDeviceEvents(int deviceId);

    @Override
    public native DeviceFeature[] getSupportedFeatures(int deviceId);
}
