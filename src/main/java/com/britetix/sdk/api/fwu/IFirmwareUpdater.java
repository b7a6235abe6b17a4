package com.britetix.sdk.api.fwu;

import com.cylarex.jabraservice.FirmwareInfo;
import com.cylarex.jabraservice.OtaProgress;
import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

/**
 * Interface for handling Firmware Update requests.
 *
 */
public interface IFirmwareUpdater extends IFirmwareUpdaterBase {
    
    /**
     * Method used for initiating the firmware update
     *
     * @param firmwareImageID ID of the image to be installed
     * @param isCritical      Determines the severity of the update
     * @param progressCb      Callback which will be called with the 'data' parameter containing progress status of the
     *                        operation
     */
    void startFirmwareUpdate(int firmwareImageID, boolean isCritical, Listener<OtaProgress> progressCb);

    /**
     * Get the firmware info of the device.
     *
     * @param firmwareUpdateListCb Callback which receives the firmware info
     */
    void requestFirmwareInfo(Callback<FirmwareInfo> firmwareUpdateListCb);

    /**
     * Get the firmware info of the device.
     *
     * @param force force query of available updates
     * @param firmwareUpdateListCb the callback
     */
    void requestFirmwareInfo(boolean force, Callback<FirmwareInfo> firmwareUpdateListCb);
    /**
     * Method used for finalising the respective firmware update.
     *
     * @param finaliseCb Callback which will be called with the 'result' parameter set to 'true' if the operation
     *                   succeeded
     */
    void finaliseFirmwareUpdate(Callback<Boolean> finaliseCb);

    /**
     * Method used for interrupting the firmware update
     *
     * @param stopCb Callback which will be called with the 'result' parameter set to 'true' if progress is being halted.
     */
    void stopFirmwareUpdate(Callback<Boolean> stopCb);

    /**
     * Display the current progress of the respective firmware update
     *
     * @param progressCb Notification Listener which will be called with an OtaProgress object.
     */
    void setFirmwareUpdateProgressListener(Listener<OtaProgress> progressCb);

    /**
     * Method for querying the progress of an ongoing update.
     *
     * @return an OtaProgress object
     */
    OtaProgress getFirmwareUpdateProgress();

    /**
     * Method for querying if the firmware lock of the device is enabled.
     *
     * @param callback the callback
     */
    void isFirmwareLockEnabled(Callback<Boolean> callback);


}
