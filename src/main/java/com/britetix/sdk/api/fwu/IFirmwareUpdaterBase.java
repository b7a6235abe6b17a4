package com.britetix.sdk.api.fwu;

import com.britetix.sdk.api.Callback;

/**
 * Interface for handling Firmware Update requests.
 *
 */
public interface IFirmwareUpdaterBase {
    /**
     * Method for enabling or disabling the firmware lock of the device.
     * @param enable whether the firmware lock should be enabled
     * @param cb Result Callback which will be called when the request is done
     */
    void enableFirmwareLock(boolean enable, Callback<Void> cb);

    /**
     * Method for setting up a custom location for Firmware update service.
     *
     * @param customFwuRootUrl custom URL for service
     */
    void setCustomFwuRootUrl(String customFwuRootUrl);

}
