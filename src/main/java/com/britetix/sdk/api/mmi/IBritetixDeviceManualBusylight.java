package com.britetix.sdk.api.mmi;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

/**
 * Interface with methods associated with the manual Busylight of the BritetixDevice.
 *
 */
public interface IBritetixDeviceManualBusylight {
    /**
     * Enum describing Busylight states that can be set via setManualBusylight
     */
    public enum BusylightValue {
        /**
         * These values are only set through setManualBusylight. The change listener and
         * isManualBusylightOn report a Boolean, so a state read back is only ever on or off, never
         * TOGGLE.
         */
        ON,
        OFF,
        TOGGLE
    }

    /**
     * Method for setting up listening to notifications about manual Busylight changes
     *
     * @param listener Listener which will be notified via onSuccess:
     *                 The new busylight state will be sent via the 'data' parameter.
     */
    public void setManualBusylightChangeListener(Listener<Boolean> listener);

    /**
     * Method for setting the manual Busylight state
     *
     * @param disableManualAmbienceMode The Busylight value to set
     * @param cb                        Callback
     */
    public void setManualBusylight(BusylightValue disableManualAmbienceMode, Callback<Void> cb);

    /**
     * Method for getting the current manual Busylight state
     *
     * @param cb Callback which will be called with the 'result' parameter set to 'true' if the manual Busylight is on
     */
    public void isManualBusylightOn(Callback<Boolean> cb);

    /**
     * Method for querying the support of the manual Busylight feature
     *
     * @param isSupportedCb Callback which will be called with the 'result' parameter set to 'true' if supported
     */
    void isManualBusylightSupported(Callback<Boolean> isSupportedCb);
}
