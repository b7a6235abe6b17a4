/*
 * Extends NativeWrapper with native lookups keyed by product identifier, variant and version
 * strings, and with per-device calls for pid, variant and firmware lock. Each per-device call
 * first checks isRegistered() and reads the shared deviceId; when no device is registered, getPid
 * and getVariant return null. The package-private constructor passes null for both the
 * NativeInterface and the AssetCache.
 */
package com.britetix.sdk.impl.jni;

import android.content.Context;

import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.BritetixError;

import unnamed.AssetCache;

public abstract class NativeWrapperIntermediate extends NativeWrapper {
    NativeWrapperIntermediate(Context context, String appId, String privateStorage) {
        this(context, appId, privateStorage, null, null);
    }

    protected NativeWrapperIntermediate(final Context context, final String appId,
                                        final String privateStorage, final NativeInterface nativeInterface, final AssetCache assetCache) {
        super(context, appId, privateStorage, nativeInterface, assetCache);
    }

    /**
     * Returns DEVICE_UNKNOWN without calling native code when no device is registered. The native library's own
     * lock call where it is loaded, else the headset's through the NativeInterface in its place.
     */
    public BritetixError setFirmwareLockEnabled(final boolean enable) {
        if (isRegistered()) {
            // Either branch's int is mapped by fromNativeResultCode, so both paths report through
            // the same BritetixError values.
            return fromNativeResultCode(nativeInterface instanceof JNI ? nativeEnableFirmwareLock(deviceId.get(), enable)
                    : nativeInterface.enableFirmwareLock(deviceId.get(), enable));
        }
        return BritetixError.DEVICE_UNKNOWN;
    }

    /**
     * These lookups take identifier strings rather than a deviceId and do no isRegistered check,
     * unlike getPid and getVariant below.
     */
    protected native String[] getAvailableSettingGuids(String productStringIdentifier, String variant, String version);

    protected native AssetNative getNamedAsset(String productStringIdentifier, String variant, String version, String language);

    protected native String getProductImagePath(String pid, String variant, String version);

    protected native String getProductThumbnailImagePath(String pid, String variant, String version);

    protected native DeviceFeature[] getSupportedFeatures(String productStringIdentifier, String variant, String version);

    private native String nativeGetPid(int deviceId);

    private native String nativeGetVariant(int deviceId);

    private native int nativeEnableFirmwareLock(int deviceId, boolean enable);

    /**
     * Unregistered gives null rather than an empty string, so callers must null-check the pid.
     */
    public String getPid() {
        if (isRegistered()) {
            return nativeGetPid(deviceId.get());
        }
        return null;
    }

    public String getVariant() {
        if (isRegistered()) {
            return nativeGetVariant(deviceId.get());
        }
        return null;
    }
}
