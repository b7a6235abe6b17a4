/*
 * One option of a list setting: an integer key, its display value and a list of dependent settings
 * whose enabled states ListSetting applies when this option is selected.
 */
package com.britetix.sdk.api.settings;

import java.util.ArrayList;
import java.util.List;

class KeyValuePair implements SettingKeyValuePair {

    private final int key;
    /**
     * Starts empty; add accepts duplicates, and remove drops only the first equal entry.
     */
    private final List dependentSettings = new ArrayList();
    private final String value;

    KeyValuePair(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean addDependentSetting(DependentSetting dependentSetting) {
        return dependentSettings.add(dependentSetting);
    }

    @Override
    public List getDependentSettings() {
        // Returns the live list, so a caller's edits change this option.
        return dependentSettings;
    }

    @Override
    public int getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean removeDependentSetting(DependentSetting dependentSetting) {
        return dependentSettings.remove(dependentSetting);
    }

}
