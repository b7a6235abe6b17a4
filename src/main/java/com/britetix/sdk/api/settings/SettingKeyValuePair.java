package com.britetix.sdk.api.settings;

import java.util.List;

public interface SettingKeyValuePair {

    /**
     * Dependents are applied when this option becomes the selected one in a list setting.
     */
    boolean addDependentSetting(DependentSetting dependentSetting);

    List<DependentSetting> getDependentSettings();

    int getKey();

    String getValue();

    boolean removeDependentSetting(DependentSetting dependentSetting);
}
