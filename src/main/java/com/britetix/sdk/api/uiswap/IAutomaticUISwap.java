package com.britetix.sdk.api.uiswap;

import com.britetix.sdk.api.Callback;

/**
 * Interface containing functionality related to Automatic UI Swap.
 */
public interface IAutomaticUISwap {

    /**
     * Returns whether the Automatic UI Swap is supported or not.
     * @param callback - callback that returns true if the feature is supported, else false
     */
    void getAutomaticUISwapSupport(Callback<Boolean> callback);

    /**
     * Enables/disables the Automatic UI Swap on the device. Use
     * {@link #getAutomaticUISwapSupport(Callback)} to determine if the feature is supported.
     * @param value - true if the feature should be enabled, false if it should be disabled.
     * @param callback - callback that gives the status of the enabling or disabling.
     */
    void setAutomaticUISwapSupport(Boolean value, Callback<Integer> callback);
}
