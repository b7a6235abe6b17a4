/*
 * Pairs a setting with the enabled state applied to it when an option is selected.
 */
package com.britetix.sdk.api.settings;

public interface DependentSetting {

    BritetixDeviceSetting getSetting();

    boolean isEnabled();

}
