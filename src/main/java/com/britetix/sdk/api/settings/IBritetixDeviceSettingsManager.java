package com.britetix.sdk.api.settings;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.Listener;

import java.util.List;

/**
 * Settings manager
 */
public interface IBritetixDeviceSettingsManager {

    /**
     * Reports through the callback whether the device supports restoring factory defaults. Check
     * this before calling setFactoryDefaultSettings.
     */
    void checkSupportForFactoryDefaultsSettings(Callback<Boolean> callback);

    /**
     * Fetch a single setting from device
     *
     * @param guid of setting
     */
    void getSetting(String guid, Callback<BritetixDeviceSetting> callback);

    /**
     * Fetching settings from the device and exposing them via a convenience
     * API
     *
     * @param ignoreCache could be set to true to always force read from device
     */
    void getSettings(boolean ignoreCache, Callback<BritetixDeviceSettings> callback);

    /**
     * Restores factory defaults. The outcome is reported as a Boolean through the callback.
     */
    void setFactoryDefaultSettings(Callback<Boolean> callback);

    /**
     * Tries to write setting to device
     *
     * @param setting
     *            Setting to be written, should hold all information that is to
     *            be updated on device
     */
    void setSetting(BritetixDeviceSetting setting, Callback<Boolean> callback);

    /**
     * Tries to write a collection of settings to the device
     *
     * @param settings
     *            List of {@link BritetixDeviceSetting} to be written to device
     */
    void setSettings(List<BritetixDeviceSetting> settings, Callback<Boolean> callback);

    /**
     * Set a listener and add settings to listen for.
     *
     * @param settingsChangedListener the callback implementation
     * @param settings settings to listen for
     */
    void setSettingsChangeListener(Listener<List<BritetixDeviceSetting>> settingsChangedListener, List<BritetixDeviceSetting> settings);

    /**
     * Subscribe to notifications about setting changes from the device.
     *
     * @param settingsListener Callback implementation that will be informed about changes
     */
    void subscribeToSettingsChanges(Listener<Void> settingsListener);

    /**
     * Pass the same listener that was given to subscribeToSettingsChanges, so the matching
     * subscription is removed.
     */
    void unsubscribeFromSettingsChanges(Listener<Void> settingsListener);
}
