package com.britetix.sdk.api.basic;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.DeviceComponent;
import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.Listener;

import java.util.Map;
import java.util.Set;

/**
 * The BritetixDeviceBasicInfo interface
 *
 */
public interface IBritetixDeviceBasicInfo extends IBritetixDeviceBasicInfoBase {

    /**
     * this api retrieves the name for the connected device
     * @param callback called with the device name
     */
    void getName(Callback<String> callback);

    /**
     * this api retrieves the SKU
     * @param callback called with the SKU
     */
    void getSKU(Callback<String> callback);

    /**
     * Like the other getters here, the value comes back asynchronously through the callback, not
     * as a return value.
     */
    void getSerialNumber(Callback<String> callback);

    void getESN(Callback<String> callback);


    /**
     * Multi-component form of getESN. Because the result is a map, each DeviceComponent carries at
     * most one ESN string.
     */
    void getMultiESN(Callback<Map<DeviceComponent,String>> callback);

    /**
     * this api returns the current language set in the device.
     * @param callback called with the language code
     */
    void getCurrentLanguageCode(Callback<Integer> callback);

    /**
     * Battery status request.
     *
     * @param statusListener is called after with Battery Status object
     */
    void getBatteryStatus(Listener<BatteryStatus> statusListener);

    /**
     * this api retrieves the version for the connected device
     * @param callback called with the version
     */
    void getVersion(Callback<String> callback);

    /**
     * this api checks whether a given feature is supported by the connected device
     * @param callback called with true if the feature is supported
     */
    void isFeatureSupported(DeviceFeature deviceFeature, Callback<Boolean> callback);

    /**
     * this api returns all features supported by the connected device
     * @param callback called with the supported features
     */
    void getSupportedFeatures(Callback<Set<DeviceFeature>> callback);
}
