package com.britetix.sdk.api.settings;

import java.util.ArrayList;
import java.util.List;

class SettingGroupImpl implements BritetixDeviceSettingGroup {

    private String name;
    private String helpText;
    /**
     * Raw list, returned directly by getSettings. Callers fill the group by adding to it.
     */
    private List settings = new ArrayList();

    SettingGroupImpl(String name, String helpText) {
        this.name = name;
        this.helpText = helpText;
    }

    @Override
    public String getHelpText() {
        return helpText;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List getSettings() {
        return settings;
    }

}
