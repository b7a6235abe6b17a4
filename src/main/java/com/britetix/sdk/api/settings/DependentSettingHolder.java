/*
 * Fixed pairing of a setting and an enabled flag, stored in an option's dependent list;
 * ListSetting calls setEnabled on the setting with this flag when that option becomes selected.
 */
package com.britetix.sdk.api.settings;

class DependentSettingHolder implements DependentSetting {

    private final boolean enabled;
    private final BritetixDeviceSetting setting;

    DependentSettingHolder(BritetixDeviceSetting setting, boolean enabled) {
        this.setting = setting;
        this.enabled = enabled;
    }

    @Override
    public BritetixDeviceSetting getSetting() {
        return setting;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}
