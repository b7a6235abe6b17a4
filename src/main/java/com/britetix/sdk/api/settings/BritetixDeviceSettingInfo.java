/*
 * A setting that reports its current value as a string and has no setter.
 */
package com.britetix.sdk.api.settings;

public interface BritetixDeviceSettingInfo extends BritetixDeviceSetting {

    String getCurrentValue();

}
