package com.britetix.sdk.api.mmi;

import com.britetix.sdk.api.Callback;

/**
 * Interface with methods associated with Busylight (i.e. control of a light indicator
 * on the headset).
 */
public interface IBritetixDeviceBusylight {

    /**
     * Method used for setting the Busylight device on/off
     *
     * @param on                Flag indicating it's desired Busylight on / off state
     * @param operationComplete Callback which will be called when the operation is done
     */
    void setBusylight(boolean on, Callback<Void> operationComplete);

    /**
     * Method used for querying the support of the Busylight
     *
     * @param isSupportedCb Callback which will be called with the 'result' parameter set to 'true' if supported
     */
    void isBusylightSupported(Callback<Boolean> isSupportedCb);

    /**
     * Method used for getting the current Busylight state
     *
     * @param isOnCb Callback which will be called with the 'result' parameter set to 'true' if it is on
     */
    void isBusylightOn(Callback<Boolean> isOnCb);
}
