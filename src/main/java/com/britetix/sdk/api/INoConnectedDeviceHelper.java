package com.britetix.sdk.api;

import com.britetix.sdk.api.assets.IBritetixDeviceAssetManager;

import java.util.List;

/**
 * Asset access that needs no connected device. Obtained from
 * BritetixHelperBase.getNoConnectedDeviceHelper.
 */
public interface INoConnectedDeviceHelper extends IBritetixDeviceAssetManager {
    /**
     * Use this method to retrieve the list of Device features which are supported by the device.
     * @param callback Informs the app which {@link DeviceFeature}s are supported by the device
     */
    void getDeviceFeatures(Callback<List<DeviceFeature>> callback);

    /**
     * The result arrives through the callback, as with getDeviceFeatures.
     */
    void getAvailableSettingsGuids(Callback<List<String>> callback);
}
