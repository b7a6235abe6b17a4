/*
 * A text setting whose candidate values can be checked before they are set.
 */
package com.britetix.sdk.api.settings;

public interface BritetixDeviceSettingText extends BritetixDeviceSetting {

    boolean canSetValueTo(String text);

    String getValue();

    void setValue(String value);
}
