package com.britetix.sdk.api.settings;

public interface BritetixDeviceSettingList extends BritetixDeviceSetting {

    /**
     * This is a position in getOptions, not an option key.
     */
    int getCurrentSelectedIndex();

    SettingKeyValuePair[] getOptions();

    /**
     * Method for some Settings to tell about certain dependencies
     *
     * @return true if the listener must be informed if another setting changes
     */
    boolean hasDependentSettings();

    /**
     * Notifies the listener directly, even when the index has not changed.
     */
    void informListenerSelectedIndexChanged();

    /**
     * Check if the device needs restart when setting the setting.
     *
     * @return boolean
     */
    boolean isChangeCausingDeviceRestart();

    /**
     * Set current selected index
     *
     * @param index the index to set
     * @return The index the setting was set to
     */
    int setCurrentSelectedIndex(int index);

}
