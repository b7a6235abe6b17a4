/*
 * A full set of settings, both flat and grouped, with one listener assignable to all of them.
 */
package com.britetix.sdk.api.settings;

public interface BritetixDeviceSettings {

    BritetixDeviceSetting[] getAllSettings();

    BritetixDeviceSettingGroup[] getGroupedSettings();

    void setChangeListener(BritetixDeviceSetting.ChangeListener changeListener);

}
