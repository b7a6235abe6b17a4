/*
 * Copies a settings list and the values of a group map into arrays once, at construction, then
 * serves those arrays and can hand one change listener to every setting.
 */
package com.britetix.sdk.api.settings;

import java.util.List;
import java.util.Map;

class DeviceSettingsCollection implements BritetixDeviceSettings {

    private final BritetixDeviceSetting[] settings;
    private final BritetixDeviceSettingGroup[] groups;

    /**
     * The raw List must hold only BritetixDeviceSetting and the Map values only
     * BritetixDeviceSettingGroup, or toArray throws ArrayStoreException; group order follows the
     * map's iteration order.
     */
    DeviceSettingsCollection(List settingsList, Map groupsMap) {
        settings = new BritetixDeviceSetting[settingsList.size()];
        settingsList.toArray(settings);
        groups = new BritetixDeviceSettingGroup[groupsMap.size()];
        groupsMap.values().toArray(groups);
    }

    @Override
    public BritetixDeviceSetting[] getAllSettings() {
        // Returns the internal array itself, so a caller's writes to it change this collection.
        return settings;
    }

    @Override
    public BritetixDeviceSettingGroup[] getGroupedSettings() {
        return groups;
    }

    @Override
    public void setChangeListener(BritetixDeviceSetting.ChangeListener changeListener) {
        // Replaces any earlier listener on each setting in the flat array.
        for (BritetixDeviceSetting setting : settings) {
            setting.setListener(changeListener);
        }
    }

}
