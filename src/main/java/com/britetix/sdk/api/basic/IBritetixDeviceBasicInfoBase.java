package com.britetix.sdk.api.basic;

import com.britetix.sdk.api.Callback;

/**
 * The IBritetixDeviceBasicInfoBase interface.
 *
 */
public interface IBritetixDeviceBasicInfoBase {


    /**
     * this api retrieves the PID for the connected device
     * @param callback called with the PID
     */
    void getPid(Callback<String> callback);

    /**
     * this api retrieves the variant for the connected device
     * @param callback called with the variant
     */
    void getVariant(Callback<String> callback);

}
